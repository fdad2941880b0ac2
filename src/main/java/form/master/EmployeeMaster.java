/*
 * Builds the employee window, then hands its table, observable employee list, entity manager,
 * buttons, filter controls and every panel's inputs to the inherited add/edit/save/cancel/delete
 * machinery. A single binding group ties the table's selected element to each panel, to the child
 * tables and to the photo, so choosing a row loads that employee everywhere at once. One entity
 * manager, created with the window, is shared by the list query, the lookups, the child-table
 * combos, the reports and every persist or remove. Child records go into the employee's own lists
 * and into the same transaction that a later Save commits or Cancel rolls back.
 */
package form.master;

import com.digitalpersona.uareu.Fid;

import common.Fingerprint;
import common.K;
import common.ReportLoader;

import converter.BaseConverter;
import converter.EducationLevelConverter;
import converter.EmploymentMovementTypeConverter;
import converter.EmploymentStatusConverter;
import converter.FingerNoConverter;

import editor.DateEditor;

import entity.BaseEntity;
import entity.Branch;
import entity.Department;
import entity.Employee;
import entity.Employeeeducation;
import entity.Employeeexperience;
import entity.Employeefingerprint;
import entity.Employeeimage;
import entity.Employeeleave;
import entity.Employeemedical;
import entity.Employeemovement;
import entity.Leavetype;
import entity.Position;
import entity.Section;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.Dimension;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.beans.Beans;
import java.io.IOException;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.function.Function;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTabbedPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;
import javax.swing.filechooser.FileNameExtensionFilter;
import javax.swing.table.TableColumn;

import lookup.LeavetypeDialog;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import panel.BasePanel;
import panel.EmployeeAddressPanel;
import panel.EmployeeContactPersonPanel;
import panel.EmployeePanel;
import panel.EmployeePanel3;
import panel.EmployeePanel4;
import panel.EmployeePersonalInfoPanel3;

import renderer.DateRenderer;

/**
 * Employee master (201 file): every employee is listed in the table, and the selected one is
 * edited through the employee panels and the child tables in the tabs, all bound to the table's
 * selected element. Add, edit, save, cancel, delete and filter come from BaseMaster. A new employee
 * gets the next numeric employee code; selecting an employee applies a movement that has become
 * effective (K.checkEmployeeMovement).
 */
public class EmployeeMaster extends BaseMaster {

    private static final Font FONT = new Font("Calibri", Font.PLAIN, 13);

    private JButton addButton;
    private JButton cancelButton;
    private JButton deleteButton;
    private JButton editButton;
    private List<Employee> employeeList;
    private JTable employeeTable;
    private EntityManager entityManager;
    private JButton filterButton;
    private JComboBox filterComboBox;
    private JTextField filterField;
    private JComboBox fingerComboBox;
    private FingerNoConverter fingerNoConverter;
    private JButton idButton;
    private JButton infoButton;
    private JScrollPane jScrollPane1;
    private JButton loadPhotoButton;
    private JButton payrollHistoryButton;
    private JLabel photoLabel;
    private JButton saveButton;
    private JTabbedPane tabbedPane;
    /**
     * Every panel bound to the selected employee, in tab order; the last one (fingerprints) sits
     * in the photo tab.
     */
    private BasePanel[] panels;
    private BindingGroup bindingGroup;

    /**
     * Component creation must come first, since every registration below needs the built controls.
     * The filter combo is registered before the table on purpose: filling the combo with column
     * names happens only once both are known, so it runs at setBaseTable. Each registration also
     * re-applies the form state, so the controls start out with their browsing-mode enabled flags.
     */
    public EmployeeMaster() {
        initComponents();
        setBaseFilterCombo(filterComboBox);
        setBaseFilterField(filterField);
        setBaseFilterButton(filterButton);
        setBaseTable(employeeTable);
        setBaseList(employeeList);
        setBaseClass(Employee.class);
        setBaseEntityManager(entityManager);
        setBaseAddButton(addButton);
        setBaseSaveButton(saveButton);
        setBaseCancelButton(cancelButton);
        setBaseDeleteButton(deleteButton);
        setBaseEditButton(editButton);
        // Collects each panel's own input lists, splitting them into those unlocked only on Add
        // and those unlocked on both Add and Edit.
        for (BasePanel panel : panels) {
            addBaseEditableOnAdd(panel.getBaseEditableOnAdd());
            addBaseEditableAlways(panel.getBaseEditableAlways());
        }
        // The photo and finger controls sit outside every panel, so they are registered here to be
        // unlocked only while adding or editing.
        addBaseEditableAlways(loadPhotoButton);
        addBaseEditableAlways(fingerComboBox);
    }

