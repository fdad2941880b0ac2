/*
 * Walks the master windows through their own buttons with the Masters helpers. steps is given a
 * window, the required-field message it expects, whether the record may be deleted, and pairs of
 * field names and values. The Tax, Period, Shift and Document cases drive their windows by hand
 * where they need more. The database is reset once for the class and logged into before each case,
 * so records saved by one case stay for the next.
 */
package form.master;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static support.Masters.CANCEL;
import static support.Masters.choose;
import static support.Masters.click;
import static support.Masters.get;
import static support.Masters.open;
import static support.Masters.set;
import static support.Masters.stored;
import static support.Masters.steps;

import common.Variables;
import entity.Document;
import entity.Philhealthtable;
import entity.Shift;
import java.io.File;
import java.nio.file.Files;
import java.sql.Time;
import java.sql.Timestamp;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import org.jdesktop.beansbinding.BeanProperty;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import support.TestDb;
import support.Ui;

/**
 * The master windows of the first commit, each driven through its own buttons: a record missing a
 * required field is refused, a full one saved, an edit cancelled, the filter used and the record
 * deleted where the window allows it.
 */
public class ExistingMastersTest {

    @BeforeClass
    public static void resetDb() {
        TestDb.reset();
    }

    @Before
    public void login() {
        // Login runs before every case, on top of the records the earlier cases left.
        TestDb.login();
    }

    @Test
    public void departmentBranchTaxAndPhilhealth() {
        steps(open(DepartmentMaster.class), "Value required for Code", true, "departmentNameField", "Sales 2",
                "departmentNameField", "Sales", "departmentCodeField", "SAL");
        steps(open(BranchMaster.class), "Value required for Code", true, "branchNameField", "Cebu 2",
                "branchNameField", "Cebu", "branchCodeField", "CEB");
        // Tax and PhilHealth rows cannot be deleted.
        steps(open(TaxMaster.class), "Value required for Withholding Tax Status", false, "amount1Field", 99.0,
                "amount1Field", 10.0, "wtaxStatusField", "M1");
        // Kept in a variable so that Add can be pressed again after steps has finished.
        PhilhealthMaster philhealth = open(PhilhealthMaster.class);
        steps(philhealth, "Value required for Salary Credit", false, "salaryToField", 1.0,
                "salaryToField", 10000.0, "salaryCreditField", 10000.0, "employeeContributionField", 137.5);
        // The next bracket starts where the highest one ends.
        click(philhealth, "Add");
        // The new bracket starts at 10000, where the row just saved ends.
        assertEquals(10000.0, ((Philhealthtable) selected(philhealth)).getSalaryFrom(), 0);
        click(philhealth, "Cancel");
    }

    @Test
    public void aSavedTaxRowIsUsedAtOnceWithTheSeededBrackets() {
        TaxMaster form = open(TaxMaster.class);
        // Status M with eight column amounts running from 0 to 60000.
        click(form, "Add");
        set(form, "wtaxStatusField", "M", "amount1Field", 0.0, "amount2Field", 5000.0, "amount3Field", 10000.0, "amount4Field", 20000.0,
                "amount5Field", 30000.0, "amount6Field", 40000.0, "amount7Field", 50000.0, "amount8Field", 60000.0);
        // After Save, getTax uses the row at once: 12000 falls in column 3 (10000 up to 20000),
        // and the excess of 2000 at 10% is 200.
        click(form, "Save");
        // Column 3 of the monthly table: 41.67 and 10% of the excess over its amount.
        assertEquals(41.67 + 200, Variables.getTax("M", 12000.0, true), 1e-9);
        click(form, "Edit");
        set(form, "amount3Field", 8000.0);
        click(form, "Save");
        // With column 3 lowered to 8000 the excess is 4000, and 10% of it gives 400 on top of
        // 41.67.
        assertEquals(41.67 + 400, Variables.getTax("M", 12000.0, true), 1e-9);
    }

    @Test
    public void aPeriodStartsTheDayAfterTheLastOneAndNeedsBothEnds() {
        PeriodMaster form = open(PeriodMaster.class);
        // The seeded period ends on 15 December.
        steps(form, "Value required for Period End", true, "yearMonthField", "202699",
                "quincenaField", (byte) 2, "periodEndField", Timestamp.valueOf("2026-12-31 00:00:00"), "yearMonthField", "202612",
                "typeField", "Weekly");
        // Add fills the start from the day after the last stored period's end, checked on the
        // selected record.
        click(form, "Add");
        assertEquals(Timestamp.valueOf("2026-12-16 00:00:00").getTime(), (long) get(() -> ((entity.Period) selected(form)).getPeriodStart().getTime()));
        set(form, "quincenaField", (byte) 2, "periodStartField", null, "periodEndField", Timestamp.valueOf("2026-12-31 00:00:00"));
        // With the start cleared, Save must refuse; Cancel then drops the record.
        assertEquals("Value required for Period Start", Ui.message(() -> Ui.button(form, "Save").doClick()));
        click(form, "Cancel");
    }

