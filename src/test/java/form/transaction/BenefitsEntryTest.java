/*
 * Tests the allowance and loan entry windows and the 13th-month window against a reset database,
 * driving each window through its named fields and buttons with the support helpers and checking
 * both the tables and what is stored. A class-wide seed saves two adjustment types and two
 * sections holding one daily and one monthly employee each, then logs in again after clearing the
 * shared cache. Payroll effects are checked on a payroll built in memory with PayrollProcessing.
 * All tests share the database and one EntityManager, so the rows they store outlast the test that
 * stores them.
 */
package form.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import common.PayrollProcessing;
import entity.Adjustmenttype;
import entity.Employee;
import entity.Employeeadjustment;
import entity.Payroll;
import entity.Period;
import entity.Section;
import java.awt.Component;
import java.awt.Container;
import java.util.Date;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.Masters;
import support.TestDb;
import support.Ui;

/**
 * Allowances and loans entered in their windows and taken by payroll as its rules say, and the
 * 13th month rows of a company generated from its payrolls. The current period is the seeded
 * first quincena of December 2026. E1 and E3 are paid 500 a day, E2 and E4 26,000 a month; E1 and
 * E2 work for company MAIN, E3 and E4 for SIDE.
 */
public class BenefitsEntryTest {

    private static EntityManager em;

    @BeforeClass
    public static void seed() {
        TestDb.reset();
        em = TestDb.login();
        // Type 'A' marks an allowance and 'L' a loan; the allowance test's query selects by that
        // letter.
        Fixtures.save(em, type("RA", "Rice Allowance", 'A'));
        Fixtures.save(em, type("CL", "Cash Loan", 'L'));
        // Each row holds a section code followed by the two employees put in it.
        String[][] employees = {{"MAIN", "E1", "E2"}, {"SIDE", "E3", "E4"}};
        for (String[] codes : employees) {
            Section section = new Section();
            section.setSectionCode(codes[0]);
            section.setSectionName(codes[0]);
            Fixtures.save(em, section);
            // In each section the first employee is paid daily at 500 and the second monthly at
            // 26,000.
            for (Employee employee : new Employee[]{Fixtures.employee(em, codes[1], 'D', 500), Fixtures.employee(em, codes[2], 'M', 26000)}) {
                employee.setSectionCode(section);
                Fixtures.save(em, employee);
            }
        }
        // The employees are read back with their lists, by a new login.
        TestDb.emf().getCache().evictAll();
        em = TestDb.login();
    }

    @Test
    public void allowancesAreAddedEditedFilteredDeletedAndPaidByPayroll() {
        AllowanceEntry form = open(new AllowanceEntry());
        assertNull(add(form, "E1", "RA", 1000.0, 0.6));
        assertNull(add(form, "E2", "RA", 2000.0, 0.5));
        // Row 0 is E1's allowance: the amount edited here is the one found stored after E2's row
        // is deleted.
        select(form, 0);
        Masters.click(form, "Edit");
        Masters.set(form, "monthlyField", 1200.0);
        Masters.click(form, "Save");
        // Filtering on E2's last name leaves the single row that Delete then removes.
        Masters.set(form, "filterComboBox", "Employee Code", "filterField", "LastE2");
        Masters.click(form, "Filter");
        assertEquals(1, form.employeeAdjustmentTable.getRowCount());
        select(form, 0);
        assertEquals("Delete the selected record?", Ui.answer(JOptionPane.YES_OPTION, () -> Ui.button(form, "Delete").doClick()));
        assertEquals(0, form.employeeAdjustmentTable.getRowCount());

        List<Employeeadjustment> stored = TestDb.emf().createEntityManager()
                .createQuery("SELECT e FROM Employeeadjustment e WHERE e.adjustmentTypeCode.type = 'A'").getResultList();
        // Only E1's allowance remains, and payroll uses the 1200 set by Edit: 1200 × 0.6 = 720.
        assertEquals(1, stored.size());
        assertEquals(1200, stored.get(0).getMonthly(), 0);
        // The first quincena pays the ratio's share of the monthly amount.
        assertEquals(720, payroll("E1").getAllowance().getAmount(), 0);
    }

    @Test
    public void aLoanNeedsItsAmortizationAndPayrollPaysItDown() {
        LoanEntry form = open(new LoanEntry());
        // A zero amortization is refused with this message and nothing is stored; the fields keep
        // the entry, so only the monthly amount is filled in before saving again.
        assertEquals("Value for Monthly Amort. cannot be zero", add(form, "E2", "CL", 0.0, 0.5));
        Masters.set(form, "monthlyField", 400.0);
        Masters.click(form, "Save");

        // Storing E2's payroll for the period records one instalment, and the reopened window
        // reads it back: 400 a month × 0.5 = 200 paid, and 1000 − 200 = 800 left of the amount
        // that add enters.
        Fixtures.save(em, payroll("E2"));
        LoanEntry reopened = open(new LoanEntry());
        select(reopened, 0);
        assertEquals(200.0, value(reopened, "paidField"));
        assertEquals(800.0, value(reopened, "balanceField"));
    }

