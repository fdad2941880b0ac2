/*
 * Translates one-letter adjustment type codes to display labels and back through a bidirectional
 * map, and supplies the labels as a combo box model.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class AdjustmentTypeConverter extends BaseConverter {

    BidiMap map;

    public AdjustmentTypeConverter() {
        map = new DualHashBidiMap();
        map.put('S', "Salary Deduction");
        map.put('A', "Allowance");
        map.put('L', "Loan");
    }

    public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // Looks up the argument itself, so only a Character key such as 'L' matches; anything else
        // gives null.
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
        // Uses the label's first letter as the key and returns the first letter of the label
        // found, so "Loan" gives 'L'; this relies on every label starting with its own code.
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
