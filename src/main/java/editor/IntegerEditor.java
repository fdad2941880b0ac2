package editor;

/**
 * Edits a number through a DecimalFormat pattern and gives an Integer; a fraction is cut off.
 */
public class IntegerEditor extends DoubleEditor {

    public IntegerEditor(String pattern) {
        super(pattern);
    }

    @Override
    protected Object toValue(String text) throws Exception {
        return ((Double) super.toValue(text)).intValue();
    }
}
