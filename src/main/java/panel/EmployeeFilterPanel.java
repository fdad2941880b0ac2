/*
 * Lets the user build a list of employees by picking them in an EmployeeDialog and removing them
 * from a table, then returns their employee codes. An observable list is bound to a read-only
 * two-column table, so adding to or removing from employeeList updates the table directly. The Add
 * button resolves each key chosen in the dialog through a JPA EntityManager created at
 * construction. The panel does not support the BasePanel entity accessors; results are read only
 * through getEmployees.
 */
package panel;

import entity.Employee;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import lookup.EmployeeDialog;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Employee selection panel that holds its own entity manager and list instead of editing a single
 * entity.
 */
public class EmployeeFilterPanel extends BasePanel {

    private JButton addButton;
    private JButton deleteButton;
    /**
     * Observable so that the table binding sees every add and remove made to it.
     */
    private List<Employee> employeeList;
    private JTable employeeTable;
    private EntityManager entityManager;
    private JScrollPane jScrollPane1;
    private BindingGroup bindingGroup;

    public EmployeeFilterPanel() {
        initComponents();
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();

        employeeList = ObservableCollections.observableList(new ArrayList<Employee>());
        // Outside a GUI designer this opens a new EntityManager from the "PU" persistence unit; at
        // design time it stays null.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        jScrollPane1 = new JScrollPane();
        employeeTable = new JTable();
        addButton = new JButton();
        deleteButton = new JButton();

        jScrollPane1.setName("jScrollPane1");

        employeeTable.setName("employeeTable");

        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, employeeList, employeeTable, "employeeTableElements");
        // Columns show lastName and firstName, both String and not editable, so rows change only
        // through the buttons.
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${lastName}"));
        columnBinding.setColumnName("Last Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${firstName}"));
        columnBinding.setColumnName("First Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);

        jTableBinding.bind();
        jScrollPane1.setViewportView(employeeTable);

        addButton.setText("Add");
        addButton.setName("addButton");
        addButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        deleteButton.setText("Remove");
        deleteButton.setName("deleteButton");
        deleteButton.addActionListener(new ActionListener() {

            @Override
            public void actionPerformed(ActionEvent evt) {
                deleteButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                .addComponent(addButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(deleteButton, GroupLayout.PREFERRED_SIZE, 100, GroupLayout.PREFERRED_SIZE)))
                .addGap(0, 0, 0)));
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 101, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(addButton)
                .addComponent(deleteButton))
                .addGap(0, 0, 0)));
        bindingGroup.bind();
    }

    private void addButtonActionPerformed(ActionEvent evt) {
        EmployeeDialog employeeLookupPopup = new EmployeeDialog(null, null, entityManager);
        employeeLookupPopup.loadData();
        employeeLookupPopup.setVisible(true);

        // Runs after setVisible returns and fetches each chosen primary key with find; no
        // duplicate check is made, so choosing an employee already listed adds it again.
        for (int i = 0; i < employeeLookupPopup.getPrimaryKeyList().size(); i++) {
            Employee employee = entityManager.find(Employee.class, employeeLookupPopup.getPrimaryKeyList().get(i));
            employeeList.add(employee);
        }
    }

    private void deleteButtonActionPerformed(ActionEvent evt) {
        List<Employee> remove = new ArrayList<Employee>();
        // Selected view rows are converted to model indexes so the right employees are taken even
        // if the table is sorted.
        for (int i = 0; i < employeeTable.getSelectedRowCount(); i++) {
            remove.add(employeeList.get(employeeTable.convertRowIndexToModel(employeeTable.getSelectedRows()[i])));
        }
        // Removing after collecting avoids index shifts: with rows 1 and 3 selected, deleting row
        // 1 first would move the second target to index 2. removeAll drops every entry equal to a
        // selected employee.
        employeeList.removeAll(remove);
    }

    @Override
    public void setEntity(Object entity) {
        // The panel has no single entity, so both accessors throw if called.
        throw new UnsupportedOperationException("Not supported yet.");
    }

    @Override
    public Object getEntity() {
        throw new UnsupportedOperationException("Not supported yet.");
    }

    /**
     * Returns each listed employee's code in table order; an empty list gives an empty result.
     */
    public List<String> getEmployees() {
        List<String> list = new ArrayList<String>();
        for (Employee employee : employeeList) {
            list.add(employee.getEmployeeCode());
        }
        return list;
    }
}
