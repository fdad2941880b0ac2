/*
 * Uploads a punch log for a branch's machine through the window, answering the file chooser inside
 * Ui.dialogs. It checks the dialog titles and messages, the table, the stored count of Dtr rows,
 * and how a payroll built afterwards pairs the punches into in and out times. The window is built
 * reflectively through the constructor that takes the form-function constant's class, then given
 * branch B1 through its lookup.
 */
package form.transaction;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import common.PayrollProcessing;
import common.Variables;
import entity.Branch;
import entity.Dtrmachine;
import entity.Employee;
import entity.Payroll;
import entity.Payrollhours;
import java.io.File;
import java.nio.file.Files;
import java.text.SimpleDateFormat;
import java.util.Arrays;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.JFileChooser;
import javax.swing.JTable;
import lookup.BaseLookup;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;
import support.Ui;

/**
 * A branch's log uploaded through the window: its readable punches are stored and paired into
 * payroll days, its unreadable line is reported, and a cancelled upload stores nothing.
 */
public class LogUploadTest {

    @BeforeClass
    public static void resetDb() {
        TestDb.reset();
    }

    @Test
    public void punchesAreStoredAndPairedIntoPayrollDays() throws Exception {
        EntityManager em = TestDb.login();
        Fixtures.employee(em, "E1", 'D', 500.0);
        Fixtures.employee(em, "E2", 'D', 500.0);
        Dtrmachine machine = new Dtrmachine();
        machine.setMachineName("Gate");
        machine.setMacAddress("00:1A:2B:3C:4D:5E");
        // The machine belongs to branch B1, which the window is given below, so the log is read as
        // this machine's.
        machine.setBranchCode(Fixtures.branch(em, "B1"));
        Fixtures.save(em, machine);
        File log = File.createTempFile("log", ".txt");
        log.deleteOnExit();
        // Eight punch lines and a blank last line; the seventh gives its time as 9:00 AM.
        Files.write(log.toPath(), Arrays.asList("IDE1,2026-12-02 07:55,C/In", "IDE1,2026-12-02 17:05,C/Out",
                "IDE2,2026-12-02 08:10,C/In", "IDE2,2026-12-02 17:00,C/Out", "IDE1,2026-12-03 08:00,C/In",
                "IDE1,2026-12-03 16:30,C/Out", "IDE2,2026-12-03 9:00 AM,C/In", "IDE2,2026-12-03 17:30,C/Out", ""));

        // Opened as MainMDI opens it: the constructor found by the argument's class.
        LogUpload[] opened = new LogUpload[1];
        Ui.onEdt(() -> {
            try {
                // The constructor is looked up by the constant's runtime class; a reflective
                // failure stops the test as an IllegalStateException.
                opened[0] = LogUpload.class.getConstructor(LogUpload.FormFunction.Branch.getClass()).newInstance(LogUpload.FormFunction.Branch);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            opened[0].setVisible(true);
            Ui.find(opened[0], BaseLookup.class, 0).setEntity(em.find(Branch.class, "B1"));
        });
        LogUpload form = opened[0];
        assertEquals(Arrays.asList("Log of Gate", "Lines not read: 7"), load(form, log));
        assertEquals(7, Ui.find(form, JTable.class, 0).getRowCount());
        // Save shows no message and stores the seven rows the table holds.
        assertNull(Ui.message(() -> Ui.button(form, "Save").doClick()));
        assertEquals(7L, stored());

        // A second upload cancelled leaves the stored punches as they were.
        load(form, log);
        // Cancel shows no message and clears the table.
        assertNull(Ui.message(() -> Ui.button(form, "Cancel").doClick()));
        assertEquals(0, Ui.find(form, JTable.class, 0).getRowCount());
        assertEquals(7L, stored());

        assertEquals(Arrays.asList("07:55-17:05", "08:00-16:30"), days("E1"));
        // E2's unread C/In on the second day leaves only its 17:30 out, so in1 is null.
        assertEquals(Arrays.asList("08:10-17:00", "null-17:30"), days("E2"));
    }

    /** Presses Load and picks the file in the chooser; returns the chooser's title and the messages. */
    private static List<String> load(LogUpload form, File log) {
        return Ui.dialogs(() -> Ui.button(form, "Load").doClick(), d -> {
            JFileChooser chooser = Ui.find(d.getContentPane(), JFileChooser.class, 0);
            chooser.setSelectedFile(log);
            chooser.approveSelection();
        });
    }

    private static long stored() {
        return (Long) TestDb.emf().createEntityManager().createQuery("SELECT COUNT(d) FROM Dtr d").getSingleResult();
    }

    /** The in and out times of 2 and 3 December in a payroll built for the employee as PayrollProcessing does. */
    private static List<String> days(String employeeCode) {
        EntityManager em = TestDb.emf().createEntityManager();
        Payroll payroll = new Payroll();
        payroll.setPeriodID(Variables.getCurrentPeriod());
        payroll.setEmployeeCode(em.find(Employee.class, employeeCode));
        PayrollProcessing processing = new PayrollProcessing();
        // generateHours makes a row for each day of the current period; loadDTR then fills those
        // rows from the stored punches.
        processing.generateHours(payroll, em, payroll.getPayrollhoursList());
        processing.loadDTR(payroll, em, payroll.getPayrollhoursList());
        SimpleDateFormat time = new SimpleDateFormat("HH:mm");
        String[] days = new String[2];
        for (Payrollhours hours : payroll.getPayrollhoursList()) {
            // The day of the month minus 2 gives index 0 for day 2 and index 1 for day 3; every
            // other day falls outside and is skipped.
            int day = hours.getPayrollDate().getDate() - 2;
            if (day == 0 || day == 1) {
                // A missing in time prints as null, as it does for E2's unread punch; the out time
                // is formatted as it stands.
                days[day] = (hours.getIn1() == null ? "null" : time.format(hours.getIn1())) + "-" + time.format(hours.getOut1());
            }
        }
        return Arrays.asList(days);
    }
}