    @Test
    public void thirteenthMonthSumsTheGrossIncomeOfTheRange() {
        em.getTransaction().begin();
        // Payrolls of E3 and E4 are made for periods 1 to 3, so the range 1 to 2 chosen below has
        // to leave period 3 out.
        for (int id = 1; id <= 3; id++) {
            Period period = em.find(Period.class, id);
            // A missing period is created with today's dates; flushing writes it before the
            // payrolls that refer to it.
            if (period == null) {
                period = new Period();
                period.setYearMonth("2027");
                period.setPeriodStart(new Date());
                period.setPeriodEnd(new Date());
                period.setType('Q');
                em.persist(period);
                em.flush();
            }
            for (String code : new String[]{"E3", "E4"}) {
                Payroll payroll = new Payroll();
                payroll.setPayrollNo(code + "-" + id);
                payroll.setPeriodID(period);
                payroll.setEmployeeCode(em.find(Employee.class, code));
                // The inverse list is filled by hand because JPA does not maintain it, so the
                // employee this EntityManager holds sees its payrolls.
                payroll.getEmployeeCode().getPayrollList().add(payroll);
                // E3 works 10 days in each period, and a legal holiday besides in the second.
                payroll.setRegularWork(80);
                payroll.setLegalWork(id == 2 ? 8 : 0);
                em.persist(payroll);
            }
        }
        em.getTransaction().commit();

        AlphalistEntry form = open(new AlphalistEntry());
        // For section SIDE over periods 1 to 2, E3's gross is 2 periods × 10 days × 500, plus 500
        // for the holiday, = 10500, and 10500 / 12 = 875. E4's gross is 26,000, so the stored
        // grosses sum to 36500.
        Masters.set(form, "sectionField", "SIDE", "periodStartField", 1, "periodEndField", 2);
        Masters.click(form, "Generate");
        JTable table = Ui.find(form, JTable.class, 0);
        assertEquals(2, table.getRowCount());
        assertEquals(10500.0, table.getValueAt(0, 1));
        assertEquals(875.0, table.getValueAt(0, 2));
        assertEquals(26000.0, table.getValueAt(1, 1));
        Masters.click(form, "Save");
        assertEquals(36500.0, TestDb.emf().createEntityManager().createQuery("SELECT SUM(a.grossIncome) FROM Alphalist a").getSingleResult());
    }

    private static Adjustmenttype type(String code, String description, char type) {
        Adjustmenttype adjustmenttype = new Adjustmenttype();
        adjustmenttype.setAdjustmentTypeCode(code);
        adjustmenttype.setDescription(description);
        adjustmenttype.setType(type);
        return adjustmenttype;
    }

    /** The employee's payroll of the current period built as PayrollProcessing does, not stored. */
    private static Payroll payroll(String employee) {
        Payroll payroll = new Payroll();
        // The payroll number is the employee code, so the loan test stores E2's payroll under the
        // key E2.
        payroll.setPayrollNo(employee);
        payroll.setPeriodID(em.find(Period.class, 1));
        payroll.setEmployeeCode(em.find(Employee.class, employee));
        PayrollProcessing processing = new PayrollProcessing();
        // Days and hours come first; loans and allowances are then loaded onto the same unsaved
        // payroll.
        processing.generateHours(payroll, em, payroll.getPayrollhoursList());
        processing.loadLoans(payroll, em);
        processing.loadAllowances(payroll, em);
        return payroll;
    }

    /** Adds a record through the window's fields and returns the message Save shows, or null. */
    private static String add(SalaryAdjustmentEntry form, String employee, String type, double monthly, double ratio) {
        Masters.click(form, "Add");
        Masters.set(form, "employeeCodeField", employee, "adjustmentTypeCodeField", type, "remarksField", "test",
                "amountField", 1000.0, "monthlyField", monthly, "ratioField", ratio);
        return Ui.message(() -> Ui.button(form, "Save").doClick());
    }

    private static <T extends form.BaseForm> T open(T form) {
        // The window is shown on the event thread, and the same form is returned so a single call
        // can both open and keep it.
        Ui.onEdt(() -> form.setVisible(true));
        return form;
    }

    private static void select(SalaryAdjustmentEntry form, int row) {
        // The selection is made on the event thread, like every other change these tests make to a
        // window.
        Ui.onEdt(() -> form.employeeAdjustmentTable.setRowSelectionInterval(row, row));
    }

    private static Object value(Container form, String name) {
        return Masters.value(Masters.named(form, name, Component.class));
    }
}
