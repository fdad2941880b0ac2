/*
 * Converts the rate type codes 'D' and 'M' to Daily and Monthly and back, and offers the labels in
 * a combo box model.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class RateTypeConverter extends BaseConverter {

    BidiMap map;

    public RateTypeConverter() {
        map = new DualHashBidiMap();
        map.put('D', "Daily");
        map.put('M', "Monthly");
    }

    public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // The first character of the argument is the key, so 'M' gives Monthly.
        Object result = map.get(arg.toString().charAt(0));
        if (result == null) {
            return null;
        }
        return result.toString();
    }

    public Object convertReverse(Object arg) {
        if (arg == null) {
            return null;
        }
        // Matches the exact label through the inverse map and returns its key as a Character; any
        // other text gives null.
        Object result = map.getKey(arg.toString());
        if (result == null) {
            return null;
        }
        return result.toString().charAt(0);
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
