/*
 * Table cell renderer that replaces the text of Date values using whatever Format it holds; the
 * public constructor supplies a month/day/year pattern, and subclasses in the package pass their
 * own through the second constructor.
 */
package renderer;

import java.awt.Component;
import java.text.Format;
import java.text.SimpleDateFormat;
import java.util.Date;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a date as MM/dd/yyyy. Other values keep the default text.
 */
public class DateRenderer extends DefaultTableCellRenderer {

    Format format;

    public DateRenderer() {
        this(new SimpleDateFormat("MM/dd/yyyy"));
    }

    DateRenderer(Format format) {
        this.format = format;
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        // Non-Date values, null included, keep the text that super set.
        if (value instanceof Date) {
            setText(format.format(value));
        }
        return this;
    }
}
