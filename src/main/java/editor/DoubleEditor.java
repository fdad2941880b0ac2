package editor;

import java.text.DecimalFormat;

/**
 * Edits a number through a DecimalFormat pattern and gives a Double.
 */
public class DoubleEditor extends BaseEditor {

    public DoubleEditor(String pattern) {
        super(new DecimalFormat(pattern));
    }

    @Override
    protected Object toValue(String text) throws Exception {
        return ((Number) super.toValue(text)).doubleValue();
    }
}
