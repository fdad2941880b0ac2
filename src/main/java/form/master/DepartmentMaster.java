/*
 * Builds the Swing master form for Department records, with the same flow as the branch form: JPA
 * loads all departments into an observable list, a read-only two-column table shows them, and the
 * selected row is bound into a DepartmentPanel. After initComponents, the constructor passes the
 * components, list, entity class and entity manager to setters inherited from BaseMaster. Unlike
 * the branch form, this one sets no fonts, no null fallback for the panel binding, and makes no
 * setFieldProperties call. canSave and canDelete always allow the action.
 */
package form.master;

import entity.Department;

import java.beans.Beans;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import panel.DepartmentPanel;

public class DepartmentMaster extends BaseMaster {
    
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    /**
     * Observable wrapper around the query result; the same object drives the table rows and is
     * handed to setBaseList.
     */
    private List<Department> departmentList;
    private DepartmentPanel departmentPanel;
    private Query departmentQuery;
    private JTable departmentTable;
    private JButton editButton;
    /**
     * Null at design time; otherwise created from the PU persistence unit in initComponents.
     */
    private EntityManager entityManager;
    private JButton filterButton;
    private JComboBox filterComboBox;
    private JTextField filterField;
    private JScrollPane jScrollPane1;
    private JButton saveButton;
    
    private BindingGroup bindingGroup;
    
    /**
     * initComponents must run before the setters below, since every value they receive is assigned
     * there.
     */
    public DepartmentMaster() {
        initComponents();
        
        setBaseFilterCombo(filterComboBox);
        setBaseFilterField(filterField);
        setBaseFilterButton(filterButton);
        setBaseTable(departmentTable);
        setBaseList(departmentList);
        setBaseClass(Department.class);
        setBaseEntityManager(entityManager);
        setBaseAddButton(addButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseDeleteButton(deleteButton);
        setBaseEditButton(editButton);
        // departmentPanel has to exist before these calls; the panel supplies the component sets
        // for editing on add and editing always.
        addBaseEditableOnAdd(departmentPanel.getBaseEditableOnAdd());
        addBaseEditableAlways(departmentPanel.getBaseEditableAlways());
    }
    
    @SuppressWarnings("unchecked")
    private void initComponents() {
        bindingGroup = new BindingGroup();
        // At design time no database is opened and the list is empty. At run time each of these
        // three lines depends on the previous one, so their order must be kept.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        departmentQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT d FROM Department d");
        // The query runs once, here, and the table shows the resulting snapshot.
        departmentList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(departmentQuery.getResultList());
        addButton = new JButton();
        saveButton = new JButton();
        jScrollPane1 = new JScrollPane();
        departmentTable = new JTable();
        filterField = new JTextField();
        filterComboBox = new JComboBox<>();
        editButton = new JButton();
        filterButton = new JButton();
        cancelButton = new JButton();
        deleteButton = new JButton();
        departmentPanel = new DepartmentPanel();

        // Mnemonics let Alt plus the letter fire each button; names allow lookup by component
        // name.
        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setName("addButton"); 
        
        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton");
        
        jScrollPane1.setName("jScrollPane1");
        
        departmentTable.setName("departmentTable");
        // Rows come from departmentList; departmentCode and departmentName fill the two columns,
        // both locked against cell editing so changes go through the panel.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, departmentList, departmentTable, "departmentTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${departmentCode}"));
        columnBinding.setColumnName("Department Code");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${departmentName}"));
        columnBinding.setColumnName("Department Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(departmentTable);
        
        filterField.setName("filterField");
        
        filterComboBox.setName("filterComboBox");
        
        editButton.setMnemonic('E');
        editButton.setText("Edit");
        editButton.setName("editButton");
        
        filterButton.setMnemonic('F');
        filterButton.setText("Filter");
        filterButton.setName("filterButton");
        
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton");
        
        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.setName("deleteButton"); 
        
        departmentPanel.setName("departmentPanel");
        // Pushes the table's selected Department into the panel's entity property. No source-null
        // value is set here, so when nothing is selected the panel gets whatever the binding's
        // default handling yields.
        Binding panelEntityBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                departmentTable, ELProperty.create("${selectedElement}"), departmentPanel, BeanProperty.create("entity"), "departmentPanelEntity");
        bindingGroup.addBinding(panelEntityBinding);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table's preferred width is 534 and it grows. The combo is fixed at 201 and the text
        // field starts at 260 and grows. The zero-width flexible gap right-aligns the buttons, and
        // the panel spans the full width.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 534, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(filterField, javax.swing.GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(filterButton))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(addButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(editButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(saveButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton))).addContainerGap()).addComponent(departmentPanel, GroupLayout.Alignment.TRAILING, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));
        // Top to bottom: filter row, table (preferred height 211, growable), panel at its
        // preferred height, then the baseline-aligned button row.
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(filterButton).addComponent(filterField, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane1, javax.swing.GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(departmentPanel, GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(saveButton).addComponent(editButton).addComponent(addButton).addComponent(cancelButton).addComponent(deleteButton)).addContainerGap()));
        // Binding the group after layout activates the panel binding once all components are in
        // place; pack then sizes the window.
        bindingGroup.bind();
        pack();
    }
    
    /**
     * Always true; saving is never refused by this form.
     */
    @Override
    protected boolean canSave() {
        return true;
    }
    
    /**
     * Always true; deleting is never refused by this form.
     */
    @Override
    protected boolean canDelete() {
        return true;
    }
    
}
