/*
 * Edits an employee's beneficiaries/dependents and tax-exempt persons in two tables, each with its
 * own Add and Remove button. setEntity copies the employee's two child collections into observable
 * lists. Beans Binding ties those lists READ_WRITE to the tables, so cell edits write straight
 * into the child entities. Each button handler changes three things together: the employee's own
 * collection, the observable list behind the table, and the entity manager returned by
 * getEntityManager, which persists or removes the child. The handlers read the employee from the
 * shared container, so they rely on setEntity having stored a non-null employee first.
 */
package panel;

import editor.DateEditor;
import editor.IntegerEditor;

import entity.Employee;
import entity.Employeebeneficiary;
import entity.Employeetaxexempt;

import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.border.TitledBorder;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.DateRenderer;
import renderer.QuantityRenderer;

/**
 * A BasePanel whose edited entity is an Employee; getEntity and setEntity are the only entry
 * points from outside, and all other work happens in Swing action events.
 */
public class EmployeePanel3 extends BasePanel {

    private JButton addBeneficiaryButton;
    private JButton addTaxExemptButton;
    private JTable beneficiaryTable;
    /**
     * Observable list bound to beneficiaryTable; rows appear and vanish as this list changes, so
     * it must be mutated in place, never reassigned.
     */
    private List<Employeebeneficiary> employeebeneficiaryList;
    private Query employeebeneficiaryQuery;
    /**
     * Observable list bound to taxExemptTable, kept under the same in-place rule as the
     * beneficiary list.
     */
    private List<Employeetaxexempt> employeetaxexemptList;
    private Query employeetaxexemptQuery;
    /**
     * Holds the employee currently shown; getEntity, setEntity and all four button handlers read
     * it from here.
     */
    private EntityContainer entityContainer;
    private EntityManager entityManager;
    private JScrollPane jScrollPane3;
    private JScrollPane jScrollPane4;
    private JButton removeBeneficiaryButton;
    private JButton removeTaxExemptButton;
    private JTable taxExemptTable;
    private BindingGroup bindingGroup;

    /**
     * Builds the components, then registers both tables and both Add buttons with the base panel's
     * OnAdd and Always editable sets, while the two Remove buttons go into the Always set only.
     */
    public EmployeePanel3() {
        initComponents();
        addBaseEditableOnAdd(beneficiaryTable);
        addBaseEditableAlways(beneficiaryTable);
        addBaseEditableOnAdd(taxExemptTable);
        addBaseEditableAlways(taxExemptTable);
        addBaseEditableOnAdd(addBeneficiaryButton);
        addBaseEditableAlways(addBeneficiaryButton);
        addBaseEditableOnAdd(addTaxExemptButton);
        addBaseEditableAlways(addTaxExemptButton);
        addBaseEditableAlways(removeBeneficiaryButton);
        addBaseEditableAlways(removeTaxExemptButton);
    }

    @Override
    public Object getEntity() {
        // Returns whatever setEntity last stored, including null.
        return this.entityContainer.getEmployee();
    }

    @Override
    public void setEntity(Object entity) {
        this.entityContainer.setEmployee((Employee) entity);
        this.employeebeneficiaryList.clear();
        this.employeetaxexemptList.clear();
        
        if (entity != null) {
            this.employeebeneficiaryList.addAll(this.entityContainer.getEmployee().getEmployeebeneficiaryList());
            this.employeetaxexemptList.addAll(this.entityContainer.getEmployee().getEmployeetaxexemptList());
        }
    }
    
