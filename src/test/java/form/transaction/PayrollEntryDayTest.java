/*
 * Drives the department-day payroll window after generating and saving the week's payrolls for E1
 * and E2 from PayrollData. It loads department ACC's rows for a day and checks that Load without a
 * date keeps them and that cells accept input only after Edit. An edited time and approved
 * overtime must update the payroll at once and be stored. It also checks how Total renders and
 * that marking a day special raises E1's wages.
 */
package form.transaction;

import static form.transaction.PayrollData.at;
import static form.transaction.PayrollData.table;
import static form.transaction.PayrollData.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.toedter.calendar.JDateChooser;
import entity.Department;
import entity.Employee;
import entity.Payroll;
import entity.Payrollhours;
import javax.persistence.EntityManager;
import javax.swing.JLabel;
import javax.swing.JTable;
import lookup.BaseLookup;
import org.jdesktop.beansbinding.BeanProperty;
import org.junit.Test;
import support.TestDb;
import support.Ui;

public class PayrollEntryDayTest {

    @Test
    public void loadsTheDayOfADepartmentForAnAdminToEdit() {
        EntityManager em = PayrollData.seed();
        GeneratePayroll generate = new GeneratePayroll();
        PayrollData.generate(generate, "E1", "E2");
        // Saving the generated payrolls gives the window stored days to load.
        Ui.onEdt(() -> Ui.button(generate, "Save").doClick());

        PayrollEntryDay form = new PayrollEntryDay();
        Ui.find(form, BaseLookup.class, 0).setEntity(em.find(Department.class, "ACC"));
        // Tuesday of the seeded week; both ACC employees have a row for it.
        Ui.find(form, JDateChooser.class, 0).setDate(at(5, 0, 0));
        Ui.button(form, "Load").doClick();
        JTable table = table(form, "payrollhoursTable");
        assertEquals(2, table.getRowCount());
        // Without a date, Load keeps the rows it has.
        JDateChooser date = Ui.find(form, JDateChooser.class, 0);
        date.setDate(null);
        Ui.button(form, "Load").doClick();
        assertEquals(2, table.getRowCount());
        date.setDate(at(5, 0, 0));

        // Cells change only after Edit.
        table.setRowSelectionInterval(0, 0);
        // Before Edit, neither column 1 nor column 2 accepts input.
        assertFalse(table.isCellEditable(0, 1) || table.isCellEditable(0, 2));
        Ui.button(form, "Edit").doClick();
        assertTrue(table.isCellEditable(0, 2));
        table.setValueAt(time(9, 0), 0, 2);
        Ui.button(form, "Save").doClick();
        Payrollhours stored = (Payrollhours) TestDb.emf().createEntityManager()
                .createQuery("SELECT p FROM Payrollhours p WHERE p.payrollDate = :date AND p.payrollNo.employeeCode = :employee")
                .setParameter("date", at(5, 0, 0)).setParameter("employee", table.getValueAt(0, 0)).getSingleResult();
        // 09:00 in column 2 leaves 09:00–12:00 and 13:00–17:00 of the DAY shift: 3 + 4 = 7 hours.
        assertEquals(7.0, stored.getTotal(), 0);

        // Approving two hours of overtime raises the payroll's gross and net at once, and Save stores them.
        Payroll payroll = ((Payrollhours) BeanProperty.create("selectedElement").getValue(table)).getPayrollNo();
        double gross = payroll.getTotalWages();
        double net = payroll.getNet();
        Ui.button(form, "Edit").doClick();
        // Setting the Approved cell recomputes the totals on that same payroll object before any
        // save.
        table.setValueAt(2.0, 0, table.getColumnModel().getColumnIndex("Approved"));
        assertTrue(payroll.getTotalWages() > gross && payroll.getNet() > net);
        Ui.button(form, "Save").doClick();
        assertEquals(payroll.getNet(), TestDb.emf().createEntityManager().find(Payroll.class, payroll.getPayrollNo()).getNet(), 1e-9);

        // Hours just short of a whole hour show as that hour.
        int total = table.getColumnModel().getColumnIndex("Total");
        // 8 − 1e-9 hours renders as 08:00, not 07:59.
        assertEquals("08:00", ((JLabel) table.getCellRenderer(0, total).getTableCellRendererComponent(table, 8 - 1e-9, false, false, 0, total)).getText());

        // A worked day made special pays 130% of the day: 650 in place of the regular 500 for E1.
        Ui.find(form, JDateChooser.class, 0).setDate(at(7, 0, 0));
        Ui.button(form, "Load").doClick();
        // Row order is not fixed, so E1's row is found by its employee.
        int row = "E1".equals(((Employee) table.getValueAt(0, 0)).getEmployeeCode()) ? 0 : 1;
        table.setRowSelectionInterval(row, row);
        Payroll daily = ((Payrollhours) BeanProperty.create("selectedElement").getValue(table)).getPayrollNo();
        double wages = daily.getTotalWages();
        Ui.button(form, "Edit").doClick();
        table.setValueAt(true, row, table.getColumnModel().getColumnIndex("Special"));
        // A special day pays 130% of the 500 day, which is 650, so wages rise by 150.
        assertEquals(wages + 150, daily.getTotalWages(), 1e-9);
        // Cancel leaves the special flag unsaved.
        Ui.button(form, "Cancel").doClick();
    }
}
