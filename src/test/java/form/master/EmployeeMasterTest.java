/*
 * Exercises the Employee window end to end on a reset database. open() seeds a section, two
 * departments with matching positions, a branch with SSS, PhilHealth and Pag-IBIG amounts, a bank
 * and a day shift, writes a blank PNG and opens the window. The cases run in name order and share
 * that window and the two employees case a adds, so cases b, c and d depend on ID Nos 1001 and
 * 1002 existing. Each case selects a row, presses Edit, changes named fields or the bound entity
 * on the event thread, presses Save and reads the stored values back with JPQL through db.
 */
package form.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import entity.Bank;
import entity.Branch;
import entity.Department;
import entity.Employee;
import entity.Position;
import entity.Section;
import entity.Shift;

import java.awt.Component;
import java.awt.Container;
import java.awt.image.BufferedImage;
import java.io.File;
import java.util.Date;
import java.util.List;

import javax.imageio.ImageIO;
import javax.persistence.EntityManager;
import javax.swing.AbstractButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;

import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.FixMethodOrder;
import org.junit.Test;
import org.junit.runners.MethodSorters;

import panel.EmployeePanel3;
import panel.EmployeePanel4;

import support.Masters;
import support.TestDb;
import support.Ui;

/**
 * Drives the Employee window through its buttons on a fresh database; the cases run in name order
 * on the employees the first one adds.
 */
@FixMethodOrder(MethodSorters.NAME_ASCENDING)
public class EmployeeMasterTest {

    /**
     * Used for seeding and for every JPQL read-back; the window edits through its own
     * getBaseEntityManager.
     */
    private static EntityManager db;
    private static EmployeeMaster window;
    /**
     * A blank 20×20 PNG, used as the photo file in case c and named by the uareu.sample property.
     */
    private static File image;

    @BeforeClass
    public static void open() throws Exception {
        TestDb.reset();
        db = TestDb.login();
        db.getTransaction().begin();
        Section section = new Section();
        section.setSectionCode("S1");
        section.setSectionName("Main Company");
        db.persist(section);
        // Each department code also yields a position from its second character, so D1 and D2 give
        // P1 and P2.
        for (String code : new String[] {"D1", "D2"}) {
            Department department = new Department();
            department.setDepartmentCode(code);
            department.setDepartmentName("Department " + code);
            db.persist(department);
            Position position = new Position();
            position.setPositionCode("P" + code.charAt(1));
            position.setPositionName("Position P" + code.charAt(1));
            db.persist(position);
        }
        Branch branch = new Branch();
        branch.setBranchCode("B1");
        branch.setBranchName("Main Branch");
        db.persist(branch);
        Bank bank = new Bank();
        bank.setBankCode("BK");
        bank.setBankName("Bank");
        db.persist(bank);
        // The only shift, found by code DAY when every employee is filled in.
        Shift shift = new Shift();
        shift.setShiftCode("DAY");
        shift.setBreakTime(1.0);
        db.persist(shift);
        // Flush sends the pending inserts first, so the branch row exists when the native UPDATE
        // runs.
        db.flush();
        // The branch amounts are set in SQL; case a checks that a new employee takes 100, 200 and
        // 300 from them.
        db.createNativeQuery("UPDATE branch SET SssAmount = ?, PhilhealthAmount = ?, PagibigAmount = ? WHERE BranchCode = ?")
                .setParameter(1, 100.0).setParameter(2, 200.0).setParameter(3, 300.0).setParameter(4, "B1").executeUpdate();
        db.getTransaction().commit();
        // The native update goes around the shared cache, so the cached Branch is evicted and
        // later reads load the new amounts.
        db.getEntityManagerFactory().getCache().evict(Branch.class);
        image = File.createTempFile("employee", ".png");
        image.deleteOnExit();
        ImageIO.write(new BufferedImage(20, 20, BufferedImage.TYPE_INT_RGB), "png", image);
        // The property is set before the window is built and before case c presses Capture.
        System.setProperty("uareu.sample", image.getPath());
        // The window is built and shown on the event thread and stays open for every case until
        // close disposes it.
        Ui.onEdt(() -> {
            window = new EmployeeMaster();
            window.setVisible(true);
        });
    }

    @AfterClass
    public static void close() {
        Ui.onEdt(() -> window.dispose());
    }

