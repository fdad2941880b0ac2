/*
 * Converts employment movement codes to labels and back, and offers the labels for a combo box.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class EmploymentMovementTypeConverter extends BaseConverter {

    BidiMap map;

    public EmploymentMovementTypeConverter() {
        map = new DualHashBidiMap();
        map.put('N', "Newly Hired");
        map.put('R', "Regularization");
        // Salary Increase is stored under 'M', so codes here do not all match their label's first
        // letter; the reverse lookup goes through the inverse map instead.
        map.put('M', "Salary Increase");
        map.put('P', "Promotion");
        map.put('T', "Transfer");
        map.put('S', "Separation");
        map.put('C', "Change of Position");
    }

    public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // Only the first character is the key, so 'C' gives Change of Position.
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
        // The exact label is found in the inverse map and its key's first character returned, so
        // "Salary Increase" gives 'M'.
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
