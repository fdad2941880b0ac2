/*
 * Shows one employee's disciplinary records and training records in two editable tables, and lets
 * the user add or remove rows in each. Each table is bound read-write to an observable list, so
 * cell edits are written to the record objects. setEntity stores the employee in entityContainer
 * and refills both lists from the employee's own collections. The add and remove handlers keep
 * three places in step: the employee's collection, the bound list behind the table, and the entity
 * manager returned by getEntityManager(). The handlers use the employee that setEntity supplied.
 */
package panel;

import converter.EmploymentDisciplinaryConverter;

import editor.DateEditor;

import entity.Employee;
import entity.Employeedisciplinary;
import entity.Employeetraining;

import java.awt.Component;
import java.awt.Font;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.DefaultCellEditor;
import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.GroupLayout.Alignment;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle.ComponentPlacement;
import javax.swing.SwingConstants;
import javax.swing.border.TitledBorder;

import org.jdesktop.beansbinding.AutoBinding.UpdateStrategy;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.DateRenderer;

@SuppressWarnings({ "unchecked", "serial" })
public class EmployeePanel4 extends BasePanel {

	private JButton addDisciplinaryButton;
	private JButton addTrainingButton;
	private JComboBox disciplinarySanctionCombo;
	private JTable disciplinaryTable;
	// Row source for disciplinaryTable; the table binding holds this exact list instance, so its
	// contents are replaced in place and the field is never reassigned.
	private List<Employeedisciplinary> employeedisciplinaryList;
	// Built with a condition that matches no rows, so its only role is to yield an empty result
	// list for wrapping as an observable list.
	private Query employeedisciplinaryQuery;
	private List<Employeetraining> employeetrainingList;
	private Query employeetrainingQuery;
	// Holds the current employee; getEntity reads it and each add or remove handler reaches the
	// employee's collections through it.
	private EntityContainer entityContainer;
	// In the shown code this field is used only to create the two empty queries; the button
	// handlers go through getEntityManager() instead.
	private EntityManager entityManager;
	private JScrollPane jScrollPane1;
	private JScrollPane jScrollPane2;
	private JButton removeDisciplinaryButton;
	private JButton removeTrainingButton;
	private JTable trainingTable;
	private JComboBox trainingTypeCombo;
	private BindingGroup bindingGroup;

	// Builds the components and then registers the disciplinary table and all four buttons with
	// BasePanel; the table is registered with both addBaseEditableOnAdd and addBaseEditableAlways.
	public EmployeePanel4() {
		initComponents();
		addBaseEditableOnAdd(disciplinaryTable);
		addBaseEditableAlways(disciplinaryTable);
		addBaseEditableAlways(addDisciplinaryButton);
		addBaseEditableAlways(removeDisciplinaryButton);
		addBaseEditableAlways(addTrainingButton);
		addBaseEditableAlways(removeTrainingButton);
	}

	// ENTITY GETTERS

	@Override
	public Object getEntity() {
		return entityContainer.getEmployee();
	}

	// ENTITY SETTERS

	@Override
	public void setEntity(Object entity) {
		// Refills the lists with clear-then-addAll rather than assigning new lists, so the
		// existing table bindings see the change; a null entity leaves both tables empty.
		entityContainer.setEmployee((Employee) entity);
		employeedisciplinaryList.clear();
		employeetrainingList.clear();
		if(entity != null) {
			employeedisciplinaryList.addAll(entityContainer.getEmployee().getEmployeedisciplinaryList());
			employeetrainingList.addAll(entityContainer.getEmployee().getEmployeetrainingList());
		}
	}

	// INITCOMPONENTS

