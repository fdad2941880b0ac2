package form.master;

import common.Variables;

import entity.Ssstable;

import java.awt.event.ActionEvent;

import panel.SsstablePanel;

/**
 * Master form for the SSS contribution brackets, edited in an SsstablePanel. As on the Philhealth
 * form, a new bracket starts where the highest one ends and brackets cannot be deleted. Payroll
 * reads the brackets that Variables caches, so they are reloaded after every save.
 */
public class SSSMaster extends PanelMaster {

    public SSSMaster() {
        initComponents("SELECT s FROM Ssstable s", Ssstable.class, new SsstablePanel(), null,
                "${salaryFrom}", "Salary From", Double.class,
                "${salaryTo}", "Salary To", Double.class,
                "${salaryCredit}", "Salary Credit", Double.class,
                "${employerContribution}", "Employer Contribution", Double.class,
                "${employeeContribution}", "Employee Contribution", Double.class,
                "${employeeCompensation}", "Employee Compensation", Double.class,
                "${totalContribution}", "Total Contribution", Double.class,
                "${status}", "Status", Character.class);
        for (int i = 0; i < 7; i++) {
            table.getColumnModel().getColumn(i).setCellRenderer(amountRenderer);
        }
        table.getColumnModel().getColumn(7).setCellRenderer(statusRenderer);
    }

    @Override
    protected Object performAdd(ActionEvent evt) {
        Ssstable ssstable = (Ssstable) super.performAdd(evt);
        double max = 0;
        for (Object bracket : list) {
            if (((Ssstable) bracket).getSalaryTo() != null && ((Ssstable) bracket).getSalaryTo() > max) {
                max = ((Ssstable) bracket).getSalaryTo();
            }
        }
        ssstable.setSalaryFrom(max);
        return ssstable;
    }

    @Override
    protected void performSave(ActionEvent evt) {
        super.performSave(evt);
        if (formState == FormState.NORMAL) {
            Variables.reload();
        }
    }

    @Override
    protected boolean canDelete() {
        return false;
    }
}
