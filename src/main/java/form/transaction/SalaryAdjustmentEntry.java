/*
 * Lists the employee adjustments of one adjustment type in a table and lets the user add, edit,
 * save and delete them, linking each saved record to the employee's payroll for its period when
 * such a payroll exists. A JPA query fills an observable list that the table shows. The detail
 * fields are bound read-write to whichever row is selected. The base class is handed the list,
 * table, buttons and EntityManager and calls back into canSave, canDelete, customSave and
 * performDelete. Batch Add builds many records in one transaction through the same EntityManager
 * and list.
 */
package form.transaction;

import converter.DoubleConverter;

import editor.DoubleEditor;

import entity.Adjustment;
import entity.Adjustmenttype;
import entity.Employee;
import entity.Employeeadjustment;
import entity.Payroll;
import entity.Period;
import entity.Section;

import form.master.BaseMaster;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import lookup.BaseLookup;
import lookup.EmployeeDialog;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

public class SalaryAdjustmentEntry extends BaseMaster {
    /**
     * The single EntityManager of the window, created in initComponents and handed to the base
     * class and to the batch lookup. Because the list, the period query and both save paths share
     * it, the same row is always the same managed object wherever it is reached.
     */
    private EntityManager entityManager;
    private Query employeeadjustmentQuery;
    /**
     * Observable wrapper over the query result. The table binding, the base class and Batch Add
     * all change this one list, and the table follows its adds and removes.
     */
    private List<Employeeadjustment> employeeadjustmentList;
    private Query periodQuery;
    /**
     * Every period, loaded once for the period combo box; it is not observable, so periods added
     * elsewhere appear only in a new window.
     */
    private List<Period> periodList;
    private JButton addButton;
    private BaseLookup adjustmentTypeCodeField;
    private JFormattedTextField amountField;
    private JButton batchAddButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton editButton;
    protected JTable employeeAdjustmentTable;
    private BaseLookup employeeCodeField;
    private JButton filterButton;
    private JComboBox filterComboBox;
    private JTextField filterField;
    private JLabel jLabel24;
    private JLabel jLabel3;
    private JLabel jLabel7;
    private JLabel jLabel8;
    private JLabel jLabel9;
    private JScrollPane jScrollPane1;
    private JComboBox periodIDField;
    private JTextField remarksField;
    private JButton saveButton;
    private JCheckBox taxableField;
    private BindingGroup bindingGroup;
    /**
     * The adjustment type ('S', 'A' or 'L') whose records this window lists and enters.
     */
    private final char type;

    /**
     * The default window works on type 'S', the only type that shows Batch Add.
     */
    public SalaryAdjustmentEntry() {
        this('S');
    }

