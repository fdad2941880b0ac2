/*
 * Drives the master-file windows through the support.Masters helpers and checks both what each
 * window shows and what it stores. The database is reset once for the class, so rows written by
 * one test stay for the others. A login is made before every test. Several tests then read the
 * saved rows back through a fresh EntityManager, LoginInfo, Variables or PayrollProcessing, to
 * show that what a window saved is what the rest of the program sees.
 */
package form.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Masters.click;
import static support.Masters.get;
import static support.Masters.named;
import static support.Masters.open;
import static support.Masters.set;
import static support.Masters.stored;
import static support.Masters.steps;

import com.toedter.calendar.JDateChooser;
import common.LoginInfo;
import common.PayrollProcessing;
import common.Variables;
import entity.Access;
import entity.Adjustmenttype;
import entity.Branch;
import entity.Employee;
import entity.Payroll;
import entity.Payrollhours;
import entity.Section;
import entity.Shift;
import entity.Shiftgroup;
import entity.Ssstable;
import entity.User;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import javax.persistence.EntityManager;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTable;
import javax.swing.JTextField;
import lookup.BaseLookup;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import panel.HolidayPanel;
import support.TestDb;
import support.Ui;

/**
 * Each window driven through its own buttons: a record missing a required field is refused, a
 * full one saved, an edit cancelled, the filter used and the record deleted; plus what the saved
 * records do elsewhere in the program.
 */
public class MastersTest {

    /**
     * Holiday dates are compared as formatted day strings, so the time of day that day() carries
     * over from the period start plays no part.
     */
    private static final SimpleDateFormat DAY = new SimpleDateFormat("yyyy-MM-dd");

    @BeforeClass
    public static void resetDb() {
        // Runs once per class, not per test, so the tests share one another's rows.
        TestDb.reset();
    }

    @Before
    public void login() {
        // Runs before every test, so each window is opened after a fresh login.
        TestDb.login();
    }

    @Test
    public void bankSectionPositionSeriesAdjustmentType() {
        // Each steps call takes the window, the required-field message it expects, a flag, and
        // then field-name and value pairs that fill the form.
        steps(open(BankMaster.class), "Value required for Bank Name", true, "bankNameField", "Metrobank 2",
                "bankCodeField", "MBT", "bankNameField", "Metrobank");
        steps(open(SectionMaster.class), "Value required for Section Name", true, "sectionNameField", "Acme Two",
                "sectionCodeField", "ACM", "sectionNameField", "Acme");
        steps(open(PositionMaster.class), "Value required for Position Name", true, "positionNameField", "Clerk 2",
                "positionCodeField", "CLK", "positionNameField", "Clerk");
        steps(open(SeriesMaster.class), "Value required for Description", true, "seriesDescField", "Vouchers 2",
                "seriesCodeField", "VOU", "seriesDescField", "Vouchers", "seriesLengthField", 6);
        // The table shows a new series' last number at once.
        PanelMaster series = open(SeriesMaster.class);
        // A second window of the same master, driven by hand so the table can be read straight
        // after Save.
        click(series, "Add");
        set(series, "seriesCodeField", "OR", "seriesDescField", "Receipts", "lastSeriesField", 41, "seriesLengthField", 6);
        click(series, "Save");
        JTable table = Ui.find(series, JTable.class, 0);
        // Column 2 of the selected row must already show the 41 typed into lastSeriesField,
        // without reopening the window.
        assertEquals(41, (int) get(() -> table.getValueAt(table.getSelectedRow(), 2)));
        // The code is entered on add, and the type is chosen by its label and stored as its code.
        Adjustmenttype type = (Adjustmenttype) steps(open(AdjustmentTypeMaster.class), "Value required for Description", true,
                "descriptionField", "Uniform 2", "adjustmentTypeCodeField", "UNI", "descriptionField", "Uniform", "typeField", "Loan");
        // typeField was given the label Loan, yet the entity that steps returned holds the
        // character 'L'.
        assertEquals('L', type.getType());
    }

    @Test
    public void shiftGroupsAndLeaveTypes() {
        // Two groups are added one after the other in the same window.
        PanelMaster groups = open(ShiftgroupMaster.class);
        for (String code : new String[]{"G1", "G2"}) {
            click(groups, "Add");
            set(groups, "shiftGroupCodeField", code, "shiftGroupNameField", "Group " + code);
            click(groups, "Save");
        }
        // The first table counts both saved groups.
        assertEquals(2, Ui.find(groups, JTable.class, 0).getRowCount());
        // A fresh EntityManager reads G2 from the database rather than from the window's context,
        // so this shows that Save committed the name.
        assertEquals("Group G2", TestDb.emf().createEntityManager().find(Shiftgroup.class, "G2").getShiftGroupName());
        steps(open(LeaveTypeMaster.class), "Value required for Description", true, "descriptionField", "Sick 2",
                "leaveTypeCodeField", "SL", "descriptionField", "Sick Leave", "paidField", true);
    }

