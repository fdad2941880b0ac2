/*
 * Dialog that opens employee form and summary reports through ReportLoader. On the Forms tab, each
 * ticked form is opened with the employees chosen in the filter panel under the "Employees" key.
 * Two of those forms switch to a separate template when nothing is chosen. On the Summary tab,
 * each ticked listing is opened with only the entity manager. Print acts only on the tab that is
 * currently selected, so boxes ticked on the other tab are ignored.
 */
package form.report;

import common.ReportLoader;

import java.util.HashMap;

public class _201Reports extends BaseReport {

    /** Creates new form _201Reports  */
    public _201Reports() {
        // initComponents must run first because it creates the entity manager handed to
        // BaseReport. No result table is registered, since this dialog only opens reports.
        initComponents();
        setBaseEntityManager(entityManager);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // Opens an EntityManager from the "PU" persistence unit, or leaves it null in the GUI
        // designer. It must come before periodQuery, which is built on it.
        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("PU").createEntityManager();
        buttonGroup = new javax.swing.ButtonGroup();
        // Selects every Period whose ID is above zero.
        periodQuery = java.beans.Beans.isDesignTime() ? null : entityManager.createQuery("SELECT p FROM Period p WHERE p.periodID > 0");
        // Runs the query once, when the dialog is built, and wraps the rows in an observable list,
        // so periods added later do not appear until a new dialog is made. In the designer, an
        // empty list is used instead.
        periodList = java.beans.Beans.isDesignTime() ? java.util.Collections.emptyList() : org.jdesktop.observablecollections.ObservableCollections.observableList(periodQuery.getResultList());
        tabbedPane = new javax.swing.JTabbedPane();
        jPanel3 = new javax.swing.JPanel();
        exitClearanceForm = new javax.swing.JCheckBox();
        incidentReportForm = new javax.swing.JCheckBox();
        leaveForm = new javax.swing.JCheckBox();
        backToWorkForm = new javax.swing.JCheckBox();
        transferForm = new javax.swing.JCheckBox();
        employeeFilterPanel1 = new panel.EmployeeFilterPanel();
        jPanel2 = new javax.swing.JPanel();
        employeeListField = new javax.swing.JCheckBox();
        governmentNumbersField = new javax.swing.JCheckBox();
        printButton = new javax.swing.JButton();

        tabbedPane.setName("tabbedPane"); // NOI18N

        jPanel3.setName("jPanel3"); // NOI18N

        exitClearanceForm.setText("Exit Clerance Form");
        exitClearanceForm.setName("exitClearanceForm"); // NOI18N

        incidentReportForm.setText("Incident Report");
        incidentReportForm.setName("incidentReportForm"); // NOI18N

        leaveForm.setText("Leave Form");
        leaveForm.setName("leaveForm"); // NOI18N

        backToWorkForm.setText("Back to Work Form");
        backToWorkForm.setName("backToWorkForm"); // NOI18N

        transferForm.setText("Transfer Form");
        transferForm.setName("transferForm"); // NOI18N

        employeeFilterPanel1.setName("employeeFilterPanel1"); // NOI18N

        javax.swing.GroupLayout jPanel3Layout = new javax.swing.GroupLayout(jPanel3);
        jPanel3.setLayout(jPanel3Layout);
        // The five form checkboxes share one left-aligned column, with the employee filter panel
        // to their right; the stretchable gap between them absorbs extra width.
        jPanel3Layout.setHorizontalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(exitClearanceForm)
                    .addComponent(incidentReportForm)
                    .addComponent(leaveForm)
                    .addComponent(backToWorkForm)
                    .addComponent(transferForm))
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED, 73, Short.MAX_VALUE)
                .addComponent(employeeFilterPanel1, javax.swing.GroupLayout.PREFERRED_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.PREFERRED_SIZE)
                .addContainerGap())
        );
        // This vertical sequence sets the on-screen order: incident, leave, transfer,
        // back-to-work, exit clearance. It differs from the order Print opens reports in, and the
        // filter panel grows to fill the panel's height.
        jPanel3Layout.setVerticalGroup(
            jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel3Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel3Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(employeeFilterPanel1, javax.swing.GroupLayout.DEFAULT_SIZE, 173, Short.MAX_VALUE)
                    .addGroup(jPanel3Layout.createSequentialGroup()
                        .addComponent(incidentReportForm)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(leaveForm)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(transferForm)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(backToWorkForm)
                        .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(exitClearanceForm)
                        .addGap(0, 0, Short.MAX_VALUE)))
                .addContainerGap())
        );

        // Added first, so this tab is index 0, which Print tests for the form reports.
        tabbedPane.addTab("Forms", jPanel3);

        jPanel2.setName("jPanel2"); // NOI18N

        employeeListField.setText("Employee List");
        employeeListField.setName("employeeListField"); // NOI18N

        governmentNumbersField.setText("Government Numbers");
        governmentNumbersField.setName("governmentNumbersField"); // NOI18N

        javax.swing.GroupLayout jPanel2Layout = new javax.swing.GroupLayout(jPanel2);
        jPanel2.setLayout(jPanel2Layout);
        // Stacks the two summary checkboxes at the top left; the trailing gaps take up the
        // remaining space.
        jPanel2Layout.setHorizontalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
                    .addComponent(employeeListField)
                    .addComponent(governmentNumbersField))
                .addContainerGap(365, Short.MAX_VALUE))
        );
        jPanel2Layout.setVerticalGroup(
            jPanel2Layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(jPanel2Layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(employeeListField)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(governmentNumbersField)
                .addContainerGap(142, Short.MAX_VALUE))
        );

        // Added second, so this tab is index 1 in Print.
        tabbedPane.addTab("Summary", jPanel2);

        printButton.setText("Print");
        printButton.setName("printButton"); // NOI18N
        printButton.addActionListener(new java.awt.event.ActionListener() {
            public void actionPerformed(java.awt.event.ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        javax.swing.GroupLayout layout = new javax.swing.GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The tabs span the full width, with the Print button stretched across beneath them.
        layout.setHorizontalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addComponent(tabbedPane)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(printButton, javax.swing.GroupLayout.DEFAULT_SIZE, javax.swing.GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(javax.swing.GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addComponent(tabbedPane)
                .addPreferredGap(javax.swing.LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(printButton)
                .addContainerGap())
        );

        pack();
    }// </editor-fold>//GEN-END:initComponents

    private void printButtonActionPerformed(java.awt.event.ActionEvent evt) {//GEN-FIRST:event_printButtonActionPerformed
        // Only the Forms tab's checkboxes are read here. Their state is kept but ignored while the
        // Summary tab is showing.
        if (tabbedPane.getSelectedIndex() == 0) {
            // One raw map, built once, carries the filter panel's current selection to every form
            // template opened below.
            HashMap map = new HashMap();
            map.put("Employees", employeeFilterPanel1.getEmployees());

            // Several ticked boxes open several reports, one after another, in the order of these
            // checks: incident, back-to-work, leave, transfer, exit clearance.
            if (incidentReportForm.isSelected()) {
                // An empty selection switches to the "IncidentReportEmpty" template, which still
                // receives the same map holding the empty selection.
                if (employeeFilterPanel1.getEmployees().isEmpty()) {
                    ReportLoader.showGeneric("IncidentReportEmpty", map, entityManager);
                } else {
                    ReportLoader.showGeneric("IncidentReport", map, entityManager);
                }
            }

            if (backToWorkForm.isSelected()) {
                // Same empty check as the incident report, choosing "BackToWorkFormEmpty" when
                // nothing is selected.
                if (employeeFilterPanel1.getEmployees().isEmpty()) {
                    ReportLoader.showGeneric("BackToWorkFormEmpty", map, entityManager);
                } else {
                    ReportLoader.showGeneric("BackToWorkForm", map, entityManager);
                }
            }

            // Each template prints its blank form when no employee is chosen.
            if (leaveForm.isSelected()) {
                ReportLoader.showGeneric("LeaveForm", map, entityManager);
            }

            if (transferForm.isSelected()) {
                ReportLoader.showGeneric("TransferForm", map, entityManager);
            }

            if (exitClearanceForm.isSelected()) {
                // Exit clearance goes through showGenericPDF rather than showGeneric, but gets the
                // same employee map as the other forms.
                ReportLoader.showGenericPDF("ExitClearanceForm", map, entityManager);
            }
        } else if (tabbedPane.getSelectedIndex() == 1) {

            if (employeeListField.isSelected()) {
                // Summary listings take no parameter map, so the employee filter on the Forms tab
                // has no effect on them.
                ReportLoader.showGeneric("EmployeeList", entityManager);
            }

            if (governmentNumbersField.isSelected()) {
                // Opened through showGenericPDF. If both boxes are ticked, the employee list opens
                // first.
                ReportLoader.showGenericPDF("GovernmentNumbers", entityManager);
            }
        }
    }//GEN-LAST:event_printButtonActionPerformed

    // Variables declaration - do not modify//GEN-BEGIN:variables
    private javax.swing.JCheckBox backToWorkForm;
    private javax.swing.ButtonGroup buttonGroup;
    /**
     * Source of the employee selection; Print reads it each time it checks for an empty selection.
     */
    private panel.EmployeeFilterPanel employeeFilterPanel1;
    private javax.swing.JCheckBox employeeListField;
    private javax.persistence.EntityManager entityManager;
    private javax.swing.JCheckBox exitClearanceForm;
    private javax.swing.JCheckBox governmentNumbersField;
    private javax.swing.JCheckBox incidentReportForm;
    private javax.swing.JPanel jPanel2;
    private javax.swing.JPanel jPanel3;
    private javax.swing.JCheckBox leaveForm;
    /**
     * Periods loaded once in initComponents.
     */
    private java.util.List<entity.Period> periodList;
    private javax.persistence.Query periodQuery;
    private javax.swing.JButton printButton;
    /**
     * Print depends on tab order: index 0 is Forms and index 1 is Summary, set by the order of the
     * addTab calls.
     */
    private javax.swing.JTabbedPane tabbedPane;
    private javax.swing.JCheckBox transferForm;
    // End of variables declaration//GEN-END:variables
}
