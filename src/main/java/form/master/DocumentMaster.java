/*
 * Lists stored documents in a table and lets the user add, view, download and replace their binary
 * content. The constructor builds the widgets, then hands the table, the observable list, the
 * entity manager and the add, edit, delete, save and cancel buttons to BaseMaster, so those flows
 * run through the inherited methods. The table's selected row is bound to the DocumentPanel's
 * entity, and the view handler reads that selection straight from the table. The overridden
 * performAdd opens a file chooser right after the base class creates the record, and a chosen
 * folder is stored as a zip archive built in the system temp directory.
 */
package form.master;

import common.Functions;
import common.K;
import common.LoginInfo;

import entity.Document;
import entity.User;

import java.awt.Desktop;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.nio.file.Files;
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
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import panel.DocumentPanel;

public class DocumentMaster extends BaseMaster {

    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private DocumentPanel documentPanel1;
    private JButton downloadButton;
    private JButton editButton;
    private EntityManager entityManager;
    private JFileChooser fileChooser;
    private JScrollPane jScrollPane1;
    private List<Document> list;
    private JTable policyTable;
    private Query query;
    private JButton saveButton;
    private JButton uploadButton;
    private JButton viewButton;
    private BindingGroup bindingGroup;

    /**
     * initComponents must run first, because every base setter below receives a component or the
     * list it creates; in the other order they would all get null.
     */
    public DocumentMaster() {
        initComponents();

        setBaseTable(policyTable);
        setBaseList(list);
        setBaseClass(Document.class);
        setBaseEntityManager(entityManager);
        setBaseAddButton(addButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseDeleteButton(deleteButton);
        setBaseEditButton(editButton);

        // The upload button is registered next to the panel's own always-editable components,
        // while the panel's add-only components go into the on-add group.
        addBaseEditableAlways(uploadButton);
        addBaseEditableOnAdd(documentPanel1.getBaseEditableOnAdd());
        addBaseEditableAlways(documentPanel1.getBaseEditableAlways());
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();
        // At design time no persistence unit is opened and the list stays empty, so a GUI builder
        // can show the form; at run time each form builds its own factory from the unit named PU
        // and one EntityManager from it.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        query = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT p FROM Document p");
        // The query result is wrapped in an observable list so the JTableBinding sees rows added
        // to or removed from it; this same list object is later passed to setBaseList.
        list = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(query.getResultList());
        fileChooser = new JFileChooser();
        addButton = new JButton();
        jScrollPane1 = new JScrollPane();
        policyTable = new JTable();
        editButton = new JButton();
        deleteButton = new JButton();
        saveButton = new JButton();
        cancelButton = new JButton();
        viewButton = new JButton();
        downloadButton = new JButton();
        documentPanel1 = new DocumentPanel();
        uploadButton = new JButton();

        fileChooser.setCurrentDirectory(null);
        fileChooser.setName("fileChooser"); // NOI18N

        addButton.setMnemonic('A');
        addButton.setText("Add");
        addButton.setName("addButton"); // NOI18N
        addButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                addButtonActionPerformed(evt);
            }
        });

        jScrollPane1.setName("jScrollPane1"); // NOI18N

        policyTable.setName("policyTable"); // NOI18N
        policyTable.getTableHeader().setReorderingAllowed(false);

        // Four read-only columns in this order: File Name (0), Description (1), Uploaded By (2)
        // and Uploaded Date (3); the column tuning further down relies on these indices.
        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, list, policyTable, "policyTableElements");
        JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${fileName}"));
        columnBinding.setColumnName("File Name");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${description}"));
        columnBinding.setColumnName("Description");
        columnBinding.setColumnClass(String.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${uploadedBy}"));
        columnBinding.setColumnName("Uploaded By");
        // Uploaded By holds the User entity itself, so the default renderer shows that object's
        // toString text.
        columnBinding.setColumnClass(User.class);
        columnBinding.setEditable(false);
        columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${uploadedDate}"));
        columnBinding.setColumnName("Uploaded Date");
        columnBinding.setColumnClass(Date.class);
        columnBinding.setEditable(false);
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(policyTable);
        // Entered only when the binding produced columns; with four bound, index 1 is Description,
        // fixed at a preferred width of 200, and index 3 is Uploaded Date, which gets the form's
        // date renderer.
        if (policyTable.getColumnModel().getColumnCount() > 0) {
            policyTable.getColumnModel().getColumn(1).setResizable(false);
            policyTable.getColumnModel().getColumn(1).setPreferredWidth(200);
            policyTable.getColumnModel().getColumn(3).setResizable(false);
            policyTable.getColumnModel().getColumn(3).setCellRenderer(dateRenderer);
        }

        editButton.setMnemonic('E');
        editButton.setText("Edit");
        editButton.setName("editButton"); // NOI18N

        deleteButton.setMnemonic('D');
        deleteButton.setText("Delete");
        deleteButton.setName("deleteButton"); // NOI18N

        saveButton.setMnemonic('S');
        saveButton.setText("Save");
        saveButton.setName("saveButton"); // NOI18N

        cancelButton.setMnemonic('A');
        cancelButton.setText("Cancel");
        cancelButton.setName("cancelButton"); // NOI18N

        viewButton.setMnemonic('A');
        viewButton.setText("View");
        viewButton.setName("viewButton"); // NOI18N
        viewButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                viewButtonActionPerformed(evt);
            }
        });

        downloadButton.setText("Download");
        downloadButton.setName("downloadButton"); // NOI18N
        downloadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                downloadButtonActionPerformed(evt);
            }
        });

        documentPanel1.setName("documentPanel1"); // NOI18N

        // Selecting a row pushes that Document into the panel's entity property; the two setters
        // make null the value written to the panel both when nothing is selected and when the
        // selection cannot be read.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, policyTable, ELProperty.create("${selectedElement}"), documentPanel1, BeanProperty.create("entity"));
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        uploadButton.setText("Upload");
        uploadButton.setName("uploadButton"); // NOI18N
        uploadButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                uploadButtonActionPerformed(evt);
            }
        });

        // Horizontally the table is on top, and the button row has Download and Upload at the
        // left, a stretchable gap of at least 365, then View, Add, Edit, Delete, Save and Cancel
        // at the right; the panel spans the full width.
        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.TRAILING)
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addComponent(downloadButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(uploadButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 365, Short.MAX_VALUE)
                        .addComponent(viewButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(addButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(editButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(deleteButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addComponent(cancelButton))
                    .addComponent(documentPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addContainerGap())
        );
        // Vertically the table takes the spare height from a preferred 273, the panel keeps its
        // preferred height, and the buttons share one row below it.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 273, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(documentPanel1, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(editButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addGroup(GroupLayout.Alignment.LEADING, layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                            .addComponent(deleteButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(saveButton, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(cancelButton)))
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING, false)
                        .addComponent(viewButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(addButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                            .addComponent(downloadButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                            .addComponent(uploadButton, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 26, Short.MAX_VALUE))
                        .addContainerGap())))
        );

        // Binding the group brings the selection-to-panel binding to life, since it was only added
        // to the group; pack then sizes the window from the layout's preferred sizes.
        bindingGroup.bind();

        pack();
    }

    private void viewButtonActionPerformed(ActionEvent evt) {
        // A selected row of -1 means nothing is selected, and then the handler does nothing.
        if (policyTable.getSelectedRow() != -1) {
            // The view index is converted to a model index before reading the list, so the right
            // document is picked even when the table is sorted or filtered.
            Document document = list.get(policyTable.convertRowIndexToModel(policyTable.getSelectedRow()));
            // Only the last path segment of the stored name is used: a stored name docs/report.pdf
            // becomes report.pdf appended to the temp directory path.
            String temppath = System.getProperty("java.io.tmpdir") + new File(document.getFileName()).getName();

            try {
                // The stored bytes are written out in full before anything is opened, overwriting
                // an earlier copy with the same name.
                FileOutputStream fos = new FileOutputStream(temppath);
                fos.write(document.getFile());
                fos.close();

                // A zip is unpacked beside itself and the folder is shown: for report.zip the
                // archive is extracted into the same temp path without .zip, and a command list of
                // explorer plus that folder is handed to Functions.execute.
                if (document.getFileName().endsWith(".zip")) {
                    Functions.unzip(new File(temppath), new File(temppath.replace(".zip", "")));
                    List<String> script = new ArrayList<>();
                    script.add("explorer");
                    script.add(temppath.replace(".zip", ""));
                    Functions.execute(script);
                } else {
                    // Any other file is opened with the desktop's default application for its
                    // type.
                    Desktop.getDesktop().open(new File(temppath));
                }
            } catch (Exception e) {
            }
        }
    }

    private void downloadButtonActionPerformed(ActionEvent evt) {
        // The document comes from fetchEntityFromList, not from the table row index, and is cast
        // to Document.
        Document document = (Document) fetchEntityFromList();

        // A fresh chooser is made here, starting in /Libraries/Documents with the stored file name
        // filled in, so the field fileChooser and the selection mode set on it elsewhere are left
        // alone.
        JFileChooser fileChooser = new JFileChooser("/Libraries/Documents");
        fileChooser.setSelectedFile(new File(document.getFileName()));
        // A cancelled dialog writes nothing. A file that cannot be created or written is reported
        // to the user in a message dialog.
        if (fileChooser.showSaveDialog(this) == JFileChooser.APPROVE_OPTION) {
            try {
                // The chosen path receives the stored bytes unchanged; a file already there is
                // overwritten.
                FileOutputStream fos = new FileOutputStream(fileChooser.getSelectedFile().getPath());
                fos.write(document.getFile());
                fos.close();
            } catch (FileNotFoundException ex) {
                JOptionPane.showMessageDialog(this, ex.getMessage());
            } catch (IOException ex) {
                JOptionPane.showMessageDialog(this, ex.getMessage());
            }
        }
    }

    private void addButtonActionPerformed(ActionEvent evt) {

    }

    /**
     * Replaces the content of the current document. The upload date and uploader are stamped
     * before the chooser opens, so they are set even when the user picks no file. A file that
     * cannot be read is reported and leaves the content as it was.
     */
    private void uploadButtonActionPerformed(ActionEvent evt) {
        // The target is the entity returned by fetchEntityFromList, the same lookup the download
        // handler uses.
        Document document = (Document) fetchEntityFromList();
        document.setUploadDate(new Date());
        document.setUploadedBy(LoginInfo.getUser());

        // Both files and folders may be picked; the branch below decides how each one is stored.
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        if (fileChooser.showDialog(this, "Load File") == JFileChooser.APPROVE_OPTION) {
            try {
                File file = fileChooser.getSelectedFile();
                // A plain file is stored as its raw bytes under its bare name, and the value
                // K.getFileExtension returns for that name goes into the extension field.
                if (file.isFile()) {
                    document.setFile(Files.readAllBytes(fileChooser.getSelectedFile().toPath()));
                    String fileName = file.getName();
                    document.setFileName(fileName);
                    document.setExtension(K.getFileExtension(fileName));
                } else {
                    // A folder is zipped into the temp directory first: a folder named scans
                    // becomes scans.zip there, whose bytes are read back and stored under the name
                    // scans.zip; the extension field is not set in this branch.
                    String fileName = System.getProperty("java.io.tmpdir") + file.getName() + ".zip";
                    File newFile = new File(fileName);
                    Functions.zip(file, newFile);
                    document.setFile(Files.readAllBytes(newFile.toPath()));
                    document.setFileName(file.getName() + ".zip");
                }
            } catch (IOException e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
            }
        }
    }

    /**
     * Creates the new entity through the base class and then asks for its content straight away.
     * If the user chooses nothing, or a file that cannot be read, the add is cancelled through
     * performCancel, but the created document is still returned.
     */
    @Override
    protected Object performAdd(ActionEvent evt) {
        // The base class creates the new entity; only the stamping and content loading are done
        // here.
        Document document = (Document) super.performAdd(evt);
        document.setUploadDate(new Date());
        document.setUploadedBy(LoginInfo.getUser());

        // The same selection rules as the upload handler apply: a file keeps its bare name and
        // bytes, while a folder is zipped in the temp directory and stored as name.zip.
        fileChooser.setFileSelectionMode(JFileChooser.FILES_AND_DIRECTORIES);
        if (fileChooser.showDialog(this, "Load File") == JFileChooser.APPROVE_OPTION) {
            try {
                File file = fileChooser.getSelectedFile();
                if (file.isFile()) {
                    document.setFile(Files.readAllBytes(fileChooser.getSelectedFile().toPath()));
                    String fileName = file.getName();
                    document.setFileName(fileName);
                    document.setExtension(K.getFileExtension(fileName));
                } else {
                    String fileName = System.getProperty("java.io.tmpdir") + file.getName() + ".zip";
                    File newFile = new File(fileName);
                    Functions.zip(file, newFile);
                    document.setFile(Files.readAllBytes(newFile.toPath()));
                    document.setFileName(file.getName() + ".zip");
                }
            } catch (IOException e) {
                // A file that cannot be read cancels the add, as choosing nothing does.
                JOptionPane.showMessageDialog(this, e.getMessage());
                performCancel(evt);
            }
        } else {
            // Dismissing the chooser without a choice takes the same performCancel path as a read
            // failure.
            performCancel(evt);
        }

        return document;
    }

    /**
     * Fixed to true, so this form puts no condition of its own on deleting a document.
     */
    @Override
    protected boolean canDelete() {
        return true;
    }

    /**
     * Fixed to true, so this form puts no condition of its own on saving a document.
     */
    @Override
    protected boolean canSave() {
        return true;
    }

    /**
     * Left empty, so saving adds no step of its own in this form.
     */
    @Override
    protected void customSave() {
    }
}
