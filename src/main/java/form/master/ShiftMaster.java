/*
 * Shows every Shift row in an editable table and passes the table, its row list, the entity
 * manager and the five buttons to BaseMaster through its setters. The constructor must call
 * initComponents first, because that is where the entity manager is opened, the query is run and
 * the list, table and buttons are created; called earlier, the setters would receive nulls. Cells
 * are edited in place: the READ_WRITE binding writes each edit back to the Shift object in the
 * shared list. The four clock columns use a shared time editor and renderer.
 */
package form.master;

import editor.TimeEditor;

import entity.Shift;

import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFrame;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.DateRenderer;
import renderer.TimeRenderer;

public class ShiftMaster extends BaseMaster {

    public ShiftMaster() {
        initComponents();
        super.setBaseTable(shiftTable);
        super.setBaseList(shiftList);
        super.setBaseClass(Shift.class);
        super.setBaseEntityManager(entityManager);
        super.setBaseAddButton(addButton);
        super.setBaseEditButton(editButton);
        super.setBaseDeleteButton(deleteButton);
        super.setBaseSaveButton(saveButton);
        super.setBaseCancelButton(cancelButton);
        // Save and Cancel are also added to the always-editable list, besides being passed to
        // their own setters above.
        super.addBaseEditableAlways(saveButton);
        super.addBaseEditableAlways(cancelButton);
    }

    /**
     * Turns the table on so its cells accept edits after Add; this listener is wired in
     * initComponents and does nothing more.
     */
    private void addButtonActionPerformed(java.awt.event.ActionEvent evt) {
        shiftTable.setEnabled(true);
    }

    /**
     * Same as the Add handler: Edit only enables the table in this class.
     */
    private void editButtonActionPerformed(java.awt.event.ActionEvent evt) {
        shiftTable.setEnabled(true);
    }

    private void deleteButtonActionPerformed(java.awt.event.ActionEvent evt) {
    }
    private JButton addButton;
    private JButton cancelButton;
    private DateRenderer dateRenderer;
    private JButton deleteButton;
    private JButton editButton;
    private EntityManager entityManager;
    private JScrollPane jScrollPane1;
    private JButton saveButton;
    /**
     * Observable wrapper over the query result; it is both the row source of the table binding and
     * the list given to setBaseList, so both work on the same Shift objects.
     */
    private List<Shift> shiftList;
    private Query shiftQuery;
    private JTable shiftTable;
    /**
     * One editor instance, shared by the four time columns.
     */
    private TimeEditor timeEditor;
    private TimeRenderer timeRenderer;
    private BindingGroup bindingGroup;