    @Test
    public void a_addsTwoEditsOneAndRefusesAnEmptyFirstName() {
        // These two employees are the ones the later cases select by ID No.
        Employee first = add("1001", "Juan");
        Employee second = add("1002", "Pedro");
        assertNotEquals(first.getEmployeeCode(), second.getEmployeeCode());
        // The path to the image also needs the new employee's image row stored.
        Object[] stored = (Object[]) db.createQuery("SELECT e.sssAmount, e.philhealthAmount, e.pagibigAmount, e.imageID.imageID FROM Employee e WHERE e.employeeCode = :code")
                .setParameter("code", first.getEmployeeCode()).getSingleResult();
        // The three amounts match the branch's seeded values, not anything that fill sets.
        assertEquals(100.0, (Double) stored[0], 0);
        assertEquals(200.0, (Double) stored[1], 0);
        assertEquals(300.0, (Double) stored[2], 0);

        // A third employee gets a null first name, so Save refuses it; after Cancel the count must
        // still be 2.
        click("Add");
        Ui.onEdt(() -> fill(selected(), "1003", null));
        assertEquals("Value required for First Name", save());
        click("Cancel");
        assertEquals(2L, db.createQuery("SELECT COUNT(e) FROM Employee e").getSingleResult());

        select("1001");
        click("Edit");
        Ui.onEdt(() -> ((JTextComponent) named(window, "lastNameField")).setText("Santos"));
        // save() returns null when no message appears, which is how a successful save is checked
        // here.
        assertNull(save());
        assertEquals("Santos", db.createQuery("SELECT e.lastName FROM Employee e WHERE e.employeeCode = :code")
                .setParameter("code", first.getEmployeeCode()).getSingleResult());
    }

    @Test
    public void b_addsAndRemovesABeneficiaryAnEducationAndATraining() {
        Employee employee = select("1001");
        click("Edit");
        // The beneficiary and training controls live on these two panels, and education lives in
        // the first ChildTable.
        EmployeePanel3 panel3 = Ui.find(window, EmployeePanel3.class, 0);
        EmployeePanel4 panel4 = Ui.find(window, EmployeePanel4.class, 0);
        EmployeeMaster.ChildTable education = Ui.find(window, EmployeeMaster.ChildTable.class, 0);
        JTable educationTable = Ui.find(education, JTable.class, 0);
        Ui.onEdt(() -> {
            ((AbstractButton) named(panel3, "addBeneficiaryButton")).doClick();
            // The beneficiary is named through the entity list that the Add button appended to,
            // not through the table cells.
            employee.getEmployeebeneficiaryList().get(0).setName("Maria");
            employee.getEmployeebeneficiaryList().get(0).setRelation("Mother");
            Ui.button(education, "Add").doClick();
            // Tertiary is typed into the education row, yet the stored level comes back as T.
            educationTable.setValueAt("Tertiary", 0, 0);
            educationTable.setValueAt("State University", 0, 1);
            educationTable.setValueAt("Quezon City", 0, 2);
            ((AbstractButton) named(panel4, "addTrainingButton")).doClick();
        });
        assertNull(save());
        assertEquals(List.of("T"), children("Employeeeducation", "educationLevel", employee));
        assertEquals(List.of("Maria"), children("Employeebeneficiary", "name", employee));
        // The training row is left blank, so only its stored ID is counted.
        assertEquals(1, children("Employeetraining", "employeeTrainingID", employee).size());

        click("Edit");
        Ui.onEdt(() -> {
            // Each table's first row is selected before the Remove buttons are pressed; after Save
            // none of the three child kinds has a stored row.
            for (JTable table : List.of((JTable) named(panel3, "beneficiaryTable"), educationTable, (JTable) named(panel4, "trainingTable"))) {
                table.setRowSelectionInterval(0, 0);
            }
            ((AbstractButton) named(panel3, "removeBeneficiaryButton")).doClick();
            Ui.button(education, "Remove").doClick();
            ((AbstractButton) named(panel4, "removeTrainingButton")).doClick();
        });
        assertNull(save());
        assertEquals(0, children("Employeeeducation", "educationLevel", employee).size()
                + children("Employeebeneficiary", "name", employee).size()
                + children("Employeetraining", "employeeTrainingID", employee).size());
    }

    @Test
    public void c_setsAPhotoAndCapturesAFingerprint() {
        Employee employee = select("1001");
        click("Edit");
        // Load Photo opens a file chooser, and the handler picks the temporary image and approves
        // it.
        Ui.dialogs(() -> Ui.button(window, "Load Photo").doClick(), dialog -> {
            JFileChooser chooser = Ui.find(dialog, JFileChooser.class, 0);
            chooser.setSelectedFile(image);
            chooser.approveSelection();
        });
        assertTrue(((JLabel) named(window, "photoLabel")).getIcon() != null);
        // The finger chosen here, Right Index, is stored as finger number 7.
        Ui.onEdt(() -> ((JComboBox) named(window, "fingerComboBox")).setSelectedItem("Right Index"));
        click("Capture");
        assertNull(save());
        assertEquals(List.of(7), children("Employeefingerprint", "fingerNo", employee));
        // The stored image must hold every byte of the file, checked by its length.
        assertEquals(image.length(), ((byte[]) db.createQuery("SELECT e.imageID.image FROM Employee e WHERE e.employeeCode = :code")
                .setParameter("code", employee.getEmployeeCode()).getSingleResult()).length);
    }

