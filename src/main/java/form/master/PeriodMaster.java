/*
 * Builds a window that lists every Period row in a read-only table, with a PeriodPanel below it
 * that shows the selected row, a filter row above, and Add, Edit, Delete, Save and Cancel buttons.
 * The constructor first runs initComponents, which creates the widgets and binds them. It then
 * passes the controls, the loaded list, the entity class, the entity manager and the panel's
 * editable component groups to the inherited setters. The table and the panel share one observable
 * list loaded from the database, and the panel's entity follows the table selection. Adding a
 * period pre-fills its start date from the end of the period before it.
 */
package form.master;

import entity.Period;

import java.awt.event.ActionEvent;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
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

import panel.PeriodPanel;

public class PeriodMaster extends BaseMaster
{
	private JButton addButton;
	private JButton cancelButton;
	private JButton deleteButton;
	private JButton editButton;
	/**
	 * Holds one manager per form, created from its own factory for the "PU" persistence unit. It
	 * is null at design time.
	 */
	private EntityManager entityManager;
	private JButton filterButton;
	private JComboBox filterComboBox;
	private JTextField filterField;
	private JScrollPane jScrollPane1;
	/**
	 * This one list instance is bound to the table, handed to the base class through setBaseList
	 * and read by performAdd. Assigning a new list to this field later would not rebind the table,
	 * because the binding is made once in initComponents.
	 */
	private List<Period> periodList;
	private PeriodPanel periodPanel;
	private Query periodQuery;
	private JTable periodTable;
	private JButton saveButton;
	private BindingGroup bindingGroup;


	/**
	 * initComponents must run first, because every setter below reads a field it creates.
	 * periodPanel must also exist before its editable component groups are collected.
	 */
	public PeriodMaster()
	{
		initComponents();
		setBaseFilterCombo(filterComboBox);
		setBaseFilterField(filterField);
		setBaseFilterButton(filterButton);
		setBaseTable(periodTable);
		setBaseList(periodList);
		setBaseClass(Period.class);
		setBaseEntityManager(entityManager);
		setBaseAddButton(addButton);
		setBaseSaveButton(saveButton);
		setBaseCancelButton(cancelButton);
		setBaseDeleteButton(deleteButton);
		setBaseEditButton(editButton);
		addBaseEditableOnAdd(periodPanel.getBaseEditableOnAdd());
		addBaseEditableAlways(periodPanel.getBaseEditableAlways());
	}


