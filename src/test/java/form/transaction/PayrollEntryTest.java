/*
 * Seeds the shared payroll data, then generates and saves payrolls for E1 and E2 once for the
 * class. The test checks that the monthly entry window lists only E2 and the per-day entry window
 * only E1. It then edits E1's Tuesday, checks that the net is recomputed, stored, and logged as a
 * time adjustment, and checks that Cancel after unticking SSS brings the stored payroll back.
 */
package form.transaction;

import static form.transaction.PayrollData.hhmm;
import static form.transaction.PayrollData.table;
import static form.transaction.PayrollData.time;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import entity.Employee;
import entity.Payroll;
import entity.Payrollhours;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.JCheckBox;
import javax.swing.JTable;
import org.junit.BeforeClass;
import org.junit.Test;
import panel.PayrollhoursPanel;
import support.TestDb;
import support.Ui;

public class PayrollEntryTest {

    @BeforeClass
    public static void generate() {
        // Save runs on the event thread so the entry windows built in the test find payrolls
        // already stored.
        PayrollData.seed();
        GeneratePayroll form = new GeneratePayroll();
        PayrollData.generate(form, "E1", "E2");
        Ui.onEdt(() -> Ui.button(form, "Save").doClick());
    }

    @Test
    public void listsThePayTypeAndRecomputesEdits() {
        // The two entry windows split the generated payrolls between them, one row each.
        JTable monthly = table(new PayrollMonthlyEntry(), "payrollTable");
        assertEquals(1, monthly.getRowCount());
        assertEquals("E2", ((Employee) monthly.getValueAt(0, 0)).getEmployeeCode());

        PayrollEntry form = new PayrollEntry();
        JTable list = table(form, "payrollTable");
        assertEquals(1, list.getRowCount());
        // Selecting the row loads that payroll into the PayrollhoursPanel, which is where the test
        // reads the entity it edits.
        list.setRowSelectionInterval(0, 0);
        Payroll payroll = (Payroll) Ui.find(form, PayrollhoursPanel.class, 0).getEntity();
        assertEquals("E1", payroll.getEmployeeCode().getEmployeeCode());
        JTable days = table(form, "payrollhoursTable");
        List<Payrollhours> week = new ArrayList<>(payroll.getPayrollhoursList());
        // Sorted so that index 1 is the second day of the week, the Tuesday the edits below touch.
        Collections.sort(week);
        Payrollhours tuesday = week.get(1);

        // Coming in at 10:00 on Tuesday leaves 6 hours: 2 hours' pay (125) less.
        Ui.button(form, "Edit").doClick();
        // Column 1 is the first time in: 8 hours become 6, and at 62.5 an hour (500 / 8) the net
        // drops by 125, from 2230 to 2105.
        days.setValueAt(time(10, 0), 1, 1);
        assertEquals(6.0, tuesday.getTotal(), 0);
        assertEquals(2105, payroll.getNet(), 0);
        // The entry in column 2 is read back through Out1, which must show 12:00 rather than the
        // 7:00 entered.
        days.setValueAt(time(7, 0), 1, 2);
        assertEquals("12:00", hhmm(tuesday.getOut1()));
        // Column 17 takes the overtime type by its label and stores its letter.
        days.setValueAt("Loading", 1, 17);
        assertEquals(Character.valueOf('L'), tuesday.getOtType());
        Ui.button(form, "Save").doClick();
        EntityManager em = TestDb.emf().createEntityManager();
        // A fresh entity manager reads the database, so this proves Save stored the recomputed
        // net.
        assertEquals(2105, em.find(Payroll.class, payroll.getPayrollNo()).getNet(), 0);
        // Exactly one I1 time adjustment, with its original time kept, must exist for Tuesday's
        // row.
        assertEquals(1L, em.createQuery("SELECT COUNT(d) FROM Dtradjustment d WHERE d.payrollHoursID.payrollHoursID = :id AND d.type = 'I1' AND d.originalTime IS NOT NULL")
                .setParameter("id", tuesday.getPayrollHoursID()).getSingleResult());

        // Unticking SSS drops its 500; Cancel puts the stored payroll back.
        Ui.button(form, "Edit").doClick();
        // Found by component name, since the form holds several check boxes.
        JCheckBox sss = Ui.all(form, JCheckBox.class).stream().filter(c -> "sssIncludeCheckBox".equals(c.getName())).findFirst().get();
        sss.doClick();
        // 2105 + 500 of SSS no longer deducted = 2605.
        assertEquals(2605, payroll.getNet(), 0);
        Ui.button(form, "Cancel").doClick();
        // Reselecting reloads the panel, because the old reference still holds the edited,
        // cancelled values.
        list.setRowSelectionInterval(0, 0);
        payroll = (Payroll) Ui.find(form, PayrollhoursPanel.class, 0).getEntity();
        assertTrue(payroll.isSssInclude());
        assertTrue(sss.isSelected());
        // Out of edit mode the tick is shown but cannot be changed.
        assertFalse(sss.isEnabled());
        assertEquals(2105, payroll.getNet(), 0);
    }
}
