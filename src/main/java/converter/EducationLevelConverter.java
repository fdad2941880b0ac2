/*
 * Converts education level codes to their labels and back, and supplies the labels as a combo box
 * model.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class EducationLevelConverter extends BaseConverter {

    BidiMap map;

    public EducationLevelConverter() {
        map = new DualHashBidiMap();
        map.put('S', "Secondary");
        map.put('T', "Tertiary");
        map.put('V', "Vocational");
        map.put('P', "Post Graduate");
    }

    public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // Only the argument's first character is looked up, so 'T' gives Tertiary.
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
        // Finds the code by exact label through the inverse map, so "Post Graduate" gives P,
        // returned as a one-letter String rather than a Character; any other text gives null.
        Object result = map.getKey(arg.toString());
        if (result == null) {
            return null;
        }
        return result.toString();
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
