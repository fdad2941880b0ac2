/*
 * Defines the form for reviewing and editing the current period's payrolls of one pay type:
 * daily-paid employees here, monthly-paid ones in PayrollMonthlyEntry. Picking a payroll in the
 * list shows its day rows, its adjustments, its include flags and its totals. Edit opens a
 * transaction on the form's entity manager, Save commits it and Cancel rolls it back and reloads,
 * as in PayrollEntryDay. Reload DTR and Assume Present refill the day rows through
 * PayrollProcessing while editing.
 */
package form.transaction;

import common.PayrollProcessing;
import common.ReportLoader;
import common.Variables;

import entity.Employee;
import entity.Payroll;
import entity.Payrollhours;

import form.BaseForm;

import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;
import javax.swing.ListSelectionModel;

import lookup.DTRDialog;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import panel.PayrollhoursPanel;

public class PayrollEntry extends BaseTransaction {

    PayrollProcessing payrollProcessing = new PayrollProcessing();
    /**
     * Pay type of the employees whose payrolls are listed: 'D' daily, 'M' monthly.
     */
    private final char payType;

    /** Creates new form PayrollEntry, for daily-paid employees */
    public PayrollEntry() {
        this('D');
    }

    protected PayrollEntry(char payType) {
        this.payType = payType;
        initComponents();
        setBaseTable(payrollTable);
        setBaseList(payrollList);
        setBaseEntityManager(entityManager);
        setBaseBindingGroup(bindingGroup);

        //list of buttons so that button enabled can be taken care of automatically
        setBaseFilterButton(loadButton);
        setBaseEditButton(editButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBasePrintButton(printButton);
        // The day rows, the include flags and the two reload buttons change the payroll, so they
        // are only enabled while editing.
        addBaseEditableAlways(payrollhoursPanel.getBaseEditableAlways());
        addBaseEditableAlways(reloadDtrButton);
        addBaseEditableAlways(assumePresentButton);
        for (JCheckBox includeCheckBox : new JCheckBox[]{sssIncludeCheckBox, philhealthIncludeCheckBox, pagibigIncludeCheckBox, taxIncludeCheckBox}) {
            addBaseEditableAlways(includeCheckBox);
        }
        performFilter(null);
    }

    /**
     * Lists the current period's payrolls of employees of this form's pay type, by employee name.
     */
    @Override
    protected void performFilter(ActionEvent evt) {
        Query query = entityManager.createQuery("SELECT p FROM Payroll p WHERE p.periodID.periodID = :period AND p.employeeCode.payType = :payType ORDER BY p.employeeCode.lastName, p.employeeCode.firstName");
        query.setParameter("period", Variables.getCurrentPeriod().getPeriodID());
        query.setParameter("payType", payType);
        payrollList.clear();
        payrollList.addAll(query.getResultList());
    }

    @Override
    protected void performEdit(ActionEvent evt) {
        entityManager.getTransaction().begin();
        setFormState(BaseForm.FormState.EDIT);
    }

    @Override
    protected void performSave(ActionEvent evt) {
        entityManager.getTransaction().commit();
        setFormState(BaseForm.FormState.NORMAL);
    }

    /**
     * Rolls back before reloading, so the list shows the stored payrolls again.
     */
    @Override
    protected void performCancel(ActionEvent evt) {
        entityManager.getTransaction().rollback();
        performFilter(null);
        setFormState(BaseForm.FormState.NORMAL);
    }

    /**
     * PayrollProcessing walks a copy of the day rows: every recompute re-sorts the payroll's own
     * list, which would break a walk over that one.
     */
    private void reloadDtrButtonActionPerformed(ActionEvent evt) {
        Payroll payroll = (Payroll) fetchEntityFromList();
        payrollProcessing.loadDTR(payroll, entityManager, new ArrayList<Payrollhours>(payroll.getPayrollhoursList()));
    }

    private void assumePresentButtonActionPerformed(ActionEvent evt) {
        Payroll payroll = (Payroll) fetchEntityFromList();
        payrollProcessing.assumePresent(payroll, entityManager, new ArrayList<Payrollhours>(payroll.getPayrollhoursList()));
    }

    /**
     * Shows the employee's raw punches. The lookup and the payslip read through an entity manager
     * of their own, because a read that opens and rolls back a transaction on the form's entity
     * manager would detach the listed payrolls.
     */
    private void dtrButtonActionPerformed(ActionEvent evt) {
        Payroll payroll = (Payroll) fetchEntityFromList();
        if (payroll != null) {
            DTRDialog dtrDialog = new DTRDialog(this, payroll.getEmployeeCode().getiDNo(), entityManager.getEntityManagerFactory().createEntityManager());
            dtrDialog.loadData();
            dtrDialog.setLocationRelativeTo(this);
            dtrDialog.setVisible(true);
        }
    }

    private void printButtonActionPerformed(ActionEvent evt) {
        Payroll payroll = (Payroll) fetchEntityFromList();
        if (payroll != null) {
            ReportLoader.showPayslip(payroll.getPayrollNo(), payroll.getPeriodID().getPeriodID(), payroll.getPeriodID().getPeriodStart(),
                    payroll.getPeriodID().getPeriodEnd(), entityManager.getEntityManagerFactory().createEntityManager());
        }
    }

    /**
     * Adds a label and a read-only amount field bound to a property of the selected payroll.
     */
    private void addTotal(JComponent label, String property) {
        JFormattedTextField field = new JFormattedTextField(new DecimalFormat("#,##0.00"));
        field.setEditable(false);
        field.setHorizontalAlignment(JFormattedTextField.TRAILING);
        field.setName(property + "Field"); // NOI18N
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, payrollTable, ELProperty.create("${selectedElement." + property + "}"), field, BeanProperty.create("value"), property + "FieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);
        totalsPanel.add(label);
        totalsPanel.add(field);
    }

    /**
     * Binds an include check box to a flag of the selected payroll; its setter recomputes the
     * deduction and the net.
     */
    private JCheckBox includeCheckBox(String text, String property) {
        JCheckBox checkBox = new JCheckBox(text);
        checkBox.setName(property + "CheckBox"); // NOI18N
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, payrollTable, ELProperty.create("${selectedElement." + property + "}"), checkBox, BeanProperty.create("selected"), property + "CheckBoxSelected");
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        bindingGroup.addBinding(binding);
        return checkBox;
    }

