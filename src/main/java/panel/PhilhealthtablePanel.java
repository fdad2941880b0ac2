package panel;

import entity.Philhealthtable;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;

/**
 * Edit form for one PhilHealth bracket. The key is generated, so nothing is editable on add only;
 * the total is the entity's sum of the two contributions and is shown only.
 */
public class PhilhealthtablePanel extends FieldPanel {

    public PhilhealthtablePanel() {
        initComponents();
    }

    public Object getEntity() {
        return entityContainer.getPhilhealthtable();
    }

    /**
     * Throws ClassCastException for anything that is not a Philhealthtable; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setPhilhealthtable((Philhealthtable) entity);
    }

    private void initComponents() {
        JFormattedTextField salaryFromField = amount("${philhealthtable.salaryFrom}");
        JFormattedTextField salaryToField = amount("${philhealthtable.salaryTo}");
        JFormattedTextField salaryCreditField = amount("${philhealthtable.salaryCredit}");
        JFormattedTextField employerContributionField = amount("${philhealthtable.employerContribution}");
        JFormattedTextField employeeContributionField = amount("${philhealthtable.employeeContribution}");
        JFormattedTextField totalContributionField = amount("${philhealthtable.totalContribution}");
        JComboBox statusField = combo("${philhealthtable.status}", statusConverter);
        layoutRows(1, "Salary From:", salaryFromField, "Salary To:", salaryToField, "Salary Credit:", salaryCreditField,
                "Employer Contribution:", employerContributionField, "Employee Contribution:", employeeContributionField,
                "Total Contribution:", totalContributionField, "Status:", statusField);
        bindingGroup.bind();
        addBaseEditableAlways(Arrays.<Component>asList(salaryFromField, salaryToField, salaryCreditField, employerContributionField, employeeContributionField, statusField));
    }
}
