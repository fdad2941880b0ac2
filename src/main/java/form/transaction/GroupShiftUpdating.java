/*
 * A Swing window for viewing and editing the shift assigned to each day for one shift group over a
 * date range. Load begins a transaction on the window's own EntityManager, reads the group's
 * Shiftgroupdetail rows between the two dates, and persists a new row for each day in the range
 * that has none. The rows show in a bound table whose only editable column is Shift, edited
 * through a combo box of all shifts. Copy repeats the selected rows' shifts down the rest of the
 * table, and Save commits or Cancel rolls back the transaction that Load began. Load must
 * therefore come before Save or Cancel, and View Members lists the group's employees.
 */
package form.transaction;

import com.toedter.calendar.JDateChooser;

import common.Variables;

import entity.Employee;
import entity.Shift;
import entity.Shiftgroup;
import entity.Shiftgroupdetail;

import form.BaseForm;

import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Query;
import javax.persistence.TemporalType;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import lookup.BaseLookup;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.DateRenderer;
import renderer.TimeRenderer;

public class GroupShiftUpdating extends BaseTransaction {
    private JButton cancelButton;
    private JButton copyButton;
    private DateRenderer dateRenderer;
    private JDateChooser endDateField;
    /**
     * Created in initComponents from the persistence unit "PU" and handed to the base form; every
     * query here and the transaction that spans Load to Save or Cancel run on this one manager.
     */
    private EntityManager entityManager;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JScrollPane jScrollPane1;
    private JButton loadButton;
    private JButton saveButton;
    private JComboBox shiftCodeCombo;
    private BaseLookup shiftGroupField;
    /**
     * Every shift, read once in initComponents and not refreshed by any method here; it fills the
     * combo box used as the Shift column editor.
     */
    private List<Shift> shiftList;
    private Query shiftQuery;
    /**
     * Observable list behind the table: Load clears and refills it in place, and the binding
     * redraws the table from those changes.
     */
    private List<Shiftgroupdetail> shiftgroupdetailList;
    /**
     * The condition 0 = 1 is never true, so this query returns no rows and the table starts empty
     * until Load runs.
     */
    private Query shiftgroupdetailQuery;
    private JTable shiftgroupdetailTable;
    private JDateChooser startDateField;
    private TimeRenderer timeRenderer;
    private JButton viewMembersButton;
    private BindingGroup bindingGroup;

    /**
     * initComponents must run first, because the calls after it register components and the
     * EntityManager that it creates.
     */
    public GroupShiftUpdating() {
        initComponents();
        addBaseEditableAlways(saveButton);
        addBaseEditableAlways(cancelButton);
        addBaseEditableAlways(copyButton);
        setBaseEntityManager(entityManager);
        setBasePrintButton(loadButton);

        setFieldProperties(startDateField);
        setFieldProperties(endDateField);

        // The range defaults to the start and end of the current period held in Variables.
        startDateField.setDate(Variables.getCurrentPeriod().getPeriodStart());
        endDateField.setDate(Variables.getCurrentPeriod().getPeriodEnd());
    }

    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        bindingGroup = new BindingGroup();

        // At design time every data field is null or empty, so the GUI builder can draw the form
        // without a database; at run time each window opens its own factory and manager.
        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("PU").createEntityManager();
        shiftgroupdetailQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT s FROM Shiftgroupdetail s WHERE 0 = 1");
        shiftgroupdetailList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(shiftgroupdetailQuery.getResultList());
        timeRenderer = new renderer.TimeRenderer();
        dateRenderer = new renderer.DateRenderer();
        shiftCodeCombo = new javax.swing.JComboBox<Shift>();
        shiftQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT s FROM Shift s");
        shiftList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : shiftQuery.getResultList();
        shiftGroupField = new lookup.BaseLookup();
        jScrollPane1 = new javax.swing.JScrollPane();
        shiftgroupdetailTable = new javax.swing.JTable();
        jLabel1 = new javax.swing.JLabel();
        viewMembersButton = new javax.swing.JButton();
        saveButton = new javax.swing.JButton();
        startDateField = new com.toedter.calendar.JDateChooser();
        jLabel2 = new javax.swing.JLabel();
        endDateField = new com.toedter.calendar.JDateChooser();
        jLabel3 = new javax.swing.JLabel();
        loadButton = new javax.swing.JButton();
        cancelButton = new javax.swing.JButton();
        copyButton = new javax.swing.JButton();

        timeRenderer.setText("timeRenderer1");

        dateRenderer.setText("dateRenderer1");

        // READ_WRITE binding of shiftList to the combo, so its items are the Shift entities
        // themselves and a choice is a Shift object.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, shiftList, shiftCodeCombo, "shiftCodeComboElements");
        bindingGroup.addBinding(jComboBoxBinding);

        setDefaultCloseOperation(javax.swing.WindowConstants.DISPOSE_ON_CLOSE);

