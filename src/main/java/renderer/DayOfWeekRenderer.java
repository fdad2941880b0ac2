package renderer;

import java.text.SimpleDateFormat;

/**
 * Shows a date as the name of its weekday, such as "Monday".
 */
public class DayOfWeekRenderer extends DateRenderer {

    public DayOfWeekRenderer() {
        super(new SimpleDateFormat("EEEE"));
    }
}
