/*
 * Converts between five one-letter withdrawal codes and their labels: convertForward maps a code
 * to its label, convertReverse finds the code for an exact label, and getModel feeds the labels to
 * a combo box.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class WithdrawalTypeConverter extends BaseConverter {

   BidiMap map = new DualHashBidiMap();

   public WithdrawalTypeConverter() {
       map.put('D', "Delivery");
       map.put('A', "Delivery M/E");
       map.put('L', "Loading");
       map.put('E', "Delivery & Loading");
       map.put('S', "Delivery M/E & Loading");
   }

   public Object convertForward(Object arg) {
        if (arg == null || arg.toString().trim().isEmpty()) {
            return null;
        }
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
        // The match is on the whole label, since four of the five labels begin with "Delivery".
        // For example, "Delivery & Loading" returns 'E', and any text that is not a label returns
        // null.
        Object result = map.getKey(arg.toString());
        if (result == null) {
            return null;
        } else {
            return result.toString().charAt(0);
        }
    }
    @Override
    public ComboBoxModel getModel() {
        DefaultComboBoxModel model = new DefaultComboBoxModel();
        for(Object value : map.values()) {
            model.addElement(value.toString());
        }
        return model;
    }
}
