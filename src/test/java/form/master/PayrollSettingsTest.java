/*
 * Drives the payroll settings window, opened on the event thread by its own open method. One test
 * checks that a saved edit and a loaded logo reach Variables.getSettings and a new payroll's day
 * rate. The other checks that Cancel restores both the fields and the stored row. The database is
 * reset once for the class, and each test logs in itself.
 */
package form.master;

import static support.Masters.click;
import static support.Masters.named;
import static support.Masters.set;
import static support.Masters.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import common.Variables;
import entity.Employee;
import entity.Payroll;
import entity.Settings;
import java.awt.Component;
import java.awt.image.BufferedImage;
import java.io.File;
import javax.imageio.ImageIO;
import javax.persistence.EntityManager;
import javax.swing.JFileChooser;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;
import support.Ui;

/** The settings row edited through the window: what Save stores the next payroll uses; Cancel keeps the stored values. */
public class PayrollSettingsTest {

    @BeforeClass
    public static void resetDb() {
        TestDb.reset();
    }

    @Test
    public void savedSettingsAndLogoAreWhatTheNextPayrollUses() throws Exception {
        EntityManager em = TestDb.login();
        Employee employee = Fixtures.employee(em, "E1", 'D', 0);
        em.getTransaction().begin();
        // Salary is cleared, so the rate per day asserted at the end must come from the settings
        // minimum.
        employee.setSalary(null);
        em.getTransaction().commit();
        // Reloads the employee from the database after the commit.
        em.refresh(employee);
        // A 4 by 4 RGB PNG written to a temporary file gives Load Logo a real image to read.
        File png = File.createTempFile("logo", ".png");
        png.deleteOnExit();
        ImageIO.write(new BufferedImage(4, 4, BufferedImage.TYPE_INT_RGB), "png", png);

        PayrollSettings form = open();
        click(form, "Edit");
        set(form, "minimumField", 600.0, "nightDiffRateField", 0.2);
        // Ui.dialogs clicks Load Logo and answers the dialog it opens by selecting the PNG and
        // approving it.
        Ui.dialogs(() -> Ui.button(form, "Load Logo").doClick(), d -> {
            JFileChooser chooser = Ui.find(d.getContentPane(), JFileChooser.class, 0);
            chooser.setSelectedFile(png);
            chooser.approveSelection();
        });
        click(form, "Save");

        assertEquals(600.0, Variables.getSettings().getMinimum(), 0);
        assertEquals(0.2, Variables.getSettings().getNightDiffRate(), 0);
        assertNotNull(Variables.getSettings().getImageIcon());
        Payroll payroll = new Payroll();
        payroll.setEmployeeCode(employee);
        // An unsaved payroll for the employee without a salary yields 600 per day, the minimum
        // just saved.
        assertEquals(600.0, payroll.getRatePerDay(), 0);
    }

    @Test
    public void cancelShowsAndKeepsTheStoredValues() {
        TestDb.login();
        PayrollSettings form = open();
        Component minimum = named(form, "minimumField", Component.class);
        // The shown value is captured before Edit, so the comparison after Cancel is against the
        // stored value.
        Object before = value(minimum);
        click(form, "Edit");
        set(form, minimum, 999.0, "companyNameField", "Other Company");
        click(form, "Cancel");
        assertEquals(before, value(minimum));
        assertEquals("Company Name", value(named(form, "companyNameField", Component.class)));
        // The settings row is found by the key true, through a fresh EntityManager, to show that
        // Cancel wrote nothing.
        Settings stored = TestDb.emf().createEntityManager().find(Settings.class, true);
        assertEquals(((Number) before).doubleValue(), stored.getMinimum(), 0);
        assertEquals("Company Name", stored.getCompanyName());
    }

    private static PayrollSettings open() {
        // A one-element array carries the form out of the lambda; it is built, shown and titled on
        // the event thread.
        PayrollSettings[] form = new PayrollSettings[1];
        Ui.onEdt(() -> {
            form[0] = new PayrollSettings();
            form[0].setVisible(true);
            form[0].setBaseTitle("Payroll Settings");
        });
        return form[0];
    }
}