    private void initComponents() {
        this.bindingGroup = new BindingGroup();
        this.entityContainer = new EntityContainer();
        // At design time (inside a GUI builder) no persistence unit is opened and both queries and
        // lists fall back to null or empty, so the panel can be instantiated without a database.
        this.entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // The condition 1=0 never holds, so this query returns an empty result; it only supplies a
        // starting list that is wrapped as observable and later filled by setEntity.
        this.employeebeneficiaryQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Employeebeneficiary e WHERE 1=0");
        // Wrapping in an observable list lets the table binding receive add and remove
        // notifications and update its rows.
        this.employeebeneficiaryList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(this.employeebeneficiaryQuery.getResultList());

        this.employeetaxexemptQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Employeetaxexempt e WHERE 1=0");
        this.employeetaxexemptList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(employeetaxexemptQuery.getResultList());
       
        this.jScrollPane3 = new JScrollPane();
        this.beneficiaryTable = new JTable();
        this.addBeneficiaryButton = new JButton();
        this.removeBeneficiaryButton = new JButton();
        this.jScrollPane4 = new JScrollPane();
        this.taxExemptTable = new JTable();
        this.addTaxExemptButton = new JButton();
        this.removeTaxExemptButton = new JButton();

        FormListener formListener = new FormListener();

        this.jScrollPane3.setBorder(BorderFactory.createTitledBorder(null, "Beneficiary/Dependent", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Calibri", 0, 13)));
        this.jScrollPane3.setName("jScrollPane3"); // NOI18N

        this.beneficiaryTable.setName("beneficiaryTable"); // NOI18N

        // READ_WRITE means values typed into a cell are written back to the matching property of
        // the Employeebeneficiary in that row; the four column bindings below set column order 0
        // to 3 as Name, Birthdate, Age, Relationship.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.employeebeneficiaryList, this.beneficiaryTable, "beneficiaryTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${birthdate}"));
        columnBinding.setColumnName("Birthdate");
        columnBinding.setColumnClass(Date.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${age}"));
        columnBinding.setColumnName("Age");
        columnBinding.setColumnClass(Integer.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${relation}"));
        columnBinding.setColumnName("Relationship");
        columnBinding.setColumnClass(String.class);
        this.bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        this.jScrollPane3.setViewportView(this.beneficiaryTable);
        // The columns exist only after the binding is bound, so the count check keeps the index
        // lookups below from running against an empty column model.
        if (this.beneficiaryTable.getColumnModel().getColumnCount() > 0) {
            this.beneficiaryTable.getColumnModel().getColumn(0).setPreferredWidth(200);
            this.beneficiaryTable.getColumnModel().getColumn(1).setMaxWidth(100);
            // Column 1 (Birthdate) gets date-specific editing and rendering; column 2 (Age) is
            // only width-capped here.
            this.beneficiaryTable.getColumnModel().getColumn(1).setCellEditor(new DateEditor());
            this.beneficiaryTable.getColumnModel().getColumn(1).setCellRenderer(new DateRenderer());
            this.beneficiaryTable.getColumnModel().getColumn(2).setMaxWidth(100);
        }

        this.addBeneficiaryButton.setFont(new Font("Calibri", 0, 13));
        this.addBeneficiaryButton.setText("Add");
        this.addBeneficiaryButton.setName("addBeneficiaryButton");
        addBeneficiaryButton.addActionListener(formListener);

        this.removeBeneficiaryButton.setFont(new Font("Calibri", 0, 13));
        this.removeBeneficiaryButton.setText("Remove");
        this.removeBeneficiaryButton.setName("removeBeneficiaryButton");
        removeBeneficiaryButton.addActionListener(formListener);

        this.jScrollPane4.setBorder(BorderFactory.createTitledBorder(null, "Tax Exempt", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Calibri", 0, 13)));
        this.jScrollPane4.setName("jScrollPane4"); // NOI18N

        this.taxExemptTable.setName("taxExemptTable"); // NOI18N
        // Same binding pattern for the tax-exempt list, except the fourth column reads the
        // relationship property rather than relation.
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.employeetaxexemptList, this.taxExemptTable, "taxExemptTableElements");
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${name}"));
        columnBinding.setColumnName("Name");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${birthdate}"));
        columnBinding.setColumnName("Birthdate");
        columnBinding.setColumnClass(Date.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${age}"));
        columnBinding.setColumnName("Age");
        columnBinding.setColumnClass(Integer.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${relationship}"));
        columnBinding.setColumnName("Relationship");
        columnBinding.setColumnClass(String.class);
        this.bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        this.jScrollPane4.setViewportView(this.taxExemptTable);
        if (this.taxExemptTable.getColumnModel().getColumnCount() > 0) {
            this.taxExemptTable.getColumnModel().getColumn(0).setPreferredWidth(200);
            this.taxExemptTable.getColumnModel().getColumn(1).setMaxWidth(100);
            this.taxExemptTable.getColumnModel().getColumn(1).setCellEditor(new DateEditor());
            this.taxExemptTable.getColumnModel().getColumn(1).setCellRenderer(new DateRenderer());
            this.taxExemptTable.getColumnModel().getColumn(2).setMaxWidth(100);
            // Unlike the beneficiary table, the tax-exempt Age column also gets an integer editor
            // with pattern "#" and a QuantityRenderer.
            this.taxExemptTable.getColumnModel().getColumn(2).setCellEditor(new IntegerEditor("#"));
            this.taxExemptTable.getColumnModel().getColumn(2).setCellRenderer(new QuantityRenderer());
        }

        this.addTaxExemptButton.setFont(new Font("Calibri", 0, 13));
        this.addTaxExemptButton.setText("Add");
        this.addTaxExemptButton.setName("addTaxExemptButton");
        addTaxExemptButton.addActionListener(formListener);

        this.removeTaxExemptButton.setFont(new Font("Calibri", 0, 13));
        this.removeTaxExemptButton.setText("Remove");
        this.removeTaxExemptButton.setName("removeTaxExemptButton");
        removeTaxExemptButton.addActionListener(formListener);

        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        
        // Horizontally the two scroll panes share a left column that can stretch from its default
        // width, and all four buttons stack in a column to their right.
        layout.setHorizontalGroup(
            layout.createParallelGroup(Alignment.TRAILING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.LEADING, false)
                    .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 728, Short.MAX_VALUE)
                    .addComponent(jScrollPane4))
                .addPreferredGap(ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addComponent(addBeneficiaryButton, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                    .addComponent(removeBeneficiaryButton)
                    .addComponent(addTaxExemptButton, GroupLayout.PREFERRED_SIZE, 58, GroupLayout.PREFERRED_SIZE)
                    .addComponent(removeTaxExemptButton))
                .addContainerGap(99, Short.MAX_VALUE))
        );
        // Vertically the beneficiary pane sits above the tax-exempt pane; each pair of 40-pixel
        // buttons is placed beside its own table, with gaps pushing the tax-exempt buttons toward
        // that table's row.
        layout.setVerticalGroup(
            layout.createParallelGroup(Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(Alignment.TRAILING)
                    .addComponent(jScrollPane3, GroupLayout.DEFAULT_SIZE, 260, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addGap(9, 9, 9)
                        .addComponent(addBeneficiaryButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(removeBeneficiaryButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 166, Short.MAX_VALUE)))
                .addGroup(layout.createParallelGroup(Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(jScrollPane4, GroupLayout.DEFAULT_SIZE, 252, Short.MAX_VALUE))
                    .addGroup(Alignment.TRAILING, layout.createSequentialGroup()
                        .addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(addTaxExemptButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(ComponentPlacement.RELATED)
                        .addComponent(removeTaxExemptButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE)
                        .addGap(158, 158, 158))))
        );
        
        // Binds the group that holds both table bindings; jTableBinding.bind() was already called
        // on each one above.
        this.bindingGroup.bind();
    }

    /** Routes each button's action to its handler. */
    private class FormListener implements ActionListener {

        FormListener() {
        }

        @Override
        public void actionPerformed(ActionEvent evt) {
            // Matches the event source by identity against the four button fields; an event from
            // any other source falls through and does nothing.
            if (evt.getSource() == addBeneficiaryButton) {
                addBeneficiaryButtonActionPerformed(evt);
            } else if (evt.getSource() == removeBeneficiaryButton) {
                removeBeneficiaryButtonActionPerformed(evt);
            } else if (evt.getSource() == addTaxExemptButton) {
                addTaxExemptButtonActionPerformed(evt);
            } else if (evt.getSource() == removeTaxExemptButton) {
                removeTaxExemptButtonActionPerformed(evt);
            }
        }
    }

    /**
     * Links the new beneficiary to the current employee, adds it to the employee's collection and
     * to the bound list (which adds the table row), then hands it to the entity manager for
     * persisting.
     */
    private void addBeneficiaryButtonActionPerformed(ActionEvent evt) {
        Employeebeneficiary eb = new Employeebeneficiary();
        eb.setEmployeeCode(this.entityContainer.getEmployee());
        this.entityContainer.getEmployee().getEmployeebeneficiaryList().add(eb);
        this.employeebeneficiaryList.add(eb);
        getEntityManager().persist(eb);
        // Selects and scrolls to the last row so the new, empty entry is ready to edit; for
        // example, with 3 rows before Add the list size becomes 4, so row 3 is selected.
        this.beneficiaryTable.setRowSelectionInterval(this.employeebeneficiaryList.size() - 1, this.employeebeneficiaryList.size() - 1);
        this.beneficiaryTable.scrollRectToVisible(this.beneficiaryTable.getCellRect(this.employeebeneficiaryList.size() - 1, 0, true));
    }

    private void removeBeneficiaryButtonActionPerformed(ActionEvent evt) {
        // getSelectedRow returns -1 when nothing is selected, so Remove does nothing in that case.
        if (this.beneficiaryTable.getSelectedRow() < 0) {
            return;
        }
        // Converts the selected view row to a model index so the right list element is picked even
        // if the table view is sorted or filtered.
        Employeebeneficiary eb = this.employeebeneficiaryList.get(this.beneficiaryTable.convertRowIndexToModel(this.beneficiaryTable.getSelectedRow()));
        // The entity is dropped from the employee's collection and the bound list (removing the
        // table row) before the entity manager is asked to remove it.
        this.entityContainer.getEmployee().getEmployeebeneficiaryList().remove(eb);
        this.employeebeneficiaryList.remove(eb);
        getEntityManager().remove(eb);
    }

    private void addTaxExemptButtonActionPerformed(ActionEvent evt) {
        // Same steps as adding a beneficiary: set the owner, add to both lists, persist, then
        // select and scroll to the last row.
        Employeetaxexempt ete = new Employeetaxexempt();
        ete.setEmployeeCode(this.entityContainer.getEmployee());
        this.entityContainer.getEmployee().getEmployeetaxexemptList().add(ete);
        this.employeetaxexemptList.add(ete);
        getEntityManager().persist(ete);
        this.taxExemptTable.setRowSelectionInterval(this.employeetaxexemptList.size() - 1, this.employeetaxexemptList.size() - 1);
        this.taxExemptTable.scrollRectToVisible(this.taxExemptTable.getCellRect(this.employeetaxexemptList.size() - 1, 0, true));
    }

    private void removeTaxExemptButtonActionPerformed(ActionEvent evt) {
        // With no selected row there is nothing to remove, so the handler returns early.
        if (this.taxExemptTable.getSelectedRow() < 0) {
            return;
        }
        // Maps the view row to the model index, then removes the entry from the employee's
        // collection, the bound list and the entity manager, in that order.
        Employeetaxexempt ee = this.employeetaxexemptList.get(this.taxExemptTable.convertRowIndexToModel(this.taxExemptTable.getSelectedRow()));
        this.entityContainer.getEmployee().getEmployeetaxexemptList().remove(ee);
        this.employeetaxexemptList.remove(ee);
        getEntityManager().remove(ee);
    }
}