    @Test
    public void shiftsAreEditedInTheirTable() {
        ShiftMaster form = open(ShiftMaster.class);
        JTable table = Ui.find(form, JTable.class, 0);
        // The row count before Add, which the table must return to after Delete.
        int rows = table.getRowCount();
        click(form, "Add");
        assertEquals("Value required for Shift Code", Ui.message(() -> Ui.button(form, "Save").doClick()));
        // Values are typed by column index into the selected row; the value in column 2 is the one
        // read back as Out1.
        cells(table, 0, "NIGHT", 1, Time.valueOf("22:00:00"), 2, Time.valueOf("02:00:00"), 7, 1.0);
        click(form, "Save");
        Shift shift = (Shift) selected(form);
        assertEquals(Time.valueOf("02:00:00"), ((Shift) stored(shift)).getOut1());

        click(form, "Edit");
        cells(table, 1, Time.valueOf("23:00:00"));
        click(form, "Cancel");
        // Cancel restores column 1 to 22:00, so the 23:00 typed during Edit never stays.
        assertEquals(Time.valueOf("22:00:00"), get(() -> table.getValueAt(table.getSelectedRow(), 1)));
        assertEquals("Delete the selected record?", Ui.answer(JOptionPane.YES_OPTION, () -> Ui.button(form, "Delete").doClick()));
        // After Delete the table is back to its starting row count, and the shift is no longer
        // stored.
        assertEquals(rows, table.getRowCount());
        assertNull(stored(shift));
    }

    @Test
    public void companySettingsDocumentsAreUploadedAndDownloaded() throws Exception {
        // Two source files with different contents, plus a target file for Download.
        File first = File.createTempFile("policy", ".txt");
        File second = File.createTempFile("policy", ".pdf");
        File copy = File.createTempFile("copy", ".pdf");
        Files.write(first.toPath(), "first".getBytes());
        Files.write(second.toPath(), "second".getBytes());
        DocumentMaster form = open(DocumentMaster.class);
        // Add asks for the file at once; the description is typed.
        Ui.dialogs(() -> Ui.button(form, "Add").doClick(), choose(first));
        set(form, "descriptionField", "Policy");
        click(form, "Save");
        Document document = (Document) selected(form);
        // The stored file name is the chosen file's own name.
        assertEquals(first.getName(), ((Document) stored(document)).getFileName());

        click(form, "Edit");
        set(form, "descriptionField", "Old policy");
        click(form, "Cancel");
        assertEquals("Policy", get(() -> ((Document) selected(form)).getDescription()));
        // Upload replaces the file of the record; Download writes it back.
        click(form, "Edit");
        Ui.dialogs(() -> Ui.button(form, "Upload").doClick(), choose(second));
        click(form, "Save");
        Ui.dialogs(() -> Ui.button(form, "Download").doClick(), choose(copy));
        // Download writes the bytes of the second upload, not those of the first.
        assertArrayEquals("second".getBytes(), Files.readAllBytes(copy.toPath()));
        // Cancel in Upload loads nothing and in Download writes nothing.
        Files.write(second.toPath(), "third".getBytes());
        click(form, "Edit");
        Ui.dialogs(() -> Ui.button(form, "Upload").doClick(), CANCEL);
        click(form, "Save");
        // The source now holds different bytes, yet the stored file keeps the second upload's
        // bytes, so the cancelled Upload read nothing.
        assertArrayEquals("second".getBytes(), ((Document) stored(document)).getFile());
        // The file named after the record, relative to the working directory, must not exist after
        // Download is cancelled.
        File unwanted = new File(document.getFileName());
        Ui.dialogs(() -> Ui.button(form, "Download").doClick(), CANCEL);
        assertFalse(unwanted.exists());

        assertEquals("Delete the selected record?", Ui.answer(JOptionPane.YES_OPTION, () -> Ui.button(form, "Delete").doClick()));
        assertNull(stored(document));
    }

    /** Types each value into its column of the selected row, as the cell editors do. */
    private static void cells(JTable table, Object... values) {
        Ui.onEdt(() -> {
            // The values alternate between a column index and its value, and the row is always the
            // current selection.
            for (int i = 0; i < values.length; i += 2) {
                table.setValueAt(values[i + 1], table.getSelectedRow(), (Integer) values[i]);
            }
        });
    }

    /** The record of the selected row of the window's table. */
    private static Object selected(form.BaseForm form) {
        JTable table = Ui.find(form, JTable.class, 0);
        // Reads the table's selectedElement binding property, through get.
        return get(() -> BeanProperty.create("selectedElement").getValue(table));
    }
}
