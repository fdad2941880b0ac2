/*
 * Converts between decimal hours and HH:mm text in both directions, overriding both of
 * BaseEditor's hooks so no Format is needed.
 */
package editor;

/**
 * Edits decimal hours as HH:mm, as TimeRenderer shows them (1.25 is 01:15, zero is blank). Also
 * takes plain decimal hours such as 1.5.
 */
public class TimeDoubleEditor extends BaseEditor {

    public TimeDoubleEditor() {
        super(null);
    }

    @Override
    protected String toText(Object value) {
        // Rounded to whole minutes: 1.25 gives 75, printed 01:15; -0.5 gives -30, printed -00:30.
        long minutes = value instanceof Number ? Math.round(((Number) value).doubleValue() * 60) : 0;
        if (minutes == 0) {
            return "";
        }
        return String.format("%s%02d:%02d", minutes < 0 ? "-" : "", Math.abs(minutes) / 60, Math.abs(minutes) % 60);
    }

    @Override
    protected Object toValue(String text) throws Exception {
        String[] parts = text.split(":", 2);
        if (parts.length == 1) {
            return Double.valueOf(text);
        }
        int minutes = Integer.parseInt(parts[1].trim());
        if (minutes < 0 || minutes > 59) {
            throw new NumberFormatException(text);
        }
        double hours = Math.abs(Integer.parseInt(parts[0].trim())) + minutes / 60.0;
        // The sign is read from the text because "-0:30" parses its hours as 0; that input gives
        // -0.5.
        return parts[0].trim().startsWith("-") ? -hours : hours;
    }
}
