/*
 * Shows every Dtrmachine row in a table with its machine name, MAC address and branch name, and
 * edits the selected one through a DtrMachinePanel. The constructor builds the widgets, then gives
 * the filter combo, field and button, the table, the list, the entity manager and the five action
 * buttons to BaseMaster, so filtering, adding, editing, deleting, saving and cancelling are driven
 * by the inherited code. The table's selected element is bound to the panel's entity property, so
 * the panel follows the current row.
 */
package form.master;

import entity.Dtrmachine;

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

import panel.DtrMachinePanel;

public class DtrMachineMaster extends BaseMaster {

    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private DtrMachinePanel dtrMachinePanel;
    private JTable dtrMachineTable;
    private List<Dtrmachine> dtrmachineList;
    private Query dtrmachineQuery;
    private JButton editButton;
    private EntityManager entityManager;
    private JButton filterButton;
    private JComboBox filterComboBox;
    private JTextField filterField;
    private JScrollPane jScrollPane1;
    private JButton saveButton;
    private BindingGroup bindingGroup;

    /**
     * initComponents runs first, because each setter below receives a component or the list it
     * creates; in the other order they would all get null.
     */
    public DtrMachineMaster() {
        initComponents();

        setBaseFilterCombo(filterComboBox);
        setBaseFilterField(filterField);
        setBaseFilterButton(filterButton);
        setBaseTable(dtrMachineTable);
        setBaseList(dtrmachineList);
        setBaseClass(Dtrmachine.class);
        setBaseEntityManager(entityManager);
        setBaseAddButton(addButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseDeleteButton(deleteButton);
        setBaseEditButton(editButton);

        // The panel decides which of its inputs count as add-only and which as always editable;
        // this form only passes both groups on.
        addBaseEditableOnAdd(dtrMachinePanel.getBaseEditableOnAdd());
        addBaseEditableAlways(dtrMachinePanel.getBaseEditableAlways());

        // Called last, after the table binding is live, so the table it receives already has its
        // three columns.
        setFieldProperties(dtrMachineTable);
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();
        // At design time nothing is opened and the list stays empty; at run time a new factory is
        // built from the unit PU, one manager is created from it, and all Dtrmachine rows are
        // loaded into an observable list so the table binding follows later adds and removals.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        dtrmachineQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT d FROM Dtrmachine d");
        dtrmachineList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(dtrmachineQuery.getResultList());
        addButton = new JButton();
        saveButton = new JButton();
        jScrollPane1 = new JScrollPane();
        dtrMachineTable = new JTable();
        filterField = new JTextField();
        filterComboBox = new JComboBox<>();
        editButton = new JButton();
        filterButton = new JButton();
        cancelButton = new JButton();
        deleteButton = new JButton();
        dtrMachinePanel = new DtrMachinePanel();

        // Font style 0 is Font.PLAIN; each button and filter control here uses plain Calibri at
        // size 13.
        addButton.setFont(new Font("Calibri", 0, 13));
        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setName("addButton");

        saveButton.setFont(new Font("Calibri", 0, 13));
        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton");

        jScrollPane1.setName("jScrollPane1");

        dtrMachineTable.setName("dtrMachineTable");

        // Three read-only columns in order: Machine Name (0), Mac Address (1) and Branch (2).
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, dtrmachineList, dtrMachineTable, "dtrMachineTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${machineName}"));
        columnBinding.setColumnName("Machine Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);

        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${macAddress}"));
        columnBinding.setColumnName("Mac Address");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);

        // Branch reads through the machine's branchCode entity: a machine whose branchCode has the
        // branchName Main shows Main in this column.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${branchCode.branchName}"));
        columnBinding.setColumnName("Branch");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);

        // The table binding is bound at once, so the column model is filled before the layout is
        // built.
        jTableBinding.bind();

        jScrollPane1.setViewportView(dtrMachineTable);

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

        dtrMachinePanel.setName("dtrMachinePanel");

        // Keeps the panel's entity in step with the table's selected row; the binding goes live
        // only when the group is bound at the end.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, dtrMachineTable, ELProperty.create("${selectedElement}"), dtrMachinePanel, BeanProperty.create("entity"));
        bindingGroup.addBinding(binding);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // Horizontally the filter combo keeps a fixed width of 201 and the text field stretches
        // between it and the Filter button; the action buttons are pushed right by a zero-minimum
        // gap, and the table and panel span the full width.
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
                        .addComponent(cancelButton))
                    .addComponent(dtrMachinePanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically come the filter row, the table taking the spare height from a preferred 213,
        // a 7-pixel gap, the panel at its preferred height, then the action buttons on one
        // baseline.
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
                .addGap(7, 7, 7)
                .addComponent(dtrMachinePanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton)
                    .addComponent(editButton)
                    .addComponent(addButton)
                    .addComponent(cancelButton)
                    .addComponent(deleteButton))
                .addContainerGap())
        );

        // Activates the selection binding; pack then sizes the window from the preferred sizes set
        // above.
        bindingGroup.bind();

        pack();
    }

    /**
     * Fixed to true, so this form puts no condition of its own on deleting a machine.
     */
    @Override
    protected boolean canDelete() {
        return true;
    }

    /**
     * Fixed to true, so this form puts no condition of its own on saving a machine.
     */
    @Override
    protected boolean canSave() {
        return true;
    }
}