    @Test
    public void accessGroupRightsReachTheUserAtLogin() {
        steps(open(UsergroupMaster.class), "Value required for Code", true, "groupDescField", "Temporary 2",
                "groupDescField", "Temporary", "groupCodeField", "TEMP");
        // A new group gets an inactive row for every access code; two are switched on.
        PanelMaster groups = open(UsergroupMaster.class);
        click(groups, "Add");
        set(groups, "groupCodeField", "CLERK", "groupDescField", "Clerks");
        // The access grid is the window's second JTable.
        JTable access = Ui.find(groups, JTable.class, 1);
        EntityManager em = TestDb.emf().createEntityManager();
        // Right after Add and before Save, the grid has one row per Access row in the database.
        assertEquals(em.createQuery("SELECT a FROM Access a").getResultList().size(), access.getRowCount());
        activate(access, "Bank - View", "Holiday - View");
        click(groups, "Save");
        // An access code added later gets its row when the group is next edited.
        em.getTransaction().begin();
        Access extra = new Access();
        extra.setAccessCode("Extra - View");
        em.persist(extra);
        em.getTransaction().commit();
        // Edit must bring in a row for Extra - View; otherwise activate would search past the last
        // row and fail.
        click(groups, "Edit");
        activate(access, "Extra - View");
        click(groups, "Save");

        steps(open(UserMaster.class), "Value required for User Code", true, "userNameField", "Clerk Two",
                "userNameField", "Clerk One", "userCodeField", "clerk1", "passwordField", "secret1", "groupCodeField", "CLERK");
        PanelMaster users = open(UserMaster.class);
        click(users, "Add");
        set(users, "userCodeField", "clerk2", "userNameField", "Clerk Two", "passwordField", "secret2", "groupCodeField", "CLERK");
        click(users, "Save");

        // clerk2 gets no rights of its own here, so the three granted codes can reach it only
        // through group CLERK, while a code left Inactive must not.
        LoginInfo.setUser(em.find(User.class, "clerk2"), em);
        assertTrue(LoginInfo.hasRights("Bank - View"));
        assertTrue(LoginInfo.hasRights("Holiday - View"));
        assertTrue(LoginInfo.hasRights("Extra - View"));
        assertFalse(LoginInfo.hasRights("User Account - View"));
    }

    /** Switches the inactive access rows of these codes to active in the group's editable table. */
    private static void activate(JTable access, String... codes) {
        // All reads and writes of the grid happen on the event thread.
        Ui.onEdt(() -> {
            // Asserts the grid is enabled, so the rows are changed the way a user could change
            // them.
            assertTrue(access.isEnabled());
            for (String code : codes) {
                int row = 0;
                // A linear search on column 0; a code with no row runs past the last row,
                // getValueAt throws and the test fails.
                while (!code.equals(access.getValueAt(row, 0))) {
                    row++;
                }
                // Each code must start Inactive, so switching it is a real change.
                assertEquals("Inactive", access.getValueAt(row, 1));
                access.setValueAt("Active", row, 1);
            }
        });
    }

    @Test
    public void sssBracketIsUsedByPayroll() {
        SSSMaster form = open(SSSMaster.class);
        Ssstable first = (Ssstable) steps(form, "Value required for Salary Credit", false, "salaryCreditField", 9000.0,
                "salaryToField", 10000.0, "salaryCreditField", 9750.0, "employerContributionField", 500.0,
                "employeeContributionField", 250.0, "employeeCompensationField", 10.0);
        // The first bracket starts at 0, although salaryFrom was never set.
        assertEquals(0.0, first.getSalaryFrom(), 0);
        // The total is 500 + 250 + 10 = 760, that is the employer, employee and compensation
        // amounts added together, read from the row that stored returns.
        assertEquals(760.0, ((Ssstable) stored(first)).getTotalContribution(), 0);
        // The next bracket starts where the highest ends, and payroll finds it once it is saved.
        click(form, "Add");
        // After Add, salaryFromField is filled with 10000, the upper bound of the highest stored
        // bracket.
        assertEquals(10000.0, ((Number) get(() -> named(form, "salaryFromField", JFormattedTextField.class).getValue())).doubleValue(), 0);
        set(form, "salaryToField", 20000.0, "salaryCreditField", 15000.0, "employerContributionField", 800.0,
                "employeeContributionField", 400.0, "employeeCompensationField", 10.0);
        click(form, "Save");
        // 15000 lies between 10000 and 20000, so the new bracket is returned and not the first
        // one.
        assertEquals(10000.0, Variables.getSssBracket(15000.0).getSalaryFrom(), 0);
        assertEquals(400.0, Variables.getSssBracket(15000.0).getEmployeeContribution(), 0);
    }