    /**
     * The windows of the other adjustment types pass their type here; Batch Add is offered for
     * type 'S' only.
     */
    protected SalaryAdjustmentEntry(char type) {
        // Must be set before initComponents, because the list query parameter and the adjustment
        // type lookup filter both read it there.
        this.type = type;
        initComponents();
        batchAddButton.setVisible(type == 'S');
        // Each registration below needs a component that initComponents has just created; before
        // that call these fields are still null.
        setBaseFilterCombo(filterComboBox);
        setBaseFilterField(filterField);
        setBaseFilterButton(filterButton);
        setBaseTable(employeeAdjustmentTable);
        setBaseList(employeeadjustmentList);
        setBaseClass(Employeeadjustment.class);
        setBaseEntityManager(entityManager);
        setBaseAddButton(addButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseDeleteButton(deleteButton);
        setBaseEditButton(editButton);
        
        // Only the employee goes through addBaseEditableOnAdd; the other five inputs are
        // registered with addBaseEditableAlways.
        addBaseEditableOnAdd(employeeCodeField);
        addBaseEditableAlways(adjustmentTypeCodeField);
        addBaseEditableAlways(periodIDField);
        addBaseEditableAlways(remarksField);
        addBaseEditableAlways(amountField);
        addBaseEditableAlways(taxableField);
    }

    /**
     * The raw JComboBox, JTableBinding and Binding uses below need the unchecked suppression.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">  
    private void initComponents() {

        bindingGroup = new BindingGroup();

        // In the GUI builder's design mode there is no database, so the EntityManager and queries
        // stay null and the lists are empty.
        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("PU").createEntityManager();
        // Only employee adjustments whose adjustment type has this window's type are listed. The
        // same filter on both type lookups keeps new entries inside this same set.
        employeeadjustmentQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Employeeadjustment e, e.adjustmentTypeCode a WHERE a.type = :type").setParameter("type", type);
        // Wrapping the result in an observable list lets the table binding see rows that are added
        // or removed later without a new query.
        employeeadjustmentList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(employeeadjustmentQuery.getResultList());
        periodQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT p FROM Period p");
        periodList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : periodQuery.getResultList();
        addButton = new JButton();
        saveButton = new JButton();
        jScrollPane1 = new JScrollPane();
        employeeAdjustmentTable = new JTable();
        filterField = new JTextField();
        filterComboBox = new JComboBox<>();
        editButton = new JButton();
        filterButton = new JButton();
        cancelButton = new JButton();
        deleteButton = new JButton();
        jLabel8 = new JLabel();
        jLabel3 = new JLabel();
        periodIDField = new JComboBox<>();
        employeeCodeField = new BaseLookup();
        jLabel24 = new JLabel();
        amountField = new JFormattedTextField();
        jLabel7 = new JLabel();
        remarksField = new JTextField();
        taxableField = new JCheckBox();
        adjustmentTypeCodeField = new BaseLookup();
        jLabel9 = new JLabel();
        batchAddButton = new JButton();

        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setName("addButton"); // NOI18N

        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton"); // NOI18N

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        employeeAdjustmentTable.setName("employeeAdjustmentTable"); // NOI18N

        // The binding is read-write, yet every column below is made non-editable, so a row is
        // changed only through the detail fields under the table.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, employeeadjustmentList, employeeAdjustmentTable, "employeeAdjustmentTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${employeeCode.sectionCode}"));
        columnBinding.setColumnName("Company");
        columnBinding.setColumnClass(Section.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${employeeCode}"));
        columnBinding.setColumnName("Employee Code");
        columnBinding.setColumnClass(Employee.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${adjustmentTypeCode}"));
        columnBinding.setColumnName("Adjustment Type Code");
        columnBinding.setColumnClass(Adjustmenttype.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${periodStart}"));
        columnBinding.setColumnName("Period Start");
        columnBinding.setColumnClass(Period.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${remarks}"));
        columnBinding.setColumnName("Remarks");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${amount}"));
        columnBinding.setColumnName("Amount");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(employeeAdjustmentTable);
        // The table binding was bound just above, so the column model already holds the six
        // columns and the renderers can be set.
        if (employeeAdjustmentTable.getColumnModel().getColumnCount() > 0) {
            // Column 3 is Period Start and column 5 is Amount, counting from 0 in the order the
            // columns were added; the renderers are fields inherited from the base class.
            employeeAdjustmentTable.getColumnModel().getColumn(3).setPreferredWidth(10);
            employeeAdjustmentTable.getColumnModel().getColumn(3).setCellRenderer(dateRenderer);
            employeeAdjustmentTable.getColumnModel().getColumn(5).setMaxWidth(100);
            employeeAdjustmentTable.getColumnModel().getColumn(5).setCellRenderer(amountRenderer);
        }

        filterField.setName("filterField"); // NOI18N

        filterComboBox.setName("filterComboBox"); // NOI18N

        editButton.setMnemonic('E');
        editButton.setText("Edit");
        editButton.setName("editButton"); // NOI18N

        filterButton.setMnemonic('F');
        filterButton.setText("Filter");
        filterButton.setName("filterButton"); // NOI18N

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N

        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.setName("deleteButton"); // NOI18N

        jLabel8.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel8.setText("Adjustment Type:");
        jLabel8.setName("jLabel8"); // NOI18N

        jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel3.setText("Period:");
        jLabel3.setName("jLabel3"); // NOI18N

        periodIDField.setEnabled(false);
        periodIDField.setName("periodIDField"); // NOI18N

        // Fills the period combo box with periodList; the binding below then chooses which of
        // these items is selected.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, periodList, periodIDField, "periodIDFieldElements");
        bindingGroup.addBinding(jComboBoxBinding);

        // The combo's selected item follows the selected row's periodStart and writes back into
        // it. When no row is selected the property cannot be read and the combo shows null.
        org.jdesktop.beansbinding.Binding binding18 = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, employeeAdjustmentTable, ELProperty.create("${selectedElement.periodStart}"), periodIDField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"), "periodIDFieldSelectedItem");
        binding18.setSourceNullValue(null);
        binding18.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding18);

        employeeCodeField.setEnabled(false);
        employeeCodeField.setLookupType(BaseLookup.LookupType.Employee);
        employeeCodeField.setName("employeeCodeField"); // NOI18N

        // The employee lookup shows the selected row's employee and writes a newly picked one back
        // into that row.
        binding18 = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, employeeAdjustmentTable, ELProperty.create("${selectedElement.employeeCode}"), employeeCodeField, org.jdesktop.beansbinding.BeanProperty.create("entity"), "employeeCodeFieldEntity");
        binding18.setSourceNullValue(null);
        binding18.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding18);

        jLabel24.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel24.setText("Amount:");
        jLabel24.setName("jLabel24"); // NOI18N

        // Shows two decimals with grouping, for example 1234.5 shows as "1,234.50".
        amountField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
        amountField.setEnabled(false);
        amountField.setName("amountField"); // NOI18N

        // The amount field follows the selected row's amount, with DoubleConverter between the
        // field's value and the property.
        binding18 = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, employeeAdjustmentTable, ELProperty.create("${selectedElement.amount}"), amountField, org.jdesktop.beansbinding.BeanProperty.create("value"), "amountFieldValue");
        binding18.setSourceNullValue(null);
        binding18.setSourceUnreadableValue(null);
        binding18.setConverter(new DoubleConverter());
        bindingGroup.addBinding(binding18);

        jLabel7.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel7.setText("Employee:");
        jLabel7.setName("jLabel7"); // NOI18N

        remarksField.setEnabled(false);
        remarksField.setName("remarksField"); // NOI18N

        // Remarks use "" instead of null, so the text field is blank rather than showing null when
        // the row has none or no row is selected.
        binding18 = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, employeeAdjustmentTable, ELProperty.create("${selectedElement.remarks}"), remarksField, org.jdesktop.beansbinding.BeanProperty.create("text"), "remarksFieldText");
        binding18.setSourceNullValue("");
        binding18.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding18);

        taxableField.setText("Taxable");
        taxableField.setEnabled(false);
        taxableField.setName("taxableField"); // NOI18N

        // Starts disabled like the other inputs; the base class is given this field through
        // addBaseEditableAlways in the constructor.
        adjustmentTypeCodeField.setEnabled(false);
        // The type filter limits the lookup to the same adjustment types that the list query
        // selects, so saved records stay visible in this table.
        adjustmentTypeCodeField.setFilter(String.valueOf(type));
        adjustmentTypeCodeField.setLookupType(BaseLookup.LookupType.Adjustmenttype);
        adjustmentTypeCodeField.setName("adjustmentTypeCodeField"); // NOI18N

        binding18 = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, employeeAdjustmentTable, ELProperty.create("${selectedElement.adjustmentTypeCode}"), adjustmentTypeCodeField, org.jdesktop.beansbinding.BeanProperty.create("entity"), "adjustmentTypeCodeFieldEntity");
        binding18.setSourceNullValue(null);
        binding18.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding18);

        jLabel9.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel9.setText("Remarks:");
        jLabel9.setName("jLabel9"); // NOI18N

        batchAddButton.setText("Batch Add");
        batchAddButton.setName("batchAddButton"); // NOI18N
        // Batch Add is handled here and not by the base class, because it makes many records at
        // once outside the single-row add and save flow.
        batchAddButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                batchAddButtonActionPerformed(evt);
            }
        });

        // Lays out the filter row on top, the table, then the detail fields in two columns and the
        // button row at the bottom.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(filterField)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterButton))
                    .addGroup(layout.createSequentialGroup()
                        .addGap(0, 0, Short.MAX_VALUE)
                        .addComponent(batchAddButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(jLabel8, GroupLayout.DEFAULT_SIZE, 115, Short.MAX_VALUE)
                            .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, 349, GroupLayout.PREFERRED_SIZE)
                            .addComponent(adjustmentTypeCodeField, GroupLayout.PREFERRED_SIZE, 349, GroupLayout.PREFERRED_SIZE)
                            .addComponent(employeeCodeField, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 349, GroupLayout.PREFERRED_SIZE))
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addGroup(layout.createSequentialGroup()
                                .addGap(61, 61, 61)
                                .addComponent(jLabel3, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                            .addGroup(layout.createSequentialGroup()
                                .addGap(67, 67, 67)
                                .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(amountField)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                                .addComponent(taxableField))
                            .addComponent(periodIDField, GroupLayout.PREFERRED_SIZE, 221, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                            .addComponent(filterButton)
                            .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 214, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                            .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(employeeCodeField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(periodIDField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel3)))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(taxableField)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(amountField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel24)
                        .addComponent(jLabel8))
                    .addComponent(adjustmentTypeCodeField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(remarksField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel9))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton)
                    .addComponent(editButton)
                    .addComponent(addButton)
                    .addComponent(cancelButton)
                    .addComponent(deleteButton)
                    .addComponent(batchAddButton))
                .addContainerGap())
        );

        // Binds every field binding at once, after all of them have been added to the group.
        bindingGroup.bind();

        pack();
    }                         

    /**
     * Creates one adjustment record per picked employee. The employees are picked in
     * EmployeeDialog, amounts are typed per employee in a table, and one type and reason are
     * shared by all records in the batch.
     */
    private void batchAddButtonActionPerformed(ActionEvent evt) {                                               
        EmployeeDialog employeeDialog = new EmployeeDialog(null, null, entityManager);
        employeeDialog.loadData();
        employeeDialog.setVisible(true);

        List<Employee> employees = new ArrayList<>();
        // The picked keys are read after setVisible returns, and each one is loaded through find,
        // so the rows are entities managed by this window's EntityManager.
        for(int i = 0; i < employeeDialog.getPrimaryKeyList().size(); i++) {
            employees.add(entityManager.find(Employee.class, employeeDialog.getPrimaryKeyList().get(i)));
        }

        // Nothing was picked, so no second dialog is shown and nothing is written.
        if(employees.isEmpty())
            return;

        // A separate type lookup, limited to type 'S', the only type whose window shows Batch Add.
        BaseLookup adjustmentTypeField = new BaseLookup();
        adjustmentTypeField.setLookupType(BaseLookup.LookupType.Adjustmenttype);
        adjustmentTypeField.setFilter("S");
        adjustmentTypeField.setEntityManager(entityManager);
        JTable table = new JTable();
        JScrollPane pane = new JScrollPane(table);
        // The rows are the picked employees themselves. Amounts typed in the third column are
        // written into each Employee's adjustment property, which the save loop below reads.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, employees, table, "tableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${firstName}"));
        columnBinding.setColumnName("First Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${lastName}"));
        columnBinding.setColumnName("Last Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${adjustment}"));
        columnBinding.setColumnName("Amount");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(true);
        jTableBinding.bind();
        table.getColumnModel().getColumn(2).setCellRenderer(amountRenderer);
        // Column 2 is the Amount column; values are edited and shown in the same "#,##0.00"
        // pattern as the amount field.
        table.getColumnModel().getColumn(2).setCellEditor(new DoubleEditor("#,##0.00"));
        JTextField reasonField = new JTextField();

