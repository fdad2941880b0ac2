/*
 * Builds the shared window for a master form and wires it into BaseMaster; a subclass constructor
 * calls initComponents once, and table, list and entityManager stay null until it does, so
 * HolidayMaster sets its date renderer on table only after the call. The query result is loaded
 * into an observable list that the table shows, and a second binding feeds the table's selected
 * element to the panel's entity property. The components are then laid out, and the table, list,
 * class, entity manager, buttons and the panel's editable components are handed to BaseMaster's
 * setters, whose code drives filtering and the button actions.
 */
package form.master;

import java.beans.Beans;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JComponent;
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

import panel.BasePanel;

/**
 * The BranchMaster window shared by the masters of one entity: the filter row, a read-only table
 * of the records, the panel bound to the selected record, an optional detail part below it and
 * the Add, Edit, Delete, Save and Cancel buttons, all registered with BaseMaster.
 */
public abstract class PanelMaster extends BaseMaster {

    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton editButton;
    /**
     * A new factory and entity manager are made on each initComponents call; subclasses use this
     * manager directly, as HolidayMaster does when it deletes a stored detail row.
     */
    protected EntityManager entityManager;
    private JButton filterButton;
    private JComboBox filterComboBox;
    private JTextField filterField;
    private JScrollPane jScrollPane1;
    /**
     * The query result as an observable list, shown by the table and handed to setBaseList.
     */
    protected List list;
    private JButton saveButton;
    /**
     * Protected so a subclass can reach its columns, for example to set a renderer on column 0.
     */
    protected JTable table;
    private BindingGroup bindingGroup;

    /**
     * Builds the window for the records the query returns, with the columns as bindTable takes
     * them; detail, shown below the panel, may be null.
     */
    @SuppressWarnings("unchecked")
    protected void initComponents(String query, Class entityClass, BasePanel panel, JComponent detail, Object... columns) {
        // Collects the table binding and the selection binding so that the single bind() call
        // further down starts both.
        bindingGroup = new BindingGroup();
        // In a GUI builder at design time no persistence unit is opened, so entityManager stays
        // null and the list becomes an immutable empty list.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // The observable wrapper reports additions and removals, so the bound table can follow
        // changes made to the list after loading.
        list = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(entityManager.createQuery(query).getResultList());
        jScrollPane1 = new JScrollPane();
        table = new JTable();
        filterComboBox = new JComboBox<>();
        filterField = new JTextField();
        filterButton = new JButton();
        addButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();
        saveButton = new JButton();
        cancelButton = new JButton();
        filterField.setName("filterField");

        // The columns come in threes, as the subclasses pass them: an EL path into the entity, a
        // header text and a column class, e.g. "${date}", "Date", Date.class.
        bindingGroup.addBinding(bindTable(list, table, columns));
        jScrollPane1.setViewportView(table);

        // Each mnemonic lets the button be pressed with Alt and its first letter.
        filterButton.setMnemonic('F');
        filterButton.setText("Filter");
        addButton.setMnemonic('A');
        addButton.setText("Add");
        editButton.setMnemonic('E');
        editButton.setText("Edit");
        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");

        // With no row selected the panel gets null and shows empty fields.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, table, ELProperty.create("${selectedElement}"), panel, BeanProperty.create("entity"), "panelEntity");
        binding.setSourceNullValue(null);
        // If the selection cannot be evaluated, the panel also gets null instead of keeping the
        // record it showed last.
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        // Horizontally the table stretches from its preferred 534 pixels, the filter row and the
        // button row are right-aligned, and the panel spans the full width without container gaps.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        GroupLayout.ParallelGroup horizontal = layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 534, Short.MAX_VALUE).addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(filterField, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(filterButton))
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup().addGap(0, 0, Short.MAX_VALUE).addComponent(addButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(editButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(saveButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton))).addContainerGap())
                .addComponent(panel, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE);
        // Kept as a variable so the optional detail can be appended between the panel and the
        // buttons before the group is set on the layout.
        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(filterButton).addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 211, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(panel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
        // The detail is inset by container gaps and held at its preferred height, so only the
        // table, preferred at 211 pixels, takes extra window height.
        if (detail != null) {
            horizontal.addGroup(layout.createSequentialGroup().addContainerGap().addComponent(detail).addContainerGap());
            vertical.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(detail, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
        }
        vertical.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(saveButton).addComponent(editButton).addComponent(addButton).addComponent(cancelButton).addComponent(deleteButton)).addContainerGap();
        layout.setHorizontalGroup(horizontal);
        layout.setVerticalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(vertical));
        // Binding runs after both bindings are added; pack then sizes the window from the
        // preferred sizes given above.
        bindingGroup.bind();
        pack();

        // From here BaseMaster receives every part it works with; the panel hands over two groups
        // of components, one for Add only and one for all editing.
        setBaseFilterCombo(filterComboBox);
        setBaseFilterField(filterField);
        setBaseFilterButton(filterButton);
        setBaseTable(table);
        setBaseList(list);
        setBaseClass(entityClass);
        setBaseEntityManager(entityManager);
        setBaseAddButton(addButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseDeleteButton(deleteButton);
        setBaseEditButton(editButton);
        addBaseEditableOnAdd(panel.getBaseEditableOnAdd());
        addBaseEditableAlways(panel.getBaseEditableAlways());
    }
}
