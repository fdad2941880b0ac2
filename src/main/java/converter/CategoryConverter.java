/*
 * Converts employee category codes to labels and back through a bidirectional map and offers the
 * labels as combo box items.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class CategoryConverter extends BaseConverter {

    BidiMap map;

    public CategoryConverter() {
        map = new DualHashBidiMap();
        map.put('D', "Direct Hire");
        map.put('P', "Precious");
        map.put('R', "Regular");
    }

    public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // Only the first character of the argument is used, so both 'P' and a String starting with
        // P give "Precious".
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
        // Goes back through the forward map by first letter, which works because each label starts
        // with its own code: "Direct Hire" gives 'D'.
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
