/*
 * Defines a form for reviewing and editing one department's payroll hours for a single day. The
 * constructor builds a table bound to an observable list of Payrollhours entities and hands the
 * table, list, entity manager and buttons to the base transaction form, which drives the button
 * states. Load runs a query for the chosen department and date and refills the list. Edit opens a
 * transaction on the shared entity manager, Save commits it and Cancel rolls it back and reloads,
 * so Edit must come before Save or Cancel. Which time and amount columns can be edited depends on
 * whether the logged-in user's group is ADMIN.
 */
package form.transaction;

import com.toedter.calendar.JDateChooser;

import common.LoginInfo;
import common.PayrollProcessing;

import control.ExcelAdapter;

import converter.DoubleConverter;

import editor.DateTimeEditor;
import editor.DoubleEditor;
import editor.TimeDoubleEditor;
import editor.TimeDoubleEditorDefaultZero;
import editor.TimeEditor;

import entity.Department;
import entity.Employee;
import entity.Payrollhours;
import entity.Shift;

import form.BaseForm;

import java.awt.Color;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;
import javax.swing.table.TableRowSorter;

import lookup.BaseLookup;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.LightGrayRenderer;
import renderer.TimeRenderer;

public class PayrollEntryDay extends BaseTransaction {

    /**
     * Shared renderer and editor for the four clock-in and clock-out columns; the extra columns
     * further down get their own instances, some with a background colour.
     */
    TimeRenderer timeRenderer = new TimeRenderer();
    TimeEditor timeEditor = new TimeEditor();
    /**
     * One editor instance serves In1, Out1, In2 and Out2, built from the epoch Date passed here.
     */
    DateTimeEditor dateTimeEditor = new DateTimeEditor(new Date(0));
    DoubleConverter doubleConverter = new DoubleConverter();
    PayrollProcessing payrollProcessing = new PayrollProcessing();
    /** Creates new form PayrollEntryDay */
    public PayrollEntryDay() {
        // initComponents must run first, because every component, the entity manager, the query
        // and the list handed to the base class below are still null until it has run.
        initComponents();
        // Registers the table, its backing list, the entity type, the entity manager and the
        // binding group with the base form, which works on these shared objects instead of keeping
        // its own.
        setBaseTable(payrollhoursTable);
        setBaseList(payrollhoursList);
        setBaseClass(Payrollhours.class);
        setBaseEntityManager(entityManager);
        setBaseBindingGroup(bindingGroup);

        //list of buttons so that button enabled can be taken care of automatically
        setBaseFilterButton(loadButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseEditButton(editButton);

        // Makes this form's entity manager the one stored in LoginInfo, so anything else that
        // reads it works in the same persistence context and transaction as this form.
        LoginInfo.setEntityManager(entityManager);
        new ExcelAdapter(payrollhoursTable);
    }

    /**
     * Always permits deletion; the base form decides when the action is offered.
     */
    @Override
    protected boolean canDelete() {
        return true;
    }

    /**
     * Always permits saving; performSave commits whatever changes were made after Edit.
     */
    @Override
    protected boolean canSave() {
        return true;
    }

    /**
     * Called after every load and every state change. It switches editing on or off for columns
     * named by their header text: only while editing, and the times and amounts only when the
     * user's group code equals ADMIN. Shift is switched on for every user who edits.
     */
    private void updateEditableColumns() {
        boolean value = (formState != BaseForm.FormState.NORMAL);

        // only administrators may edit the recorded times and amounts
        if (LoginInfo.getUser().getGroupCode().getGroupCode().equals("ADMIN")) {
            enableColumn(payrollhoursTable, "In1", value);
            enableColumn(payrollhoursTable, "Shift", value);
            enableColumn(payrollhoursTable, "In1", value);
            enableColumn(payrollhoursTable, "Out1", value);
            enableColumn(payrollhoursTable, "In2", value);
            enableColumn(payrollhoursTable, "Out2", value);
            enableColumn(payrollhoursTable, "In3", value);
            enableColumn(payrollhoursTable, "Out3", value);
            enableColumn(payrollhoursTable, "OT Round", value);
            enableColumn(payrollhoursTable, "Approved", value);
            enableColumn(payrollhoursTable, "Early OT", value);
            enableColumn(payrollhoursTable, "Rest", value);
            enableColumn(payrollhoursTable, "Legal", value);
            enableColumn(payrollhoursTable, "Special", value);
            enableColumn(payrollhoursTable, "Leaves", value);
            enableColumn(payrollhoursTable, "ND", value);
            enableColumn(payrollhoursTable, "Hours", value);
            enableColumn(payrollhoursTable, "Amount", value);
        } else {
            enableColumn(payrollhoursTable, "Shift", value);
            enableColumn(payrollhoursTable, "In1", false);
            enableColumn(payrollhoursTable, "Out1", false);
            enableColumn(payrollhoursTable, "In2", false);
            enableColumn(payrollhoursTable, "Out2", false);
            enableColumn(payrollhoursTable, "In3", false);
            enableColumn(payrollhoursTable, "Out3", false);
            enableColumn(payrollhoursTable, "OT Round", false);
            enableColumn(payrollhoursTable, "Approved", false);
            enableColumn(payrollhoursTable, "Early OT", false);
            enableColumn(payrollhoursTable, "Rest", false);
            enableColumn(payrollhoursTable, "Legal", false);
            enableColumn(payrollhoursTable, "Special", false);
            enableColumn(payrollhoursTable, "Leaves", false);
            enableColumn(payrollhoursTable, "ND", false);
            enableColumn(payrollhoursTable, "Hours", false);
            enableColumn(payrollhoursTable, "Amount", false);
        }
    }

    @Override
    protected void performFilter(ActionEvent evt) {
        // With no department or no date chosen, the query from the previous load is run again;
        // before the first load that is the initial query, which can never match a row.
        Department department = (Department) departmentCodeFilter.getEntity();
        if (department != null && dateField.getDate() != null) {
            // A new query is built on each load so it carries the department and date parameters
            // just set, and it replaces the field that later loads reuse.
            payrollhoursQuery = entityManager.createQuery("SELECT p FROM Payrollhours p WHERE p.payrollDate = :date AND p.payrollNo.employeeCode.departmentCode = :department");
            // Drops the time of day from the chooser's value so the match against payrollDate uses
            // the start of the day; a chooser value of 14:35:12.500 becomes 00:00:00.000 of the
            // same day.
            Calendar c = Calendar.getInstance();
            c.setTime(dateField.getDate());
            c.set(Calendar.HOUR_OF_DAY, 0);
            c.set(Calendar.MINUTE, 0);
            c.set(Calendar.SECOND, 0);
            c.set(Calendar.MILLISECOND, 0);
            Date d = c.getTime();

            payrollhoursQuery.setParameter("department", department);
            payrollhoursQuery.setParameter("date", d);
            System.out.println(d);
        }
        // A new sorter is installed on each load, so any sort order from the previous load is lost
        // before the rows are replaced.
        payrollhoursTable.setRowSorter(new TableRowSorter(payrollhoursTable.getModel()));
        // The list is observable, so clearing it and then adding the results updates the bound
        // table's rows directly, with no model rebuild.
        payrollhoursList.clear();
        payrollhoursTable.getTableHeader().resizeAndRepaint();
        // The selection is reported as changed while the list is still empty, so the base form
        // updates anything that depends on the selected row before the new rows appear.
        super.rowSelectionChanged();
        payrollhoursList.addAll(payrollhoursQuery.getResultList());

        // Column editing is applied again after the reload, using the current user's group.
        updateEditableColumns();
    }

    @Override
    protected void setFormState(BaseForm.FormState formState) {
        // The base form changes state first, then the column rules are applied again.
        super.setFormState(formState);
        updateEditableColumns();

        // The table stays enabled in every state, so rows can still be selected and scrolled in
        // NORMAL state; whether a cell can be changed depends on its column settings.
        payrollhoursTable.setEnabled(true);
    }

    @Override
    protected void performEdit(ActionEvent evt) {
        //Starts edit process on payroll hours
        entityManager.getTransaction().begin();
        setFormState(BaseForm.FormState.EDIT);
    }

    @Override
    protected void performCancel(ActionEvent evt) {
        // Rolls back before reloading, so the reload starts from stored data and not from the
        // edits just dropped.
        entityManager.getTransaction().rollback();
        performFilter(null);
        setFormState(BaseForm.FormState.NORMAL);
    }

    @Override
    protected void performSave(ActionEvent evt) {
        // Commits the transaction opened by performEdit, writing every entity change made through
        // the table since Edit was pressed. Calling it without a prior Edit means there is no
        // active transaction to commit.
        entityManager.getTransaction().commit();
        setFormState(BaseForm.FormState.NORMAL);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     * WARNING: Do NOT modify this code. The content of this method is
     * always regenerated by the Form Editor.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // All bindings below go into this group and are bound together at the end, after the
        // layout is set up.
        bindingGroup = new BindingGroup();

        // At design time no entity manager, query or list is created, so the form editor can show
        // the form without a database; the persistence unit is named PU.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // The condition 0 = 1 never holds, so the table starts with no rows but is already bound
        // to an observable list that later loads refill.
        payrollhoursQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT p FROM Payrollhours p WHERE 0 = 1");
        payrollhoursList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(payrollhoursQuery.getResultList());
        shiftCodeCombo = new JComboBox();
        // Only shifts with status A are offered. The list is loaded once, when the form is built,
        // so later changes to shifts are not shown until the form is opened again.
        shiftQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT s FROM Shift s WHERE s.status = 'A'");
        shiftList = Beans.isDesignTime() ? Collections.emptyList() : shiftQuery.getResultList();
        editButton = new JButton();
        saveButton = new JButton();
        jScrollPane3 = new JScrollPane();
        payrollhoursTable = new JTable();
        cancelButton = new JButton();
        loadButton = new JButton();
        dateField = new JDateChooser();
        jLabel6 = new JLabel();
        jLabel7 = new JLabel();
        departmentCodeFilter = new BaseLookup();

        shiftCodeCombo.setName("shiftCodeCombo"); // NOI18N

        // Fills the combo from the active shift list; the same combo is later used as the cell
        // editor of the Shift column.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, shiftList, shiftCodeCombo, "shiftCodeComboElements");
        jComboBoxBinding.setSourceNullValue(null);
        jComboBoxBinding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(jComboBoxBinding);

        editButton.setMnemonic('E');
        editButton.setText("Edit");
        editButton.setName("editButton"); // NOI18N

        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton"); // NOI18N

        jScrollPane3.setName("jScrollPane3"); // NOI18N

        payrollhoursTable.setName("payrollhoursTable"); // NOI18N
        payrollhoursTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);

        // READ_WRITE lets edited cells write back to the entity properties, which changes the
        // managed entities inside the transaction opened by Edit.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, payrollhoursList, payrollhoursTable, "payrollhoursTableElements");
        // Column order fixes the indexes used below: 0 Employee, 1 Shift, 2 to 5 In1 to Out2, 6
        // Total, 7 Late, 8 Overbreak, 9 Undertime, 10 Overtime, 11 Approved, 12 Early OT, 13
        // Legal, 14 Special, 15 Leave, 16 Hours and 17 Amount. Reordering these bindings shifts
        // every index used in the column setup below.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payrollNo.employeeCode}"));
        columnBinding.setColumnName("Employee");
        columnBinding.setColumnClass(Employee.class);
        // Every column starts as not editable; updateEditableColumns later switches columns on by
        // header name.
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${shiftCode}"));
        columnBinding.setColumnName("Shift");
        columnBinding.setColumnClass(Shift.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${in1}"));
        columnBinding.setColumnName("In1");
        columnBinding.setColumnClass(Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${out1}"));
        columnBinding.setColumnName("Out1");
        columnBinding.setColumnClass(Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${in2}"));
        columnBinding.setColumnName("In2");
        columnBinding.setColumnClass(Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${out2}"));
        columnBinding.setColumnName("Out2");
        columnBinding.setColumnClass(Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${total}"));
        columnBinding.setColumnName("Total");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${late}"));
        columnBinding.setColumnName("Late");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${overbreak}"));
        columnBinding.setColumnName("Overbreak");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${undertime}"));
        columnBinding.setColumnName("Undertime");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${overtimeActual}"));
        columnBinding.setColumnName("Overtime");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${overtimeApproved}"));
        columnBinding.setColumnName("Approved");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${overtimeApprovedEarly}"));
        columnBinding.setColumnName("Early OT");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${legal}"));
        columnBinding.setColumnName("Legal");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${special}"));
        columnBinding.setColumnName("Special");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding.setEditable(false);
        // Follows the leave record, its employee leave and its leave type down to the type's code,
        // so a row with no leave record shows a blank cell rather than failing, since the
        // binding's read of a missing path is treated as unreadable.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${leaveID.employeeLeaveID.leaveTypeCode.leaveTypeCode}"));
        columnBinding.setColumnName("Leave");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${leaveID.hours}"));
        columnBinding.setColumnName("Hours");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${leaveID.amount}"));
        columnBinding.setColumnName("Amount");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane3.setViewportView(payrollhoursTable);
        // The check keeps design-time rendering from failing when the table has no columns; at run
        // time the bindings above always create 18.
        if (payrollhoursTable.getColumnModel().getColumnCount() > 0) {
            payrollhoursTable.getColumnModel().getColumn(0).setPreferredWidth(200);
            // The Shift column is edited through the active-shift combo, so only shifts loaded at
            // construction can be picked.
            payrollhoursTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(shiftCodeCombo));
            payrollhoursTable.getColumnModel().getColumn(2).setCellEditor(dateTimeEditor);
            payrollhoursTable.getColumnModel().getColumn(2).setCellRenderer(timeRenderer);
            payrollhoursTable.getColumnModel().getColumn(3).setCellEditor(dateTimeEditor);
            payrollhoursTable.getColumnModel().getColumn(3).setCellRenderer(timeRenderer);
            payrollhoursTable.getColumnModel().getColumn(4).setCellEditor(dateTimeEditor);
            payrollhoursTable.getColumnModel().getColumn(4).setCellRenderer(timeRenderer);
            payrollhoursTable.getColumnModel().getColumn(5).setCellEditor(dateTimeEditor);
            payrollhoursTable.getColumnModel().getColumn(5).setCellRenderer(timeRenderer);
            // Total, Late, Overbreak, Undertime and Overtime, which were bound as Double, are
            // still shown with time renderers, each with its own background colour.
            payrollhoursTable.getColumnModel().getColumn(6).setCellRenderer(new TimeRenderer(Color.yellow));
            payrollhoursTable.getColumnModel().getColumn(7).setCellRenderer(new TimeRenderer(Color.lightGray));
            payrollhoursTable.getColumnModel().getColumn(8).setCellRenderer(new TimeRenderer(Color.lightGray));
            payrollhoursTable.getColumnModel().getColumn(9).setCellRenderer(new TimeRenderer(Color.lightGray));
            payrollhoursTable.getColumnModel().getColumn(10).setCellRenderer(new TimeRenderer(Color.lightGray));
            // The approved and early overtime columns get separate editor instances; each is a
            // TimeDoubleEditor.
            payrollhoursTable.getColumnModel().getColumn(11).setCellEditor(new TimeDoubleEditor());
            payrollhoursTable.getColumnModel().getColumn(11).setCellRenderer(timeRenderer);
            payrollhoursTable.getColumnModel().getColumn(12).setCellEditor(new TimeDoubleEditor());
            payrollhoursTable.getColumnModel().getColumn(12).setCellRenderer(timeRenderer);
            // The Leave column at index 15 gets only a renderer, and the flag columns at 13 and 14
            // keep the table's default handling for their Boolean type.
            payrollhoursTable.getColumnModel().getColumn(15).setCellRenderer(new LightGrayRenderer());
            // The leave Hours column uses the editor variant whose name says it defaults to zero,
            // shown with a plain TimeRenderer.
            payrollhoursTable.getColumnModel().getColumn(16).setCellEditor(new TimeDoubleEditorDefaultZero());
            payrollhoursTable.getColumnModel().getColumn(16).setCellRenderer(new TimeRenderer());
            // The leave Amount column is edited with two decimals and thousands grouping, for
            // example 1234.5 shown as 1,234.50.
            payrollhoursTable.getColumnModel().getColumn(17).setCellEditor(new DoubleEditor("#,##0.00"));
            payrollhoursTable.getColumnModel().getColumn(17).setCellRenderer(amountRenderer);
        }

        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N

        loadButton.setText("Load");
        loadButton.setName("loadButton"); // NOI18N

        // The chooser's display pattern comes from the shared dateFormat value, so every form
        // using it shows dates the same way.
        dateField.setDateFormatString(dateFormat);
        dateField.setFont(new Font("Calibri", 0, 13));
        dateField.setName("dateField"); // NOI18N

        jLabel6.setText("Department:");
        jLabel6.setName("jLabel6"); // NOI18N

        jLabel7.setText("Date:");
        jLabel7.setName("jLabel7"); // NOI18N

        // The lookup is limited to departments; performFilter reads the selected entity and casts
        // it to Department.
        departmentCodeFilter.setLookupType(BaseLookup.LookupType.Department);
        departmentCodeFilter.setName("departmentCodeFilter"); // NOI18N

        // The top row holds the department lookup and date chooser, the next row the Load, Edit,
        // Save and Cancel buttons, and the table fills the remaining space below them.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane3)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(loadButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(editButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(saveButton)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(cancelButton)
                                .addGap(276, 276, 276))
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(jLabel6)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(departmentCodeFilter, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                .addGap(134, 134, 134)))
                        .addComponent(jLabel7)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dateField, GroupLayout.PREFERRED_SIZE, 149, GroupLayout.PREFERRED_SIZE)
                        .addGap(474, 474, 474)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel6, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(departmentCodeFilter, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton)
                    .addComponent(editButton)
                    .addComponent(cancelButton)
                    .addComponent(loadButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 394, Short.MAX_VALUE)
                .addContainerGap())
        );

        // Binds the shift combo and the table together once the layout is complete; the table
        // binding was already bound on its own above.
        bindingGroup.bind();

        // Sizes the frame to the preferred sizes set by the layout.
        pack();
    }// </editor-fold>//GEN-END:initComponents
    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JButton cancelButton;
    private JDateChooser dateField;
    private BaseLookup departmentCodeFilter;
    private JButton editButton;
    /**
     * Shared with LoginInfo and with the base form; one transaction at a time runs on it, opened
     * by Edit.
     */
    private EntityManager entityManager;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JScrollPane jScrollPane3;
    private JButton loadButton;
    /**
     * Observable list behind the table; it is emptied and refilled on each load, never replaced.
     */
    private List<Payrollhours> payrollhoursList;
    /**
     * Reassigned on each load that has a department chosen, and reused as it stands when none is
     * chosen.
     */
    private Query payrollhoursQuery;
    private JTable payrollhoursTable;
    private JButton saveButton;
    private JComboBox shiftCodeCombo;
    /**
     * Loaded once at construction and bound to the Shift combo.
     */
    private List<Shift> shiftList;
    private Query shiftQuery;
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
