package renderer;

import java.awt.Component;
import java.text.DecimalFormat;

import javax.swing.JTable;
import javax.swing.table.DefaultTableCellRenderer;

/**
 * Shows a number right-aligned with two decimals, such as 1,234.50. Other values keep the default
 * text and alignment, since one instance may serve several columns.
 */
public class AmountRenderer extends DefaultTableCellRenderer {

    DecimalFormat format;

    public AmountRenderer() {
        this("#,##0.00");
    }

    AmountRenderer(String pattern) {
        format = new DecimalFormat(pattern);
    }

    @Override
    public Component getTableCellRendererComponent(
            JTable table, Object value, boolean isSelected,
            boolean hasFocus, int row, int column) {
        super.getTableCellRendererComponent(table, value, isSelected, hasFocus, row, column);
        setHorizontalAlignment(value instanceof Number ? RIGHT : LEADING);
        if (value instanceof Number) {
            setText(format.format(value));
        }
        return this;
    }
}
