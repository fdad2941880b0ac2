/*
 * Seeds the payroll tests' database in one transaction and offers helpers that build dates and
 * times, format times and drive the Generate lookup. seed must run first: it resets the database
 * and makes the new period current in Settings. It then commits, clears the shared cache and
 * reloads Variables, so the forms read that period. generate clicks Generate and passes the lookup
 * dialog to pick, which ticks the wanted rows and returns the dialog's value.
 */
package form.transaction;

import common.Variables;
import entity.Adjustmenttype;
import entity.Department;
import entity.Dtr;
import entity.Employee;
import entity.Employeeadjustment;
import entity.Holiday;
import entity.Period;
import entity.Section;
import entity.Settings;
import entity.Shift;
import entity.Ssstable;
import java.sql.Time;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.JDialog;
import javax.swing.JTable;
import lookup.LookupDialog;
import support.TestDb;
import support.Ui;

/**
 * The payroll tests' data: the current period is Monday 4 to Sunday 10 March 2024 with a legal
 * holiday on Wednesday 6; E1 is paid 500 a day, E2 26,000 a month, both in department ACC on an
 * 08:00-12:00, 13:00-17:00 shift; E1 punched in and out on Monday and owes a loan of 1,000.
 */
final class PayrollData {

    private PayrollData() {
    }

    static EntityManager seed() {
        TestDb.reset();
        EntityManager em = TestDb.login();
        // Everything is persisted in one transaction that is committed at the end.
        em.getTransaction().begin();
        Period period = new Period();
        period.setYearMonth("202403");
        period.setQuincena((byte) 1);
        period.setPeriodStart(at(4, 0, 0));
        period.setPeriodEnd(at(10, 0, 0));
        period.setType('W');
        em.persist(period);
        // The Settings row keyed true is managed here, so the commit saves the current period set
        // on it.
        em.find(Settings.class, true).setCurrentPeriod(period);
        Shift shift = new Shift();
        shift.setShiftCode("DAY");
        shift.setIn1(time(8, 0));
        shift.setOut1(time(12, 0));
        shift.setIn2(time(13, 0));
        shift.setOut2(time(17, 0));
        // One hour of break fills the gap between 12:00 and 13:00, leaving 4 + 4 = 8 working
        // hours.
        shift.setBreakTime(1.0);
        em.persist(shift);
        Section section = new Section();
        section.setSectionCode("MAIN");
        section.setSectionName("Main");
        em.persist(section);
        Department department = new Department();
        department.setDepartmentCode("ACC");
        department.setDepartmentName("Accounting");
        em.persist(department);
        Holiday holiday = new Holiday();
        // At midnight, like the period's start and end.
        holiday.setDate(at(6, 0, 0));
        holiday.setDescription("Legal holiday");
        holiday.setType("Legal");
        em.persist(holiday);
        Ssstable sss = new Ssstable();
        // One SSS bracket spans salaries from 0 to 1,000,000, so every employee here pays the
        // employee share of 500.
        sss.setSalaryFrom(0.0);
        sss.setSalaryTo(1000000.0);
        sss.setEmployeeContribution(500.0);
        sss.setEmployerContribution(1000.0);
        em.persist(sss);
        // E1's declared salary of 12000 differs from its daily rate of 500; E2's equals its
        // salary.
        Employee daily = employee(em, "E1", 'D', 500.0, 12000.0, shift, section, department);
        employee(em, "E2", 'M', 26000.0, 26000.0, shift, section, department);
        // E1's only punches: in at 07:55 and out at 17:05 on Monday, the period's first day; the
        // other days have none.
        punch(em, at(4, 7, 55), "C/In");
        punch(em, at(4, 17, 5), "C/Out");
        Adjustmenttype loanType = new Adjustmenttype();
        loanType.setAdjustmentTypeCode("CL");
        loanType.setDescription("Cash Loan");
        loanType.setDeduction(true);
        loanType.setType('L');
        em.persist(loanType);
        Employeeadjustment loan = new Employeeadjustment();
        loan.setEmployeeCode(daily);
        loan.setAdjustmentTypeCode(loanType);
        loan.setRemarks("loan");
        // A loan of 1000 repaid at 400 a month, starting in this period and marked as a deduction
        // by its type.
        loan.setAmount(1000);
        loan.setMonthly(400);
        loan.setPeriodStart(period);
        em.persist(loan);
        em.getTransaction().commit();
        // Clearing the cache and reloading Variables make later logins and the forms read this
        // period as the current one.
        TestDb.emf().getCache().evictAll();
        Variables.reload();
        return em;
    }

