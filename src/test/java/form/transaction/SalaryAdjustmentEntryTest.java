/*
 * Seeds an overtime adjustment type, three monthly employees, and a payroll for E1 in period 1,
 * then drives the salary adjustment window. One test adds, views and edits an adjustment for E1
 * and runs Batch Add twice, checking after each save the stored Adjustment amounts and the
 * payroll's total wages. The other test enters an adjustment for E3 before GeneratePayroll makes
 * E3's payroll, then edits it. The tests share the seeded data but touch different employees, so
 * either order gives the same sums.
 */
package form.transaction;

import static org.junit.Assert.assertEquals;
import static support.Masters.click;
import static support.Masters.named;
import static support.Masters.pick;
import static support.Masters.set;

import entity.Adjustmenttype;
import entity.Employee;
import entity.Payroll;
import entity.Period;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.JDialog;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.SwingUtilities;
import lookup.BaseLookup;
import lookup.LookupDialog;
import org.junit.BeforeClass;
import org.junit.Test;
import panel.EmployeePanel;
import support.Fixtures;
import support.TestDb;
import support.Ui;

/**
 * Salary adjustments of the current period, entered one by one and in a batch, reach the payroll
 * the employee already has for that period. E1 is paid 26,000 a month and has a payroll; E2 and
 * E3 have none.
 */
public class SalaryAdjustmentEntryTest {

    @BeforeClass
    public static void seed() {
        TestDb.reset();
        EntityManager em = TestDb.login();
        Adjustmenttype type = new Adjustmenttype();
        type.setAdjustmentTypeCode("OT");
        type.setDescription("Overtime Pay");
        type.setType('S');
        Fixtures.save(em, type);
        Fixtures.employee(em, "E1", 'M', 26000);
        Fixtures.employee(em, "E2", 'M', 20000);
        Fixtures.employee(em, "E3", 'M', 20000);
        // The shared cache is cleared and a new entity manager taken, so E1 is read back from the
        // database before the payroll is built on it.
        TestDb.emf().getCache().evictAll();
        em = TestDb.login();
        Payroll payroll = new Payroll();
        payroll.setPayrollNo("P1");
        payroll.setPeriodID(em.find(Period.class, 1));
        payroll.setEmployeeCode(em.find(Employee.class, "E1"));
        // The base this leaves is 13000, half of E1's 26000, which the sums below add to.
        payroll.recomputeTotalWages();
        Fixtures.save(em, payroll);
    }

    @Test
    public void adjustmentsAreAddedEditedAndBatchAddedToThePayroll() {
        SalaryAdjustmentEntry form = new SalaryAdjustmentEntry();
        Ui.onEdt(() -> form.setVisible(true));
        // The row count before adding, so later checks count the new rows relative to it.
        int rows = Ui.find(form, JTable.class, 0).getRowCount();
        click(form, "Add");
        set(form, "employeeCodeField", "E1", "adjustmentTypeCodeField", "OT", "remarksField", "Sunday", "amountField", 500.0);
        click(form, "Save");
        assertEquals(List.of(500.0), amounts("E1"));
        // 13000 + 500 = 13500.
        assertEquals(13500, wages("E1"), 0);
        // The remarks column keeps its width.
        assertEquals(Integer.MAX_VALUE, Ui.find(form, JTable.class, 0).getColumnModel().getColumn(4).getMaxWidth());
        // Out of editing, the employee lookup shows its employee in the View panel.
        Object[] viewed = new Object[1];
        // The dialog's handler reads the employee from its EmployeePanel and closes it with option
        // 0.
        Ui.dialogs(() -> Ui.button(named(form, "employeeCodeField", BaseLookup.class), "View").doClick(), d -> {
            viewed[0] = Ui.find(d.getContentPane(), EmployeePanel.class, 0).getEntity();
            Ui.close(d, 0);
        });
        assertEquals("E1", ((Employee) viewed[0]).getEmployeeCode());
        // An edited amount changes the adjustment the payroll already holds.
        click(form, "Edit");
        set(form, "amountField", 800.0);
        click(form, "Save");
        assertEquals(List.of(800.0), amounts("E1"));
        // 800 replaces 500 rather than adding to it: 13000 + 800.
        assertEquals(13800, wages("E1"), 0);

        // A batch without a type is refused, rolled back and leaves no row.
        assertEquals(3, Ui.dialogs(() -> Ui.button(form, "Batch Add").doClick(), SalaryAdjustmentEntryTest::pickAll, amounts -> {
            amount(amounts, 300.0);
            Ui.close(amounts, JOptionPane.OK_OPTION);
        }).size());
        // Still only the one adjustment added above.
        assertEquals(rows + 1, Ui.find(form, JTable.class, 0).getRowCount());

        // Every employee is picked; only E1 gets an amount, and so a record.
        JDialog[] batch = new JDialog[1];
        // The handlers answer the dialogs in the order they open: employee lookup, amount grid,
        // then type lookup.
        Ui.dialogs(() -> Ui.button(form, "Batch Add").doClick(), SalaryAdjustmentEntryTest::pickAll, amounts -> {
            batch[0] = amounts;
            amount(amounts, 300.0);
            // The second text field of the grid dialog takes the remarks.
            Ui.find(amounts.getContentPane(), JTextField.class, 1).setText("Holiday");
            // Clicking the type lookup is deferred so this handler returns before the type dialog
            // opens; closing the grid after the pick is deferred the same way.
            SwingUtilities.invokeLater(() -> Ui.find(amounts.getContentPane(), BaseLookup.class, 0).doClick());
        }, types -> {
            pick(types, "OT");
            SwingUtilities.invokeLater(() -> Ui.close(batch[0], JOptionPane.OK_OPTION));
        });
        assertEquals(rows + 2, Ui.find(form, JTable.class, 0).getRowCount());
        // The new 300 joins the kept 800, listed smallest first.
        assertEquals(List.of(300.0, 800.0), amounts("E1"));
        // 13000 + 800 + 300 = 14100.
        assertEquals(14100, wages("E1"), 0);
    }

