/*
 * A table of the Payrollhours day rows of one Payroll, with time, hour, flag and OT-type columns.
 * setEntity copies the payroll's rows into an observable list and sorts them; a JTableBinding
 * bound READ_WRITE to that list supplies the table model, so cell edits write back to the
 * Payrollhours objects. After the binding creates the columns, the column indices are used to
 * attach date and time renderers, a shared time editor, a numeric editor and a combo-box editor.
 * The JPA query only seeds the list with an empty result.
 */
package panel;

import converter.WithdrawalTypeConverter;

import editor.DoubleEditor;
import editor.TimeEditor;

import entity.Payroll;
import entity.Payrollhours;

import java.beans.Beans;
import java.sql.Time;
import java.util.Collections;
import java.util.Date;
import java.util.List;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.DefaultCellEditor;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;
import org.jdesktop.swingbinding.SwingBindings;

import renderer.DateRenderer;
import renderer.TimeRenderer;

/**
 * Read-only-structured table of the Payrollhours rows of one Payroll. Column indices used below
 * follow the order of addColumnBinding calls: 0 date, 1–6 in/out times, 7 total, 8 OT actual, 9 OT
 * round, 10 lunch, 11 late, 12 overbreak, 13 undertime, 14 legal, 15 special, 16 leave hours, 17
 * OT type.
 */
public class PayrollhoursPanel extends BasePanel {
	/**
	 * One editor and one renderer instance serve all six in/out columns; a JTable edits one cell
	 * at a time, so sharing them works.
	 */
	TimeEditor timeEditor = new TimeEditor();
	TimeRenderer timeRenderer = new TimeRenderer();
	/**
	 * Used both as the OT Type column's converter and as the source of that column's combo-box
	 * model.
	 */
	WithdrawalTypeConverter withdrawalTypeConverter = new WithdrawalTypeConverter();
    private EntityManager entityManager;
    private JScrollPane jScrollPane1;
    /**
     * Observable list, so clear and addAll in setEntity raise change events that the table binding
     * uses to refresh the rows.
     */
    private List<Payrollhours> payrollhoursList;
    private Query payrollhoursQuery;
    private JTable payrollhoursTable;
    private BindingGroup bindingGroup;
    private Payroll payroll;
      
    /**
     * The table is editable whenever the hosting form allows editing.
     */
    public PayrollhoursPanel() {
        initComponents();
        addBaseEditableAlways(payrollhoursTable);
    }

	/**
	 * Shows the day rows of the given payroll, which the caller's entity manager holds.
	 */
	public PayrollhoursPanel(Payroll payroll,EntityManager em) {
        // this() builds the table and its bindings first, so setEntity has a list to fill; the em
        // argument is not used.
        this();
        setEntity(payroll);
    }

    /**
     * Shows the day rows of the given Payroll in date order; null empties the table.
     */
    @Override
    public void setEntity(Object entity) {
        payroll = (Payroll) entity;
        // The list is cleared before filling, so switching payrolls never mixes rows from two
        // payrolls.
        payrollhoursList.clear();
        if (payroll != null) {
            payrollhoursList.addAll(payroll.getPayrollhoursList());
            // Sorting needs Payrollhours to be Comparable; its compareTo decides the row order.
            Collections.sort(payrollhoursList);
        }
    }
    
    @Override
    public Object getEntity() {    
        return payroll;
    }

