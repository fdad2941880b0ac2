/*
 * Maps finger numbers 1 to 10, from left pinky across to right pinky, to their names and back, and
 * lists the names for a combo box.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class FingerNoConverter extends BaseConverter {

    BidiMap map;

    public FingerNoConverter() {
        map = new DualHashBidiMap();
        map.put(1, "Left Pinky");
        map.put(2, "Left Ring");
        map.put(3, "Left Middle");
        map.put(4, "Left Index");
        map.put(5, "Left Thumb");
        map.put(6, "Right Thumb");
        map.put(7, "Right Index");
        map.put(8, "Right Middle");
        map.put(9, "Right Ring");
        map.put(10, "Right Pinky");
    }

    public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // The argument must be an Integer, since the cast throws for any other type; numbers
        // outside 1 to 10 give null.
        Object result = map.get((Integer) arg);
        if (result == null) {
            return null;
        }
        return result.toString();
    }

    public Object convertReverse(Object arg) {
        // Returns the Integer key for an exact finger name, or null for any other text.
        return map.getKey(arg.toString());
    }

    @Override
    public ComboBoxModel getModel() {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        Object[] values = map.values().toArray();
        for (int i = 0; i < values.length; i++) {
            model.addElement(values[i].toString());
        }
        return model;
    }
}