    @Test
    public void anAdjustmentThatGeneratePayrollPaidIsChangedNotPaidTwice() {
        SalaryAdjustmentEntry form = new SalaryAdjustmentEntry();
        Ui.onEdt(() -> form.setVisible(true));
        click(form, "Add");
        set(form, "employeeCodeField", "E3", "adjustmentTypeCodeField", "OT", "remarksField", "Night", "amountField", 400.0);
        // E3 has no payroll yet when the adjustment is saved.
        click(form, "Save");
        GeneratePayroll generate = new GeneratePayroll();
        PayrollData.generate(generate, "E3");
        Ui.onEdt(() -> Ui.button(generate, "Save").doClick());
        // GeneratePayroll has attached the earlier adjustment to E3's new payroll.
        assertEquals(List.of(400.0), amounts("E3"));
        double wages = wages("E3");

        click(form, "Edit");
        set(form, "amountField", 450.0);
        click(form, "Save");
        assertEquals(List.of(450.0), amounts("E3"));
        // Wages rise by exactly 50, so the 400 already paid is replaced by 450 rather than paid
        // again.
        assertEquals(wages + 50, wages("E3"), 0);
    }

    /** Enters E1's amount in the batch grid. */
    private static void amount(JDialog amounts, double value) {
        JTable table = Ui.find(amounts.getContentPane(), JTable.class, 0);
        for (int row = 0; row < table.getRowCount(); row++) {
            // Column 1 holds the last name; only E1's row gets an amount in column 2, and the rows
            // left blank make no record.
            if ("LastE1".equals(table.getValueAt(row, 1))) {
                table.setValueAt(value, row, 2);
            }
        }
    }

    /** Ticks every employee of the lookup and returns them. */
    private static void pickAll(JDialog employees) {
        JTable table = Ui.find(employees.getContentPane(), JTable.class, 0);
        for (int row = 0; row < table.getRowCount(); row++) {
            // The last column is the tick column.
            table.setValueAt(true, row, table.getColumnCount() - 1);
        }
        // A row is selected before the lookup returns its ticked employees.
        table.setRowSelectionInterval(0, 0);
        ((LookupDialog) employees).returnValue();
    }

    /** The amounts of the adjustments stored against the employee's payroll, smallest first. */
    private static List<Double> amounts(String employee) {
        // Amounts across every payroll of the employee, ordered so that lists compare reliably.
        return TestDb.emf().createEntityManager().createQuery("SELECT a.amount FROM Adjustment a WHERE a.payrollNo.employeeCode.employeeCode = :e ORDER BY a.amount")
                .setParameter("e", employee).getResultList();
    }

    private static double wages(String employee) {
        EntityManager em = TestDb.emf().createEntityManager();
        // Cleared so that the total wages come from the database after the window's saves, not
        // from a cached entity.
        em.getEntityManagerFactory().getCache().evictAll();
        return ((Payroll) em.createQuery("SELECT p FROM Payroll p WHERE p.employeeCode.employeeCode = :e").setParameter("e", employee).getSingleResult()).getTotalWages();
    }
}
