/*
 * Swing edit form bound to an SSS bracket kept in the inherited entityContainer. The constructor
 * builds seven amount fields and a status combo through FieldPanel helpers, each tied to a
 * ${ssstable...} expression, lays them out, activates the binding group and then lists the fields
 * the base class may enable. getEntity and setEntity read and replace the bracket in that
 * container, which the bindings point at.
 */
package panel;

import entity.Ssstable;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;

/**
 * Edit form for one SSS bracket. The key is generated, so nothing is editable on add only; the
 * total is the entity's sum of the three contributions and is shown only.
 */
public class SsstablePanel extends FieldPanel {

    public SsstablePanel() {
        initComponents();
    }

    public Object getEntity() {
        return entityContainer.getSsstable();
    }

    /**
     * Casts to Ssstable, so any other type throws ClassCastException before the container is
     * touched.
     */
    public void setEntity(Object entity) {
        entityContainer.setSsstable((Ssstable) entity);
    }

    private void initComponents() {
        JFormattedTextField salaryFromField = amount("${ssstable.salaryFrom}");
        JFormattedTextField salaryToField = amount("${ssstable.salaryTo}");
        JFormattedTextField salaryCreditField = amount("${ssstable.salaryCredit}");
        JFormattedTextField employerContributionField = amount("${ssstable.employerContribution}");
        JFormattedTextField employeeContributionField = amount("${ssstable.employeeContribution}");
        JFormattedTextField employeeCompensationField = amount("${ssstable.employeeCompensation}");
        JFormattedTextField totalContributionField = amount("${ssstable.totalContribution}");
        JComboBox statusField = combo("${ssstable.status}", statusConverter);
        layoutRows(2, "Salary From:", salaryFromField, "Salary To:", salaryToField, "Salary Credit:", salaryCreditField,
                "Status:", statusField, "Employer Contribution:", employerContributionField,
                "Employee Contribution:", employeeContributionField, "Employee Compensation:", employeeCompensationField,
                "Total Contribution:", totalContributionField);
        bindingGroup.bind();
        // The total field is absent from this list, so the form never enables it.
        addBaseEditableAlways(Arrays.<Component>asList(salaryFromField, salaryToField, salaryCreditField, employerContributionField,
                employeeContributionField, employeeCompensationField, statusField));
    }
}