    private JButton button(String text, ActionListener listener) {
        JButton button = new JButton(text);
        button.setName(text.replace(" ", "") + "Button"); // NOI18N
        if (listener != null) {
            button.addActionListener(listener);
        }
        return button;
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        bindingGroup = new BindingGroup();

        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // The condition 0 = 1 never holds; the constructor loads the list through performFilter.
        payrollQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT p FROM Payroll p WHERE 0 = 1");
        payrollList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(payrollQuery.getResultList());
        loadButton = button("Load", null);
        editButton = button("Edit", null);
        saveButton = button("Save", null);
        cancelButton = button("Cancel", null);
        reloadDtrButton = button("Reload DTR", this::reloadDtrButtonActionPerformed);
        assumePresentButton = button("Assume Present", this::assumePresentButtonActionPerformed);
        dtrButton = button("DTR", this::dtrButtonActionPerformed);
        printButton = button("Print", this::printButtonActionPerformed);
        payrollTable = new JTable();
        adjustmentTable = new JTable();
        payrollhoursPanel = new PayrollhoursPanel();
        totalsPanel = new JPanel(new GridLayout(0, 2, 6, 4));
        JScrollPane payrollScrollPane = new JScrollPane(payrollTable);
        JScrollPane adjustmentScrollPane = new JScrollPane(adjustmentTable);

        payrollTable.setName("payrollTable"); // NOI18N
        payrollTable.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, payrollList, payrollTable, "payrollTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${employeeCode}"));
        columnBinding.setColumnName("Employee");
        columnBinding.setColumnClass(Employee.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${payrollNo}"));
        columnBinding.setColumnName("Payroll No");
        columnBinding.setColumnClass(String.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${totalWages}"));
        columnBinding.setColumnName("Gross");
        columnBinding.setColumnClass(Double.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${net}"));
        columnBinding.setColumnName("Net");
        columnBinding.setColumnClass(Double.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        payrollTable.getColumnModel().getColumn(0).setPreferredWidth(150);
        payrollTable.getColumnModel().getColumn(2).setCellRenderer(amountRenderer);
        payrollTable.getColumnModel().getColumn(3).setCellRenderer(amountRenderer);

        // Choosing a payroll shows its day rows in the panel.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, payrollTable, ELProperty.create("${selectedElement}"), payrollhoursPanel, BeanProperty.create("entity"), "payrollhoursPanelEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        adjustmentTable.setName("adjustmentTable"); // NOI18N
        jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ, payrollTable, ELProperty.create("${selectedElement.adjustmentList}"), adjustmentTable, "adjustmentTableElements");
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${employeeAdjustmentID.adjustmentTypeCode}"));
        columnBinding.setColumnName("Adjustment");
        columnBinding.setColumnClass(Object.class);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${amount}"));
        columnBinding.setColumnName("Amount");
        columnBinding.setColumnClass(Double.class);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        // The columns only exist once a payroll is selected, so the renderer goes by column class.
        adjustmentTable.setDefaultRenderer(Double.class, amountRenderer);

        // Each include flag sits beside the deduction it switches.
        sssIncludeCheckBox = includeCheckBox("SSS", "sssInclude");
        philhealthIncludeCheckBox = includeCheckBox("PhilHealth", "philhealthInclude");
        pagibigIncludeCheckBox = includeCheckBox("Pag-IBIG", "pagibigInclude");
        taxIncludeCheckBox = includeCheckBox("Tax", "taxInclude");
        addTotal(new JLabel("Gross:"), "totalWages");
        addTotal(sssIncludeCheckBox, "sss");
        addTotal(philhealthIncludeCheckBox, "philhealth");
        addTotal(pagibigIncludeCheckBox, "pagibig");
        addTotal(taxIncludeCheckBox, "tax");
        addTotal(new JLabel("Net:"), "net");

        // The button row runs across the top; below it the payroll list sits on the left and the
        // day rows on the right, with the adjustments and the totals under the day rows.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(loadButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(reloadDtrButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(assumePresentButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(dtrButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(printButton))
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(payrollScrollPane, GroupLayout.PREFERRED_SIZE, 320, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(payrollhoursPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addGroup(layout.createSequentialGroup()
                                .addComponent(adjustmentScrollPane, GroupLayout.DEFAULT_SIZE, 500, Short.MAX_VALUE)
                                .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                                .addComponent(totalsPanel, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)))))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(loadButton)
                    .addComponent(editButton)
                    .addComponent(saveButton)
                    .addComponent(cancelButton)
                    .addComponent(reloadDtrButton)
                    .addComponent(assumePresentButton)
                    .addComponent(dtrButton)
                    .addComponent(printButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(payrollScrollPane)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(payrollhoursPanel, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                            .addComponent(adjustmentScrollPane, GroupLayout.PREFERRED_SIZE, 0, Short.MAX_VALUE)
                            .addComponent(totalsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))))
                .addContainerGap())
        );

        bindingGroup.bind();

        pack();
    }
    private JTable adjustmentTable;
    private JButton assumePresentButton;
    private JButton cancelButton;
    private JButton dtrButton;
    private JButton editButton;
    /**
     * The form's own entity manager; one transaction at a time runs on it, opened by Edit.
     */
    private EntityManager entityManager;
    private JButton loadButton;
    private JCheckBox pagibigIncludeCheckBox;
    private List<Payroll> payrollList;
    private Query payrollQuery;
    private JTable payrollTable;
    private PayrollhoursPanel payrollhoursPanel;
    private JCheckBox philhealthIncludeCheckBox;
    private JButton printButton;
    private JButton reloadDtrButton;
    private JButton saveButton;
    private JCheckBox sssIncludeCheckBox;
    private JCheckBox taxIncludeCheckBox;
    private JPanel totalsPanel;
    private BindingGroup bindingGroup;
}