	private void initComponents() {
		bindingGroup = new BindingGroup();
		entityContainer = new EntityContainer();
		// In a GUI design tool there is no persistence unit, so the entity manager and queries are
		// left null and the lists become empty immutable lists.
		entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
		employeedisciplinaryQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Employeedisciplinary e WHERE 1=0");
		employeedisciplinaryList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(employeedisciplinaryQuery.getResultList());
		disciplinarySanctionCombo = new JComboBox();
		employeetrainingQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT e FROM Employeetraining e WHERE 1=0");
		employeetrainingList = Beans.isDesignTime() ? Collections.emptyList() : ObservableCollections.observableList(employeetrainingQuery.getResultList());
		trainingTypeCombo = new JComboBox();
		removeDisciplinaryButton = new JButton();
		addDisciplinaryButton = new JButton();
		jScrollPane1 = new JScrollPane();
		disciplinaryTable = new JTable();
		jScrollPane2 = new JScrollPane();
		trainingTable = new JTable();
		addTrainingButton = new JButton();
		removeTrainingButton = new JButton();

		// The sanction choices come from EmploymentDisciplinaryConverter; this combo becomes the
		// cell editor for the Disciplinary Sanction column.
		disciplinarySanctionCombo.setModel(new EmploymentDisciplinaryConverter().getModel());
		disciplinarySanctionCombo.setName("disciplinarySanctionCombo");

		trainingTypeCombo.setModel(new DefaultComboBoxModel<>(new String[] { "External", "Internal", "In-house" }));
		// An index of -1 leaves no type preselected, so opening the editor does not put a value
		// into the cell by default.
		trainingTypeCombo.setSelectedIndex(-1);
		trainingTypeCombo.setName("trainingTypeCombo");

		removeDisciplinaryButton.setFont(new Font("Calibri", 0, 13));
		removeDisciplinaryButton.setText("Remove");
		removeDisciplinaryButton.setName("removeDisciplinaryButton");
		removeDisciplinaryButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				removeDisciplinaryButtonActionPerformed(evt);
			}
		});

		addDisciplinaryButton.setFont(new Font("Calibri", 0, 13));
		addDisciplinaryButton.setText("Add");
		addDisciplinaryButton.setName("addDisciplinaryButton");
		addDisciplinaryButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				addDisciplinaryButtonActionPerformed(evt);
			}
		});

		jScrollPane1.setBorder(BorderFactory.createTitledBorder(null, "Disciplinary", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Calibri", 0, 13)));
		jScrollPane1.setName("jScrollPane1");

		disciplinaryTable.setName("disciplinaryTable");
		disciplinaryTable.setRowHeight(44);
		// READ_WRITE means edits made in a cell are written back to the matching
		// Employeedisciplinary property, and changes to the list add or remove table rows.
		JTableBinding jTableBinding = SwingBindings.createJTableBinding(UpdateStrategy.READ_WRITE, employeedisciplinaryList, disciplinaryTable, "disciplinaryTableElements");
		JTableBinding.ColumnBinding columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${violationDate}"));
		columnBinding.setColumnName("Violation Date");
		columnBinding.setColumnClass(Date.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dateOfNotice}"));
		columnBinding.setColumnName("Date of Notice");
		columnBinding.setColumnClass(Date.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${incident}"));
		columnBinding.setColumnName("Incident");
		columnBinding.setColumnClass(String.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${policyViolated}"));
		columnBinding.setColumnName("Policy Violated");
		columnBinding.setColumnClass(String.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${writtenReply}"));
		columnBinding.setColumnName("Written Reply");
		columnBinding.setColumnClass(String.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${disciplinarySanction}"));
		columnBinding.setColumnName("Disciplinary Sanction");
		columnBinding.setColumnClass(String.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dateCounselled}"));
		columnBinding.setColumnName("Date Sanction");
		columnBinding.setColumnClass(Date.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${dateCovered}"));
		columnBinding.setColumnName("Date Covered");
		columnBinding.setColumnClass(Date.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${remarks}"));
		columnBinding.setColumnName("Remarks");
		columnBinding.setColumnClass(String.class);
		bindingGroup.addBinding(jTableBinding);
		jTableBinding.bind();
		jScrollPane1.setViewportView(disciplinaryTable);
		// Column indices follow the order of the column bindings above: 0 Violation Date, 1 Date
		// of Notice, 5 Disciplinary Sanction, 6 dateCounselled (shown as "Date Sanction") and 7
		// Date Covered, so the four date columns get DateEditor and DateRenderer. The guard skips
		// this block when the binding produced no columns.
		if(disciplinaryTable.getColumnModel().getColumnCount() > 0) {
			disciplinaryTable.getColumnModel().getColumn(0).setResizable(false);
			disciplinaryTable.getColumnModel().getColumn(0).setPreferredWidth(5);
			disciplinaryTable.getColumnModel().getColumn(0).setCellEditor(new DateEditor());
			disciplinaryTable.getColumnModel().getColumn(0).setCellRenderer(new DateRenderer());
			disciplinaryTable.getColumnModel().getColumn(1).setResizable(false);
			disciplinaryTable.getColumnModel().getColumn(1).setPreferredWidth(5);
			disciplinaryTable.getColumnModel().getColumn(1).setCellEditor(new DateEditor());
			disciplinaryTable.getColumnModel().getColumn(1).setCellRenderer(new DateRenderer());
			disciplinaryTable.getColumnModel().getColumn(5).setCellEditor(new DefaultCellEditor(disciplinarySanctionCombo));
			disciplinaryTable.getColumnModel().getColumn(6).setResizable(false);
			disciplinaryTable.getColumnModel().getColumn(6).setPreferredWidth(5);
			disciplinaryTable.getColumnModel().getColumn(6).setCellEditor(new DateEditor());
			disciplinaryTable.getColumnModel().getColumn(6).setCellRenderer(new DateRenderer());
			disciplinaryTable.getColumnModel().getColumn(7).setResizable(false);
			disciplinaryTable.getColumnModel().getColumn(7).setPreferredWidth(5);
			disciplinaryTable.getColumnModel().getColumn(7).setCellEditor(new DateEditor());
			disciplinaryTable.getColumnModel().getColumn(7).setCellRenderer(new DateRenderer());
		}

		jScrollPane2.setBorder(BorderFactory.createTitledBorder(null, "Training", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Calibri", 0, 13)));
		jScrollPane2.setName("jScrollPane2");

		trainingTable.setFont(new Font("Calibri", 0, 13));
		trainingTable.setName("trainingTable");
		// The training binding reuses the same local variables; the disciplinary binding stays
		// reachable through bindingGroup.
		jTableBinding = SwingBindings.createJTableBinding(UpdateStrategy.READ_WRITE, employeetrainingList, trainingTable, "trainingTableElements");
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${type}"));
		columnBinding.setColumnName("Training Type");
		columnBinding.setColumnClass(String.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${title}"));
		columnBinding.setColumnName("Training Title");
		columnBinding.setColumnClass(String.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${date}"));
		columnBinding.setColumnName("Date");
		columnBinding.setColumnClass(Date.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${venue}"));
		columnBinding.setColumnName("Venue");
		columnBinding.setColumnClass(String.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty.create("${provider}"));
		columnBinding.setColumnName("Provider");
		columnBinding.setColumnClass(String.class);
		bindingGroup.addBinding(jTableBinding);
		jTableBinding.bind();
		jScrollPane2.setViewportView(trainingTable);
		// Index 0 is Training Type, edited through trainingTypeCombo; index 2 is Date, capped at
		// 100 pixels and given the date editor and renderer.
		if(trainingTable.getColumnModel().getColumnCount() > 0) {
			trainingTable.getColumnModel().getColumn(0).setPreferredWidth(10);
			trainingTable.getColumnModel().getColumn(0).setCellEditor(new DefaultCellEditor(trainingTypeCombo));
			trainingTable.getColumnModel().getColumn(1).setPreferredWidth(300);
			trainingTable.getColumnModel().getColumn(2).setMaxWidth(100);
			trainingTable.getColumnModel().getColumn(2).setCellEditor(new DateEditor());
			trainingTable.getColumnModel().getColumn(2).setCellRenderer(new DateRenderer());
			trainingTable.getColumnModel().getColumn(3).setPreferredWidth(150);
			trainingTable.getColumnModel().getColumn(4).setPreferredWidth(150);
		}

		addTrainingButton.setFont(new Font("Calibri", 0, 13));
		addTrainingButton.setText("Add");
		addTrainingButton.setName("addTrainingButton");
		addTrainingButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				addTrainingButtonActionPerformed(evt);
			}
		});

		removeTrainingButton.setFont(new Font("Calibri", 0, 13));
		removeTrainingButton.setText("Remove");
		removeTrainingButton.setName("removeTrainingButton");
		removeTrainingButton.addActionListener(new ActionListener() {
			@Override
			public void actionPerformed(ActionEvent evt) {
				removeTrainingButtonActionPerformed(evt);
			}
		});

		GroupLayout layout = new GroupLayout(this);
		setLayout(layout);
		// Both scroll panes share one column that stretches horizontally, and the four buttons sit
		// in a narrow column to the right of them.
		layout.setHorizontalGroup(layout.createParallelGroup(Alignment.TRAILING).addGroup(layout.createSequentialGroup().addGroup(layout.createParallelGroup(Alignment.TRAILING).addComponent(jScrollPane2, Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 1109, Short.MAX_VALUE).addComponent(jScrollPane1)).addPreferredGap(ComponentPlacement.RELATED).addGroup(layout.createParallelGroup(Alignment.LEADING).addComponent(removeDisciplinaryButton).addComponent(addDisciplinaryButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE).addComponent(removeTrainingButton).addComponent(addTrainingButton, GroupLayout.PREFERRED_SIZE, 62, GroupLayout.PREFERRED_SIZE)).addContainerGap()));
		// Linking the sizes gives all four buttons the same width, so "Add" and "Remove" line up
		// even though their text widths differ.
		layout.linkSize(SwingConstants.HORIZONTAL, new Component[] { addDisciplinaryButton, addTrainingButton, removeDisciplinaryButton, removeTrainingButton });
		// Vertically, the training buttons sit at the top beside the training pane (328 high). A
		// stretchable gap pushes the disciplinary buttons down toward the disciplinary pane (312
		// high), with a fixed 216-pixel gap below them.
		layout.setVerticalGroup(layout.createParallelGroup(Alignment.LEADING).addGroup(layout.createSequentialGroup().addContainerGap().addComponent(addTrainingButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(removeTrainingButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(addDisciplinaryButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED).addComponent(removeDisciplinaryButton, GroupLayout.PREFERRED_SIZE, 40, GroupLayout.PREFERRED_SIZE).addGap(216, 216, 216)).addGroup(layout.createSequentialGroup().addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 328, GroupLayout.PREFERRED_SIZE).addPreferredGap(ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE).addComponent(jScrollPane1, GroupLayout.PREFERRED_SIZE, 312, GroupLayout.PREFERRED_SIZE)));
		bindingGroup.bind();
	}

	// MISC

	private void addDisciplinaryButtonActionPerformed(ActionEvent evt) {
		// Sets the back-reference to the employee and adds the new record to the employee's
		// collection, so both sides of the relation agree before the record is persisted.
		Employeedisciplinary ed = new Employeedisciplinary();
		ed.setEmployeeCode(entityContainer.getEmployee());
		entityContainer.getEmployee().getEmployeedisciplinaryList().add(ed);
		// Adding to the bound list makes a blank row appear at once in disciplinaryTable, ready
		// for editing.
		employeedisciplinaryList.add(ed);
		// persist registers the new record with the entity manager.
		getEntityManager().persist(ed);
	}

	private void removeDisciplinaryButtonActionPerformed(ActionEvent evt) {
		int selectedRow = disciplinaryTable.getSelectedRow();
		// nothing selected, nothing to remove
		if(selectedRow < 0) {
			return;
		}
		// convertRowIndexToModel maps the selected view row to a list index in case the rows are
		// sorted; with no sorter it returns the same index, so selecting view row 2 reads list
		// element 2. The record is fetched before anything is removed because the index is only
		// valid against the unchanged list.
		Employeedisciplinary ed = employeedisciplinaryList.get(disciplinaryTable.convertRowIndexToModel(selectedRow));
		entityContainer.getEmployee().getEmployeedisciplinaryList().remove(ed);
		// Removing from the bound list drops the row from the table. The entity manager is then
		// asked to remove the same record.
		employeedisciplinaryList.remove(ed);
		getEntityManager().remove(ed);
	}

	private void addTrainingButtonActionPerformed(ActionEvent evt) {
		// Mirrors the disciplinary add: the back-reference is set, the record is added to the
		// employee's collection and to the bound list, and it is persisted, so a blank training
		// row appears for editing.
		Employeetraining et = new Employeetraining();
		et.setEmployeeCode(entityContainer.getEmployee());
		entityContainer.getEmployee().getEmployeetrainingList().add(et);
		employeetrainingList.add(et);
		getEntityManager().persist(et);
	}

	private void removeTrainingButtonActionPerformed(ActionEvent evt) {
		int selectedRow = trainingTable.getSelectedRow();
		// nothing selected, nothing to remove
		if(selectedRow < 0) {
			return;
		}
		// Same view-to-model lookup as the disciplinary remove. The record is taken from
		// employeetrainingList before it is removed from the employee's collection, the bound list
		// and the entity manager.
		Employeetraining et = employeetrainingList.get(trainingTable.convertRowIndexToModel(selectedRow));
		entityContainer.getEmployee().getEmployeetrainingList().remove(et);
		employeetrainingList.remove(et);
		getEntityManager().remove(et);
	}
}