	/**
	 * Builds the widgets, binds the period list to the table and the table selection to the panel,
	 * lays out the content pane and packs the window. It is called once, from the constructor.
	 */
	@SuppressWarnings("unchecked")
	private void initComponents()
	{

		bindingGroup = new BindingGroup();

		// At design time there is no persistence unit, so the entity manager and query stay null
		// and the table binds to an empty list. At run time the whole Period table is loaded once,
		// here, in date order.
		entityManager = java.beans.Beans
				.isDesignTime() ? null : Persistence
				.createEntityManagerFactory("PU").createEntityManager();
		periodQuery = java.beans.Beans
				.isDesignTime() ? null : entityManager
				.createQuery("SELECT p FROM Period p ORDER BY p.periodStart");
		periodList = java.beans.Beans
				.isDesignTime() ? Collections.<Period> emptyList()
				: ObservableCollections.observableList(periodQuery
						.getResultList());
		addButton = new JButton();
		saveButton = new JButton();
		jScrollPane1 = new JScrollPane();
		periodTable = new JTable();
		filterField = new JTextField();
		filterComboBox = new JComboBox<String>();
		editButton = new JButton();
		filterButton = new JButton();
		cancelButton = new JButton();
		deleteButton = new JButton();
		periodPanel = new PeriodPanel();

		// Each button gets an Alt-key mnemonic matching the first letter of its label.
		addButton.setMnemonic('A');
		addButton.setText("Add");
		addButton.setName("addButton");

		saveButton.setMnemonic('S');
		saveButton.setText("Save");
		saveButton.setName("saveButton");

		jScrollPane1.setName("jScrollPane1");

		// Sorting by a column header reorders only the view, through a row sorter. periodList
		// keeps its loaded order.
		periodTable.setAutoCreateRowSorter(true);
		periodTable.setName("periodTable");

		// Because periodList is an ObservableList, rows added to or removed from it show up in the
		// table without rebinding. All five columns are set non-editable, so no cell can be edited
		// in the table itself.
		JTableBinding jTableBinding = SwingBindings
				.createJTableBinding(AutoBinding.UpdateStrategy.READ_WRITE,
						periodList, periodTable, "periodTableElements");
		JTableBinding.ColumnBinding columnBinding = jTableBinding
				.addColumnBinding(ELProperty.create("${type}"));
		columnBinding.setColumnName("Type");
		columnBinding.setColumnClass(Character.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${yearMonth}"));
		columnBinding.setColumnName("Year Month");
		columnBinding.setColumnClass(String.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${quincena}"));
		columnBinding.setColumnName("#");
		columnBinding.setColumnClass(Byte.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${periodStart}"));
		columnBinding.setColumnName("Period Start");
		columnBinding.setColumnClass(Date.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${periodEnd}"));
		columnBinding.setColumnName("Period End");
		columnBinding.setColumnClass(Date.class);
		columnBinding.setEditable(false);
		bindingGroup.addBinding(jTableBinding);
		// The table binding is bound here, ahead of the group, so its five columns already exist
		// when the renderers are attached below.
		jTableBinding.bind();
		jScrollPane1.setViewportView(periodTable);
		// Column indices follow the order in which the column bindings were added: 0 is Type, 3 is
		// Period Start and 4 is Period End. A null renderer on column 0 makes JTable fall back to
		// its default renderer for the column class, Character. If column bindings are reordered,
		// these indices must change with them.
		if (periodTable.getColumnModel().getColumnCount() > 0)
		{
			periodTable.getColumnModel().getColumn(0).setCellRenderer(null);
			periodTable.getColumnModel().getColumn(3)
					.setCellRenderer(dateRenderer);
			periodTable.getColumnModel().getColumn(4)
					.setCellRenderer(dateRenderer);
		}

		filterField.setName("filterField");

		filterComboBox.setName("filterComboBox");

		editButton.setMnemonic('E');
		editButton.setText("Edit");
		editButton.setName("editButton");

		filterButton.setMnemonic('F');
		filterButton.setText("Filter");
		filterButton.setName("filterButton");

		cancelButton.setMnemonic('C');
		cancelButton.setText("Cancel");
		cancelButton.setName("cancelButton");

		deleteButton.setMnemonic('D');
		deleteButton.setText("Delete");
		deleteButton.setName("deleteButton");

		periodPanel.setName("periodPanel");

		// Keeps periodPanel's entity equal to the table's selected element.
		Binding binding = Bindings.createAutoBinding(
				AutoBinding.UpdateStrategy.READ_WRITE, periodTable,
				ELProperty.create("${selectedElement}"), periodPanel,
				BeanProperty.create("entity"), "periodPanelEntity");
		// With no row selected, or a selection that cannot be read, the panel receives null
		// instead of a stale entity.
		binding.setSourceNullValue(null);
		binding.setSourceUnreadableValue(null);
		bindingGroup.addBinding(binding);

		// In the horizontal layout the table stretches with the window from a preferred width of
		// 534. The filter row and the button row are right-aligned, and a flexible zero-minimum
		// gap pushes the buttons to the right. The panel keeps a fixed width of 263 at the left.
		GroupLayout layout = new GroupLayout(getContentPane());
		getContentPane().setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addGroup(
						layout.createSequentialGroup()
								.addContainerGap()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addComponent(
														jScrollPane1,
														GroupLayout.DEFAULT_SIZE,
														534, Short.MAX_VALUE)
												.addGroup(
														GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addComponent(
																		filterComboBox,
																		GroupLayout.PREFERRED_SIZE,
																		201,
																		GroupLayout.PREFERRED_SIZE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		filterField,
																		GroupLayout.DEFAULT_SIZE,
																		260,
																		Short.MAX_VALUE)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.UNRELATED)
																.addComponent(
																		filterButton))
												.addGroup(
														GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addGap(0, 0,
																		Short.MAX_VALUE)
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
																		cancelButton))
												.addGroup(
														layout.createSequentialGroup()
																.addComponent(
																		periodPanel,
																		GroupLayout.PREFERRED_SIZE,
																		263,
																		GroupLayout.PREFERRED_SIZE)
																.addGap(0, 0,
																		Short.MAX_VALUE)))
								.addContainerGap()));

		// In the vertical layout only the table grows, from a preferred height of 211. The filter
		// row and the button row are baseline-aligned, and the panel keeps its preferred height,
		// followed by a fixed 5-pixel gap.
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
								211, Short.MAX_VALUE)
						.addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
						.addComponent(periodPanel, GroupLayout.PREFERRED_SIZE,
								GroupLayout.DEFAULT_SIZE,
								GroupLayout.PREFERRED_SIZE)
						.addGap(5, 5, 5)
						.addGroup(
								layout.createParallelGroup(
										GroupLayout.Alignment.BASELINE)
										.addComponent(saveButton)
										.addComponent(editButton)
										.addComponent(addButton)
										.addComponent(cancelButton)
										.addComponent(deleteButton))
						.addContainerGap()));

		// Activates the selection binding to periodPanel that was added to the group above.
		bindingGroup.bind();

		// Sizes the window from the preferred sizes given in the layout.
		pack();

	}


	/**
	 * Period rows may be deleted in every case; the check ignores which row is selected.
	 */
	@Override
	protected boolean canDelete()
	{
		return true;
	}


	/**
	 * Saving is likewise allowed unconditionally.
	 */
	@Override
	protected boolean canSave()
	{
		return true;
	}


	/**
	 * Lets the base class create the new Period. Then, when an earlier period exists, it sets the
	 * new period's start to the day after that period's end. Otherwise the start is left
	 * unchanged.
	 */
	@Override
	protected Object performAdd(final ActionEvent evt)
	{
		Period period = (Period) super.performAdd(evt);
		// A size above 1 means the list holds the new row plus at least one earlier period. With
		// only the new row there is nothing to chain from, and reading index size() - 2 would
		// fail.
		if (periodList.size() > 1)
		{
			Calendar cal = Calendar.getInstance();
			// The new row is already last in periodList, so size() - 2 is the previously last
			// period; its end date plus one day becomes the new start, e.g. an end of the 15th
			// gives a start on the 16th. This relies on the list order as loaded, by start date,
			// not on the table's sort order.
			cal.setTime(periodList.get(periodList.size() - 2).getPeriodEnd());
			// Calendar.add rolls over months and years, so an end on a month's last day gives a
			// start on the next month's first day.
			cal.add(Calendar.DATE, 1);
			period.setPeriodStart(cal.getTime());
		}
		return period;
	}
}
