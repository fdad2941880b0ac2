/*
 * Builds a window for Philhealthtable salary brackets. It shows a read-only table of every
 * bracket, a PhilhealthtablePanel for the selected one, a filter row, and Add, Edit, Delete, Save
 * and Cancel buttons. The constructor runs initComponents, then passes the controls, the loaded
 * list, the entity class, the entity manager and the panel's editable component groups to the
 * inherited setters. The table and the panel share one observable list, and the panel's entity
 * follows the table selection. A new bracket starts at the highest upper bound already in the
 * list, and deleting is refused for every bracket.
 */
package form.master;

import entity.Philhealthtable;

import java.awt.event.ActionEvent;
import java.util.Collections;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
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

import panel.PhilhealthtablePanel;

public class PhilhealthMaster extends BaseMaster
{
	private JButton addButton;
	private JButton cancelButton;
	private JButton deleteButton;
	private JButton editButton;
	/**
	 * Holds one manager per form, created from its own factory for the "PU" persistence unit. At
	 * design time it is null, no query runs and the list stays empty.
	 */
	private EntityManager entityManager;
	private JButton filterButton;
	private JComboBox filterComboBox;
	private JTextField filterField;
	private JScrollPane jScrollPane1;
	private JTable philhealthTable;
	/**
	 * This same list instance is shown by the table, passed to the base class and scanned by
	 * performAdd.
	 */
	private List<Philhealthtable> philhealthtableList;
	private PhilhealthtablePanel philhealthtablePanel;
	private Query philhealthtableQuery;
	private JButton saveButton;
	private BindingGroup bindingGroup;


	/**
	 * The fields are created by initComponents, so it must run before the setters. The panel's
	 * editable component groups are then registered with the base class too.
	 */
	public PhilhealthMaster()
	{
		initComponents();
		setBaseFilterCombo(filterComboBox);
		setBaseFilterField(filterField);
		setBaseFilterButton(filterButton);
		setBaseTable(philhealthTable);
		setBaseList(philhealthtableList);
		setBaseClass(Philhealthtable.class);
		setBaseEntityManager(entityManager);
		setBaseAddButton(addButton);
		setBaseSaveButton(saveButton);
		setBaseCancelButton(cancelButton);
		setBaseDeleteButton(deleteButton);
		setBaseEditButton(editButton);
		addBaseEditableOnAdd(philhealthtablePanel.getBaseEditableOnAdd());
		addBaseEditableAlways(philhealthtablePanel.getBaseEditableAlways());
	}


