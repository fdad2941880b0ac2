/*
 * Shows a modal dialog where the user picks rows from the result of a SQL query that a subclass
 * builds, and narrows them live by typing in the text field above the table. A subclass appends
 * its SELECT to query in its constructor and may override format to set column widths and
 * renderers. The caller then runs loadData, shows the dialog and, once it hides, reads
 * getPrimaryKey and the key lists. Enter or a double click copies key columns of the selected rows
 * into primaryKey, primaryKeyList and secondaryKeyList before hiding. Escape clears primaryKey and
 * primaryKeyList instead.
 */
package lookup;

import control.ResultSetTable;

import form.BaseForm;

import java.awt.Dimension;
import java.awt.Frame;
import java.awt.Robot;
import java.awt.event.KeyAdapter;
import java.awt.event.KeyEvent;
import java.awt.event.MouseAdapter;
import java.awt.event.MouseEvent;
import java.sql.Connection;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Pattern;

import javax.persistence.EntityManager;
import javax.swing.GroupLayout;
import javax.swing.JOptionPane;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.RowFilter;
import javax.swing.WindowConstants;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;
import javax.swing.table.TableRowSorter;

public class LookupDialog extends BaseDialog {

    /**
     * Created on the first filter call over the table's model at that moment, then reused by every
     * later call.
     */
    private TableRowSorter sorter;
    /**
     * Value in column primaryKeyIndex of the selected view row; set to null when Escape closes the
     * dialog.
     */
    private Object primaryKey;
    private List<Object> primaryKeyList = new ArrayList<Object>();
    private List<Object> secondaryKeyList = new ArrayList<Object>();
    private BaseForm baseForm;
    /**
     * When true and the parent is a BaseForm, loadData stores the query's result set on that form
     * and later reloads from it without querying again.
     */
    protected boolean bCache = false;
    /**
     * Passed to the table loader; when true, returnValue also collects rows whose last column
     * holds a ticked Boolean.
     */
    protected boolean bMultiselect = false;
    private int primaryKeyIndex = 0;
    /**
     * Zero means no secondary values are collected, because both collectors test for a value above
     * zero, so column 0 can never serve as the secondary key.
     */
    private int secondaryKeyIndex = 0;
    private final EntityManager entityManager;

    public Object getPrimaryKey() {
        return primaryKey;
    }

    public List<Object> getPrimaryKeyList() {
        return primaryKeyList;
    }

    public List<Object> getSecondaryKeyList() {
        return secondaryKeyList;
    }

    public void setPrimaryKeyIndex(int primaryKeyIndex) {
        this.primaryKeyIndex = primaryKeyIndex;
    }

    public void setSecondaryKeyIndex(int secondaryKeyIndex) {
        this.secondaryKeyIndex = secondaryKeyIndex;
    }

    /**
     * Subclasses append their full SQL here in their constructors; loadData executes the text
     * exactly as built.
     */
    protected StringBuilder query = new StringBuilder();
    protected Class entityClass;

    public Class getEntityClass() {
        return entityClass;
    }

