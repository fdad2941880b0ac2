/*
 * Tests PayrollProcessing.generateHours and loadLoans against a reset test database. setUp seeds
 * holidays, a NIGHT shift crossing midnight, an employee shift for P1 on day 2 and a shift group
 * whose only detail gives P2 NIGHT on day 3, then generates hours once for each employee into
 * static payrolls. Most tests only read those rows through on(), which finds a day by its date;
 * the rerun and Vale tests build or change data of their own.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import entity.Adjustmenttype;
import entity.Employee;
import entity.Employeeadjustment;
import entity.Employeeshift;
import entity.Holiday;
import entity.Holidaybranch;
import entity.Payroll;
import entity.Payrollhours;
import entity.Period;
import entity.Shift;
import entity.Shiftgroup;
import entity.Shiftgroupdetail;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Date;
import javax.persistence.EntityManager;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;

/** generateHours over the seeded period 2026-12-01..15 (Sundays the 6th and 13th). */
public class PayrollProcessingTest {

    private static EntityManager em;
    private static Payroll payroll;
    private static Payroll groupPayroll;

    /**
     * Parses as local midnight, and a one-digit day such as 8 parses without a leading zero; on()
     * relies on generated rows holding exactly this instant.
     */
    private static Date day(int d) throws Exception {
        return new SimpleDateFormat("yyyy-MM-dd").parse("2026-12-" + d);
    }

    private static void holiday(int d, String type, String branch) throws Exception {
        Holiday h = new Holiday();
        h.setDate(day(d));
        h.setType(type);
        h.setDescription(type + " " + d);
        // A null branch adds no Holidaybranch rows, so the holiday is tied to no branch; otherwise
        // one row links it to the named branch.
        if (branch != null) {
            Holidaybranch hb = new Holidaybranch();
            hb.setHolidayID(h);
            hb.setBranchCode(Fixtures.branch(em, branch));
            h.getHolidaybranchList().add(hb);
        }
        Fixtures.save(em, h);
    }

    @BeforeClass
    public static void setUp() throws Exception {
        TestDb.reset();
        em = TestDb.login();
        Employee e = Fixtures.employee(em, "P1", 'D', 600);
        holiday(8, "Legal", null);
        holiday(9, "Special", "B2");
        holiday(10, "Special", "B1");
        holiday(11, "Legal", "B2");
        Shift night = new Shift("NIGHT");
        night.create();
        night.setIn1(Time.valueOf("20:00:00"));
        // Out1 is earlier than In1, so the shift runs past midnight.
        night.setOut1(Time.valueOf("05:00:00"));
        night.setBreakTime(1.0);
        Fixtures.save(em, night);
        Employeeshift es = new Employeeshift(day(2), "P1");
        es.create();
        es.setShiftCode(night);
        Fixtures.save(em, es);

        payroll = new Payroll();
        payroll.setPeriodID(Variables.getCurrentPeriod());
        payroll.setEmployeeCode(e);
        // The payroll's own hours list is passed in as the list to fill, and the tests later read
        // that list.
        new PayrollProcessing().generateHours(payroll, em, payroll.getPayrollhoursList());

        // P2's group works NIGHT on the 3rd and has no row for the other days.
        Shiftgroup group = new Shiftgroup();
        group.setShiftGroupCode("G1");
        group.setShiftGroupName("Group One");
        Employee member = Fixtures.employee(em, "P2", 'D', 600);
        // The group, the member's link to it and the detail are written in one transaction so all
        // exist before hours are generated.
        em.getTransaction().begin();
        member.setShiftGroupCode(group);
        Shiftgroupdetail detail = new Shiftgroupdetail();
        detail.setShiftGroupCode(group);
        detail.setDate(day(3));
        detail.setShiftCode(night);
        em.persist(group);
        em.persist(detail);
        em.getTransaction().commit();
        groupPayroll = new Payroll();
        groupPayroll.setPeriodID(Variables.getCurrentPeriod());
        groupPayroll.setEmployeeCode(member);
        new PayrollProcessing().generateHours(groupPayroll, em, groupPayroll.getPayrollhoursList());
    }

    private Payrollhours on(int d) throws Exception {
        return on(payroll, d);
    }

    private Payrollhours on(Payroll payroll, int d) throws Exception {
        for (Payrollhours ph : payroll.getPayrollhoursList()) {
            if (ph.getPayrollDate().equals(day(d))) {
                return ph;
            }
        }
        // Failing with the day number makes a missing row visible instead of a
        // NullPointerException in the caller.
        throw new AssertionError("no row for day " + d);
    }

