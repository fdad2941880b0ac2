/*
 * Lists Taxtable rows, ordered by wtaxStatus, in a read-only table and edits the selected row
 * through a TaxtablePanel bound to the table's selection. The constructor builds the components.
 * It then passes the filter controls, table, list, entity manager and buttons to the BaseMaster
 * setters, and adds the panel's own component groups to the editable-on-add and editable-always
 * lists. Three hooks are overridden: saving is always allowed, deleting never is, and
 * Variables.reload() follows any save that leaves the form in NORMAL state.
 */
package form.master;

import common.Variables;

import entity.Taxtable;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import panel.TaxtablePanel;

public class TaxMaster extends BaseMaster {

    public TaxMaster() {
        initComponents();
        this.setBaseFilterCombo(filterComboBox);
        this.setBaseFilterField(filterField);
        this.setBaseFilterButton(filterButton);
        this.setBaseTable(taxTable);
        this.setBaseList(taxtableList);
        this.setBaseClass(Taxtable.class);
        this.setBaseEntityManager(entityManager);
        this.setBaseAddButton(addButton);
        this.setBaseSaveButton(saveButton);
        this.setBaseCancelButton(cancelButton);
        this.setBaseDeleteButton(deleteButton);
        this.setBaseEditButton(editButton);
        // Both calls read from taxtablePanel, so they must follow initComponents, which creates
        // it; called any earlier they would throw NullPointerException.
        this.addBaseEditableOnAdd(taxtablePanel.getBaseEditableOnAdd());
        this.addBaseEditableAlways(taxtablePanel.getBaseEditableAlways());
    }

    /**
     * Accepts every save; no field checks are made in this class.
     */
    @Override
    protected boolean canSave() {
        return true;
    }

    /**
     * Payroll reads the tax rows that Variables caches, so they are reloaded after every save.
     */
    @Override
    protected void performSave(ActionEvent evt) {
        super.performSave(evt);
        // formState is read after the base save has finished, so the reload is skipped whenever
        // that save leaves the form in any state other than NORMAL.
        if (formState == FormState.NORMAL) {
            Variables.reload();
        }
    }

    /**
     * Answers false in every case, even though a Delete button is registered with the base class.
     */
    @Override
    protected boolean canDelete() {
        return false;
    }
    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton editButton;
    private EntityManager entityManager;
    private JButton filterButton;
    private JComboBox filterComboBox;
    private JTextField filterField;
    private JScrollPane jScrollPane1;
    private JButton saveButton;
    private JTable taxTable;
    /**
     * Observable copy of the query result, shared by the table binding and setBaseList.
     */
    private List<Taxtable> taxtableList;
    /**
     * Detail editor whose entity property follows the table's selected row through the binding
     * built below.
     */
    private TaxtablePanel taxtablePanel;
    private Query taxtableQuery;
    private BindingGroup bindingGroup;

    private void initComponents() {
        bindingGroup = new BindingGroup();

        // As in the other master forms, design time gets null and an empty list. At run time each
        // TaxMaster opens its own EntityManagerFactory from the "PU" unit.
        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("PU").createEntityManager();
        // ORDER BY wtaxStatus fixes the row order as loaded; the query runs only once, when the
        // form is built.
        taxtableQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT t FROM Taxtable t ORDER BY t.wtaxStatus");
        taxtableList = java.beans.Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(taxtableQuery.getResultList());
        jScrollPane1 = new JScrollPane();
        taxTable = new JTable();
        filterComboBox = new JComboBox<>();
        filterField = new JTextField();
        filterButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        cancelButton = new JButton();
        saveButton = new JButton();
        addButton = new JButton();
        taxtablePanel = new TaxtablePanel();

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        taxTable.setName("taxTable"); // NOI18N

        // READ only copies values from each Taxtable into its cells. Together with
        // setEditable(false) on all nine columns, nothing can be typed into the table, so edits go
        // through taxtablePanel instead. The columns are Wtax Status at index 0, then Amount1 to
        // Amount8 at indexes 1 to 8.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ, taxtableList, taxTable, "taxTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${wtaxStatus}"));
        columnBinding.setColumnName("Wtax Status");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${amount1}"));
        columnBinding.setColumnName("Amount1");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${amount2}"));
        columnBinding.setColumnName("Amount2");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${amount3}"));
        columnBinding.setColumnName("Amount3");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${amount4}"));
        columnBinding.setColumnName("Amount4");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${amount5}"));
        columnBinding.setColumnName("Amount5");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${amount6}"));
        columnBinding.setColumnName("Amount6");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${amount7}"));
        columnBinding.setColumnName("Amount7");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(org.jdesktop.beansbinding.ELProperty.create("${amount8}"));
        columnBinding.setColumnName("Amount8");
        columnBinding.setColumnClass(Double.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(taxTable);
        // Guards the getColumn call below against a model with no columns.
        if (taxTable.getColumnModel().getColumnCount() > 0) {
            // Index 4 is Amount4. A null renderer makes JTable fall back to its default renderer
            // for the column class, Double, which is the same as if no renderer had been set for
            // that column.
            taxTable.getColumnModel().getColumn(4).setCellRenderer(null);
        }

        // No items are added to the combo box in this class.
        filterComboBox.setName("filterComboBox"); // NOI18N

        filterField.setName("filterField"); // NOI18N

        // Mnemonics make F, E, D, C, S and A the keyboard shortcuts for Filter, Edit, Delete,
        // Cancel, Save and Add.
        filterButton.setMnemonic('F');
        filterButton.setText("Filter");
        filterButton.setName("filterButton"); // NOI18N

        editButton.setMnemonic('E');
        editButton.setText("Edit");
        editButton.setName("editButton"); // NOI18N

        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.setName("deleteButton"); // NOI18N

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N

        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton"); // NOI18N

        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setName("addButton"); // NOI18N

        taxtablePanel.setName("taxtablePanel"); // NOI18N

        // Ties the panel's entity property to the table's selected Taxtable, so choosing a row
        // hands that object to the panel. With no selection, or an unreadable value, the panel is
        // given null. The binding is only added to the group here, so it starts working at
        // bindingGroup.bind() below, unlike the table binding, which is bound at once.
        org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, taxTable, org.jdesktop.beansbinding.ELProperty.create("${selectedElement}"), taxtablePanel, org.jdesktop.beansbinding.BeanProperty.create("entity"), "taxtablePanelEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The combo box stays 228 wide while the filter field takes the remaining width. The table
        // and panel stretch with the window from a preferred width of 646, and an unbounded gap
        // pushes the buttons to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(taxtablePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 646, Short.MAX_VALUE)
                    .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                        .addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, 228, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterField)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(filterButton))
                    .addGroup(layout.createSequentialGroup()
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
        );
        // From top to bottom: the filter row, the table growing from a preferred height of 262,
        // the panel at its preferred height, then the buttons aligned on their baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(filterButton)
                    .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 262, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(taxtablePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(cancelButton)
                    .addComponent(saveButton)
                    .addComponent(deleteButton)
                    .addComponent(editButton)
                    .addComponent(addButton))
                .addContainerGap())
        );

        // Binds the selection-to-panel binding along with the rest of the group, now that every
        // component exists.
        bindingGroup.bind();

        // Sizes the window to the layout's preferred sizes.
        pack();
    }
}
