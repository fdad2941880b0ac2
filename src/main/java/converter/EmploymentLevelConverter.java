/*
 * Maps employment level codes to labels and back, and turns the labels into combo box items.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class EmploymentLevelConverter extends BaseConverter {

    BidiMap map;

    public EmploymentLevelConverter() {
        map = new DualHashBidiMap();
        map.put('E', "Executive");
        map.put('M', "Manager");
        map.put('O', "Officer");
        map.put('A', "Associate");
    }

    public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // Looks up the first character only, so "Officer" and 'O' both give Officer.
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
        // Uses the inverse map for an exact label match and returns the key's first character, so
        // "Associate" gives 'A'; unknown text gives null.
        Object result = map.getKey(arg.toString());
        if (result == null) {
            return null;
        }
        return result.toString().charAt(0);
    }

    @Override
    public ComboBoxModel getModel() {
        // Item order comes from the hash-based map, not from the order of the put calls.
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        Object[] values = map.values().toArray();
        for (int i = 0; i < values.length; i++) {
            model.addElement(values[i].toString());
        }
        return model;
    }
}