    @Test
    public void holidaysForOneBranchAndForAllReachPayroll() {
        // Two branches are committed directly, so the holiday's branch lookup has codes to choose
        // from.
        EntityManager em = TestDb.emf().createEntityManager();
        em.getTransaction().begin();
        for (String code : new String[]{"BR-A", "BR-B"}) {
            Branch branch = new Branch();
            branch.setBranchCode(code);
            branch.setBranchName("Branch " + code);
            em.persist(branch);
        }
        em.getTransaction().commit();

        HolidayMaster form = open(HolidayMaster.class);
        // The date, description and type fields sit inside the HolidayPanel and are found by type
        // and index; the branch lookup sits on the window itself.
        HolidayPanel panel = Ui.find(form, HolidayPanel.class, 0);
        JDateChooser date = Ui.find(panel, JDateChooser.class, 0);
        JTextField description = Ui.find(panel, JTextField.class, 0);
        JComboBox type = Ui.find(panel, JComboBox.class, 0);
        BaseLookup branch = Ui.find(form, BaseLookup.class, 0);
        // In this call steps is given components instead of field names.
        steps(form, "Value required for Date", true, description, "Foundation Day 2",
                description, "Foundation Day", date, day(20), type, "Company");

        click(form, "Add");
        set(form, date, day(2), description, "Town Fiesta", type, "Special", branch, "BR-B");
        click(form, "Save");
        // A stored branch removed again leaves the holiday for every branch.
        click(form, "Add");
        set(form, date, day(4), description, "National Day", type, "Legal", branch, "BR-A");
        click(form, "Save");
        click(form, "Edit");
        // The branch grid, the second JTable, holds the one branch stored for National Day.
        JTable branches = Ui.find(form, JTable.class, 1);
        assertEquals(1, branches.getRowCount());
        Ui.onEdt(() -> branches.setRowSelectionInterval(0, 0));
        click(form, "Remove");
        click(form, "Save");
        // With its only branch removed and saved, National Day belongs to no single branch.
        assertEquals(0, branches.getRowCount());

        // BR-B gets its own Special day 2 plus National Day on day 4, while BR-A gets only day 4.
        // The Company holiday on day 20 appears in neither string, because hours lists only days
        // flagged legal or special.
        assertEquals(DAY.format(day(2)) + " Special " + DAY.format(day(4)) + " Legal", hours("BR-B"));
        assertEquals(DAY.format(day(4)) + " Legal", hours("BR-A"));
    }

    /** The day so many days after the start of the current period. */
    private static Date day(int days) {
        // The time of day of the period start is kept; day(0) is the start itself.
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(Variables.getCurrentPeriod().getPeriodStart());
        calendar.add(Calendar.DATE, days);
        return calendar.getTime();
    }

    /**
     * Generates the current period's days for an employee of the branch and lists the holidays
     * among them.
     */
    private static String hours(String branchCode) {
        // An unsaved Employee carries the branch, the REST shift and section GEN into
        // generateHours; the REST shift is looked up, not created here.
        EntityManager em = TestDb.emf().createEntityManager();
        Employee employee = new Employee();
        employee.setBranchCode(em.find(Branch.class, branchCode));
        employee.setShiftCode(em.find(Shift.class, "REST"));
        employee.setSectionCode(new Section("GEN"));
        employee.setPayrollList(new ArrayList<Payroll>());
        Payroll payroll = new Payroll();
        payroll.setPeriodID(Variables.getCurrentPeriod());
        payroll.setEmployeeCode(employee);
        // generateHours fills the payroll's hours list, which is also passed in as the list
        // argument.
        new PayrollProcessing().generateHours(payroll, em, payroll.getPayrollhoursList());
        String holidays = "";
        for (Payrollhours p : payroll.getPayrollhoursList()) {
            // One day can add both a Legal and a Special entry. Each entry ends with a space,
            // which trim removes at the end.
            holidays += (p.getLegal() ? DAY.format(p.getPayrollDate()) + " Legal " : "") + (p.getSpecial() ? DAY.format(p.getPayrollDate()) + " Special " : "");
        }
        return holidays.trim();
    }
}
