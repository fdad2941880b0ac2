/*
 * Defines the form behind Payroll › Generate 13th Month. For a company and a range of periods,
 * Generate opens a transaction and builds one Alphalist row per employee of the company, whose
 * gross income sums the employee's payrolls of the range, and shows the rows. Save checks the rows
 * and stores them, Cancel drops them. Print shows the company's 13th month report.
 */
package form.transaction;

import common.ReportLoader;

import entity.Alphalist;
import entity.Employee;
import entity.Period;
import entity.Section;

import form.BaseForm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import lookup.BaseLookup;

import org.jdesktop.observablecollections.ObservableCollections;

/**
 * Generate, Save and Cancel share entityManager and alphalistList. Generate begins a transaction
 * and fills the list. Save ends the transaction only when the rows pass the check; after a refusal
 * the transaction stays open and the form stays in EDIT, so the user can try Save again or Cancel.
 */
public class AlphalistEntry extends BaseTransaction {

    /** Creates new form AlphalistEntry */
    public AlphalistEntry() {
        // Must run first, because it creates entityManager and the buttons; registering them
        // before it would hand null to the base form.
        initComponents();
        setBaseEntityManager(entityManager);
        // Generate is registered as the print button, so it is enabled only while no generated
        // rows wait for Save or Cancel.
        setBasePrintButton(generateButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
    }

    /**
     * Reads the three lookups, opens the transaction and appends one row per employee of the
     * chosen company to the bound list.
     */
    private void generateButtonActionPerformed(ActionEvent evt) {
        Section section = (Section) sectionField.getEntity();
        Period periodStart = (Period) periodStartField.getEntity();
        Period periodEnd = (Period) periodEndField.getEntity();
        // Checked before begin(), so a missing choice leaves no transaction open and the form
        // state unchanged.
        if (section == null || periodStart == null || periodEnd == null) {
            JOptionPane.showMessageDialog(this, "Choose the company and the first and last periods.");
            return;
        }
        // Begun here and ended by Save or Cancel; switching to EDIT afterwards lets the base form
        // disable Generate while the transaction is open.
        entityManager.getTransaction().begin();
        setFormState(BaseForm.FormState.EDIT);
        // Only employees whose sectionCode is the chosen company are read, sorted by last name
        // then first name, so the table shows them alphabetically. With no such employee the list
        // stays empty, but the transaction is still open and the form in EDIT, so Cancel is the
        // way out.
        Query query = entityManager.createQuery("SELECT e FROM Employee e WHERE e.sectionCode = :section ORDER BY e.lastName, e.firstName");
        query.setParameter("section", section);
        for (Object employee : query.getResultList()) {
            // Rows are only added to the observable list, which refreshes the table through the
            // binding; none is persisted until Save.
            alphalistList.add(new Alphalist((Employee) employee, periodStart, periodEnd, section, true));
        }
    }

    /**
     * Refuses with the first row's message while a row is not valid or there is none; otherwise
     * stores the rows.
     */
    @Override
    protected void performSave(ActionEvent evt) {
        // The fresh Alphalist is used only to run the check over the whole list. Any result other
        // than its no-error message is treated as a refusal and shown as the dialog text.
        Alphalist check = new Alphalist();
        String error = check.getSaveError(alphalistList);
        if (!check.msgNoError().equals(error)) {
            JOptionPane.showMessageDialog(this, error);
            // Returning here commits nothing and keeps the EDIT state, so the rows stay on screen
            // for Cancel or another Save.
            return;
        }
        // Each row is persisted first and then committed in one step, so the rows are stored
        // together.
        for (Alphalist alphalist : alphalistList) {
            entityManager.persist(alphalist);
        }
        entityManager.getTransaction().commit();
        // The list is not cleared here, so the saved rows stay visible until the next Generate
        // adds to them or Cancel clears them.
        setFormState(BaseForm.FormState.NORMAL);
    }

    @Override
    protected void performCancel(ActionEvent evt) {
        // Rows were never persisted before Save, so the rollback only ends the transaction that
        // Generate began. Clearing the list then empties the table.
        entityManager.getTransaction().rollback();
        alphalistList.clear();
        setFormState(BaseForm.FormState.NORMAL);
    }

    /**
     * Uses only the chosen company, not the periods, and works in any form state. With no company
     * chosen it does nothing.
     */
    private void printButtonActionPerformed(ActionEvent evt) {
        if (sectionField.getEntity() != null) {
            ReportLoader.showThirteenMonthReport(((Section) sectionField.getEntity()).getSectionCode(), entityManager);
        }
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {

        // At design time no persistence unit is opened and the list is an empty immutable one. At
        // run time each form builds its own factory on unit "PU".
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // An observable list, so that add and clear on it show up in the bound table.
        alphalistList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Alphalist>());
        sectionField = new BaseLookup();
        periodStartField = new BaseLookup();
        periodEndField = new BaseLookup();
        generateButton = new JButton();
        saveButton = new JButton();
        cancelButton = new JButton();
        printButton = new JButton();
        alphalistTable = new JTable();
        JScrollPane jScrollPane1 = new JScrollPane(alphalistTable);
        JLabel jLabel1 = new JLabel("Company:");
        JLabel jLabel2 = new JLabel("From:");
        JLabel jLabel3 = new JLabel("To:");

        // Each lookup's type decides what it searches; the two period fields share a type and
        // differ only by name.
        sectionField.setLookupType(BaseLookup.LookupType.Section);
        sectionField.setName("sectionField"); // NOI18N
        periodStartField.setLookupType(BaseLookup.LookupType.Period);
        periodStartField.setName("periodStartField"); // NOI18N
        periodEndField.setLookupType(BaseLookup.LookupType.Period);
        periodEndField.setName("periodEndField"); // NOI18N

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

        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N

        printButton.setMnemonic('P');
        printButton.setText("Print");
        printButton.setName("printButton"); // NOI18N
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });

        alphalistTable.setName("alphalistTable"); // NOI18N
        // Column 0 is the employee, 1 the gross income of the range and 2 its twelfth, the 13th
        // month pay.
        bindTable(alphalistList, alphalistTable, "${employeeCode}", "Employee", "${grossIncome}", "Gross Income", "${fourteenthMonth}", "13th Month");
        // Column indexes follow the order of the bindTable pairs above; reordering those pairs
        // means moving these indexes too.
        alphalistTable.getColumnModel().getColumn(0).setPreferredWidth(250);
        alphalistTable.getColumnModel().getColumn(1).setCellRenderer(amountRenderer);
        alphalistTable.getColumnModel().getColumn(2).setCellRenderer(amountRenderer);

        // Lookups with their labels form one row above the table and the buttons form a trailing
        // row below it. The table takes any extra space, starting at 640 by 300.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 640, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(jLabel1)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(sectionField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel2)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(periodStartField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED)
                        .addComponent(jLabel3)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(periodEndField, GroupLayout.DEFAULT_SIZE, 200, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(generateButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(printButton)))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(jLabel1)
                    .addComponent(sectionField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel2)
                    .addComponent(periodStartField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE)
                    .addComponent(jLabel3)
                    .addComponent(periodEndField, GroupLayout.PREFERRED_SIZE, 24, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 300, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(generateButton)
                    .addComponent(saveButton)
                    .addComponent(cancelButton)
                    .addComponent(printButton))
                .addContainerGap())
        );

        // Sizes the window to the preferred sizes set in the layout.
        pack();
    }
    /**
     * Filled by Generate, checked and persisted by Save, cleared by Cancel, and shown through the
     * table binding.
     */
    private List<Alphalist> alphalistList;
    private JTable alphalistTable;
    private JButton cancelButton;
    /**
     * The form's own entity manager; the generated rows stay in its open transaction until Save
     * or Cancel.
     */
    private EntityManager entityManager;
    private JButton generateButton;
    private BaseLookup periodEndField;
    private BaseLookup periodStartField;
    private JButton printButton;
    private JButton saveButton;
    private BaseLookup sectionField;
    // End of variables declaration
}
