package converter;

/**
 * Converts a number, or its text with thousands separators, to a Double both ways. Empty text
 * gives null.
 */
public class DoubleConverter extends BaseConverter {

    public Object convertForward(Object arg) {
        return convertReverse(arg);
    }

    public Object convertReverse(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        Number number = arg instanceof Number ? (Number) arg : Double.valueOf(arg.toString().replace(",", "").trim());
        return valueOf(number);
    }

    protected Object valueOf(Number number) {
        return number.doubleValue();
    }
}