	private void initComponents() {

		bindingGroup = new BindingGroup();

		// The GUI builder's design mode gets no entity manager; otherwise each panel instance
		// creates its own factory for persistence unit "PU".
		entityManager = Beans.isDesignTime() ? null : Persistence
				.createEntityManagerFactory("PU").createEntityManager();
		// WHERE 0 = 1 is never true, so the query returns no rows and the list starts empty.
		payrollhoursQuery = Beans.isDesignTime() ? null : entityManager
				.createQuery("SELECT p FROM Payrollhours p WHERE 0 = 1");
		// At design time the list is an immutable empty list, which keeps the builder from
		// touching the database.
		payrollhoursList = Beans.isDesignTime() ? Collections
				.<Payrollhours> emptyList() : ObservableCollections
				.observableList(payrollhoursQuery.getResultList());
		jScrollPane1 = new JScrollPane();
		payrollhoursTable = new JTable();

		jScrollPane1.setName("jScrollPane1"); //NOI18N

		payrollhoursTable.setName("payrollhoursTable"); // NOI18N
		payrollhoursTable.setRowHeight(20);

		// Each addColumnBinding call below appends one column, so reordering these calls shifts
		// the indices used in the column-model calls further down.
		JTableBinding jTableBinding = SwingBindings.createJTableBinding(
				org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
				payrollhoursList, payrollhoursTable,
				"payrollhoursTableElements");
		JTableBinding.ColumnBinding columnBinding = jTableBinding
				.addColumnBinding(ELProperty.create("${payrollDate}"));
		columnBinding.setColumnName("Payroll Date");
		columnBinding.setColumnClass(Date.class);
		// Columns marked non-editable stay read-only even though the table binding is READ_WRITE;
		// unmarked columns can be edited in place.
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${in1}"));
		columnBinding.setColumnName("In1");
		columnBinding.setColumnClass(Time.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${out1}"));
		columnBinding.setColumnName("Out1");
		columnBinding.setColumnClass(Time.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${in2}"));
		columnBinding.setColumnName("In2");
		columnBinding.setColumnClass(Time.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${out2}"));
		columnBinding.setColumnName("Out2");
		columnBinding.setColumnClass(Time.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${in3}"));
		columnBinding.setColumnName("In3");
		columnBinding.setColumnClass(Time.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${out3}"));
		columnBinding.setColumnName("Out3");
		columnBinding.setColumnClass(Time.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${total}"));
		columnBinding.setColumnName("Total");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${overtimeActual}"));
		columnBinding.setColumnName("OT Actual");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${overtimeApproved}"));
		columnBinding.setColumnName("OT Round");
		columnBinding.setColumnClass(Double.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${lunch}"));
		columnBinding.setColumnName("Lunch");
		columnBinding.setColumnClass(Boolean.class);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${late}"));
		columnBinding.setColumnName("Late");
		columnBinding.setColumnClass(Double.class);
		columnBinding.setEditable(false);
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${overbreak}"));
		columnBinding.setColumnName("Overbreak");
		columnBinding.setColumnClass(Double.class);	
		columnBinding.setEditable(false);	
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${undertime}"));
		columnBinding.setColumnName("Undertime");
		columnBinding.setColumnClass(Double.class);	
		columnBinding.setEditable(false);	
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${legal}"));
		columnBinding.setColumnName("Legal");
		columnBinding.setColumnClass(Boolean.class);		
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${special}"));
		columnBinding.setColumnName("Special");
		columnBinding.setColumnClass(Boolean.class);	
		// Reads through leaveID, so a row with no leave shows an empty cell instead of an hour
		// count.
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${leaveID.hours}"));
		columnBinding.setColumnName("Leaves");
		columnBinding.setColumnClass(Double.class);			
		columnBinding = jTableBinding.addColumnBinding(ELProperty
				.create("${otType}"));
		columnBinding.setColumnName("OT Type");
		columnBinding.setColumnClass(String.class);
		// The cell shows the converter's text for otType, and a chosen entry is converted back
		// when written.
		columnBinding.setConverter(withdrawalTypeConverter);
		bindingGroup.addBinding(jTableBinding);
		// Binding here creates the table model and its columns; the getColumn calls below need
		// those columns to exist.
		jTableBinding.bind();
		jScrollPane1.setViewportView(payrollhoursTable);
		// Column 0 gets a 100-pixel preferred width and a DateRenderer; columns 1 to 6 get the
		// shared time editor and renderer.
		payrollhoursTable.getColumnModel().getColumn(0).setPreferredWidth(100);
		payrollhoursTable.getColumnModel().getColumn(0).setCellRenderer(new DateRenderer());
		payrollhoursTable.getColumnModel().getColumn(1).setCellEditor(timeEditor);
		payrollhoursTable.getColumnModel().getColumn(1).setCellRenderer(timeRenderer);
		payrollhoursTable.getColumnModel().getColumn(2).setCellEditor(timeEditor);
		payrollhoursTable.getColumnModel().getColumn(2).setCellRenderer(timeRenderer);
		payrollhoursTable.getColumnModel().getColumn(3).setCellEditor(timeEditor);
		payrollhoursTable.getColumnModel().getColumn(3).setCellRenderer(timeRenderer);
		payrollhoursTable.getColumnModel().getColumn(4).setCellEditor(timeEditor);
		payrollhoursTable.getColumnModel().getColumn(4).setCellRenderer(timeRenderer);	
		payrollhoursTable.getColumnModel().getColumn(5).setCellEditor(timeEditor);
	    payrollhoursTable.getColumnModel().getColumn(5).setCellRenderer(timeRenderer);
		payrollhoursTable.getColumnModel().getColumn(6).setCellEditor(timeEditor);
		payrollhoursTable.getColumnModel().getColumn(6).setCellRenderer(timeRenderer);	
		
		// Columns 7 and 8 get the time renderer but no editor, matching their non-editable
		// bindings.
		payrollhoursTable.getColumnModel().getColumn(7).setCellRenderer(timeRenderer);
		
		payrollhoursTable.getColumnModel().getColumn(8).setCellRenderer(timeRenderer);
		
		
		// OT Round is editable, so it gets a DoubleEditor built with the pattern "0.00".
		payrollhoursTable.getColumnModel().getColumn(9).setCellEditor(new DoubleEditor("0.00"));
		
		// Late, overbreak and undertime are read-only and only get the time renderer.
		payrollhoursTable.getColumnModel().getColumn(11).setCellRenderer(timeRenderer);
		
		payrollhoursTable.getColumnModel().getColumn(12).setCellRenderer(timeRenderer);
		
		payrollhoursTable.getColumnModel().getColumn(13).setCellRenderer(timeRenderer);
		
		// The Leaves column keeps its editable binding but only gets a custom renderer, so edits
		// use the table's default editor for Double.
		payrollhoursTable.getColumnModel().getColumn(16).setCellRenderer(timeRenderer);
		// The OT Type editor is a combo box over the converter's own model, so its choices match
		// the values the converter can map.
		payrollhoursTable.getColumnModel().getColumn(17).setCellEditor(new DefaultCellEditor(new JComboBox(withdrawalTypeConverter.getModel())));
		
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		// The scroll pane fills the panel, preferring 1000 pixels wide and growing without limit.
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane1,
						GroupLayout.DEFAULT_SIZE, 1000, Short.MAX_VALUE));
		// The preferred height is 375 pixels, again with no upper limit.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane1,
						GroupLayout.DEFAULT_SIZE, 375, Short.MAX_VALUE));
		// Binds whatever in the group is not already bound; the table binding was bound explicitly
		// above.
		bindingGroup.bind();
	}
}
