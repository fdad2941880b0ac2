/*
 * Converts between the one-letter codes 'M' and 'F' and their labels: convertForward goes from
 * code to label, convertReverse from label to code, and getModel offers the labels to a combo box.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class SexConverter extends BaseConverter  {

   BidiMap map = new DualHashBidiMap();

   public SexConverter() {
       map.put('M', "Male");
       map.put('F', "Female");
   }

   public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
        // Only the first character counts, so "Mx" and "M" both yield "Male", and an unknown
        // letter yields null.
        Object result = map.get(arg.toString().charAt(0));
        if (result == null) {
            return null;
        } else {
            return result.toString();
        }

    }

    public Object convertReverse(Object arg) {
        if (arg == null) {
            return null;
        }
        Object result = map.get(arg.toString().charAt(0));
        if (result == null) {
            return null;
        } else {
            return result.toString().charAt(0);
        }
    }
    @Override
    public ComboBoxModel getModel() {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        // Labels come out in the hash map's iteration order, not in the order they were put.
        Object[] values = map.values().toArray();
        for(int i=0;i<values.length;i++) {
            model.addElement(values[i].toString());
        }
        return model;
    }
}