    @Test
    public void d_appliesAMovementEffectiveTodayAndCopiesTheHomeAddress() {
        Employee employee = select("1001");
        click("Edit");
        Ui.onEdt(() -> {
            ((JTextComponent) named(window, "homeStreetField")).setText("Rizal Street");
            ((JTextComponent) named(window, "homeCityField")).setText("Manila");
            ((AbstractButton) named(window, "copyAddressField")).doClick();
            employee.setEffectivityDate(new Date());
            employee.setMovementPosition(window.getBaseEntityManager().find(Position.class, "P2"));
            employee.setMovementDepartment(window.getBaseEntityManager().find(Department.class, "D2"));
            employee.setMovementStatus('I');
            employee.setMovementSalary(900.0);
        });
        assertEquals("Rizal Street", ((JTextComponent) named(window, "permanentStreetField")).getText());
        assertEquals("Manila", ((JTextComponent) named(window, "permanentCityField")).getText());
        assertNull(save());

        // The selection moves off to 1002 and back before the row is read.
        select("1002");
        select("1001");
        JTable table = Ui.find(window, JTable.class, 0);
        Ui.onEdt(() -> {
            int row = table.getSelectedRow();
            assertEquals("Department D2", table.getValueAt(row, 4));
            assertEquals("Position P2", table.getValueAt(row, 5));
            assertEquals("Inactive", table.getValueAt(row, 6));
        });
        Object[] stored = (Object[]) db.createQuery("SELECT e.positionCode.positionCode, e.departmentCode.departmentCode, e.employeeStatus, e.salary, e.permanentStreet FROM Employee e WHERE e.employeeCode = :code")
                .setParameter("code", employee.getEmployeeCode()).getSingleResult();
        // The status comes back as the char 'I', which the table shows as Inactive.
        assertEquals(List.of("P2", "D2", 'I', 900.0, "Rizal Street"), List.of(stored));
    }

    /** Adds an employee through the window with every required field. */
    private static Employee add(String idNo, String firstName) {
        // After Add, the entity bound to the panel is the new, unsaved employee.
        click("Add");
        Employee employee = selected();
        Ui.onEdt(() -> fill(employee, idNo, firstName));
        assertNull(save());
        return employee;
    }

    /**
     * Sets each field that add needs for a Save to pass; a null firstName is how case a brings up
     * the required-field message. References are found through the window's own entity manager,
     * the session that holds the edited employee.
     */
    private static void fill(Employee employee, String idNo, String firstName) {
        EntityManager em = window.getBaseEntityManager();
        employee.setiDNo(idNo);
        employee.setFirstName(firstName);
        employee.setLastName("Dela Cruz");
        employee.setEmployeeStatus('A');
        employee.setPayType('D');
        employee.setSalary(500.0);
        employee.setShiftCode(em.find(Shift.class, "DAY"));
        employee.setSectionCode(em.find(Section.class, "S1"));
        employee.setDepartmentCode(em.find(Department.class, "D1"));
        employee.setPositionCode(em.find(Position.class, "P1"));
        employee.setBankCode(em.find(Bank.class, "BK"));
        employee.setBranchCode(em.find(Branch.class, "B1"));
    }

    /**
     * The entity bound to EmployeePanel3, read on the event thread: after Add it is the new
     * employee, and after a row selection it is the selected one.
     */
    private static Employee selected() {
        Object[] employee = new Object[1];
        Ui.onEdt(() -> employee[0] = Ui.find(window, EmployeePanel3.class, 0).getEntity());
        return (Employee) employee[0];
    }

    /** Selects the employee of this ID No in the table and returns it. */
    private static Employee select(String idNo) {
        // Column 1 holds the ID No; every matching row is selected, which is one row while ID Nos
        // are unique.
        JTable table = Ui.find(window, JTable.class, 0);
        Ui.onEdt(() -> {
            for (int row = 0; row < table.getRowCount(); row++) {
                if (idNo.equals(table.getValueAt(row, 1))) {
                    table.setRowSelectionInterval(row, row);
                }
            }
        });
        return selected();
    }

    /**
     * Presses Save and returns the text of the message it shows, or null when none appears.
     */
    private static String save() {
        return Ui.message(() -> Ui.button(window, "Save").doClick());
    }

    private static void click(String text) {
        Ui.onEdt(() -> Ui.button(window, text).doClick());
    }

    /**
     * Looks a component up by its name anywhere under root.
     */
    private static Component named(Container root, String name) {
        return Masters.named(root, name, Component.class);
    }

    /** One property of the stored child rows of the employee, read from the database. */
    private static List<?> children(String entity, String property, Employee employee) {
        // The entity and property names are pasted into the JPQL, so the child entity must link to
        // the employee through employeeCode.
        return db.createQuery("SELECT c." + property + " FROM " + entity + " c WHERE c.employeeCode.employeeCode = :code")
                .setParameter("code", employee.getEmployeeCode()).getResultList();
    }
}
