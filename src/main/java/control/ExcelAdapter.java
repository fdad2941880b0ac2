/*
 * Binds Ctrl+C and Ctrl+V on one table to actionPerformed, which commits any open cell edit and
 * then copies or pastes. Paste hands each clipboard cell to pasteCell, which gives the text to the
 * column's editor so it is parsed before setValueAt writes it. Any exception along the way ends in
 * a beep.
 */
package control;

import java.awt.Component;
import java.awt.Toolkit;
import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.StringSelection;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;

import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JTable;
import javax.swing.KeyStroke;
import javax.swing.table.TableCellEditor;
import javax.swing.text.JTextComponent;

/**
 * Spreadsheet-style Ctrl+C and Ctrl+V on a table. Copy puts the selected cells, as shown, on the
 * clipboard with tabs between cells and a line per row. Paste writes the clipboard text from the
 * first selected cell on, through each column's own cell editor, into editable cells only; text
 * the editor does not accept, and cells past the table's end, are skipped.
 */
public class ExcelAdapter implements ActionListener {

    private final JTable table;

    public ExcelAdapter(JTable table) {
        this.table = table;
        // WHEN_FOCUSED means the keys act only while the table itself has focus.
        table.registerKeyboardAction(this, "Copy", KeyStroke.getKeyStroke("ctrl C"), JComponent.WHEN_FOCUSED);
        table.registerKeyboardAction(this, "Paste", KeyStroke.getKeyStroke("ctrl V"), JComponent.WHEN_FOCUSED);
    }

    @Override
    public void actionPerformed(ActionEvent e) {
        // An open edit is committed first so that copy sees the new value. If the editor rejects
        // its text, nothing is copied or pasted.
        if (table.isEditing() && !table.getCellEditor().stopCellEditing()) {
            return;
        }
        try {
            if (e.getActionCommand().equals("Copy")) {
                copy();
            } else {
                paste((String) Toolkit.getDefaultToolkit().getSystemClipboard().getData(DataFlavor.stringFlavor));
            }
        } catch (Exception ex) {
            Toolkit.getDefaultToolkit().beep();
        }
    }

    private void copy() {
        StringBuilder text = new StringBuilder();
        for (int row : table.getSelectedRows()) {
            int[] columns = table.getSelectedColumns();
            for (int i = 0; i < columns.length; i++) {
                // The value is read through the prepared renderer, so a formatted cell such as a
                // date is copied as shown rather than as its raw object.
                Component c = table.prepareRenderer(table.getCellRenderer(row, columns[i]), row, columns[i]);
                Object value = c instanceof JLabel ? ((JLabel) c).getText() : table.getValueAt(row, columns[i]);
                // Cells are joined by tabs, and every row, the last included, ends in a newline:
                // two rows of two give a\tb\nc\td\n.
                text.append(i > 0 ? "\t" : "").append(value == null ? "" : value);
            }
            text.append("\n");
        }
        Toolkit.getDefaultToolkit().getSystemClipboard().setContents(new StringSelection(text.toString()), null);
    }

    private void paste(String text) {
        int row = table.getSelectedRow();
        int column = table.getSelectedColumn();
        if (row < 0 || column < 0) {
            return;
        }
        for (String line : text.split("\r?\n")) {
            // Limit -1 keeps trailing empty cells, so "a\t" gives two cells and the second cell is
            // pasted empty. The line split above drops a final empty line.
            String[] cells = line.split("\t", -1);
            for (int i = 0; i < cells.length && row < table.getRowCount() && column + i < table.getColumnCount(); i++) {
                if (table.isCellEditable(row, column + i)) {
                    pasteCell(cells[i], row, column + i);
                }
            }
            row++;
        }
    }

    private void pasteCell(String text, int row, int column) {
        TableCellEditor editor = table.getCellEditor(row, column);
        Component c = editor.getTableCellEditorComponent(table, table.getValueAt(row, column), true, row, column);
        if (!(c instanceof JTextComponent)) {
            return;
        }
        ((JTextComponent) c).setText(text.trim());
        // stopCellEditing runs the editor's own parsing. Only text it accepts reaches setValueAt;
        // otherwise the edit is cancelled and the cell keeps its value.
        if (editor.stopCellEditing()) {
            table.setValueAt(editor.getCellEditorValue(), row, column);
        } else {
            editor.cancelCellEditing();
        }
    }
}