    private static Employee employee(EntityManager em, String code, char payType, double salary, double declared,
            Shift shift, Section section, Department department) {
        Employee employee = new Employee();
        employee.setEmployeeCode(code);
        // The ID number is the code with E turned into 10: E1 gives 101, the number the seeded
        // punches carry.
        employee.setiDNo(code.replace("E", "10"));
        employee.setLastName("Worker " + code);
        employee.setFirstName(payType == 'D' ? "Daily" : "Monthly");
        employee.setEmployeeStatus('A');
        employee.setPayType(payType);
        employee.setSalary(salary);
        employee.setDeclaredSalary(declared);
        employee.setShiftCode(shift);
        employee.setSectionCode(section);
        employee.setDepartmentCode(department);
        em.persist(employee);
        return employee;
    }

    /** A punch of E1 (ID number 101). */
    private static void punch(EntityManager em, Date date, String type) {
        // Punches are tied to an employee only by ID number; 101 is E1's, as employee() makes it.
        Dtr dtr = new Dtr();
        dtr.setIdNo("101");
        dtr.setDate(date);
        dtr.setType(type);
        em.persist(dtr);
    }

    /** 2024-03-day at hour:minute. */
    static Date at(int day, int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        // Clearing first zeroes the seconds and milliseconds, so equal arguments give equal dates.
        calendar.clear();
        calendar.set(2024, Calendar.MARCH, day, hour, minute);
        return calendar.getTime();
    }

    /** A time of day as the shifts and the time editor hold it: on 01/01/1970. */
    static Time time(int hour, int minute) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        // Set on the first day of 1970 in the local time zone, so only the time of day counts.
        calendar.set(1970, Calendar.JANUARY, 1, hour, minute);
        return new Time(calendar.getTimeInMillis());
    }

    static String hhmm(Date date) {
        // A null date gives null.
        return date == null ? null : new SimpleDateFormat("HH:mm").format(date);
    }

    /** Clicks Generate on the form and picks these employees in the lookup it opens. */
    static void generate(GeneratePayroll form, String... codes) {
        Ui.dialogs(() -> Ui.button(form, "Generate").doClick(), d -> pick(d, codes));
    }

    /** Ticks the rows of these employee codes in a lookup, selects the first one and returns. */
    static void pick(JDialog dialog, String... codes) {
        JTable table = Ui.find(dialog.getContentPane(), JTable.class, 0);
        List<String> picked = Arrays.asList(codes);
        // The rows are walked from bottom to top, so the last row selected is the first match from
        // the top.
        for (int i = table.getRowCount() - 1; i >= 0; i--) {
            boolean pick = picked.contains(table.getValueAt(i, 0));
            // The last column holds the tick; rows not wanted are unticked.
            table.setValueAt(pick, i, table.getColumnCount() - 1);
            if (pick) {
                table.setRowSelectionInterval(i, i);
            }
        }
        ((LookupDialog) dialog).returnValue();
    }

    static JTable table(java.awt.Container form, String name) {
        // Matches on the component name across every table in the container; if none matches, the
        // test fails.
        for (JTable table : Ui.all(form, JTable.class)) {
            if (name.equals(table.getName())) {
                return table;
            }
        }
        throw new AssertionError("no table " + name);
    }
}
