package editor;

/**
 * Like TimeDoubleEditor, but empty text gives 0 instead of null.
 */
public class TimeDoubleEditorDefaultZero extends TimeDoubleEditor {

    @Override
    protected Object emptyValue() {
        return 0.0;
    }
}
