package form;

import com.toedter.calendar.JDateChooser;

import converter.MasterStatusConverter;

import entity.BaseEntity;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.sql.ResultSet;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFrame;
import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.RowFilter;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;
import javax.swing.table.DefaultTableCellRenderer;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.AmountRenderer;
import renderer.DateRenderer;

/**
 * Base of every window opened from the main menu. A subclass builds its components in
 * initComponents and then registers its table, list, entity class, entity manager, buttons,
 * filter controls and editable inputs through the setBase... methods. The base then drives
 * add, edit, save, cancel, delete and filter on those shared objects, and enables the registered
 * controls according to the form state; each control takes the current state as it is registered.
 */
public abstract class BaseForm extends JFrame {

    public enum FormState { NORMAL, ADD, EDIT }

    protected FormState formState = FormState.NORMAL;
    protected AmountRenderer amountRenderer = new AmountRenderer();
    protected DateRenderer dateRenderer = new DateRenderer();
    /**
     * Shows a master status code ('A', 'I') by its label, as the panels' status combos do.
     */
    protected DefaultTableCellRenderer statusRenderer = new DefaultTableCellRenderer() {
        private MasterStatusConverter converter = new MasterStatusConverter();

        @Override
        protected void setValue(Object value) {
            super.setValue(converter.convertForward(value));
        }
    };
    protected String dateFormat = "MM/dd/yyyy";

    private String baseTitle;
    private ResultSet resultSet;
    private EntityManager baseEntityManager;
    private JTable baseTable;
    private List baseList;
    private Class baseClass;
    private BindingGroup baseBindingGroup;
    private JComboBox baseFilterCombo;
    private JTextField baseFilterField;
    private JButton baseAddButton;
    private JButton baseEditButton;
    private JButton baseDeleteButton;
    private JButton baseSaveButton;
    private JButton baseCancelButton;
    private JButton baseFilterButton;
    private JButton basePrintButton;
    private List<Component> baseEditableOnAdd = new ArrayList<Component>();
    private List<Component> baseEditableAlways = new ArrayList<Component>();
    /**
     * The record being added or edited, taken when Add or Edit starts.
     */
    private Object currentEntity;

    public BaseForm() {
        setDefaultCloseOperation(DISPOSE_ON_CLOSE);
    }

    public String getBaseTitle() {
        return baseTitle;
    }

    public void setBaseTitle(String baseTitle) {
        this.baseTitle = baseTitle;
        setTitle(baseTitle);
    }

    /**
     * Result set kept by cached lookups opened on this form.
     */
    public ResultSet getResultSet() {
        return resultSet;
    }

    public void setResultSet(ResultSet resultSet) {
        this.resultSet = resultSet;
    }

    public EntityManager getBaseEntityManager() {
        return baseEntityManager;
    }

    protected void setBaseEntityManager(EntityManager baseEntityManager) {
        this.baseEntityManager = baseEntityManager;
    }

    protected void setBaseTable(JTable baseTable) {
        this.baseTable = baseTable;
        baseTable.getSelectionModel().addListSelectionListener(new ListSelectionListener() {
            public void valueChanged(ListSelectionEvent e) {
                rowSelectionChanged();
            }
        });
        fillFilterCombo();
        applyFormState();
    }

    /**
     * Keeps this same list object; records are added to and removed from it in place.
     */
    protected void setBaseList(List baseList) {
        this.baseList = baseList;
    }

    protected void setBaseClass(Class baseClass) {
        this.baseClass = baseClass;
    }

    protected void setBaseBindingGroup(BindingGroup baseBindingGroup) {
        this.baseBindingGroup = baseBindingGroup;
    }

    protected void setBaseFilterCombo(JComboBox baseFilterCombo) {
        this.baseFilterCombo = baseFilterCombo;
        fillFilterCombo();
        applyFormState();
    }

    /**
     * The table is filtered as the user types in this field.
     */
    protected void setBaseFilterField(JTextField baseFilterField) {
        this.baseFilterField = baseFilterField;
        baseFilterField.addKeyListener(new KeyAdapter() {
            @Override
            public void keyReleased(KeyEvent e) {
                performFilter(null);
            }
        });
        applyFormState();
    }

    protected void setBaseAddButton(JButton button) {
        baseAddButton = button;
        addButtonAction(button, 0);
    }

    protected void setBaseEditButton(JButton button) {
        baseEditButton = button;
        addButtonAction(button, 1);
    }

    protected void setBaseDeleteButton(JButton button) {
        baseDeleteButton = button;
        addButtonAction(button, 2);
    }

    protected void setBaseSaveButton(JButton button) {
        baseSaveButton = button;
        addButtonAction(button, 3);
    }

    protected void setBaseCancelButton(JButton button) {
        baseCancelButton = button;
        addButtonAction(button, 4);
    }

    protected void setBaseFilterButton(JButton button) {
        baseFilterButton = button;
        addButtonAction(button, 5);
    }

    /**
     * The print button gets no action from the base; only its enabled state is managed.
     */
    protected void setBasePrintButton(JButton button) {
        basePrintButton = button;
        applyFormState();
    }

