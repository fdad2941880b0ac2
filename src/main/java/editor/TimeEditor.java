package editor;

import java.sql.Time;
import java.util.Date;

/**
 * Edits a time of day as HH:mm and gives a java.sql.Time on 01/01/1970.
 */
public class TimeEditor extends DateEditor {

    public TimeEditor() {
        super("HH:mm");
    }

    @Override
    protected Object toValue(String text) throws Exception {
        return new Time(((Date) super.toValue(text)).getTime());
    }
}