        // The message array stacks the type label, type lookup, reason label, reason field and
        // amount table in one OK/Cancel dialog.
        JOptionPane jop = new JOptionPane(new Object[] {new JLabel("Type:"), adjustmentTypeField, new JLabel("Reason:"), reasonField, pane}, JOptionPane.INFORMATION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        JDialog dialog = jop.createDialog("Multiple Adjustment");
        dialog.setVisible(true);
        // Comparing in this order gives false when getValue is not the OK button's Integer, for
        // example null after the window is closed, so only OK writes anything.
        if(Integer.valueOf(JOptionPane.OK_OPTION).equals(jop.getValue())) {
            // All employees are written in one transaction, so the whole batch is committed at
            // once at the end. A failure rolls the batch back, takes its rows off the table and
            // is shown.
            List<Employeeadjustment> added = new ArrayList<>();
            entityManager.getTransaction().begin();
            try {
                for(Employee employee : employees) {
                    // An employee whose amount cell was left empty gets no record, so a batch may
                    // create fewer records than employees picked.
                    if(employee.getAdjustment() == null)
                        continue;

                    Employeeadjustment ea = new Employeeadjustment();
                    // persist makes the new record managed, so the values set on it afterwards are
                    // written when the transaction commits.
                    entityManager.persist(ea);
                
                    ea.setAdjustmentTypeCode((Adjustmenttype) adjustmentTypeField.getEntity());
                    ea.setEmployeeCode(employee);
                    ea.setAmount(employee.getAdjustment());
                    ea.setRemarks(reasonField.getText());
                    // Adding to the shared observable list shows the new row in the main table at
                    // once; added keeps track of it in case the batch must be taken back.
                    employeeadjustmentList.add(ea);
                    added.add(ea);

                    Adjustment adjustment;
                    // The same first-or-new choice as customSave uses, so both paths keep one
                    // Adjustment per record.
                    if(ea.getAdjustmentList() == null || ea.getAdjustmentList().isEmpty()) {
                        adjustment = new Adjustment();
                    } else {
                        adjustment = ea.getAdjustmentList().get(0);
                    }
                    adjustment.setEmployeeAdjustmentID(ea);
                    adjustment.setAmount(ea.getAmount());

                    // Looks for the employee's payroll for the record's period; the first match is
                    // used.
                    Query query = entityManager.createQuery("SELECT p FROM Payroll p WHERE p.periodID = :period AND p.employeeCode = :employee");
                    query.setParameter("period", ea.getPeriodStart());
                    query.setParameter("employee", ea.getEmployeeCode());
                    // The Adjustment is linked, added to the payroll's totals and persisted only
                    // when such a payroll exists; otherwise only the record itself is saved.
                    if(!query.getResultList().isEmpty()) {
                        Payroll payroll = (Payroll) query.getResultList().get(0);
                        adjustment.setPayrollNo(payroll);
                        payroll.getAdjustmentList().add(adjustment);
                        payroll.recomputeTotalWages();
                        entityManager.persist(adjustment);
                    }
                }
                // A single commit writes every record and payroll change of the batch, so either
                // all of them are stored or none are.
                entityManager.getTransaction().commit();
            } catch (RuntimeException ex) {
                if (entityManager.getTransaction().isActive()) {
                    entityManager.getTransaction().rollback();
                }
                // Removes only the rows this batch added, leaving rows that were already in the
                // table untouched.
                employeeadjustmentList.removeAll(added);
                JOptionPane.showMessageDialog(this, ex.getMessage());
            }
        }
    }                                              
    // </editor-fold>