    private void initComponents() {
        bindingGroup = new BindingGroup();

        // Design tools build the form without a database, so the manager, query and list fall back
        // to null and an empty list. At run time each new ShiftMaster builds its own
        // EntityManagerFactory from the "PU" unit.
        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("PU").createEntityManager();
        timeRenderer = new renderer.TimeRenderer();
        dateRenderer = new renderer.DateRenderer();
        // The query runs once, here; later database changes show up only in a newly built form.
        shiftQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT s FROM Shift s");
        // The wrapper makes adds and removes on shiftList fire events, which the table binding
        // turns into inserted or deleted rows.
        shiftList = java.beans.Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(shiftQuery.getResultList());
        timeEditor = new editor.TimeEditor();
        jScrollPane1 = new JScrollPane();
        shiftTable = new JTable();
        saveButton = new JButton();
        addButton = new JButton();
        cancelButton = new JButton();
        editButton = new JButton();
        deleteButton = new JButton();

        timeRenderer.setText("timeRenderer1");

        dateRenderer.setText("dateRenderer1"); // NOI18N

        // Closing disposes only this window rather than ending the program.
        setDefaultCloseOperation(JFrame.DISPOSE_ON_CLOSE);

        // The order of the column bindings below fixes the column indexes used later: 0 Shift
        // Code, 1 In1, 2 Out1, 3 In2, 4 Out2, 5 Graveyard, 6 Paid Break, 7 Breaktime. READ_WRITE
        // lets a cell edit call the matching setter on that row's Shift; for example, editing row
        // 2, column 1 sets in1 on shiftList.get(2).
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, shiftList, shiftTable, "shiftTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${shiftCode}"));
        columnBinding.setColumnName("Shift Code");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${in1}"));
        columnBinding.setColumnName("In1");
        columnBinding.setColumnClass(Date.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${out1}"));
        columnBinding.setColumnName("Out1");
        columnBinding.setColumnClass(Date.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${in2}"));
        columnBinding.setColumnName("In2");
        columnBinding.setColumnClass(Date.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${out2}"));
        columnBinding.setColumnName("Out2");
        columnBinding.setColumnClass(Date.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${graveyard}"));
        columnBinding.setColumnName("Graveyard");
        // Column classes pick JTable's default editor and renderer, so the two Boolean columns
        // appear as check boxes; the Date and Double columns get their own below.
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${paidBreak}"));
        columnBinding.setColumnName("Paid Break");
        columnBinding.setColumnClass(Boolean.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${breakTime}"));
        columnBinding.setColumnName("Breaktime");
        columnBinding.setColumnClass(Double.class);
        bindingGroup.addBinding(jTableBinding);
        // Binding here creates the table model's columns, which the index lookups below depend on.
        jTableBinding.bind();
        jScrollPane1.setViewportView(shiftTable);
        // Guards the getColumn calls, which would throw if there were no columns; indexes 1 to 4
        // and 7 assume all eight bindings above, in that order.
        if (shiftTable.getColumnModel().getColumnCount() > 0) {
            // In1, Out1, In2 and Out2 share timeEditor and timeRenderer, so changing either
            // affects all four columns. One shared editor is enough because a JTable edits only
            // one cell at a time.
            shiftTable.getColumnModel().getColumn(1).setCellEditor(timeEditor);
            shiftTable.getColumnModel().getColumn(1).setCellRenderer(timeRenderer);
            shiftTable.getColumnModel().getColumn(2).setCellEditor(timeEditor);
            shiftTable.getColumnModel().getColumn(2).setCellRenderer(timeRenderer);
            shiftTable.getColumnModel().getColumn(3).setCellEditor(timeEditor);
            shiftTable.getColumnModel().getColumn(3).setCellRenderer(timeRenderer);
            shiftTable.getColumnModel().getColumn(4).setCellEditor(timeEditor);
            shiftTable.getColumnModel().getColumn(4).setCellRenderer(timeRenderer);
            // Breaktime gets a fresh DoubleEditor built with "0.00" and the inherited
            // amountRenderer. Inserting a column before breakTime would move it to index 8 and
            // leave these on the wrong column.
            shiftTable.getColumnModel().getColumn(7).setCellEditor(new editor.DoubleEditor("0.00"));
            shiftTable.getColumnModel().getColumn(7).setCellRenderer(super.amountRenderer);
        }

        // Mnemonics make S, A, C and E the keyboard shortcuts for Save, Add, Cancel and Edit;
        // Delete gets none.
        saveButton.setMnemonic('S');
        saveButton.setText("Save");

        addButton.setMnemonic('A');
        addButton.setText("Add");
        // Only Add, Edit and Delete get listeners in this class; Save and Cancel get none here.
        addButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");

        editButton.setMnemonic('E');
        editButton.setText("Edit");
        editButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                editButtonActionPerformed(evt);
            }
        });

        deleteButton.setText("Delete");
        deleteButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The table stretches with the window from a preferred width of 550, and the zero-minimum,
        // unbounded gap pushes the button row to the right edge.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 550, Short.MAX_VALUE)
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
        );
        // Vertically there is a 6-pixel top gap, then the table, which grows from 275, then the
        // buttons aligned on their text baseline.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(saveButton)
                    .addComponent(addButton)
                    .addComponent(cancelButton)
                    .addComponent(editButton)
                    .addComponent(deleteButton))
                .addContainerGap())
        );

        // Activates the group's bindings once every component exists.
        bindingGroup.bind();

        // Sizes the window to the layout's preferred sizes.
        pack();
    }
}
