package form.report;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static support.Masters.CANCEL;
import static support.Masters.choose;
import static support.Masters.click;
import static support.Masters.open;
import static support.Masters.pick;

import entity.Adjustment;
import entity.Adjustmenttype;
import entity.Employee;
import entity.Employeeadjustment;
import entity.Payroll;
import entity.Period;
import java.awt.Window;
import java.io.File;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;
import java.util.regex.Pattern;
import javax.persistence.EntityManager;
import javax.swing.JCheckBox;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import lookup.BaseLookup;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;
import support.Ui;

/**
 * The report windows of the first commit: the bank file of the current period's payrolls, and the
 * 201 and benefits reports printed for the choices on their visible tab.
 */
public class ExistingReportsTest {

    @BeforeClass
    public static void seed() {
        TestDb.reset();
        EntityManager em = TestDb.login();
        // Only E1 is paid into an account: E2 nets nothing and E3 has no account.
        String[][] employees = {{"E1", "111", "4490.40"}, {"E2", "222", "0"}, {"E3", null, "5000"}};
        for (String[] e : employees) {
            Employee employee = Fixtures.employee(em, e[0], 'D', 500);
            employee.setBankAccountNo(e[1]);
            Payroll payroll = new Payroll();
            payroll.setPayrollNo(e[0]);
            payroll.setPeriodID(em.find(Period.class, 1));
            payroll.setEmployeeCode(employee);
            payroll.setNet(Double.parseDouble(e[2]));
            Fixtures.save(em, payroll);
        }
        // E1 owes a cash loan, of which the payroll took 400, for the loan reports.
        Adjustmenttype loan = new Adjustmenttype();
        loan.setAdjustmentTypeCode("CL");
        loan.setDescription("Cash Loan");
        loan.setType('L');
        loan.setDeduction(true);
        Employeeadjustment owed = new Employeeadjustment();
        owed.setEmployeeCode(em.find(Employee.class, "E1"));
        owed.setAdjustmentTypeCode(Fixtures.save(em, loan));
        owed.setRemarks("loan");
        owed.setAmount(1000);
        owed.setMonthly(400);
        Adjustment paid = new Adjustment();
        paid.setEmployeeAdjustmentID(Fixtures.save(em, owed));
        paid.setPayrollNo(em.find(Payroll.class, "E1"));
        paid.setAmount(400);
        Fixtures.save(em, paid);
    }

    @Test
    public void unionDownloadWritesThePeriodsPaidAccounts() throws Exception {
        UnionDownload form = open(UnionDownload.class);
        click(form, "Load");
        assertEquals(1, Ui.find(form, JTable.class, 0).getRowCount());
        File folder = Files.createTempDirectory("bank").toFile();
        Ui.dialogs(() -> Ui.button(form, "Download Files").doClick(), choose(folder));
        // The file is named after the end of the period, 15 December 2026.
        assertEquals("H|SAMPLECO-PAYR|" + new SimpleDateFormat("MMddyyyy").format(new Date()) + "|1\r\n"
                + "D|111|1|000000449000|ACCOUNT NAME:LastE1 FirstE1\r\n",
                new String(Files.readAllBytes(new File(folder, "12152026.txt").toPath()), Charset.forName("Cp1252")));
        // Cancel writes nothing, though the chooser still holds the folder picked before.
        new File(folder, "12152026.txt").delete();
        Ui.dialogs(() -> Ui.button(form, "Download Files").doClick(), CANCEL);
        assertFalse(new File(folder, "12152026.txt").exists());
        // A file that cannot be written is reported.
        new File(folder, "12152026.txt").mkdir();
        assertTrue(Ui.dialogs(() -> Ui.button(form, "Download Files").doClick(), choose(folder)).get(1).endsWith("(Is a directory)"));
    }

    @Test
    public void bankTransmittalWritesEveryPayrollOfThePeriod() throws Exception {
        BankTransmittal form = open(BankTransmittal.class);
        click(form, "Load");
        File folder = Files.createTempDirectory("transmittal").toFile();
        File written = new File(folder, "12152026.txt");
        Ui.dialogs(() -> Ui.button(form, "Download Files").doClick(), choose(folder));
        assertEquals("D|111|1|4490.4|ACCOUNT NAME:FirstE1 LastE1\r\nD|222|2|0.0|ACCOUNT NAME:FirstE2 LastE2\r\n"
                + "D||3|5000.0|ACCOUNT NAME:FirstE3 LastE3\r\n", new String(Files.readAllBytes(written.toPath()), Charset.forName("Cp1252")));
        written.delete();
        Ui.dialogs(() -> Ui.button(form, "Download Files").doClick(), CANCEL);
        assertFalse(written.exists());
        written.mkdir();
        assertTrue(Ui.dialogs(() -> Ui.button(form, "Download Files").doClick(), choose(folder)).get(1).endsWith("(Is a directory)"));
    }

    @Test
    public void reportsPrintTheChoicesOfTheVisibleTab() {
        pdfs("ExitClearanceForm", true);
        pdfs("GovernmentNumbers", true);
        _201Reports forms = open(_201Reports.class);
        Ui.dialogs(() -> Ui.button(forms, "Add").doClick(), d -> pick(d, "E1"));
        assertEquals("4 viewers []", print(forms, 0));
        assertEquals(1, pdfs("ExitClearanceForm", false));
        assertEquals("1 viewers []", print(forms, 1));
        assertEquals(1, pdfs("GovernmentNumbers", false));

        BenefitsReports benefits = open(BenefitsReports.class);
        assertEquals("2 viewers []", print(benefits, 0));
        assertEquals("0 viewers [Value required for Employee]", print(benefits, 1));
        // The employee of the Individual tab is chosen in the lookup's dialog.
        BaseLookup employee = Ui.find(benefits, BaseLookup.class, 0);
        Ui.dialogs(() -> Ui.button(employee, "Select").doClick(), d -> pick(d, "E1"));
        assertEquals("E1", ((Employee) employee.getEntity()).getEmployeeCode());
        // E1 has no 13th month rows yet, so that report is empty.
        assertEquals("2 viewers [The document has no pages.]", print(benefits, 1));
    }

    /** The number of the report's PDF files in the temporary folder, each run's named apart; removes them if asked. */
    static int pdfs(String report, boolean remove) {
        File[] files = new File(System.getProperty("java.io.tmpdir")).listFiles((dir, name) -> name.matches(Pattern.quote(report) + "[-0-9a-f]{36}\\.pdf"));
        for (int i = 0; remove && i < files.length; i++) {
            files[i].delete();
        }
        return files.length;
    }

    /**
     * Ticks every report on both tabs, shows this tab and presses Print; returns the number of
     * report viewers that opened, which are closed, and the messages shown.
     */
    private static String print(BaseReport form, int tab) {
        int[] viewers = new int[1];
        Ui.onEdt(() -> {
            for (JCheckBox box : Ui.all(form, JCheckBox.class)) {
                box.setSelected(true);
            }
            Ui.find(form, JTabbedPane.class, 0).setSelectedIndex(tab);
        });
        List<String> messages = Ui.dialogs(() -> Ui.button(form, "Print").doClick());
        Ui.onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JasperViewer && window.isShowing()) {
                    viewers[0]++;
                    window.dispose();
                }
            }
        });
        return viewers[0] + " viewers " + messages;
    }
}