	/**
	 * Creates the widgets, binds the bracket list to the table and the selection to the panel,
	 * lays out the content pane and packs the window. It is called once, from the constructor.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents()
	{

		bindingGroup = new BindingGroup();

		entityManager = java.beans.Beans
				.isDesignTime() ? null : Persistence
				.createEntityManagerFactory("PU").createEntityManager();
		philhealthtableQuery = java.beans.Beans
				.isDesignTime() ? null : entityManager
				.createQuery("SELECT p FROM Philhealthtable p");
		// The query has no ORDER BY, so the list holds the rows in whatever order the database
		// returns them. performAdd scans every row instead of relying on position. Wrapping the
		// result in an ObservableList lets the table see later additions and removals.
		philhealthtableList = java.beans.Beans
				.isDesignTime() ? Collections.<Philhealthtable> emptyList()
				: ObservableCollections.observableList(philhealthtableQuery
						.getResultList());
		jScrollPane1 = new JScrollPane();
		philhealthTable = new JTable();
		filterComboBox = new JComboBox<String>();
		filterField = new JTextField();
		filterButton = new JButton();
		editButton = new JButton();
		deleteButton = new JButton();
		cancelButton = new JButton();
		saveButton = new JButton();
		addButton = new JButton();
		philhealthtablePanel = new PhilhealthtablePanel();

		jScrollPane1.setName("jScrollPane1");

		philhealthTable.setName("philhealthTable");

		// With the READ strategy the table only reflects the list and writes nothing back to it.
		// Every column is also marked non-editable.
		JTableBinding jTableBinding = SwingBindings
				.createJTableBinding(AutoBinding.UpdateStrategy.READ,
						philhealthtableList, philhealthTable,
						"philhealthTableElements");
		JTableBinding.ColumnBinding columnBinding = jTableBinding
				.addColumnBinding(ELProperty.create("${salaryFrom}"));
		columnBinding.setColumnName("Salary From");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${salaryTo}"));
		columnBinding.setColumnName("Salary To");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${salaryCredit}"));
		columnBinding.setColumnName("Salary Credit");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${employerContribution}"));
		columnBinding.setColumnName("Employer Contribution");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${employeeContribution}"));
		columnBinding.setColumnName("Employee Contribution");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${totalContribution}"));
		columnBinding.setColumnName("Total Contribution");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding
				.addColumnBinding(ELProperty.create("${status}"));
		columnBinding.setColumnName("Status");
		columnBinding.setColumnClass(Character.class);
		columnBinding.setEditable(false);
		bindingGroup.addBinding(jTableBinding);
		// The binding is bound before the renderers are set, so the seven columns exist when their
		// indices are used below.
		jTableBinding.bind();
		jScrollPane1.setViewportView(philhealthTable);
		// Indices follow the order of the column bindings above. Columns 0 to 5 hold money values
		// and get the amount renderer, and column 6, Status, gets the status renderer. Adding,
		// removing or reordering a column binding means updating these indices.
		if (philhealthTable.getColumnModel().getColumnCount() > 0)
		{
			philhealthTable.getColumnModel().getColumn(0)
					.setCellRenderer(amountRenderer);
			philhealthTable.getColumnModel().getColumn(1)
					.setCellRenderer(amountRenderer);
			philhealthTable.getColumnModel().getColumn(2)
					.setCellRenderer(amountRenderer);
			philhealthTable.getColumnModel().getColumn(3)
					.setCellRenderer(amountRenderer);
			philhealthTable.getColumnModel().getColumn(4)
					.setCellRenderer(amountRenderer);
			philhealthTable.getColumnModel().getColumn(5)
					.setCellRenderer(amountRenderer);
			philhealthTable.getColumnModel().getColumn(6)
					.setCellRenderer(statusRenderer);
		}

		filterComboBox.setName("filterComboBox");

		filterField.setName("filterField");

		filterButton.setMnemonic('F');
		filterButton.setText("Filter");
		filterButton.setName("filterButton");

		editButton.setMnemonic('E');
		editButton.setText("Edit");
		editButton.setName("editButton");

		deleteButton.setMnemonic('D');
		deleteButton.setText("Delete");
		deleteButton.setName("deleteButton");

		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancel");
		cancelButton.setName("cancelButton");

		saveButton.setMnemonic('S');
		saveButton.setText("Save");
		saveButton.setName("saveButton");

		// Each button gets an Alt-key mnemonic matching the first letter of its label.
		addButton.setMnemonic('A');
		addButton.setText("Add");
		addButton.setName("addButton");

		philhealthtablePanel.setName("philhealthtablePanel");

		// Ties philhealthtablePanel's entity to the table's selected row, so the panel shows
		// whichever bracket is selected.
		Binding binding = Bindings.createAutoBinding(
				AutoBinding.UpdateStrategy.READ_WRITE, philhealthTable,
				ELProperty.create("${selectedElement}"), philhealthtablePanel,
				BeanProperty.create("entity"), "philhealthtablePanelEntity");
		bindingGroup.addBinding(binding);

		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		// The panel spans the full window width, outside the container gaps, and stretches without
		// limit. The table, the filter row and the right-aligned button row sit inside the gaps,
		// and the filter field stretches from a preferred width of 301.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addComponent(jScrollPane1)
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		filterComboBox,
																		GroupLayout.PREFERRED_SIZE,
																		228,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(
																		filterField,
																		GroupLayout.DEFAULT_SIZE,
																		301,
																		Short.MAX_VALUE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(
																		filterButton))
												.addGroup(
														GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addComponent(
																		addButton)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		editButton)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		deleteButton)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		saveButton)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		cancelButton)))
								.addContainerGap())
				.addComponent(philhealthtablePanel, GroupLayout.DEFAULT_SIZE,
						GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE));

		// Vertically only the table stretches, from a preferred height of 174. The filter row and
		// the button row are baseline-aligned, and the panel keeps its preferred height.
		layout.setVerticalGroup(layout.createParallelGroup(
				GroupLayout.Alignment.LEADING).addGroup(
				layout.createSequentialGroup()
						.addContainerGap()
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.BASELINE)
										.addComponent(filterComboBox,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE)
										.addComponent(filterButton)
										.addComponent(filterField,
												GroupLayout.PREFERRED_SIZE,
												GroupLayout.DEFAULT_SIZE,
												GroupLayout.PREFERRED_SIZE))
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE,
								174, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(philhealthtablePanel,
								GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.BASELINE)
										.addComponent(cancelButton)
										.addComponent(saveButton)
										.addComponent(deleteButton)
										.addComponent(editButton)
										.addComponent(addButton))
						.addContainerGap()));

		// Activates the selection binding added to the group above.
		bindingGroup.bind();

		// Sizes the window from the preferred sizes given in the layout.
		pack();

	}


	/**
	 * Lets the base class create the bracket, then sets its salaryFrom to the largest salaryTo
	 * found in the list. For example, with brackets ending at 9000 and 10000 the new one starts at
	 * 10000, the same value rather than the next amount above it.
	 */
	@Override
	protected Object performAdd(final ActionEvent evt)
	{
		Philhealthtable philhealthtable = (Philhealthtable) super
				.performAdd(evt);
		// Starting at 0 means an empty list, or one where no bracket has a salaryTo, gives a new
		// bracket starting at 0. Negative upper bounds are never picked.
		double max = 0;
		for (Philhealthtable bracket : philhealthtableList)
		{
			// The null test must come before the comparison. getSalaryTo is compared with null, so
			// it returns an object, and unboxing a null value for the > test would throw a
			// NullPointerException.
			if (bracket.getSalaryTo() != null && bracket.getSalaryTo() > max)
			{
				max = bracket.getSalaryTo();
			}
		}
		philhealthtable.setSalaryFrom(max);
		return philhealthtable;
	}


	/**
	 * Deletion is refused for every bracket, whatever row is selected.
	 */
	@Override
	protected boolean canDelete()
	{
		return false;
	}


	/**
	 * Saving is allowed unconditionally.
	 */
	@Override
	protected boolean canSave()
	{
		return true;
	}
}