    @Test
    public void oneRowADayWithTheEmployeeShift() throws Exception {
        // Days 1 to 15 give 15 rows; days without an override show the DAY shift.
        assertEquals(15, payroll.getPayrollhoursList().size());
        assertEquals("DAY", on(1).getShiftCode().getShiftCode());
        assertEquals("DAY", on(15).getShiftCode().getShiftCode());
    }

    @Test
    public void sundaysAreRest() throws Exception {
        assertEquals("REST", on(6).getShiftCode().getShiftCode());
        assertTrue(on(13).getRest());
        assertFalse(on(7).getRest());
    }

    @Test
    public void holidaysApplyToAllBranchesOrToTheListedOnes() throws Exception {
        // Day 8 lists no branch, days 9 and 11 list only B2 and day 10 lists B1, so only 8 and 10
        // are expected to count for this employee.
        assertTrue(on(8).getLegal());
        assertFalse(on(9).getSpecial());
        assertTrue(on(10).getSpecial());
        assertFalse(on(11).getLegal());
        assertFalse(on(12).getLegal() || on(12).getSpecial());
    }

    @Test
    public void anEmployeeShiftOverridesTheDefaultForItsDay() throws Exception {
        assertEquals("NIGHT", on(2).getShiftCode().getShiftCode());
        // The employee shift covers only day 2, so day 3 falls back to DAY.
        assertEquals("DAY", on(3).getShiftCode().getShiftCode());
    }

    @Test
    public void generatingAgainReusesTheRowsOfTheDays() throws Exception {
        // This reruns generation on the shared payroll, so the other tests must pass whether they
        // run before or after it; the size check shows existing rows are reused, not appended.
        new PayrollProcessing().generateHours(payroll, em, payroll.getPayrollhoursList());
        assertEquals(15, payroll.getPayrollhoursList().size());
        assertEquals("NIGHT", on(2).getShiftCode().getShiftCode());
    }

    /** A Vale loan's instalment on quincena 5 is (1 - ratio) of the monthly amount, on every run. */
    @Test
    public void aValeInstalmentIsTheSameWhenLoansAreLoadedAgain() throws Exception {
        Period fifth = new Period();
        fifth.setYearMonth("202612");
        fifth.setQuincena((byte) 5);
        fifth.setType('W');
        fifth.setPeriodStart(day(29));
        fifth.setPeriodEnd(day(31));
        Fixtures.save(em, fifth);
        Adjustmenttype vale = new Adjustmenttype();
        vale.setAdjustmentTypeCode("VALE");
        vale.setDescription("Vale");
        vale.setType('L');
        vale.setDeduction(true);
        Employeeadjustment loan = new Employeeadjustment();
        loan.setEmployeeCode(em.find(Employee.class, "P1"));
        loan.setAdjustmentTypeCode(Fixtures.save(em, vale));
        loan.setRemarks("vale");
        loan.setAmount(3000);
        loan.setMonthly(1000);
        loan.setRatio(0.4);
        Fixtures.save(em, loan);
        Payroll q5 = new Payroll();
        q5.setPayrollNo("Q5");
        q5.setPeriodID(fifth);
        q5.setEmployeeCode(loan.getEmployeeCode());
        PayrollProcessing processing = new PayrollProcessing();
        processing.loadLoans(q5, em);
        // With monthly 1000 and ratio 0.4 the instalment is 1000 * (1 - 0.4) = 600; after monthly
        // becomes 500 it is 500 * 0.6 = 300.
        assertEquals(600, q5.getAdjustmentList().get(0).getAmount(), 0);
        // Run again after the monthly amount changed, the instalment follows it and so does the net.
        loan.setMonthly(500);
        processing.loadLoans(q5, em);
        // Loading again replaces the loan's adjustment instead of adding a second one.
        assertEquals(1, q5.getAdjustmentList().size());
        assertEquals(300, q5.getAdjustmentList().get(0).getAmount(), 0);
        double net = q5.getNet();
        // recomputeNet must not change the net loadLoans left, so that net already reflects the
        // new instalment.
        q5.recomputeNet();
        assertEquals(q5.getNet(), net, 0);
    }

    @Test
    public void theGroupsShiftForTheDayReplacesTheDefault() throws Exception {
        assertEquals("NIGHT", on(groupPayroll, 3).getShiftCode().getShiftCode());
        // Day 4 has no group detail, so the default DAY shift is kept.
        assertEquals("DAY", on(groupPayroll, 4).getShiftCode().getShiftCode());
    }
}
