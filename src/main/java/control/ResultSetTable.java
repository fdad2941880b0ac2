/*
 * Fills a JTable from a JDBC result set by building a fresh DefaultTableModel on each load, with
 * headers from the column labels and one row per record copied with getObject. The two-argument
 * load gives a fully read-only table; the three-argument load can append a Boolean Include column,
 * starting false, that is then the only editable cell. getFilteredModel copies the rows the sorter
 * currently shows into a new, separate model.
 */
package control;

import java.sql.ResultSet;
import java.sql.ResultSetMetaData;
import java.sql.SQLException;

import javax.swing.JOptionPane;
import javax.swing.JTable;
import javax.swing.table.DefaultTableModel;
import javax.swing.table.TableModel;

public class ResultSetTable extends JTable {

    /**
     * Replaced on every load; getFilteredModel reads its column names.
     */
    private DefaultTableModel dataModel;

    /**
     * Closes the result set once all rows are read.
     */
    public void loadResultSet(ResultSet rs) {
        loadResultSet(rs, true);
    }

    public void loadResultSet(ResultSet rs, boolean bClose) {
        // Installed before any reads, so a failure while reading metadata leaves an empty table
        // rather than the previous data.
        dataModel = new DefaultTableModel() {
            public boolean isCellEditable(int rowIndex, int mColIndex) {
                return false;
            }
        };
        setModel(dataModel);
        try {
            ResultSetMetaData mdata = rs.getMetaData();
            int colCount = mdata.getColumnCount();
            String[] colNames = new String[colCount];
            for (int i = 1; i <= colCount; i++) {
                colNames[i - 1] = mdata.getColumnLabel(i);
            }
            dataModel.setColumnIdentifiers(colNames);

            while (rs.next()) {
                Object[] rowData = new Object[colCount];
                for (int i = 1; i <= colCount; i++) {
                    rowData[i - 1] = rs.getObject(i);
                }
                dataModel.addRow(rowData);
            }
            if (bClose) {
                rs.close();
            }
        } catch (SQLException e) {
            // The rows read so far stay; the user is told the load failed.
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    /**
     * The model is installed only after metadata is read, so a metadata failure here leaves the
     * previous model showing.
     */
    public void loadResultSet(ResultSet rs, boolean bClose, final boolean multiSelect) {
        try {
            ResultSetMetaData mdata = rs.getMetaData();
            int colCount = mdata.getColumnCount();
            // The extra column sits one past the result set's own columns, so the metadata calls
            // below only ever see real column numbers.
            if (multiSelect) {
                colCount++;
            }
            String[] colNames = new String[colCount];
            final String[] classNames = new String[colCount];
            for (int i = 1; i <= colCount; i++) {
                if (i >= colCount && multiSelect) {
                    colNames[i - 1] = "Include";
                    classNames[i - 1] = Boolean.class.getName();
                } else {
                    colNames[i - 1] = mdata.getColumnLabel(i);
                    classNames[i - 1] = mdata.getColumnClassName(i);
                }
            }
            dataModel = new DefaultTableModel() {
                public boolean isCellEditable(int rowIndex, int mColIndex) {
                    return multiSelect && mColIndex == (dataModel.getColumnCount() - 1);
                }

                // Reports each column's JDBC class so the table renders by type, falling back to
                // String when the class cannot be loaded; the Include column reports Boolean,
                // which JTable draws as a check box.
                public Class getColumnClass(int column) {
                    String val = classNames[column];
                    try {
                        return Class.forName(val);
                    } catch (ClassNotFoundException ex) {
                        return String.class;
                    }
                }
            };
            setModel(dataModel);
            dataModel.setColumnIdentifiers(colNames);

            while (rs.next()) {
                Object[] rowData = new Object[colCount];
                for (int i = 1; i <= colCount; i++) {
                    if (i >= colCount && multiSelect) {
                        rowData[i - 1] = false;
                    } else {
                        rowData[i - 1] = rs.getObject(i);
                    }
                }
                dataModel.addRow(rowData);
            }
            if (bClose) {
                rs.close();
            }
        } catch (SQLException e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    public TableModel getFilteredModel() {
        // Rows are created first with zero columns, and each addColumn widens every row so
        // setValueAt has a cell to fill. getValueAt is the table's own, in view order, so only
        // rows the sorter shows are copied, in sorted order; a row sorter must be installed.
        DefaultTableModel model = new DefaultTableModel(getRowSorter().getViewRowCount(), 0);
        for (int column = 0; column < dataModel.getColumnCount(); column++) {
            model.addColumn(dataModel.getColumnName(column));
            for (int row = 0; row < getRowSorter().getViewRowCount(); row++) {
                model.setValueAt(getValueAt(row, column), row, column);
            }
        }
        return model;
    }

}
