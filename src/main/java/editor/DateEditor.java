package editor;

import java.text.SimpleDateFormat;

/**
 * Edits a date as MM/dd/yyyy and gives a java.util.Date at midnight.
 */
public class DateEditor extends BaseEditor {

    public DateEditor() {
        this("MM/dd/yyyy");
    }

    DateEditor(String pattern) {
        super(new SimpleDateFormat(pattern));
        ((SimpleDateFormat) format).setLenient(false);
    }
}
