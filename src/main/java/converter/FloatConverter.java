package converter;

/**
 * Like DoubleConverter, but gives a Float.
 */
public class FloatConverter extends DoubleConverter {

    @Override
    protected Object valueOf(Number number) {
        return number.floatValue();
    }
}
