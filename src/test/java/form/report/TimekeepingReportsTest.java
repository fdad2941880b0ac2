package form.report;

import static org.junit.Assert.assertEquals;

import com.toedter.calendar.JDateChooser;
import common.Variables;
import entity.Dtr;
import entity.Employee;
import entity.Section;
import entity.Shiftgroup;
import entity.Shiftgroupdetail;
import java.awt.Window;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.JCheckBox;
import lookup.BaseLookup;
import net.sf.jasperreports.view.JasperViewer;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;
import support.Ui;

/**
 * Every time keeping report printed for the current period and a company, each in its own viewer;
 * a punch of the period shows in the raw logs.
 */
public class TimekeepingReportsTest {

    @BeforeClass
    public static void resetDb() {
        TestDb.reset();
    }

    @Test
    public void everyReportOpensForTheCurrentPeriod() {
        EntityManager em = TestDb.login();
        Section section = new Section();
        section.setSectionCode("ACM");
        section.setSectionName("Acme");
        Fixtures.save(em, section);
        Dtr punch = new Dtr();
        punch.setIdNo("ID1");
        punch.setDate(Variables.getCurrentPeriod().getPeriodEnd());
        punch.setType("C/In");
        Fixtures.save(em, punch);
        // A day that Group Shift saved for a group of one employee.
        Shiftgroup group = new Shiftgroup();
        group.setShiftGroupCode("G1");
        group.setShiftGroupName("Group One");
        Shiftgroupdetail detail = new Shiftgroupdetail();
        detail.setShiftGroupCode(group);
        detail.setDate(Variables.getCurrentPeriod().getPeriodStart());
        Employee member = Fixtures.employee(em, "E1", 'D', 500);
        detail.setShiftCode(member.getShiftCode());
        em.getTransaction().begin();
        em.persist(group);
        em.persist(detail);
        member.setShiftGroupCode(group);
        em.getTransaction().commit();
        TimekeepingReports form = open(TimekeepingReports.class);
        assertEquals(Variables.getCurrentPeriod().getPeriodStart(), Ui.find(form, JDateChooser.class, 0).getDate());
        assertEquals(Variables.getCurrentPeriod().getPeriodEnd(), Ui.find(form, JDateChooser.class, 1).getDate());
        Ui.onEdt(() -> Ui.find(form, BaseLookup.class, 0).setEntity(section));
        // Only the raw logs and the employee shifts have rows to show; the other viewers tell that they have no pages.
        assertEquals(4, tickAllAndPrint(form).size());
        assertEquals(6, viewers());
    }

    static <T extends CheckBoxReport> T open(Class<T> type) {
        Object[] form = new Object[1];
        Ui.onEdt(() -> {
            try {
                form[0] = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            type.cast(form[0]).setVisible(true);
        });
        return type.cast(form[0]);
    }

    /**
     * Ticks every report and presses Print; returns the messages shown, such as a viewer's notice
     * of a report with no pages, each answered.
     */
    static List<String> tickAllAndPrint(CheckBoxReport form) {
        return Ui.dialogs(() -> {
            for (JCheckBox box : Ui.all(form, JCheckBox.class)) {
                box.setSelected(true);
            }
            Ui.button(form, "Print").doClick();
        });
    }

    /** The number of report viewers open, which are closed. */
    static int viewers() {
        int[] viewers = new int[1];
        Ui.onEdt(() -> {
            for (Window window : Window.getWindows()) {
                if (window instanceof JasperViewer && window.isShowing()) {
                    viewers[0]++;
                    window.dispose();
                }
            }
        });
        return viewers[0];
    }
}
