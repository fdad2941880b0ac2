/*
 * Drives the DTR machine window through its Add, Edit, Save and Delete buttons and checks the
 * stored rows after each step. Branch B1 is created first because every machine is saved with that
 * branch code. machines() reads the names back ordered by machine ID, so the expected lists follow
 * the order of insertion.
 */
package form.master;

import static support.Masters.click;
import static support.Masters.set;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import java.util.List;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;
import support.Ui;

/** Two machines of a branch added through the window's buttons, one renamed and the other deleted. */
public class DtrMachineMasterTest {

    @BeforeClass
    public static void resetDb() {
        TestDb.reset();
    }

    @Test
    public void machinesOfABranchAreAddedEditedAndDeleted() {
        // Without this branch row the branch code typed into each machine would have nothing to
        // refer to.
        Fixtures.branch(TestDb.login(), "B1");
        DtrMachineMaster[] opened = new DtrMachineMaster[1];
        Ui.onEdt(() -> {
            opened[0] = new DtrMachineMaster();
            opened[0].setVisible(true);
        });
        DtrMachineMaster form = opened[0];
        JTable table = Ui.find(form, JTable.class, 0);
        // Each MAC address ends in the name's length, 4 for Gate and 6 for Office, so the two
        // machines get different addresses.
        for (String name : new String[]{"Gate", "Office"}) {
            click(form, "Add");
            set(form, "machineNameField", name, "macAddressField", "00:1A:2B:3C:4D:" + name.length(), "branchCodeField", "B1");
            click(form, "Save");
        }
        assertEquals(Arrays.asList("Gate", "Office"), machines());

        // Row 0 is selected before Edit, and the stored list shows that the renamed record is
        // Gate.
        Ui.onEdt(() -> table.setRowSelectionInterval(0, 0));
        click(form, "Edit");
        set(form, "machineNameField", "Front Gate");
        click(form, "Save");
        assertEquals(Arrays.asList("Front Gate", "Office"), machines());

        Ui.onEdt(() -> table.setRowSelectionInterval(1, 1));
        // Ui.answer replies Yes to the confirmation and returns its text, after which only Office
        // is gone.
        assertEquals("Delete the selected record?", Ui.answer(JOptionPane.YES_OPTION, () -> Ui.button(form, "Delete").doClick()));
        assertEquals(1, table.getRowCount());
        assertEquals(Arrays.asList("Front Gate"), machines());
    }

    /** The stored machine names of branch B1, oldest first. */
    private static List<String> machines() {
        // The rows are read through a new EntityManager from the factory rather than through the
        // window's session.
        return TestDb.emf().createEntityManager().createQuery("SELECT d.machineName FROM Dtrmachine d WHERE d.branchCode.branchCode = :branch ORDER BY d.machineID")
                .setParameter("branch", "B1").getResultList();
    }
}
