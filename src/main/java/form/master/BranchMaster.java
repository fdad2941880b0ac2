/*
 * Builds the Swing master form for Branch records: it loads every Branch through JPA into an
 * observable list, shows that list in a two-column table, and binds the selected row to a
 * BranchPanel for editing. The constructor first runs initComponents to create and bind the
 * components. It then hands the table, list, entity class, entity manager, filter controls and
 * buttons to setters inherited from BaseMaster, along with the panel's editable component sets.
 * canSave and canDelete are the hooks this form overrides, and both allow the action
 * unconditionally.
 */
package form.master;

import entity.Branch;

import java.awt.Font;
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

import panel.BranchPanel;

public class BranchMaster extends BaseMaster {
    
    /**
     * Every component field stays null until initComponents assigns it, so nothing may read these
     * before the constructor's first call returns.
     */
    private JButton addButton;
    /**
     * The query result wrapped as an observable list; the table binding takes its rows from this
     * same list object, which is also handed to setBaseList.
     */
    private List<Branch> branchList;
    private BranchPanel branchPanel;
    private Query branchQuery;
    private JTable branchTable;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton editButton;
    /**
     * Created from its own factory in initComponents, and left null when running at design time
     * inside a GUI builder.
     */
    private EntityManager entityManager;
    private JButton filterButton;
    private JComboBox filterComboBox;
    private JTextField filterField;
    private JScrollPane jScrollPane1;
    private JButton saveButton;
    
    /**
     * Holds the table binding and the panel binding so they are bound together at the end of
     * initComponents.
     */
    private BindingGroup bindingGroup;
    
    /**
     * The order matters: initComponents must run first, because every argument passed to the
     * inherited setters is assigned there, and calling them earlier would pass nulls.
     */
    public BranchMaster() {
        initComponents();
        
        setBaseFilterCombo(filterComboBox);
        setBaseFilterField(filterField);
        setBaseFilterButton(filterButton);
        setBaseTable(branchTable);
        setBaseList(branchList);
        setBaseClass(Branch.class);
        setBaseEntityManager(entityManager);
        setBaseAddButton(addButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseDeleteButton(deleteButton);
        setBaseEditButton(editButton);
        // Both sets come from branchPanel, so the panel must already exist; BranchPanel decides
        // which of its fields are editable only when adding and which are editable always.
        addBaseEditableOnAdd(branchPanel.getBaseEditableOnAdd());
        addBaseEditableAlways(branchPanel.getBaseEditableAlways());
        // Called last, after the table, list, class and entity manager have all been handed over.
        setFieldProperties(branchTable);
    }
    
    /**
     * The persistence objects are created before the components, because the table binding built
     * further down needs branchList to exist already.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {
        bindingGroup = new BindingGroup();
        // At design time (Beans.isDesignTime() true) no database is touched: the entity manager
        // and query stay null and the list is an empty immutable list. At run time the three are
        // built in this order, each from the one before, using the persistence unit named PU.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        branchQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT b FROM Branch b");
        // getResultList runs the query once, here; the table shows this snapshot, and this class
        // never runs the query again.
        branchList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(branchQuery.getResultList());
        addButton = new JButton();
        saveButton = new JButton();
        jScrollPane1 = new JScrollPane();
        branchTable = new JTable();
        filterField = new JTextField();
        filterComboBox = new JComboBox<>();
        editButton = new JButton();
        filterButton = new JButton();
        cancelButton = new JButton();
        deleteButton = new JButton();
        branchPanel = new BranchPanel();
        
        // Style 0 is Font.PLAIN, so every control gets plain 13-point Calibri; setName gives each
        // component a name that can be looked up later.
        addButton.setFont(new Font("Calibri", 0, 13));
        // The mnemonic lets the button be fired with Alt plus the letter under most
        // look-and-feels.
        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setName("addButton");
        
        saveButton.setFont(new Font("Calibri", 0, 13));
        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton");
        
        jScrollPane1.setName("jScrollPane1");
        
        branchTable.setName("branchTable");
        // Each element of branchList becomes one table row, and the two columns read branchCode
        // and branchName through EL. Both columns are set non-editable, so values cannot be typed
        // into table cells; changes go through branchPanel.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, branchList, branchTable, "branchTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${branchCode}"));
        columnBinding.setColumnName("Branch Code");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${branchName}"));
        columnBinding.setColumnName("Branch Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(branchTable);
        
        filterField.setFont(new Font("Calibri", 0, 13));
        filterField.setName("filterField");
        
        filterComboBox.setFont(new Font("Calibri", 0, 13));
        filterComboBox.setName("filterComboBox");
        
        editButton.setFont(new Font("Calibri", 0, 13));
        editButton.setMnemonic('E');
        editButton.setText("Edit");
        editButton.setName("editButton");
        
        filterButton.setFont(new Font("Calibri", 0, 13));
        filterButton.setMnemonic('F');
        filterButton.setText("Filter");
        filterButton.setName("filterButton");
        
        cancelButton.setFont(new Font("Calibri", 0, 13));
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton");
        
        deleteButton.setFont(new Font("Calibri", 0, 13));
        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.setName("deleteButton");
        
        branchPanel.setName("branchPanel");
        // Feeds the table's selected Branch into the panel's entity property, so choosing a row
        // loads that record into the panel.
        Binding panelEntityBinding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE,
                branchTable, ELProperty.create("${selectedElement}"), branchPanel, BeanProperty.create("entity"), "branchPanelEntity");
        // With no row selected, or when selectedElement cannot be read, the panel receives null
        // rather than keeping the previous entity.
        panelEntityBinding.setSourceNullValue(null);
        panelEntityBinding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(panelEntityBinding);
        
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally, the table (preferred width 872) and the filter and button rows stretch
        // together inside container gaps. The filter combo stays 201 wide while the text field
        // takes the rest, the zero-to-unbounded gap pushes the five buttons to the right edge, and
        // branchPanel spans the full width with no gaps.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 872, Short.MAX_VALUE)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(filterField)
            .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
            .addComponent(filterButton))
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
            .addGap(0, 0, Short.MAX_VALUE)
            .addComponent(addButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(editButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(deleteButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(saveButton)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(cancelButton)))
            .addContainerGap())
            .addComponent(branchPanel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
        );
        // Vertically, the order is filter row, then table (preferred height 213 and the only part
        // that grows), then the panel at its preferred height, then the button row; both rows
        // align on text baselines.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addComponent(filterButton)
            .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 213, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(branchPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
            .addComponent(saveButton)
            .addComponent(editButton)
            .addComponent(addButton)
            .addComponent(cancelButton)
            .addComponent(deleteButton))
            .addContainerGap())
        );
        // Binding the group last activates the panel binding only once all components exist; pack
        // then sizes the window from the layout.
        bindingGroup.bind();
        pack();
    }
    
    /**
     * Always true, so this form puts no condition on saving, whatever is selected or entered.
     */
    @Override
    protected boolean canSave() {
        return true;
    }
    
    /**
     * Always true, so deleting is never refused by this form.
     */
    @Override
    protected boolean canDelete() {
        return true;
    }
    
}