    @SuppressWarnings("unchecked")
    private void initComponents() {
        bindingGroup = new BindingGroup();
        // In a GUI builder's design view no database is opened: the manager is null and the list
        // is empty.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        // Wrapped as an observable list so the table binding sees the records that the inherited
        // Add, Cancel and Delete put into or take out of this same list. Rows come sorted by last
        // name, then first name.
        employeeList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(entityManager.createQuery("SELECT e FROM Employee e ORDER BY e.lastName, e.firstName").getResultList());
        jScrollPane1 = new JScrollPane();
        employeeTable = new JTable();
        filterComboBox = new JComboBox<>();
        filterField = new JTextField();
        filterButton = button("Filter", 'F');
        addButton = button("Add", 'A');
        editButton = button("Edit", 'E');
        deleteButton = button("Delete", 'D');
        saveButton = button("Save", 'S');
        cancelButton = button("Cancel", 'C');
        infoButton = button("Employee Info", 'I');
        idButton = button("ID", '\0');
        payrollHistoryButton = button("Payroll History", 'P');
        loadPhotoButton = button("Load Photo", 'L');
        fingerNoConverter = new FingerNoConverter();
        fingerComboBox = new JComboBox(fingerNoConverter.getModel());
        photoLabel = new JLabel();
        tabbedPane = new JTabbedPane();

        JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, employeeList, employeeTable, "employeeTableElements");
        // Pairs of EL expression and header; the loop steps by two, so pair 0 is Code and pair 6
        // is Status.
        String[] columns = {"${employeeCode}", "Code", "${iDNo}", "ID No", "${lastName}, ${firstName}", "Name", "${sectionCode.sectionName}", "Company",
            "${departmentCode.departmentName}", "Department", "${positionCode.positionName}", "Position", "${employeeStatus}", "Status"};
        for (int i = 0; i < columns.length; i += 2) {
            JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create(columns[i]));
            columnBinding.setColumnName(columns[i + 1]);
            columnBinding.setColumnClass(String.class);
            columnBinding.setEditable(false);
        }
        ((JTableBinding.ColumnBinding) jTableBinding.getColumnBindings().get(6)).setConverter(new EmploymentStatusConverter());
        bindingGroup.addBinding(jTableBinding);
        jTableBinding.bind();
        jScrollPane1.setViewportView(employeeTable);
        employeeTable.setFont(FONT);
        filterComboBox.setFont(FONT);
        filterField.setFont(FONT);
        fingerComboBox.setFont(FONT);
        fingerComboBox.setName("fingerComboBox");
        photoLabel.setName("photoLabel");
        photoLabel.setHorizontalAlignment(JLabel.CENTER);

        // Built on its own because it is laid out in the Photo/Fingerprint tab rather than getting
        // a tab of its own, and its Add button reads Capture. Its factory ignores the employee and
        // takes the finger from the combo.
        ChildTable fingerprintTable = new ChildTable("Fingerprints", "employeefingerprintList", employee -> capture(), "fingerNo", "Finger", fingerNoConverter);
        fingerprintTable.addButton.setText("Capture");
        // The entity manager must already exist here, because a child table whose column type is
        // an entity class queries that class's records while it is being built.
        panels = new BasePanel[] {new EmployeePanel(), new EmployeePersonalInfoPanel3(), new EmployeeContactPersonPanel(), new EmployeeAddressPanel(),
            new EmployeePanel3(), new EmployeePanel4(),
            new ChildTable("Education", "employeeeducationList", employee -> new Employeeeducation(),
                    "educationLevel", "Level", new EducationLevelConverter(), "schoolName", "School", String.class, "address", "Address", String.class,
                    "degree", "Degree", String.class, "yearGraduated", "Year Graduated", String.class, "certifications", "Certifications", String.class),
            new ChildTable("Experience", "employeeexperienceList", employee -> new Employeeexperience(),
                    "companyName", "Company", String.class, "address", "Address", String.class, "fromToDate", "From - To", String.class,
                    "position", "Position", String.class, "salary", "Salary", Double.class),
            new ChildTable("Medical", "employeemedicalList", employee -> new Employeemedical(),
                    "date", "Date", Date.class, "diagnosis", "Diagnosis", String.class, "attendingPhysician", "Attending Physician", String.class,
                    "medicalHistory", "Medical History", String.class, "allergies", "Allergies", String.class),
            new ChildTable("Movement", "employeemovementList", this::newMovement,
                    "effectivityDate", "Effectivity Date", Date.class, "type", "Type", new EmploymentMovementTypeConverter(),
                    "sectionCode", "Company", Section.class, "branchCode", "Branch", Branch.class, "departmentCode", "Department", Department.class,
                    "positionCode", "Position", Position.class, "employeeStatus", "Status", new EmploymentStatusConverter(), "salary", "Salary", Double.class),
            new ChildTable("Leave", "employeeleaveList", employee -> newLeave(),
                    "leaveTypeCode.description", "Leave Type", null, "allocated", "Allocated", Float.class, "used", "Used", Float.class),
            fingerprintTable};
        // Eleven titles for twelve panels: the check in the loop gives the last panel
        // (fingerprints) a binding but no tab.
        String[] titles = {"Employee", "Personal", "Contact Person", "Address", "Beneficiary/Tax Exempt", "Disciplinary/Training",
            "Education", "Experience", "Medical", "Movement", "Leave"};
        for (int i = 0; i < panels.length; i++) {
            // Feeds the table's selected employee into each panel, so choosing a row loads it everywhere.
            Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, employeeTable, ELProperty.create("${selectedElement}"), panels[i], BeanProperty.create("entity"));
            binding.setSourceNullValue(null);
            binding.setSourceUnreadableValue(null);
            bindingGroup.addBinding(binding);
            if (i < titles.length) {
                tabbedPane.addTab(titles[i], panels[i]);
            }
        }

        // The photo follows the selected employee's image; loading a file changes it in place.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ, employeeTable, ELProperty.create("${selectedElement.imageID.imageIcon}"), photoLabel, BeanProperty.create("icon"));
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);
        JScrollPane photoScrollPane = new JScrollPane(photoLabel);
        photoScrollPane.setPreferredSize(new Dimension(240, 260));
        photoScrollPane.setBorder(BorderFactory.createTitledBorder(null, "Photo", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, FONT));
        JPanel photoPanel = new JPanel(new BorderLayout(6, 6));
        photoPanel.add(photoScrollPane, BorderLayout.CENTER);
        photoPanel.add(loadPhotoButton, BorderLayout.SOUTH);
        JPanel fingerPanel = new JPanel(new BorderLayout(6, 6));
        fingerPanel.add(new JLabel("Finger:"), BorderLayout.WEST);
        fingerPanel.add(fingerComboBox, BorderLayout.CENTER);
        JPanel fingerprintPanel = new JPanel(new BorderLayout(6, 6));
        fingerprintPanel.add(fingerPanel, BorderLayout.NORTH);
        fingerprintPanel.add(fingerprintTable, BorderLayout.CENTER);
        JPanel photoTab = new JPanel(new BorderLayout(6, 6));
        photoTab.add(photoPanel, BorderLayout.WEST);
        photoTab.add(fingerprintPanel, BorderLayout.CENTER);
        tabbedPane.addTab("Photo/Fingerprint", photoTab);
        tabbedPane.setFont(FONT);

        // The three report buttons share one handler, which tells them apart by the event source.
        loadPhotoButton.addActionListener(evt -> loadPhoto());
        infoButton.addActionListener(this::showReport);
        idButton.addActionListener(this::showReport);
        payrollHistoryButton.addActionListener(this::showReport);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(layout.createSequentialGroup().addContainerGap().addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup().addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, 201, GroupLayout.PREFERRED_SIZE)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(filterField).addPreferredGap(LayoutStyle.ComponentPlacement.UNRELATED).addComponent(filterButton))
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup().addComponent(addButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(editButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(deleteButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(saveButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(cancelButton).addGap(0, 0, Short.MAX_VALUE).addComponent(infoButton)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(idButton).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(payrollHistoryButton))
                .addComponent(tabbedPane)).addContainerGap());
        layout.setVerticalGroup(layout.createSequentialGroup().addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(filterComboBox, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addComponent(filterField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(filterButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 160, Short.MAX_VALUE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(addButton).addComponent(editButton)
                        .addComponent(deleteButton).addComponent(saveButton).addComponent(cancelButton).addComponent(infoButton).addComponent(idButton).addComponent(payrollHistoryButton))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(tabbedPane, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addContainerGap());
        // Binding the group starts every binding added above; it has to follow their creation so
        // that each panel gets the current selection.
        bindingGroup.bind();
        pack();
    }

    /**
     * A mnemonic of '\0' gives the button no keyboard shortcut.
     */
    private static JButton button(String text, char mnemonic) {
        JButton button = new JButton(text);
        button.setFont(FONT);
        button.setMnemonic(mnemonic);
        return button;
    }

    /**
     * The new employee gets the next numeric code in place of the constructor's "temp".
     */
    @Override
    protected Object performAdd(ActionEvent evt) {
        // The base opens the transaction, appends an empty Employee, selects its row and switches
        // to the Add state; the code is set after that.
        Employee employee = (Employee) super.performAdd(evt);
        // Takes the largest code read as an unsigned number. The new employee is not persisted
        // yet, so it does not count. For example, a largest code of 123 gives "00124"; an empty
        // table gives null, hence "00001". The five-digit padding only sets a minimum, so 99999 is
        // followed by "100000".
        Number last = (Number) entityManager.createNativeQuery("SELECT MAX(CAST(EmployeeCode AS UNSIGNED)) FROM employee").getSingleResult();
        employee.setEmployeeCode(String.format("%05d", last == null ? 1 : last.longValue() + 1));
        return employee;
    }

    /**
     * A movement whose date has come is applied to the employee selected while browsing, outside
     * the transaction of an add or edit.
     */
    @Override
    protected void rowSelectionChanged() {
        // Runs on every selection event, including the clearing done before a new row is selected,
        // so the employee may be null.
        super.rowSelectionChanged();
        Object employee = fetchEntityFromList();
        if (formState == FormState.NORMAL && employee != null && !entityManager.getTransaction().isActive()) {
            K.checkEmployeeMovement((Employee) employee, entityManager);
        }
    }

    /**
     * Does nothing without a selected employee; each report is looked up by the employee's code.
     */
    private void showReport(ActionEvent evt) {
        Employee employee = (Employee) fetchEntityFromList();
        if (employee == null) {
            return;
        }
        if (evt.getSource() == infoButton) {
            ReportLoader.showEmployeeInfo(employee.getEmployeeCode(), entityManager);
        } else if (evt.getSource() == idButton) {
            ReportLoader.showID(employee.getEmployeeCode(), entityManager);
        } else {
            ReportLoader.showPayrollHistory(employee.getEmployeeCode(), entityManager);
        }
    }

    /**
     * The short-circuit keeps the file chooser from opening when no employee is selected.
     */
    private void loadPhoto() {
        Employee employee = (Employee) fetchEntityFromList();
        JFileChooser chooser = new JFileChooser();
        chooser.setFileFilter(new FileNameExtensionFilter("Images", "jpg", "jpeg", "png", "gif"));
        if (employee == null || chooser.showOpenDialog(this) != JFileChooser.APPROVE_OPTION) {
            return;
        }
        try {
            // An employee without an image gets a new image record to hold the bytes.
            if (employee.getImageID() == null) {
                employee.setImageID(new Employeeimage());
            }
            // If reading the file fails, the old bytes stay, although an image record created just
            // above stays attached to the employee.
            employee.getImageID().setImage(Files.readAllBytes(chooser.getSelectedFile().toPath()));
            employee.getImageID().update();
        } catch (IOException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * A fingerprint of the finger chosen in the combo, or null (with a message) when no reader
     * gave one.
     */
    private BaseEntity capture() {
        // A null Fid means no reader gave a sample; the Add button then adds nothing.
        Fid fid = new Fingerprint().Capture();
        if (fid == null) {
            JOptionPane.showMessageDialog(this, "No fingerprint reader found.");
            return null;
        }
        Employeefingerprint fingerprint = new Employeefingerprint();
        // The combo is built on this converter's own model, so reversing the chosen label gives
        // the finger number stored with the print.
        fingerprint.setFingerNo((Integer) fingerNoConverter.convertReverse(fingerComboBox.getSelectedItem()));
        fingerprint.setFingerPrint(fid.getData());
        return fingerprint;
    }

    /**
     * A movement starts from the employee's present assignment, effective today.
     */
    private BaseEntity newMovement(Employee employee) {
        // Only the effective date, company, branch, department, position and status are filled in;
        // type and salary are left for the user to enter in the row.
        Employeemovement movement = new Employeemovement();
        movement.setEffectivityDate(new Date());
        movement.setSectionCode(employee.getSectionCode());
        movement.setBranchCode(employee.getBranchCode());
        movement.setDepartmentCode(employee.getDepartmentCode());
        movement.setPositionCode(employee.getPositionCode());
        movement.setEmployeeStatus(employee.getEmployeeStatus());
        return movement;
    }

    /**
     * A leave allocation of the leave type picked in the lookup, or null when none is picked.
     */
    private BaseEntity newLeave() {
        // The picked key is read once setVisible returns; a null key means the lookup closed
        // without a choice.
        LeavetypeDialog dialog = new LeavetypeDialog(this, null, entityManager);
        dialog.loadData();
        dialog.setLocationRelativeTo(this);
        dialog.setVisible(true);
        if (dialog.getPrimaryKey() == null) {
            return null;
        }
        Employeeleave leave = new Employeeleave();
        // The leave type is loaded through the window's entity manager, so the row refers to the
        // same managed record.
        leave.setLeaveTypeCode(entityManager.find(Leavetype.class, dialog.getPrimaryKey()));
        return leave;
    }

    /**
     * One child list of the employee as a table with Add and Remove buttons, kept the way
     * EmployeePanel3 keeps its lists: a row goes into both the employee's list and the bound list
     * and is persisted or removed through the window's entity manager. Columns come in threes:
     * property, header and type. A converter edits through a combo of its labels, an entity class
     * through a combo of its records, and a null type is read-only.
     */
    public class ChildTable extends BasePanel {

        /**
         * Holds the rows shown in the table and is kept apart from the employee's own list, so
         * every add or remove below is made to both.
         */
        private final List<BaseEntity> rows = ObservableCollections.observableList(new ArrayList<BaseEntity>());
        private final JTable table = new JTable();
        private final JButton addButton = button("Add", '\0');
        private final JButton removeButton = button("Remove", '\0');
        /**
         * Name of the employee's list property, read by reflection, for example
         * "employeeeducationList".
         */
        private final String listProperty;
        /**
         * Makes the new row for the employee, or gives null to add nothing.
         */
        private final Function<Employee, BaseEntity> factory;
        private Employee employee;

        /**
         * Columns arrive as triples of property, header and type, so the loop steps by three and
         * column i/3 belongs to triple i.
         */
        ChildTable(String title, String listProperty, Function<Employee, BaseEntity> factory, Object... columns) {
            this.listProperty = listProperty;
            this.factory = factory;
            JTableBinding jTableBinding = SwingBindings.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE, rows, table);
            for (int i = 0; i < columns.length; i += 3) {
                JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${" + columns[i] + "}"));
                columnBinding.setColumnName((String) columns[i + 1]);
                // A converter column shows strings and keeps the binding's default editability, so
                // it stays editable.
                if (columns[i + 2] instanceof Converter) {
                    columnBinding.setConverter((Converter) columns[i + 2]);
                    columnBinding.setColumnClass(String.class);
                } else {
                    // A null type gives a read-only text column, as the Leave Type column uses for
                    // its nested description.
                    columnBinding.setColumnClass(columns[i + 2] == null ? String.class : (Class) columns[i + 2]);
                    columnBinding.setEditable(columns[i + 2] != null);
                }
            }
            // Cell editors can be set only after binding, since binding is what creates the
            // columns in the table's column model.
            jTableBinding.bind();
            for (int i = 0; i < columns.length; i += 3) {
                TableColumn column = table.getColumnModel().getColumn(i / 3);
                // For example, triple index 3 of the Movement table, the Type converter, lands on
                // column 1 and gets a combo of its labels.
                if (columns[i + 2] instanceof BaseConverter) {
                    column.setCellEditor(new DefaultCellEditor(new JComboBox(((BaseConverter) columns[i + 2]).getModel())));
                } else if (columns[i + 2] == Date.class) {
                    column.setCellEditor(new DateEditor());
                    column.setCellRenderer(new DateRenderer());
                } else if (columns[i + 2] instanceof Class && BaseEntity.class.isAssignableFrom((Class) columns[i + 2])) {
                    // The choices are every record of the entity named by the class's simple name,
                    // loaded once while this panel is built; records added later do not appear in
                    // the combo.
                    column.setCellEditor(new DefaultCellEditor(new JComboBox(entityManager.createQuery("SELECT x FROM " + ((Class) columns[i + 2]).getSimpleName() + " x").getResultList().toArray())));
                }
            }
            table.setFont(FONT);
            JScrollPane scrollPane = new JScrollPane(table);
            scrollPane.setBorder(BorderFactory.createTitledBorder(null, title, TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, FONT));
            JPanel buttons = new JPanel(new GridLayout(0, 1, 0, 6));
            buttons.add(addButton);
            buttons.add(removeButton);
            JPanel buttonColumn = new JPanel(new BorderLayout());
            buttonColumn.add(buttons, BorderLayout.NORTH);
            setLayout(new BorderLayout(6, 6));
            add(scrollPane, BorderLayout.CENTER);
            add(buttonColumn, BorderLayout.EAST);
            addButton.addActionListener(evt -> addRow());
            removeButton.addActionListener(evt -> removeRow());
            // The table and both buttons are listed as inputs unlocked on Add and Edit, which the
            // window collects in its constructor.
            addBaseEditableAlways(Arrays.<Component>asList(table, addButton, removeButton));
        }

        @Override
        public Object getEntity() {
            return employee;
        }

        @Override
        public void setEntity(Object entity) {
            // A new selection replaces the shown rows with those in the employee's list; a null
            // employee leaves the table empty.
            employee = (Employee) entity;
            rows.clear();
            if (employee != null) {
                rows.addAll(employeeRows());
            }
        }

        private List<BaseEntity> employeeRows() {
            // Reads the list property through its getter, so the list it returns is the employee's
            // own, not a copy made here.
            return (List<BaseEntity>) BeanProperty.create(listProperty).getValue(employee);
        }

        private void addRow() {
            // The factory may return null, as capture does without a reader and newLeave without a
            // choice; nothing is added then.
            BaseEntity row = employee == null ? null : factory.apply(employee);
            if (row != null) {
                // Sets the row's back-reference to the owning employee before it joins the lists,
                // so it is persisted with its owner set.
                BeanProperty.create("employeeCode").setValue(row, employee);
                employeeRows().add(row);
                rows.add(row);
                // The persist is committed by the window's Save or undone by its Cancel, together
                // with the employee.
                entityManager.persist(row);
                table.setRowSelectionInterval(rows.size() - 1, rows.size() - 1);
            }
        }

        private void removeRow() {
            // Nothing is removed when no row is selected; the view index is turned into a model
            // index before the row is taken out of the shown list.
            if (table.getSelectedRow() >= 0) {
                BaseEntity row = rows.remove(table.convertRowIndexToModel(table.getSelectedRow()));
                // By identity: unsaved rows have no id yet, so equals takes them all for one.
                employeeRows().removeIf(r -> r == row);
                entityManager.remove(row);
            }
        }
    }
}