        shiftGroupField.setLookupType(lookup.BaseLookup.LookupType.Shiftgroup);

        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, shiftgroupdetailList, shiftgroupdetailTable, "shiftgroupdetailTableElements");
        // Columns 0 and 1 both show the row's date; the renderers set below tell them apart.
        org.jdesktop.swingbinding.JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${date}"));
        columnBinding.setColumnName("Day");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${date}"));
        columnBinding.setColumnName("Date");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${shiftCode}"));
        columnBinding.setColumnName("Shift");
        columnBinding.setColumnClass(entity.Shift.class);
        // The four time columns read through the row's shift, so they follow whatever Shift is
        // chosen in column 2.
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${shiftCode.in1}"));
        columnBinding.setColumnName("In 1");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${shiftCode.out1}"));
        columnBinding.setColumnName("Out 1");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${shiftCode.in2}"));
        columnBinding.setColumnName("In 2");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${shiftCode.out2}"));
        columnBinding.setColumnName("Out 2");
        columnBinding.setColumnClass(java.util.Date.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(shiftgroupdetailTable);
        // The indexes 0 to 6 follow the order of the column bindings above; reordering those
        // bindings means renumbering these lines.
        if (shiftgroupdetailTable.getColumnModel().getColumnCount() > 0) {
            shiftgroupdetailTable.getColumnModel().getColumn(0).setCellRenderer(new renderer.DayOfWeekRenderer());
            shiftgroupdetailTable.getColumnModel().getColumn(1).setCellRenderer(dateRenderer);
            // Editing a Shift cell opens the shared combo, and the chosen Shift is written back
            // into the row's entity by the READ_WRITE table binding.
            shiftgroupdetailTable.getColumnModel().getColumn(2).setCellEditor(new javax.swing.DefaultCellEditor(shiftCodeCombo));
            shiftgroupdetailTable.getColumnModel().getColumn(3).setCellRenderer(timeRenderer);
            shiftgroupdetailTable.getColumnModel().getColumn(4).setCellRenderer(timeRenderer);
            shiftgroupdetailTable.getColumnModel().getColumn(5).setCellRenderer(timeRenderer);
            shiftgroupdetailTable.getColumnModel().getColumn(6).setCellRenderer(timeRenderer);
        }

        jLabel1.setText("Shift Group:");

        viewMembersButton.setText("View Members");
        viewMembersButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                viewMembersButtonActionPerformed(evt);
            }
        });

        saveButton.setText("Save");
        saveButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                saveButtonActionPerformed(evt);
            }
        });

        startDateField.setDateFormatString(dateFormat);

        jLabel2.setText("From:");

        endDateField.setDateFormatString(dateFormat);

        jLabel3.setText("To:");

        loadButton.setText("Load");
        loadButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                loadButtonActionPerformed(evt);
            }
        });

        cancelButton.setText("Cancel");
        cancelButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                cancelButtonActionPerformed(evt);
            }
        });

        copyButton.setText("Copy");
        copyButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                copyButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(shiftGroupField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(viewMembersButton))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(startDateField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(endDateField, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 22, Short.MAX_VALUE)
                        .addComponent(loadButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(copyButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap()));
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(6, 6, 6)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(shiftGroupField, GroupLayout.DEFAULT_SIZE, 24, Short.MAX_VALUE)
                        .addComponent(jLabel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addComponent(viewMembersButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 275, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(saveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(loadButton)
                        .addComponent(cancelButton)
                        .addComponent(copyButton))
                    .addComponent(startDateField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(endDateField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                    .addComponent(jLabel3, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap()));

        // Binds the group, which includes the combo binding; the table binding was already bound
        // above.
        bindingGroup.bind();

        pack();
    }// </editor-fold>//GEN-END:initComponents

    /**
     * Begins a new transaction on each press. JPA's begin throws IllegalStateException when a
     * transaction is already active, so Save or Cancel has to end one before Load runs again.
     */
    private void loadButtonActionPerformed(ActionEvent evt) {
        entityManager.getTransaction().begin();
        setFormState(BaseForm.FormState.EDIT);
        // The group chosen in the lookup filters the query and owns every row created below.
        Shiftgroup shiftgroup = (Shiftgroup) shiftGroupField.getEntity();
        // Clearing first drops any rows from an earlier load, so the table shows only the new
        // range.
        shiftgroupdetailList.clear();
        Query query = entityManager.createQuery("SELECT s FROM Shiftgroupdetail s WHERE s.date BETWEEN :start AND :end AND s.shiftGroupCode = :group ORDER BY s.date");
        // Bound as a date, so a start picked with a time of day still takes in its own day's row.
        query.setParameter("start", startDateField.getDate(), TemporalType.DATE);
        query.setParameter("end", endDateField.getDate());
        query.setParameter("group", shiftgroup);
        shiftgroupdetailList.addAll(query.getResultList());

        // Create missing detail rows for every day in the selected range
        Calendar start = Calendar.getInstance();
        // The cursor is reset to midnight of the start date, so that it can match stored dates
        // exactly in contains.
        start.setTime(startDateField.getDate());
        start.set(Calendar.HOUR_OF_DAY, 0);
        start.set(Calendar.MINUTE, 0);
        start.set(Calendar.SECOND, 0);
        start.set(Calendar.MILLISECOND, 0);
        // The end date is inclusive. For example, a start of 3 Jan 14:30 and an end of 5 Jan 10:00
        // move the cursor through 3, 4 and 5 Jan at 00:00. The loop stops at 6 Jan 00:00, which is
        // after the end.
        while (!start.getTime().after(endDateField.getDate())) {
            // contains compares with Date.equals, so a missing row is detected only when the
            // stored date and the cursor match to the millisecond; the cursor starts at midnight
            // of startDateField's date, as the stored dates do.
            if (!contains(start.getTime())) {
                // A new row gets only its group and date; its Shift stays empty until chosen in
                // the table or filled by Copy.
                Shiftgroupdetail detail = new Shiftgroupdetail();
                detail.setShiftGroupCode(shiftgroup);
                detail.setDate(start.getTime());
                // Persisted inside the open transaction, so the row is written on Save's commit
                // and dropped on Cancel's rollback.
                entityManager.persist(detail);
                // Adding the row to the list shows it in the table, and contains will find it as
                // well.
                shiftgroupdetailList.add(detail);
            }
            start.add(Calendar.DATE, 1);
        }
    }

    // Lists the code and name of each employee of the chosen group in one message. The employees
    // are read from the database: the group's cached list does not follow employees saved in the
    // Employee window.
    private void viewMembersButtonActionPerformed(ActionEvent evt) {
        Shiftgroup shiftgroup = (Shiftgroup) shiftGroupField.getEntity();
        StringBuilder members = new StringBuilder();
        // With no group chosen no query runs, and the dialog shows "No members.".
        if (shiftgroup != null) {
            Query query = entityManager.createQuery("SELECT e FROM Employee e WHERE e.shiftGroupCode = :group ORDER BY e.employeeCode");
            query.setParameter("group", shiftgroup);
            for (Employee employee : (List<Employee>) query.getResultList()) {
                // Each line holds the employee code, two spaces, then the employee's own toString.
                members.append(employee.getEmployeeCode()).append("  ").append(employee).append("\n");
            }
        }
        JOptionPane.showMessageDialog(this, members.length() == 0 ? "No members." : members.toString(), "Members", JOptionPane.INFORMATION_MESSAGE);
    }

    /**
     * Commit writes the rows persisted by Load together with any shift changes made to loaded rows
     * through the table, since those rows are managed entities.
     */
    private void saveButtonActionPerformed(ActionEvent evt) {
        entityManager.getTransaction().commit();
        // Back in NORMAL state the form is ready for the next Load.
        setFormState(BaseForm.FormState.NORMAL);
    }

    /**
     * Rolls back the transaction Load began, discarding the rows Load persisted, then returns the
     * form to NORMAL state.
     */
    private void cancelButtonActionPerformed(ActionEvent evt) {
        entityManager.getTransaction().rollback();
        setFormState(BaseForm.FormState.NORMAL);
    }

    // Repeats the shifts of the selected rows over all rows below the selection
    private void copyButtonActionPerformed(ActionEvent evt) {
        // With nothing selected there is no pattern to repeat.
        if (shiftgroupdetailTable.getSelectedRowCount() == 0) {
            return;
        }
        List<Shift> shifts = new ArrayList<Shift>();
        // The shifts are gathered in ascending row order. View indexes are converted to model
        // indexes so the right entities are read even if the table view is sorted.
        for (int i = 0; i < shiftgroupdetailTable.getSelectedRowCount(); i++) {
            Shiftgroupdetail detail = shiftgroupdetailList.get(shiftgroupdetailTable.convertRowIndexToModel((shiftgroupdetailTable.getSelectedRows()[i])));
            shifts.add(detail.getShiftCode());
        }

        int j = 0;
        // Filling starts just below the last selected row; earlier rows, including unselected rows
        // between selected ones, keep their shifts. For example, if rows 0 and 2 hold A and B in a
        // table of six rows, rows 3, 4 and 5 get A, B, A and row 1 is unchanged.
        for (int i = shiftgroupdetailTable.getSelectedRows()[shiftgroupdetailTable.getSelectedRowCount() - 1] + 1; i < shiftgroupdetailTable.getRowCount(); i++) {
            Shiftgroupdetail detail = shiftgroupdetailList.get(shiftgroupdetailTable.convertRowIndexToModel(i));
            // The shift is set on the entity itself, so Save's commit writes it, and a null shift
            // in the selection is copied as null.
            detail.setShiftCode(shifts.get(j));
            j++;
            // j wraps to 0 after the last collected shift, so the pattern repeats to the bottom of
            // the table.
            if (shifts.size() == j) {
                j = 0;
            }
        }
    }

    /**
     * A linear scan of the loaded rows, repeated once for each day of the range; a row with a null
     * date never matches, since Date.equals(null) is false.
     */
    private boolean contains(Date date) {
        for (Shiftgroupdetail detail : shiftgroupdetailList) {
            if (date.equals(detail.getDate())) {
                return true;
            }
        }
        return false;
    }
} // END OF CLASS
