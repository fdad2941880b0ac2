package editor;

import java.awt.Component;
import java.text.Format;
import java.text.ParseException;
import java.text.ParsePosition;

import javax.swing.DefaultCellEditor;
import javax.swing.JTable;
import javax.swing.JTextField;
import javax.swing.UIManager;

/**
 * Base of the table cell editors: a text field showing the cell value through a format and parsing
 * the typed text back. Empty text gives emptyValue(); text that does not parse in full beeps and
 * keeps the editor open.
 */
public abstract class BaseEditor extends DefaultCellEditor {

    protected Format format;
    private Object value;

    public BaseEditor(Format format) {
        super(new JTextField());
        this.format = format;
    }

    protected String toText(Object value) {
        return value == null ? "" : format.format(value);
    }

    protected Object toValue(String text) throws Exception {
        ParsePosition position = new ParsePosition(0);
        Object result = format.parseObject(text, position);
        if (position.getIndex() < text.length()) {
            throw new ParseException(text, position.getIndex());
        }
        return result;
    }

    protected Object emptyValue() {
        return null;
    }

    @Override
    public Component getTableCellEditorComponent(JTable table, Object value, boolean isSelected, int row, int column) {
        return super.getTableCellEditorComponent(table, toText(value), isSelected, row, column);
    }

    @Override
    public boolean stopCellEditing() {
        String text = ((JTextField) getComponent()).getText().trim();
        try {
            value = text.isEmpty() ? emptyValue() : toValue(text);
        } catch (Exception e) {
            UIManager.getLookAndFeel().provideErrorFeedback(getComponent());
            return false;
        }
        return super.stopCellEditing();
    }

    @Override
    public Object getCellEditorValue() {
        return value;
    }
}