    /**
     * Inputs enabled only while adding a record.
     */
    protected void addBaseEditableOnAdd(Component component) {
        baseEditableOnAdd.add(component);
        applyFormState();
    }

    protected void addBaseEditableOnAdd(List<Component> components) {
        for (int i = 0; i < components.size(); i++) {
            addBaseEditableOnAdd(components.get(i));
        }
    }

    /**
     * Inputs enabled while adding or editing a record.
     */
    protected void addBaseEditableAlways(Component component) {
        baseEditableAlways.add(component);
        applyFormState();
    }

    protected void addBaseEditableAlways(List<Component> components) {
        for (int i = 0; i < components.size(); i++) {
            addBaseEditableAlways(components.get(i));
        }
    }

    /**
     * Gives a field the common look: plain 13-point Calibri, and the shared date format for a
     * date chooser.
     */
    protected void setFieldProperties(JComponent component) {
        component.setFont(new Font("Calibri", Font.PLAIN, 13));
        if (component instanceof JDateChooser) {
            ((JDateChooser) component).setDateFormatString(dateFormat);
        }
    }

    /**
     * Switches cell editing of the column with this header text, on a table bound in the
     * registered binding group. Unknown names are ignored.
     */
    protected void enableColumn(JTable table, String columnName, boolean editable) {
        if (baseBindingGroup == null) {
            return;
        }
        for (Binding binding : baseBindingGroup.getBindings()) {
            if (binding instanceof JTableBinding && ((JTableBinding) binding).getTargetObject() == table) {
                for (Object column : ((JTableBinding) binding).getColumnBindings()) {
                    if (columnName.equals(((JTableBinding.ColumnBinding) column).getColumnName())) {
                        ((JTableBinding.ColumnBinding) column).setEditable(editable);
                    }
                }
            }
        }
    }

    protected void setFormState(FormState formState) {
        this.formState = formState;
        applyFormState();
    }

    protected void rowSelectionChanged() {
        applySelection();
    }

    protected boolean canSave() {
        return true;
    }

    protected boolean canDelete() {
        return true;
    }

    /**
     * Extra work done inside the save transaction, before the commit, while the record is still
     * selected.
     */
    protected void customSave() {
    }

    /**
     * The record of the selected table row, or null when no row is selected.
     */
    protected Object fetchEntityFromList() {
        int row = baseTable.getSelectedRow();
        return row == -1 ? null : baseList.get(baseTable.convertRowIndexToModel(row));
    }

    /**
     * Opens a transaction, appends a new record of the registered class to the list and selects
     * it.
     */
    protected Object performAdd(ActionEvent evt) {
        beginTransaction();
        try {
            currentEntity = baseClass.newInstance();
        } catch (Exception ex) {
            throw new IllegalStateException(ex);
        }
        baseList.add(currentEntity);
        selectRow(baseList.size() - 1);
        setFormState(FormState.ADD);
        return currentEntity;
    }

    protected void performEdit(ActionEvent evt) {
        currentEntity = fetchEntityFromList();
        beginTransaction();
        setFormState(FormState.EDIT);
    }

    /**
     * Refuses with the record's own message while it is not valid; otherwise stamps, stores and
     * commits it.
     */
    protected void performSave(ActionEvent evt) {
        if (baseTable.isEditing()) {
            baseTable.getCellEditor().stopCellEditing();
        }
        if (currentEntity instanceof BaseEntity) {
            BaseEntity entity = (BaseEntity) currentEntity;
            String error = entity.getSaveError();
            if (!entity.msgNoError().equals(error)) {
                JOptionPane.showMessageDialog(this, error);
                return;
            }
            if (formState == FormState.ADD) {
                entity.create();
            } else {
                entity.update();
            }
        }
        try {
            if (formState == FormState.ADD) {
                baseEntityManager.persist(currentEntity);
            } else if (!baseEntityManager.contains(currentEntity)) {
                // records become detached after an earlier cancel rolled back
                baseEntityManager.merge(currentEntity);
            }
            customSave();
            baseEntityManager.getTransaction().commit();
        } catch (RuntimeException ex) {
            // the failed transaction is gone: stay in the edit state on a new one
            if (baseEntityManager.getTransaction().isActive()) {
                baseEntityManager.getTransaction().rollback();
            }
            baseEntityManager.getTransaction().begin();
            JOptionPane.showMessageDialog(this, ex.getMessage());
            return;
        }
        setFormState(FormState.NORMAL);
    }

    /**
     * Rolls back, drops a new record from the list, or puts the stored values of an edited
     * record back into the list.
     */
    protected void performCancel(ActionEvent evt) {
        if (baseEntityManager.getTransaction().isActive()) {
            baseEntityManager.getTransaction().rollback();
        }
        int index = indexOf(currentEntity);
        if (index != -1 && formState == FormState.ADD) {
            baseList.remove(index);
        } else if (index != -1 && currentEntity instanceof BaseEntity) {
            Object stored = baseEntityManager.find(baseClass, ((BaseEntity) currentEntity).getPrimarykey());
            baseList.set(index, stored);
            selectRow(index);
        }
        setFormState(FormState.NORMAL);
    }