    public LookupDialog(Frame parent, EntityManager entityManager) {
        super(parent, true);
        if (parent instanceof BaseForm) {
            baseForm = (BaseForm) parent;
        }

        initComponents();
        this.entityManager = entityManager;
        // Field initializers run before this constructor body, so keyListener and mouseListener
        // are already set when they are registered here.
        addKeyListener(keyListener);
        textField.addKeyListener(keyListener);
        table.addKeyListener(keyListener);
        table.addMouseListener(mouseListener);
    }
    KeyAdapter keyListener = new KeyAdapter() {

        @Override
        public void keyPressed(KeyEvent evt) {
            // Enter acts only when a row is selected, because returnValue reads the row at
            // getSelectedRow, which is -1 when nothing is selected.
            if (evt.getKeyCode() == KeyEvent.VK_ENTER && table.getSelectedRow() != -1) {
                returnValue();
            } else if (evt.getKeyCode() == KeyEvent.VK_ESCAPE) {
                primaryKey = null;
                primaryKeyList = new ArrayList<Object>();
                setVisible(false);
            }
        }

        @Override
        public void keyReleased(KeyEvent evt) {
            if (evt.getSource() instanceof JTextField) {
                if (evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_PAGE_UP || evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN) {
                    // Hand navigation keys over to the table
                    try {
                        table.requestFocus();
                        // Robot synthesizes a second press of the same key so the now-focused
                        // table moves its selection; if Robot cannot be created, the exception is
                        // swallowed and the key has no effect.
                        Robot robot = new Robot();
                        robot.keyPress(evt.getKeyCode());
                    } catch (Exception ex) {
                    }
                } else {
                    // Every other key released in the text field re-runs the filter on the current
                    // text.
                    filter();
                }
            } else if (evt.getSource() instanceof JTable) {
                if (!(evt.getKeyCode() == KeyEvent.VK_UP || evt.getKeyCode() == KeyEvent.VK_DOWN || evt.getKeyCode() == KeyEvent.VK_PAGE_UP || evt.getKeyCode() == KeyEvent.VK_PAGE_DOWN)) {
                    // Any other key pressed in the table sends focus back to the text field so
                    // typing continues there; Enter has already been handled on key press, before
                    // this release.
                    textField.requestFocus();
                }
            }
        }
    };
    MouseAdapter mouseListener = new MouseAdapter() {

        @Override
        public void mousePressed(MouseEvent evt) {
            if (evt.getClickCount() == 2) {
                // Same collection as returnValue but without the check-box pass, so a double click
                // ignores ticked rows even in multiselect mode.
                primaryKey = table.getValueAt(table.getSelectedRow(), primaryKeyIndex);
                primaryKeyList = new ArrayList<Object>();
                secondaryKeyList = new ArrayList<Object>();
                for (int i = 0; i < table.getSelectedRows().length; i++) {
                    primaryKeyList.add(table.getValueAt(table.getSelectedRows()[i], primaryKeyIndex));
                    if (secondaryKeyIndex > 0) {
                        secondaryKeyList.add(table.getValueAt(table.getSelectedRows()[i], secondaryKeyIndex));
                    }
                }
                setVisible(false);
            }
        }
    };

    /**
     * Filters rows as the user types. Each term is matched as plain text, ignoring case, so
     * characters such as '(' or '[' are searched for as they are.
     */
    private void filter() {

        if (sorter == null) {
            sorter = new TableRowSorter<TableModel>(table.getModel());
        }

        // Terms separated by '&' must all match; each term may match any non-excluded column
        String[] text = textField.getText().split("&");
        List<RowFilter<Object, Object>> andFilters = new ArrayList<RowFilter<Object, Object>>();
        List<RowFilter<Object, Object>> orFilters = new ArrayList<RowFilter<Object, Object>>();
        // Example: the text "ann&10" gives two terms, and a row passes when some column contains
        // "ann" in any case and some column contains "10". Empty text gives one empty term, which
        // matches every row. Because split drops trailing empty pieces, "ann&" behaves like "ann".
        for (int i = 0; i < text.length; i++) {
            for (int j = 0; j < table.getColumnModel().getColumnCount(); j++) {
                if (!table.getColumnModel().getColumn(j).getIdentifier().toString().startsWith("EXCLUDE")) {
                    orFilters.add(RowFilter.<Object, Object>regexFilter("(?i)" + Pattern.quote(text[i]), j));
                }
            }
            andFilters.add(RowFilter.<Object, Object>orFilter(orFilters));
            // The same list is emptied and reused for the next term's column filters.
            orFilters.clear();
        }

        sorter.setRowFilter(RowFilter.<Object, Object>andFilter(andFilters));
        table.setRowSorter(sorter);

        if (table.getRowCount() > 0) {
            // Selecting the first visible row lets Enter return it right after typing.
            table.setRowSelectionInterval(0, 0);
        }
    }

