/*
 * Edits the single Settings row in place through the fields of SettingsPanel and a logo image
 * loaded from a file. The constructor first builds the components and the entity manager, then
 * registers the manager and the Edit, Save and Cancel buttons with BaseMaster, loads the row and
 * enters the NORMAL state. Changes made while editing land on the managed entity inside the
 * transaction performEdit begins, so performSave only has to commit it; performCancel rolls it
 * back and rereads the row. One entity manager serves the window for its whole life, which is why
 * showSettings clears it before each read.
 */
package form.master;

import common.Variables;

import converter.BasicGrossConverter;

import entity.Settings;

import java.awt.Component;
import java.awt.Dimension;
import java.awt.Image;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.io.IOException;
import java.nio.file.Files;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.GroupLayout;
import javax.swing.ImageIcon;
import javax.swing.JButton;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.LayoutStyle;
import javax.swing.filechooser.FileNameExtensionFilter;

import org.jdesktop.beansbinding.Binding;

import panel.FieldPanel;

/**
 * The one Settings row (key true) that payroll reads, edited in place. Edit begins a
 * transaction, Save commits it and reloads Variables so the next payroll uses the saved values,
 * Cancel rolls it back and shows the stored values again.
 */
public class PayrollSettings extends BaseMaster {

    /**
     * Pattern for the ratio and rate fields: thousands grouping, two decimals always and up to
     * four, so 0.045 shows as 0.045 and 1234.5 as 1,234.50.
     */
    private static final String RATE = "#,##0.00##";

    private JButton cancelButton;
    private JButton editButton;
    private EntityManager entityManager;
    private JFileChooser fileChooser;
    private JButton logoButton;
    private JLabel logoLabel;
    private JButton saveButton;
    private SettingsPanel settingsPanel;