    protected void performDelete(ActionEvent evt) {
        Object entity = fetchEntityFromList();
        if (entity == null) {
            return;
        }
        beginTransaction();
        try {
            baseEntityManager.remove(baseEntityManager.contains(entity) ? entity : baseEntityManager.merge(entity));
            baseEntityManager.getTransaction().commit();
            baseList.remove(entity);
        } catch (RuntimeException ex) {
            if (baseEntityManager.getTransaction().isActive()) {
                baseEntityManager.getTransaction().rollback();
            }
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        rowSelectionChanged();
    }

    /**
     * Shows only the rows whose value in the column chosen in the filter combo contains the text
     * of the filter field, ignoring case. Empty text shows every row.
     */
    protected void performFilter(ActionEvent evt) {
        if (baseTable == null || baseFilterCombo == null || baseFilterField == null) {
            return;
        }
        if (!(baseTable.getRowSorter() instanceof TableRowSorter)) {
            baseTable.setRowSorter(new TableRowSorter<TableModel>(baseTable.getModel()));
        }
        String text = baseFilterField.getText();
        int column = baseFilterCombo.getSelectedIndex();
        ((TableRowSorter) baseTable.getRowSorter()).setRowFilter(text.isEmpty() || column == -1 ? null
                : RowFilter.regexFilter("(?i)" + Pattern.quote(text), column));
    }

    private void addButtonAction(JButton button, final int action) {
        button.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent e) {
                switch (action) {
                    case 0:
                        performAdd(e);
                        break;
                    case 1:
                        performEdit(e);
                        break;
                    case 2:
                        if (canDelete() && JOptionPane.showConfirmDialog(BaseForm.this,
                                "Delete the selected record?", getTitle(), JOptionPane.YES_NO_OPTION) == JOptionPane.YES_OPTION) {
                            performDelete(e);
                        }
                        break;
                    case 3:
                        if (canSave()) {
                            performSave(e);
                        }
                        break;
                    case 4:
                        performCancel(e);
                        break;
                    default:
                        performFilter(e);
                }
            }
        });
        applyFormState();
    }

    private void beginTransaction() {
        if (!baseEntityManager.getTransaction().isActive()) {
            baseEntityManager.getTransaction().begin();
        }
    }

    /**
     * Selects the list element at this index in the table, clearing a filter that hides it.
     */
    private void selectRow(int index) {
        baseTable.clearSelection();
        if (baseTable.convertRowIndexToView(index) == -1 && baseTable.getRowSorter() instanceof TableRowSorter) {
            ((TableRowSorter) baseTable.getRowSorter()).setRowFilter(null);
        }
        int row = baseTable.convertRowIndexToView(index);
        baseTable.setRowSelectionInterval(row, row);
        baseTable.scrollRectToVisible(baseTable.getCellRect(row, 0, true));
    }

    private int indexOf(Object entity) {
        for (int i = 0; baseList != null && i < baseList.size(); i++) {
            if (baseList.get(i) == entity) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Fills the filter combo with the table's column names once both are registered.
     */
    private void fillFilterCombo() {
        if (baseFilterCombo != null && baseTable != null) {
            for (int i = 0; i < baseTable.getModel().getColumnCount(); i++) {
                baseFilterCombo.addItem(baseTable.getModel().getColumnName(i));
            }
        }
    }

    /**
     * Enables the registered controls for the current state. Used by the setters, so it must not
     * call methods a subclass can override.
     */
    private void applyFormState() {
        boolean normal = formState == FormState.NORMAL;
        enableAll(normal, baseAddButton, baseFilterButton, basePrintButton, baseFilterCombo, baseFilterField, baseTable);
        enableAll(!normal, baseSaveButton, baseCancelButton);
        for (Component component : baseEditableOnAdd) {
            component.setEnabled(formState == FormState.ADD);
        }
        for (Component component : baseEditableAlways) {
            component.setEnabled(!normal);
        }
        applySelection();
    }

    private void applySelection() {
        enableAll(formState == FormState.NORMAL && baseTable != null && baseTable.getSelectedRow() != -1,
                baseEditButton, baseDeleteButton);
    }

    private static void enableAll(boolean enabled, Component... components) {
        for (Component component : components) {
            if (component != null) {
                component.setEnabled(enabled);
            }
        }
    }

    /**
     * Binds the table's rows to the list. Each column starts with its EL expression, followed by
     * its name, its class and, if any, a converter; no column is editable.
     */
    protected JTableBinding bindTable(List list, JTable table, Object... columns) {
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, list, table);
        JTableBinding.ColumnBinding columnBinding = null;
        for (Object column : columns) {
            if (column instanceof String && ((String) column).startsWith("${")) {
                columnBinding = jTableBinding.addColumnBinding(ELProperty.create((String) column));
                columnBinding.setEditable(false);
            } else if (column instanceof String) {
                columnBinding.setColumnName((String) column);
            } else if (column instanceof Class) {
                columnBinding.setColumnClass((Class) column);
            } else {
                columnBinding.setConverter((Converter) column);
            }
        }
        jTableBinding.bind();
        return jTableBinding;
    }
}
