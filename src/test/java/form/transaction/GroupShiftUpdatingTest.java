/*
 * Drives the group shift window through its lookup, table and buttons against a reset database,
 * reading the stored shifts back with a fresh EntityManager after each step. One test sets shifts
 * by editing the Shift column's combo box, copies a two-day pattern and checks Save, Cancel and a
 * start that carries a time of day. The other opens the member dialog and compares its text.
 */
package form.transaction;

import static org.junit.Assert.assertEquals;

import com.toedter.calendar.JDateChooser;
import entity.Employee;
import entity.Shiftgroup;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import javax.persistence.EntityManager;
import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JTable;
import lookup.BaseLookup;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.Masters;
import support.TestDb;
import support.Ui;

/**
 * A shift group's days of the current period loaded, given alternating shifts with Copy and saved;
 * a later change is cancelled and the stored shifts stay.
 */
public class GroupShiftUpdatingTest {

    @BeforeClass
    public static void resetDb() {
        TestDb.reset();
    }

    @Test
    public void shiftsOfTheDaysAreSavedAndACancelledChangeIsNot() {
        EntityManager em = TestDb.login();
        Fixtures.dayShift(em);
        Shiftgroup group = new Shiftgroup();
        group.setShiftGroupCode("G1");
        group.setShiftGroupName("Group One");
        Fixtures.save(em, group);
        // A one-slot array lets the lambda hand back the window it builds on the event thread.
        GroupShiftUpdating[] opened = new GroupShiftUpdating[1];
        Ui.onEdt(() -> {
            opened[0] = new GroupShiftUpdating();
            opened[0].setVisible(true);
            // Setting the lookup's entity picks group G1 without typing its code.
            Ui.find(opened[0], BaseLookup.class, 0).setEntity(group);
        });
        GroupShiftUpdating form = opened[0];
        JTable table = Ui.find(form, JTable.class, 0);

        Masters.click(form, "Load");
        // One row per day of the loaded range, before any shift is stored.
        assertEquals(15, table.getRowCount());
        setShift(table, 0, "DAY");
        setShift(table, 1, "REST");
        // With rows 0 and 1 selected, Copy repeats DAY, REST over the rows after them; 15 is an
        // odd count, so the last row gets DAY.
        Ui.onEdt(() -> table.setRowSelectionInterval(0, 1));
        Masters.click(form, "Copy");
        Masters.click(form, "Save");
        assertEquals("[DAY, REST, DAY, REST, DAY, REST, DAY, REST, DAY, REST, DAY, REST, DAY, REST, DAY]", stored().toString());

        Masters.click(form, "Load");
        assertEquals(15, table.getRowCount());
        setShift(table, 0, "REST");
        Masters.click(form, "Cancel");
        // Cancel drops the unsaved REST on row 0, so the stored DAY stays.
        assertEquals("DAY", stored().get(0));

        // A start picked with a time of day loads the stored days and adds none.
        JDateChooser start = Ui.find(form, JDateChooser.class, 0);
        // 14 × 3,600,000 ms moves the start 14 hours later. Save afterwards still leaves 15 stored
        // rows, so no day is duplicated.
        Ui.onEdt(() -> start.setDate(new Date(start.getDate().getTime() + 14 * 3600000L)));
        Masters.click(form, "Load");
        assertEquals(15, table.getRowCount());
        Masters.click(form, "Save");
        assertEquals(15, stored().size());
    }

    @Test
    public void viewMembersListsTheEmployeesOfTheGroup() {
        EntityManager em = TestDb.login();
        Shiftgroup group = new Shiftgroup();
        group.setShiftGroupCode("G2");
        group.setShiftGroupName("Group Two");
        Fixtures.save(em, group);
        for (String code : new String[]{"E1", "E2"}) {
            Employee employee = Fixtures.employee(em, code, 'D', 500);
            em.getTransaction().begin();
            employee.setShiftGroupCode(group);
            em.getTransaction().commit();
        }
        // E3 is kept out of the group, so the dialog below must not list it.
        Fixtures.employee(em, "E3", 'D', 500);
        GroupShiftUpdating form = Masters.open(GroupShiftUpdating.class);
        Masters.set(form, Ui.find(form, BaseLookup.class, 0), "G2");
        // Each member is one line: the code, two spaces, then the last and first name.
        assertEquals(List.of("E1  LastE1, FirstE1\nE2  LastE2, FirstE2\n"), Ui.dialogs(() -> Ui.button(form, "View Members").doClick()));
    }

    /** Picks the shift in the row's Shift cell as a user does; choosing in the cell's combo box ends the edit. */
    private static void setShift(JTable table, int row, String code) {
        Ui.onEdt(() -> {
            JComboBox shifts = (JComboBox) ((DefaultCellEditor) table.getColumnModel().getColumn(2).getCellEditor()).getComponent();
            table.editCellAt(row, 2);
            for (int i = 0; i < shifts.getItemCount(); i++) {
                // Items are matched on their text, so a shift item is found by its code.
                if (code.equals(shifts.getItemAt(i).toString())) {
                    shifts.setSelectedIndex(i);
                }
            }
        });
    }

    /** The stored shift codes of group G1, by date. */
    private static List<String> stored() {
        // Ordered by date, so list positions match the table's rows.
        return new ArrayList<String>(TestDb.emf().createEntityManager().createQuery(
                "SELECT s.shiftCode.shiftCode FROM Shiftgroupdetail s WHERE s.shiftGroupCode.shiftGroupCode = :group ORDER BY s.date")
                .setParameter("group", "G1").getResultList());
    }
}
