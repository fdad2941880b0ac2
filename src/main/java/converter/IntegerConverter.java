package converter;

/**
 * Like DoubleConverter, but gives an Integer; a fraction is cut off.
 */
public class IntegerConverter extends DoubleConverter {

    @Override
    protected Object valueOf(Number number) {
        return number.intValue();
    }
}
