/*
 * Checks three rules of the payroll entities against a test database that is reset and logged into
 * once for the class. The rules are how employees order by branch, that a graveyard day with only
 * its second pair of punches still yields hours, and which SSS bracket the fourth weekly period
 * picks. Fixtures persists the branch, employee and SSS rows the cases need, and Variables
 * supplies the current period.
 */
package entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import common.Variables;
import java.sql.Time;
import javax.persistence.EntityManager;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;

/** Rules of the employee and payroll entities that the payroll windows rest on. */
public class PayrollRulesTest {

    /**
     * Opened once by setUp and shared by every case for building fixture rows.
     */
    private static EntityManager em;

    @BeforeClass
    public static void setUp() {
        TestDb.reset();
        em = TestDb.login();
    }

    @Test
    public void anEmployeeWithABranchSortsBeforeOneWithout() {
        // Only the first employee gets a branch, and the comparison must rank it first whichever
        // side calls compareTo.
        Employee with = new Employee();
        with.setEmployeeCode("A");
        with.setBranchCode(Fixtures.branch(em, "B1"));
        Employee without = new Employee();
        without.setEmployeeCode("B");
        assertTrue(with.compareTo(without) < 0);
        assertTrue(without.compareTo(with) > 0);
    }

    @Test
    public void aGraveyardDayWithoutItsFirstInCountsItsSecondHalf() {
        // A graveyard shift that crosses midnight, split into 22:00–02:00 and 03:00–06:00 halves.
        Shift night = new Shift("GRAVE");
        night.setGraveyard(true);
        night.setIn1(Time.valueOf("22:00:00"));
        night.setOut1(Time.valueOf("02:00:00"));
        night.setIn2(Time.valueOf("03:00:00"));
        night.setOut2(Time.valueOf("06:00:00"));
        Payroll payroll = new Payroll();
        payroll.setPeriodID(Variables.getCurrentPeriod());
        payroll.setEmployeeCode(Fixtures.employee(em, "G1", 'D', 500));
        // The day falls on the current period's start and joins the payroll's list before its
        // shift and times are set.
        Payrollhours day = new Payrollhours(payroll, Variables.getCurrentPeriod().getPeriodStart());
        payroll.getPayrollhoursList().add(day);
        day.setShiftCode(night);
        // In1 and Out1 stay null, so a positive total can come only from the 03:00–06:00 half.
        day.setIn2(Time.valueOf("03:00:00"));
        day.setOut2(Time.valueOf("06:00:00"));
        assertTrue(day.getTotal() > 0);
    }

    /**
     * The fourth week's SSS bracket is found from the month's wage at the minimum of 500 a day: the
     * previous week's legal-holiday work counts at that rate, as this week's does, so 8 hours make
     * 500, which lies under the 550 bracket.
     */
    @Test
    public void theFourthWeekCountsEarlierLegalHolidayWorkAtTheMinimum() {
        // Each row is {from, to, contribution}: below 550 costs 100 on each side, and from 550 up
        // costs 200.
        for (double[] bracket : new double[][]{{0, 550, 100}, {550, 1000000, 200}}) {
            Ssstable sss = new Ssstable();
            sss.setSalaryFrom(bracket[0]);
            sss.setSalaryTo(bracket[1]);
            sss.setEmployeeContribution(bracket[2]);
            sss.setEmployerContribution(bracket[2]);
            Fixtures.save(em, sss);
        }
        // Reloaded after saving so that recomputeRegulatories finds the two brackets just stored.
        Variables.reload();
        Employee employee = Fixtures.employee(em, "S1", 'D', 500);
        Payroll previous = new Payroll();
        previous.setPeriodID(week(3));
        previous.setEmployeeCode(employee);
        // Eight hours at the minimum of 500 a day make 500, which is under the 550 edge, so the
        // expected SSS is the first bracket's 100.
        previous.setLegalWork(8);
        Payroll fourth = new Payroll();
        fourth.setPeriodID(week(4));
        fourth.setEmployeeCode(employee);
        fourth.setPreviousPayroll(previous);
        fourth.recomputeRegulatories();
        assertEquals(100, fourth.getSss(), 0);
    }

    /**
     * An unsaved weekly period ('W') whose week number is kept in the quincena field.
     */
    private static Period week(int number) {
        Period period = new Period();
        period.setYearMonth("202612");
        period.setQuincena((byte) number);
        period.setType('W');
        return period;
    }
}
