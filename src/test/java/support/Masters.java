package support;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.toedter.calendar.JDateChooser;
import entity.BaseEntity;
import form.BaseForm;
import java.awt.Component;
import java.awt.Container;
import java.io.File;
import java.util.Date;
import java.util.function.Consumer;
import java.util.function.Supplier;
import javax.persistence.EntityManager;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFileChooser;
import javax.swing.JFormattedTextField;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.text.JTextComponent;
import lookup.BaseLookup;
import lookup.LookupDialog;
import org.jdesktop.beansbinding.BeanProperty;

/** Drives the master windows through their own buttons and fields, as a user would. */
public final class Masters {

    private Masters() {
    }

    /** Builds and shows the window as MainMDI.showMenu does, titled by its menu item. */
    public static <T extends BaseForm> T open(Class<T> type) {
        Object[] form = new Object[1];
        Ui.onEdt(() -> {
            try {
                form[0] = type.newInstance();
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException(e);
            }
            ((BaseForm) form[0]).setVisible(true);
            ((BaseForm) form[0]).setBaseTitle(type.getSimpleName());
        });
        return type.cast(form[0]);
    }

    /**
     * Add with only the first field filled is refused with the message; with all fields it is
     * saved. A change of one field is cancelled, the filter on the first column finds the record,
     * and Delete removes it or, if not deletable, does nothing. Returns the saved record.
     */
    public static Object steps(BaseForm form, String message, boolean deletable, Object editField, Object edited, Object... fields) {
        JTable table = Ui.find(form, JTable.class, 0);
        int rows = table.getRowCount();
        click(form, "Add");
        set(form, fields[0], fields[1]);
        assertEquals(message, Ui.message(() -> Ui.button(form, "Save").doClick()));
        Object[] rest = new Object[fields.length - 2];
        System.arraycopy(fields, 2, rest, 0, rest.length);
        set(form, rest);
        click(form, "Save");
        assertEquals(rows + 1, table.getRowCount());
        BaseEntity record = (BaseEntity) get(() -> BeanProperty.create("selectedElement").getValue(table));
        assertNotNull(stored(record));

        Object before = value(field(form, editField));
        click(form, "Edit");
        set(form, editField, edited);
        click(form, "Cancel");
        assertEquals(before, value(field(form, editField)));

        String first = get(() -> String.valueOf(table.getModel().getValueAt(table.convertRowIndexToModel(table.getSelectedRow()), 0)));
        set(form, "filterField", first);
        click(form, "Filter");
        assertEquals(1, table.getRowCount());
        Ui.onEdt(() -> table.setRowSelectionInterval(0, 0));
        if (deletable) {
            assertEquals("Delete the selected record?", Ui.answer(JOptionPane.YES_OPTION, () -> Ui.button(form, "Delete").doClick()));
            assertNull(stored(record));
        } else {
            assertNull(Ui.message(() -> Ui.button(form, "Delete").doClick()));
        }
        set(form, "filterField", "");
        click(form, "Filter");
        assertEquals(deletable ? rows : rows + 1, table.getRowCount());
        return record;
    }

    /** The record as the database holds it, or null. */
    public static BaseEntity stored(BaseEntity record) {
        EntityManager em = TestDb.emf().createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        return record.getPrimarykey() == null ? null : (BaseEntity) em.find(record.getClass(), record.getPrimarykey());
    }

    /** Presses the button, which must open no message. */
    public static void click(Container root, String text) {
        assertNull(Ui.message(() -> Ui.button(root, text).doClick()));
    }

    /**
     * Sets fields, given by name or as components, as a user would; a lookup gets the row with the
     * given code chosen in its dialog.
     */
    public static void set(Container root, Object... fields) {
        for (int i = 0; i < fields.length; i += 2) {
            Component c = field(root, fields[i]);
            Object v = fields[i + 1];
            if (c instanceof BaseLookup) {
                Ui.dialogs(() -> Ui.button((Container) c, "Select").doClick(), d -> pick(d, v));
            } else {
                Ui.onEdt(() -> {
                    assertTrue(c.getName() + " is enabled", c.isEnabled());
                    if (c instanceof JFormattedTextField) {
                        ((JFormattedTextField) c).setValue(v);
                    } else if (c instanceof JTextComponent) {
                        ((JTextComponent) c).setText((String) v);
                    } else if (c instanceof JComboBox) {
                        ((JComboBox) c).setSelectedItem(v);
                    } else if (c instanceof JCheckBox) {
                        ((JCheckBox) c).setSelected((Boolean) v);
                    } else {
                        ((JDateChooser) c).setDate((Date) v);
                    }
                });
            }
        }
    }

    public static Object value(Component c) {
        return get(() -> c instanceof JFormattedTextField ? ((JFormattedTextField) c).getValue()
                : c instanceof JTextComponent ? ((JTextComponent) c).getText()
                : c instanceof JComboBox ? ((JComboBox) c).getSelectedItem() : ((JDateChooser) c).getDate());
    }

    public static <T> T get(Supplier<T> supplier) {
        Object[] result = new Object[1];
        Ui.onEdt(() -> result[0] = supplier.get());
        return (T) result[0];
    }

    public static Component field(Container root, Object field) {
        return field instanceof Component ? (Component) field : named(root, (String) field, Component.class);
    }

    public static <T> T named(Container root, String name, Class<T> type) {
        for (Component c : Ui.all(root, Component.class)) {
            if (name.equals(c.getName())) {
                return type.cast(c);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** Answers a file chooser's dialog with this file. */
    public static Consumer<JDialog> choose(File file) {
        return d -> {
            JFileChooser chooser = Ui.find(d.getContentPane(), JFileChooser.class, 0);
            chooser.setSelectedFile(file);
            chooser.approveSelection();
        };
    }

    /** Answers a file chooser's dialog with Cancel. */
    public static final Consumer<JDialog> CANCEL = d -> Ui.find(d.getContentPane(), JFileChooser.class, 0).cancelSelection();

    /** Chooses the row whose first column holds the code in a lookup's dialog. */
    public static void pick(JDialog dialog, Object code) {
        JTable table = Ui.find(dialog.getContentPane(), JTable.class, 0);
        for (int i = 0; i < table.getRowCount(); i++) {
            if (code.equals(table.getValueAt(i, 0))) {
                table.setRowSelectionInterval(i, i);
            }
        }
        ((LookupDialog) dialog).returnValue();
    }
}
