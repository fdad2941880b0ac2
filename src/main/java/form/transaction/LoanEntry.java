package form.transaction;

import common.ReportLoader;

import entity.Employeeadjustment;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JButton;

/**
 * Benefits › Salary Deduction: the loans, employee adjustments of type 'L'. Payroll deducts an
 * instalment of each active loan as a child Adjustment row (PayrollProcessing.loadLoans); their
 * sum is shown as paid, with the balance left. Print shows the selected loan's form.
 */
public class LoanEntry extends AllowanceEntry {

    public LoanEntry() {
        super('L');
        addField("Paid:", "${selectedElement.paid}", numberField("paidField"), false);
        addField("Balance:", "${selectedElement.amount - selectedElement.paid}", numberField("balanceField"), false);

        JButton printButton = new JButton();
        printButton.setMnemonic('P');
        printButton.setText("Print");
        printButton.setName("printButton"); // NOI18N
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                Employeeadjustment loan = (Employeeadjustment) fetchEntityFromList();
                if (loan != null) {
                    ReportLoader.showSalaryDeduction(loan.getEmployeeAdjustmentID(), getBaseEntityManager());
                }
            }
        });
        setBasePrintButton(printButton);
        fieldPanel.add(printButton);
        pack();
    }
}