    @Override
    protected boolean canDelete() {
        // No condition of this window blocks a delete.
        return true;
    }

    @Override
    protected boolean canSave() {
        // No condition of this window blocks a save; customSave runs its payroll linking without a
        // separate check.
        return true;
    }

    @Override
    protected void performDelete(ActionEvent evt) {
        // Works on the record that fetchEntityFromList returns, before the base class deletes it.
        Employeeadjustment ea = (Employeeadjustment) fetchEntityFromList();
        // Drops the record from its employee's in-memory list so the employee no longer holds a
        // reference to the deleted record.
        ea.getEmployeeCode().getEmployeeadjustmentList().remove(ea);
        // Every Adjustment pointing at this record is removed first, so none is left referring to
        // a record that the base delete takes away.
        for (Adjustment a : ea.getAdjustmentList ( )) {
            entityManager.remove (a);
        }
        super.performDelete(evt);
    }

    @Override
    protected void customSave() {
        // Keeps the record's Adjustment in step with its amount and links it to the matching
        // payroll, if there is one.
        Employeeadjustment ea = (Employeeadjustment) fetchEntityFromList();

        Adjustment adjustment;
        // One Adjustment per record: the first one in the record's list is reused, or a new one is
        // made when the list is null or empty.
        if(ea.getAdjustmentList() == null || ea.getAdjustmentList().isEmpty()) {
            adjustment = new Adjustment();
        } else {
            adjustment = ea.getAdjustmentList().get(0);
        }
        adjustment.setEmployeeAdjustmentID(ea);
        // Until a payroll is found below, this Adjustment is not persisted, so with no payroll for
        // the period a new one is not stored.
        adjustment.setAmount(ea.getAmount());

        // Attach the adjustment to the employee's payroll for the period, if one exists
        Query query = entityManager.createQuery("SELECT p FROM Payroll p WHERE p.periodID = :period AND p.employeeCode = :employee");
        query.setParameter("period", ea.getPeriodStart());
        query.setParameter("employee", ea.getEmployeeCode());
        if(!query.getResultList().isEmpty()) {
            Payroll payroll = (Payroll) query.getResultList().get(0);
            // The payroll may already hold an adjustment of this record that the record's own
            // list does not show, for example one that Generate Payroll added: that one is updated.
            for (Adjustment held : payroll.getAdjustmentList()) {
                // Example: the record's own list is empty, the payroll holds X pointing at this
                // record with 100, and the record's amount is now 150. X becomes the adjustment,
                // joins the record's list and is set to 150. If several entries match, the last
                // one wins.
                if (ea.equals(held.getEmployeeAdjustmentID())) {
                    adjustment = held;
                    if (!ea.getAdjustmentList().contains(held)) {
                        ea.getAdjustmentList().add(held);
                    }
                    adjustment.setAmount(ea.getAmount());
                }
            }
            // Sets the payroll link on whichever Adjustment was chosen, whether it was the reused
            // one, the new one or the one found in the payroll.
            adjustment.setPayrollNo(payroll);
            // The contains check keeps an Adjustment from being listed twice, so a save repeated
            // on the same record doesn't count its amount twice.
            if (!payroll.getAdjustmentList().contains(adjustment)) {
                payroll.getAdjustmentList().add(adjustment);
                ea.getAdjustmentList().add(adjustment);
            }
            // Totals are recomputed after the list and amount changes above, so the payroll's
            // wages include the updated adjustment amount.
            payroll.recomputeTotalWages();
            // persist makes a new Adjustment managed, so the base class's save writes it together
            // with the record.
            entityManager.persist(adjustment);
        }
    }
}
