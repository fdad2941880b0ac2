/*
 * Seeds two positions and four employees, sets a limit on each position through the window's Edit
 * and Save, and then compares the table cells and the stored limit. The loop selects rows by
 * index, so row 0 must be CLK and row 1 DRV for the limits 3 and 4 to land as expected.
 */
package form.master;

import static support.Masters.click;
import static support.Masters.get;
import static support.Masters.open;
import static support.Masters.set;
import static org.junit.Assert.assertEquals;

import entity.Employee;
import entity.Position;
import java.util.Arrays;
import java.util.List;
import javax.persistence.EntityManager;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;
import support.Ui;

/** Limits set on two positions through the window, shown beside each position's active employees. */
public class PostionLimitMasterTest {

    @BeforeClass
    public static void resetDb() {
        TestDb.reset();
    }

    @Test
    public void limitsAreSavedAndShownBesideTheActiveEmployees() {
        EntityManager em = TestDb.login();
        Position clerk = Fixtures.save(em, position("CLK", "Clerk"));
        Position driver = Fixtures.save(em, position("DRV", "Driver"));
        // The clerks include one employee with status 'I'; the others have status 'A', and only
        // those are counted as active in the table.
        for (Object[] e : new Object[][]{{"E1", clerk, 'A'}, {"E2", clerk, 'A'}, {"E3", clerk, 'I'}, {"E4", driver, 'A'}}) {
            Employee employee = Fixtures.employee(em, (String) e[0], 'D', 500);
            em.getTransaction().begin();
            employee.setPositionCode((Position) e[1]);
            employee.setEmployeeStatus((Character) e[2]);
            em.getTransaction().commit();
        }

        PostionLimitMaster form = open(PostionLimitMaster.class);
        for (int row = 0; row < 2; row++) {
            // The limit is 3 + row, so CLK gets 3 and DRV gets 4; row is copied because the lambda
            // needs an effectively final variable.
            int selected = row;
            Ui.onEdt(() -> form.table.setRowSelectionInterval(selected, selected));
            click(form, "Edit");
            set(form, "positionLimitField", 3 + row);
            click(form, "Save");
        }
        // Each row reads code, name, limit and a Long count of active employees: CLK has 2 of its
        // 3 clerks and DRV has 1.
        assertEquals(Arrays.asList("CLK", "Clerk", 3, 2L, "DRV", "Driver", 4, 1L), get(() -> cells(form)));
        EntityManager fresh = TestDb.emf().createEntityManager();
        assertEquals(Integer.valueOf(4), fresh.find(Position.class, "DRV").getPositionLimit());
    }

    private static Position position(String code, String name) {
        Position position = new Position();
        position.setPositionCode(code);
        position.setPositionName(name);
        return position;
    }

    private static List<Object> cells(PostionLimitMaster form) {
        Object[] cells = new Object[8];
        for (int i = 0; i < cells.length; i++) {
            // i / 4 picks the row and i % 4 the column, so the list reads row 0 and then row 1;
            // for example, i = 5 gives row 1, column 1.
            cells[i] = form.table.getValueAt(i / 4, i % 4);
        }
        return Arrays.asList(cells);
    }
}
