/*
 * Opens reports through ReportLoader from two tabs. The Summary tab has checkboxes for a loan
 * summary and loan details, and the Individual tab has an employee lookup with checkboxes for a
 * 13th month report and a loans report. Print checks which tab is showing and opens every ticked
 * report on that tab only, passing the form's entity manager. On the Individual tab it also passes
 * a parameter map keyed by the chosen employee's code. Checkboxes on the hidden tab are ignored.
 */
package form.report;

import common.ReportLoader;

import entity.Employee;
import entity.Period;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JTabbedPane;
import javax.swing.LayoutStyle;

import lookup.BaseLookup;

import org.jdesktop.observablecollections.ObservableCollections;

public class BenefitsReports extends BaseReport {
    private JCheckBox _13thMonthField;
    private ButtonGroup buttonGroup;
    private BaseLookup employeeField;
    private EntityManager entityManager;
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JCheckBox loanDetailsField;
    private JCheckBox loansField;
    private JCheckBox loansIndividualField;
    private List<Period> periodList;
    private Query periodQuery;
    private JButton printButton;
    private JTabbedPane tabbedPane;

    /**
     * initComponents must come first because it creates entityManager, which the base class then
     * receives.
     */
    public BenefitsReports() {
        initComponents();
        setBaseEntityManager(entityManager);
    }

    private void initComponents() {
        // At design time no persistence unit is opened; at run time each form builds its own
        // factory from the unit named PU.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        buttonGroup = new ButtonGroup();
        // Relies on the entityManager created just above, and keeps only periods whose id is above
        // 0.
        periodQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT p FROM Period p WHERE p.periodID > 0");
        // The query runs once while the form is built, so periods added later appear only in a
        // newly opened form; the result is wrapped in an observable list.
        periodList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(periodQuery.getResultList());
        tabbedPane = new JTabbedPane();
        jPanel2 = new JPanel();
        loansField = new JCheckBox();
        loanDetailsField = new JCheckBox();
        jPanel1 = new JPanel();
        employeeField = new BaseLookup();
        _13thMonthField = new JCheckBox();
        loansIndividualField = new JCheckBox();
        printButton = new JButton();

        tabbedPane.setName("tabbedPane"); // NOI18N

        jPanel2.setName("jPanel2"); // NOI18N

        loansField.setText("Loan Summary");
        loansField.setName("loansField"); // NOI18N

        loanDetailsField.setText("Loan Details");
        loanDetailsField.setName("loanDetailsField"); // NOI18N

        GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(loansField)
                    .addComponent(loanDetailsField))
                .addContainerGap(424, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(loansField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(loanDetailsField)
                .addContainerGap(150, Short.MAX_VALUE))
        );

        // Added first, so this tab has index 0, the index the Print handler tests for; reordering
        // the tabs changes which branch runs.
        tabbedPane.addTab("Summary", jPanel2);

        jPanel1.setName("jPanel1"); // NOI18N

        employeeField.setLookupType(BaseLookup.LookupType.Employee);
        employeeField.setName("employeeField"); // NOI18N

        _13thMonthField.setText("13th Month");
        _13thMonthField.setName("_13thMonthField"); // NOI18N

        loansIndividualField.setText("Loans");
        loansIndividualField.setName("loansIndividualField"); // NOI18N

        GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
        jPanel1.setLayout(jPanel1Layout);
        jPanel1Layout.setHorizontalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(loansIndividualField)
                    .addComponent(employeeField, GroupLayout.PREFERRED_SIZE, 305, GroupLayout.PREFERRED_SIZE)
                    .addComponent(_13thMonthField))
                .addContainerGap(233, Short.MAX_VALUE))
        );
        jPanel1Layout.setVerticalGroup(
            jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(jPanel1Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(employeeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addGap(18, 18, 18)
                .addComponent(_13thMonthField)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(loansIndividualField)
                .addContainerGap(109, Short.MAX_VALUE))
        );

        // This tab becomes index 1 in the Print handler.
        tabbedPane.addTab("Individual", jPanel1);

        printButton.setText("Print");
        printButton.setName("printButton"); // NOI18N
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(printButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tabbedPane)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton)
                .addContainerGap())
        );

        pack();
    }

    /**
     * Both checkboxes on a tab may be ticked, and each ticked report opens separately in the order
     * written here; nothing opens when none is ticked.
     */
    private void printButtonActionPerformed(ActionEvent evt) {
        if (tabbedPane.getSelectedIndex() == 0)
        {
            if (loansField.isSelected())
                ReportLoader.showGeneric("LoanSummary", entityManager);

            if (loanDetailsField.isSelected())
                ReportLoader.showGeneric("Loans", entityManager);
        }
        else if (tabbedPane.getSelectedIndex() == 1)
        {
            // The employee code is read at once, so an employee must be chosen in the lookup
            // before Print; without one, the user is told so and nothing opens.
            Employee employee = (Employee)employeeField.getEntity();
            if (employee == null) {
                JOptionPane.showMessageDialog(this, "Value required for Employee");
                return;
            }

            // One map serves both reports, so entries added for the 13th month report are still
            // present when the Loans report opens.
            HashMap map = new HashMap();
            map.put("EmployeeCode", employee.getEmployeeCode());

            if (_13thMonthField.isSelected())
            {
                // The code is added again under the key employeeCode alongside EmployeeCode, and
                // leaveCash is set to false, so ConvertToCash receives all three entries.
                map.put("employeeCode", employee.getEmployeeCode());
                map.put("leaveCash", false);

                ReportLoader.showGeneric("ConvertToCash", map, entityManager);
            }

            if (loansIndividualField.isSelected())
            {
                // The same Loans report name is opened without a map on the Summary tab; here it
                // receives the employee's parameter map.
                ReportLoader.showGeneric("Loans", map, entityManager);
            }
        }
    }
}
