/*
 * Converts between the codes 'B' and 'G' and the labels Basic and Gross, and lists the labels for
 * a combo box.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class BasicGrossConverter extends BaseConverter {

    BidiMap map;

    public BasicGrossConverter() {
        map = new DualHashBidiMap();
        map.put('B', "Basic");
        map.put('G', "Gross");
    }

    public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // Uses the argument itself as the key, so only a Character matches; anything else returns
        // null.
        Object result = map.get(arg);
        if (result == null) {
            return null;
        }
        return result.toString();
    }

    public Object convertReverse(Object arg) {
        if (arg == null) {
            return null;
        }
        // Takes the label's first letter as the key and returns that entry's first letter, so
        // "Gross" becomes 'G'.
        Object result = map.get(arg.toString().charAt(0));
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
