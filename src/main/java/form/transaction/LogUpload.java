/*
 * Uploads the punches of the DTR machines of one branch. Load asks for the branch's log file, reads
 * one punch a line as "IDNo,yyyy-MM-dd HH:mm,C/In" (or C/Out) and shows the punches; lines that
 * cannot be read are listed in a message and left out. Save stores the shown punches as Dtr rows
 * in one transaction, where PayrollProcessing.loadDTR pairs them into payroll days; Cancel drops
 * them.
 */
package form.transaction;

import entity.Branch;
import entity.Dtr;

import form.BaseForm;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.io.IOException;
import java.nio.charset.Charset;
import java.nio.file.Files;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.time.format.ResolverStyle;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import lookup.BaseLookup;

import org.jdesktop.observablecollections.ObservableCollections;

import renderer.TimeRenderer;

public class LogUpload extends BaseTransaction {

    /**
     * What the log is picked by; the constant also names the lookup type of the picker.
     */
    public enum FormFunction { Branch }

    /**
     * Date and time of a punch in the log file, as 2026-12-01 08:00.
     */
    private static final DateTimeFormatter LOG_DATE = DateTimeFormatter.ofPattern("uuuu-MM-dd HH:mm").withResolverStyle(ResolverStyle.STRICT);

    /** Creates new form LogUpload */
    public LogUpload(FormFunction formFunction) {
        initComponents();
        branchLabel.setText(formFunction.name() + ":");
        branchField.setLookupType(BaseLookup.LookupType.valueOf(formFunction.name()));
        setBaseEntityManager(entityManager);
        // Load is registered as the print button, so it is enabled only while no punches wait for
        // Save or Cancel.
        setBasePrintButton(loadButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
    }

    private void loadButtonActionPerformed(ActionEvent evt) {
        Branch branch = (Branch) branchField.getEntity();
        if (branch == null) {
            JOptionPane.showMessageDialog(this, "Select a branch.");
            return;
        }
        Query machineQuery = entityManager.createQuery("SELECT d.machineName FROM Dtrmachine d WHERE d.branchCode = :branch AND d.status = :status");
        machineQuery.setParameter("branch", branch);
        machineQuery.setParameter("status", 'A');
        List<String> machines = machineQuery.getResultList();
        if (machines.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Branch " + branch.getBranchName() + " has no active DTR machine.");
            return;
        }
        JFileChooser chooser = new JFileChooser();
        chooser.setDialogTitle("Log of " + String.join(", ", machines));
        if (chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        List<String> lines;
        try {
            lines = Files.readAllLines(chooser.getSelectedFile().toPath(), Charset.forName("Cp1252"));
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
            return;
        }
        dtrList.clear();
        List<Integer> badLines = new ArrayList<Integer>();
        for (int i = 0; i < lines.size(); i++) {
            if (lines.get(i).trim().isEmpty()) {
                continue;
            }
            Dtr dtr = read(lines.get(i));
            if (dtr == null) {
                badLines.add(i + 1);
            } else {
                dtrList.add(dtr);
            }
        }
        setFormState(BaseForm.FormState.EDIT);
        if (!badLines.isEmpty()) {
            JOptionPane.showMessageDialog(this, "Lines not read: " + badLines.toString().replaceAll("[\\[\\]]", ""));
        }
    }

    /**
     * The punch of one log line, or null when the line is not an ID number of at most 15
     * characters, a date and time, and the type C/In or C/Out, separated by commas.
     */
    private static Dtr read(String line) {
        String[] fields = line.split(",", -1);
        if (fields.length != 3 || fields[0].trim().isEmpty() || fields[0].trim().length() > 15
                || !(fields[2].trim().equals("C/In") || fields[2].trim().equals("C/Out"))) {
            return null;
        }
        Dtr dtr = new Dtr();
        try {
            dtr.setDate(Date.from(LocalDateTime.parse(fields[1].trim(), LOG_DATE).atZone(ZoneId.systemDefault()).toInstant()));
        } catch (DateTimeParseException ex) {
            return null;
        }
        dtr.setIdNo(fields[0].trim());
        dtr.setType(fields[2].trim());
        return dtr;
    }

    /**
     * Stores every shown punch in one transaction.
     */
    @Override
    protected void performSave(ActionEvent evt) {
        entityManager.getTransaction().begin();
        try {
            for (Dtr dtr : dtrList) {
                entityManager.persist(dtr);
            }
            entityManager.getTransaction().commit();
        } catch (RuntimeException ex) {
            if (entityManager.getTransaction().isActive()) {
                entityManager.getTransaction().rollback();
            }
            JOptionPane.showMessageDialog(this, ex.getMessage());
            return;
        }
        setFormState(BaseForm.FormState.NORMAL);
    }

    @Override
    protected void performCancel(ActionEvent evt) {
        dtrList.clear();
        setFormState(BaseForm.FormState.NORMAL);
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        dtrList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(new ArrayList<Dtr>());
        branchLabel = new JLabel();
        branchField = new BaseLookup();
        loadButton = new JButton();
        saveButton = new JButton();
        cancelButton = new JButton();
        dtrTable = new JTable();
        JScrollPane jScrollPane1 = new JScrollPane(dtrTable);

        branchField.setName("branchField"); // NOI18N

        loadButton.setMnemonic('L');
        loadButton.setText("Load");
        loadButton.setName("loadButton"); // NOI18N
        loadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loadButtonActionPerformed(evt);
            }
        });

        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton"); // NOI18N

        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N

        dtrTable.setName("dtrTable"); // NOI18N
        // Columns 1 and 2 both show the punch's date, the first as the day and the second as the
        // time.
        bindTable(dtrList, dtrTable, "${idNo}", "ID No", "${date}", "Date", "${date}", "Time", "${type}", "Type");
        dtrTable.getColumnModel().getColumn(1).setCellRenderer(dateRenderer);
        dtrTable.getColumnModel().getColumn(2).setCellRenderer(new TimeRenderer());

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 560, Short.MAX_VALUE)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(branchLabel)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(branchField, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE)
                        .addGap(18, 18, Short.MAX_VALUE)
                        .addComponent(loadButton)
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
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER)
                    .addComponent(branchLabel)
                    .addComponent(branchField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(loadButton)
                    .addComponent(saveButton)
                    .addComponent(cancelButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 360, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }
    private BaseLookup branchField;
    private JLabel branchLabel;
    private JButton cancelButton;
    private List<Dtr> dtrList;
    private JTable dtrTable;
    /**
     * The form's own entity manager; Save opens and commits its transaction.
     */
    private EntityManager entityManager;
    private JButton loadButton;
    private JButton saveButton;
    // End of variables declaration
}
