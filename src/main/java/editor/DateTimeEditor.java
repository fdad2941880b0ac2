package editor;

import java.util.Date;

/**
 * Edits a date and time as MM/dd/yyyy HH:mm, so the day can be kept or changed. An empty cell
 * starts from the date given to the constructor.
 */
public class DateTimeEditor extends DateEditor {

    Date initialDate;

    public DateTimeEditor(Date initialDate) {
        super("MM/dd/yyyy HH:mm");
        this.initialDate = initialDate;
    }

    @Override
    protected String toText(Object value) {
        return super.toText(value == null ? initialDate : value);
    }
}
