/*
 * Defines the form that makes the current period's payrolls. Generate asks for the employees that
 * have no payroll in the period yet, opens a transaction and builds each one's payroll the way the
 * header of PayrollProcessing states: day rows, leaves, punches and assumed times, then loans,
 * adjustments and allowances, then the hour and pay totals. The payrolls are shown in the table
 * until Save commits them all at once or Cancel rolls all of them back.
 */
package form.transaction;

import common.PayrollProcessing;
import common.Variables;

import entity.Employee;
import entity.Payroll;
import entity.Payrollhours;
import entity.Period;
import entity.Series;

import form.BaseForm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import lookup.EmployeeDialog;

import org.jdesktop.observablecollections.ObservableCollections;

public class GeneratePayroll extends BaseTransaction {

    /**
     * Key of the series row that numbers the payrolls.
     */
    static final String PAYROLL_SERIES = "PAYROLL";
    PayrollProcessing payrollProcessing = new PayrollProcessing();

    /** Creates new form GeneratePayroll */
    public GeneratePayroll() {
        initComponents();
        setBaseEntityManager(entityManager);
        // Generate is registered as the print button, so it is enabled only while no generated
        // payrolls wait for Save or Cancel.
        setBasePrintButton(generateButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
    }

    private void generateButtonActionPerformed(ActionEvent evt) {
        Period period = Variables.getCurrentPeriod();
        // With the period as filter the lookup lists only employees without a payroll in it.
        EmployeeDialog employeeDialog = new EmployeeDialog(this, period.getPeriodID().toString(), entityManager);
        employeeDialog.loadData();
        employeeDialog.setVisible(true);
        if (employeeDialog.getPrimaryKeyList().isEmpty()) {
            return;
        }

        entityManager.getTransaction().begin();
        setFormState(BaseForm.FormState.EDIT);
        Series series = entityManager.find(Series.class, PAYROLL_SERIES);
        period = entityManager.find(Period.class, period.getPeriodID());
        // The count also sees the payrolls made earlier in this loop, because a query flushes
        // them first; so an employee picked twice is paid once.
        Query paidQuery = entityManager.createQuery("SELECT COUNT(p) FROM Payroll p WHERE p.periodID = :period AND p.employeeCode = :employee");
        paidQuery.setParameter("period", period);
        for (Object key : employeeDialog.getPrimaryKeyList()) {
            Employee employee = entityManager.find(Employee.class, key);
            paidQuery.setParameter("employee", employee);
            if (((Number) paidQuery.getSingleResult()).intValue() > 0) {
                continue;
            }
            Payroll payroll = new Payroll();
            series.setLastSeries(series.getLastSeries() + 1);
            payroll.setPayrollNo(String.format("%0" + series.getSeriesLength() + "d", series.getLastSeries()));
            payroll.setPeriodID(period);
            // Sets the rates and the previous payroll, so it runs before the new payroll joins the
            // employee's list.
            payroll.setEmployeeCode(employee);
            employee.getPayrollList().add(payroll);
            // Persisted before the queries of PayrollProcessing flush, so the rows and adjustments
            // they add, which point to it, are stored with it.
            entityManager.persist(payroll);

            // PayrollProcessing walks a list of its own: every recompute re-sorts the payroll's
            // list, which would break a walk over that one.
            List<Payrollhours> payrollhoursList = new ArrayList<Payrollhours>();
            payrollProcessing.generateHours(payroll, entityManager, payrollhoursList);
            payrollProcessing.loadLeaves(payroll, entityManager, payrollhoursList);
            payrollProcessing.loadDTR(payroll, entityManager, payrollhoursList);
            payrollProcessing.assumePresent(payroll, entityManager, payrollhoursList);
            payrollProcessing.loadLoans(payroll, entityManager);
            payrollProcessing.loadAdjustments(payroll, entityManager);
            payrollProcessing.loadAllowances(payroll, entityManager);
            payroll.recomputeHours();
            payrollList.add(payroll);
        }
    }

    @Override
    protected void performSave(ActionEvent evt) {
        entityManager.getTransaction().commit();
        setFormState(BaseForm.FormState.NORMAL);
    }

    /**
     * Rolls back every payroll generated since Generate, and the series numbers they took.
     */
    @Override
    protected void performCancel(ActionEvent evt) {
        entityManager.getTransaction().rollback();
        payrollList.clear();
        setFormState(BaseForm.FormState.NORMAL);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        payrollList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Payroll>());
        generateButton = new JButton();
        saveButton = new JButton();
        cancelButton = new JButton();
        periodLabel = new JLabel();
        payrollTable = new JTable();
        JScrollPane jScrollPane1 = new JScrollPane(payrollTable);

        generateButton.setMnemonic('G');
        generateButton.setText("Generate");
        generateButton.setName("generateButton"); // NOI18N
        generateButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generateButtonActionPerformed(evt);
            }
        });

        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton"); // NOI18N

        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N

        SimpleDateFormat format = new SimpleDateFormat(dateFormat);
        periodLabel.setText(Beans.isDesignTime() ? "Period:" : "Period: " + format.format(Variables.getCurrentPeriod().getPeriodStart())
                + " - " + format.format(Variables.getCurrentPeriod().getPeriodEnd()));
        periodLabel.setName("periodLabel"); // NOI18N

        payrollTable.setName("payrollTable"); // NOI18N
        // One row per generated payroll: its employee and number, then gross pay, the statutory
        // deductions and tax, and the net pay. Column 0 is the employee, 1 the number, 2 to 7 the
        // amounts.
        bindTable(payrollList, payrollTable, "${employeeCode}", "Employee", "${payrollNo}", "Payroll No", "${totalWages}", "Gross", "${sss}", "SSS",
            "${philhealth}", "PhilHealth", "${pagibig}", "Pag-IBIG", "${tax}", "Tax", "${net}", "Net");
        payrollTable.getColumnModel().getColumn(0).setPreferredWidth(200);
        for (int i = 2; i < payrollTable.getColumnCount(); i++) {
            payrollTable.getColumnModel().getColumn(i).setCellRenderer(amountRenderer);
        }

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 760, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(periodLabel)
                        .addGap(18, 18, Short.MAX_VALUE)
                        .addComponent(generateButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(periodLabel)
                    .addComponent(generateButton)
                    .addComponent(saveButton)
                    .addComponent(cancelButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }
    private JButton cancelButton;
    /**
     * The form's own entity manager; the generated payrolls stay in its open transaction until
     * Save or Cancel.
     */
    private EntityManager entityManager;
    private JButton generateButton;
    private JTable payrollTable;
    private List<Payroll> payrollList;
    private JLabel periodLabel;
    private JButton saveButton;
    // End of variables declaration
}