    /**
     * initComponents must come first because it creates the entity manager and the buttons the
     * setters below receive.
     */
    public PayrollSettings() {
        initComponents();
        setBaseEntityManager(entityManager);
        setBaseEditButton(editButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        addBaseEditableAlways(settingsPanel.getBaseEditableAlways());
        addBaseEditableAlways(logoButton);
        showSettings();
        setFormState(FormState.NORMAL);
    }

    /**
     * With no table to select a row from, Edit is offered whenever the form is not editing.
     */
    @Override
    protected void setFormState(FormState formState) {
        super.setFormState(formState);
        // Disabling Edit while editing keeps performEdit from calling begin on a transaction that
        // is already active, which JPA rejects.
        editButton.setEnabled(formState == FormState.NORMAL);
    }

    @Override
    protected void performEdit(ActionEvent evt) {
        // The transaction is begun before the fields become editable, so every change made to the
        // managed row is tracked from the start.
        entityManager.getTransaction().begin();
        setFormState(FormState.EDIT);
    }

    @Override
    protected void performSave(ActionEvent evt) {
        // If the commit fails, it throws before the state change, and the form stays in EDIT;
        // Variables is reloaded only once the values are stored.
        entityManager.getTransaction().commit();
        Variables.reload();
        setFormState(FormState.NORMAL);
    }

    @Override
    protected void performCancel(ActionEvent evt) {
        // A rollback does not restore the in-memory Settings object, so showSettings rereads it
        // from the database.
        entityManager.getTransaction().rollback();
        showSettings();
        setFormState(FormState.NORMAL);
    }

    /**
     * Shows the stored row, read afresh so the values dropped by a rollback are gone. The fields
     * are cleared first: Settings equal by key, so putting the new copy in place of the old one
     * alone would not refresh them.
     */
    private void showSettings() {
        // Detaches everything so find reads the database instead of returning the copy already
        // held by the manager.
        entityManager.clear();
        settingsPanel.setEntity(null);
        settingsPanel.setEntity(entityManager.find(Settings.class, true));
        showLogo();
    }

    private void showLogo() {
        ImageIcon icon = ((Settings) settingsPanel.getEntity()).getImageIcon();
        // A width of -1 keeps the aspect ratio while the height is scaled to 80, so a 400 by 200
        // logo is shown at 160 by 80.
        logoLabel.setIcon(icon == null ? null : new ImageIcon(icon.getImage().getScaledInstance(-1, 80, Image.SCALE_SMOOTH)));
    }

    private void logoButtonActionPerformed(ActionEvent evt) {
        if (fileChooser.showDialog(this, "Load Logo") == JFileChooser.APPROVE_OPTION) {
            try {
                ((Settings) settingsPanel.getEntity()).setLogo(Files.readAllBytes(fileChooser.getSelectedFile().toPath()));
                showLogo();
            } catch (IOException ex) {
                // A failed read only shows the error message, and the row's logo is left as it
                // was.
                JOptionPane.showMessageDialog(this, ex.getMessage());
            }
        }
    }

    private void initComponents() {
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        settingsPanel = new SettingsPanel();
        fileChooser = new JFileChooser();
        logoLabel = new JLabel();
        logoButton = new JButton();
        editButton = new JButton();
        saveButton = new JButton();
        cancelButton = new JButton();

        fileChooser.setFileFilter(new FileNameExtensionFilter("Images", "png", "jpg", "jpeg", "gif"));
        logoLabel.setHorizontalAlignment(JLabel.CENTER);
        // The label reserves 160 by 80 pixels even with no logo, so the row does not shift when
        // one is loaded.
        logoLabel.setPreferredSize(new Dimension(160, 80));
        logoButton.setText("Load Logo");
        logoButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                logoButtonActionPerformed(evt);
            }
        });
        editButton.setMnemonic('E');
        editButton.setText("Edit");
        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        cancelButton.setMnemonic('C');
        cancelButton.setText("Cancel");

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The flexible gap after the Load Logo button pushes Edit, Save and Cancel to the right
        // edge.
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(settingsPanel, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup().addContainerGap()
                .addComponent(logoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(logoButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(editButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(saveButton)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addContainerGap()));
        // The row is centred vertically because the 80-pixel logo is taller than the buttons.
        layout.setVerticalGroup(layout.createSequentialGroup()
                .addComponent(settingsPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.CENTER).addComponent(logoLabel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(logoButton).addComponent(editButton).addComponent(saveButton).addComponent(cancelButton)).addContainerGap());
        pack();
    }

    /**
     * The fields of the settings row, two to a line; every input is editable while editing.
     */
    static class SettingsPanel extends FieldPanel {

        /**
         * Labels and fields alternate and fill two pairs to a row, and a null pair leaves a cell
         * blank; ratios use floatConverter and rates use doubleConverter, while one
         * BasicGrossConverter serves all three basis combos.
         */
        SettingsPanel() {
            BasicGrossConverter basisConverter = new BasicGrossConverter();
            layoutRows(2,
                    "SSS Ratio:", number("${settings.sssRatio}", RATE, floatConverter), "SSS Basis:", combo("${settings.sssBasis}", basisConverter),
                    "PhilHealth Ratio:", number("${settings.philhealthRatio}", RATE, floatConverter), "PhilHealth Basis:", combo("${settings.philhealthBasis}", basisConverter),
                    "Pag-IBIG Ratio:", number("${settings.pagibigRatio}", RATE, floatConverter), "Pag-IBIG Basis:", combo("${settings.pagibigBasis}", basisConverter),
                    "Pag-IBIG Maximum:", amount("${settings.pagibigMax}"), "PhilHealth Rate:", number("${settings.philhealthContri}", RATE, doubleConverter),
                    "PhilHealth Floor:", amount("${settings.philhealthFrom}"), "PhilHealth Ceiling:", amount("${settings.philhealthTo}"),
                    "Minimum Wage:", amount("${settings.minimum}"), "Minimum COLA:", amount("${settings.minimumCola}"),
                    "Loading Rate:", number("${settings.loadingRate}", RATE, doubleConverter), "Delivery Rate:", number("${settings.deliveryRate}", RATE, doubleConverter),
                    "Night Diff. Rate:", number("${settings.nightDiffRate}", RATE, doubleConverter), null, null,
                    "Company Name:", text("${settings.companyName}"), "Address:", text("${settings.companyAddress}"),
                    "Contact No.:", text("${settings.contactNo}"), "E-mail:", text("${settings.email}"),
                    "Biometric No.:", text("${settings.biometricNo}"), null, null);
            // The fields are bound only after all of them exist, and then each binding's target
            // component is registered as editable.
            bindingGroup.bind();
            for (Binding binding : bindingGroup.getBindings()) {
                addBaseEditableAlways((Component) binding.getTargetObject());
            }
        }

        /**
         * The field paths all begin with settings, so the panel's entity is the settings property
         * of entityContainer.
         */
        public Object getEntity() {
            return entityContainer.getSettings();
        }

        /**
         * Passing null sets that property to null, which is how showSettings blanks the fields
         * before it puts in the reread row.
         */
        public void setEntity(Object entity) {
            entityContainer.setSettings((Settings) entity);
        }
    }
}