    public void loadData() {

        if (bCache && baseForm != null && baseForm.getResultSet() != null) {
            // A SQLException on this cached path is swallowed and the table keeps its previous
            // contents.
            try {

                // Calling first and then previous leaves the cursor before the first row, so the
                // cached rows can be read again from the start; this requires a scrollable result
                // set.
                baseForm.getResultSet().first();
                baseForm.getResultSet().previous();

                table.loadResultSet(baseForm.getResultSet(), false, bMultiselect);

            } catch (SQLException s) {
            }
        } else {

            boolean beganTransaction = false;
            // A transaction is begun only when none is active. beganTransaction ensures that only
            // this transaction is rolled back at the end, leaving a caller's open transaction
            // untouched.
            if (!entityManager.getTransaction().isActive()) {
                entityManager.getTransaction().begin();
                beganTransaction = true;
            }

            Connection conn = entityManager.unwrap(Connection.class);

            try {
                Statement stmt = conn.createStatement();

                // The cached path stores the new result set on the form before loading it, so a
                // later call with bCache set can reuse it.
                if (bCache && baseForm != null) {
                    System.out.println(query.toString());
                    baseForm.setResultSet(stmt.executeQuery(query.toString()));
                    table.loadResultSet(baseForm.getResultSet(), false, bMultiselect);
                } else {
                    System.out.println(query.toString());
                    table.loadResultSet(stmt.executeQuery(query.toString()), false, bMultiselect);
                }
            } catch (Exception ex) {
                // Query errors are reported in a message box; the table keeps its previous rows,
                // and format and filter still run.
                JOptionPane.showMessageDialog(null, ex.getMessage());
            }
            if (beganTransaction) {
                entityManager.getTransaction().rollback();
            }
        }

        // format runs after loading because subclasses address columns by position, and those
        // columns exist only once the result set is in the table; filter then re-applies the
        // current search text.
        format();
        filter();
    }

    /**
     * Hook for subclasses; it does nothing here.
     */
    protected void format() {
    }

    /** This method is called from within the constructor to
     * initialize the form.
     */
    @SuppressWarnings("unchecked")
    private void initComponents() {

        textField = new JTextField();
        jScrollPane1 = new JScrollPane();
        table = new ResultSetTable();

        setDefaultCloseOperation(WindowConstants.DISPOSE_ON_CLOSE);
        setPreferredSize(new Dimension(800, 401));

        textField.setName("textField");

        jScrollPane1.setName("jScrollPane1");

        table.setModel(new DefaultTableModel(
            new Object[][] {

            },
            new String[] {

            }
        ));
        table.setName("table");
        table.setRowHeight(20);
        jScrollPane1.setViewportView(table);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(jScrollPane1, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE)
                    .addComponent(textField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 788, Short.MAX_VALUE))
                .addContainerGap())
        );
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addComponent(textField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addComponent(jScrollPane1, GroupLayout.DEFAULT_SIZE, 454, Short.MAX_VALUE)
                .addContainerGap())
        );

        pack();
    }
    private JScrollPane jScrollPane1;
    /**
     * Protected so subclasses can adjust its columns in format.
     */
    protected ResultSetTable table;
    private JTextField textField;

    /**
     * Requires a selected row. Collects key values from the selected view rows, and when
     * bMultiselect is set also adds every row ticked in the last column.
     */
    public void returnValue() {
        primaryKey = table.getValueAt(table.getSelectedRow(), primaryKeyIndex);
        primaryKeyList = new ArrayList<Object>();
        secondaryKeyList = new ArrayList<Object>();
        for (int i = 0; i < table.getSelectedRows().length; i++) {
            primaryKeyList.add(table.getValueAt(table.getSelectedRows()[i], primaryKeyIndex));
            if (secondaryKeyIndex > 0) {
                secondaryKeyList.add(table.getValueAt(table.getSelectedRows()[i], secondaryKeyIndex));
            }
        }

        if (bMultiselect) {
            // Collect every row whose check box in the last column is ticked
            textField.setText("");
            filter();
            // Example: if rows B and C are selected and rows A and C are ticked, the primary list
            // becomes B, C, then A; C is skipped because it is already present.
            int col = table.getColumnCount();
            for (int i = 0; i < table.getRowCount(); i++) {
                if ((Boolean) table.getValueAt(i, col - 1)) {
                    // A ticked row that is also selected is already in both lists.
                    if (!primaryKeyList.contains(table.getValueAt(i, primaryKeyIndex))) {
                        primaryKeyList.add(table.getValueAt(i, primaryKeyIndex));
                        if (secondaryKeyIndex > 0) {
                            secondaryKeyList.add(table.getValueAt(i, secondaryKeyIndex));
                        }
                    }
                }
            }
            // Ensures the key of the lead selected row is in the list without adding it twice.
            if (!primaryKeyList.contains(primaryKey)) {
                primaryKeyList.add(primaryKey);
            }
        }

        setVisible(false);
    }
}
