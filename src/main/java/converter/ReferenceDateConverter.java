/*
 * Maps one-letter codes to display labels for a combo box: convertForward turns a stored code into
 * its label, convertReverse turns a label back into a code, and getModel lists the labels.
 */
package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.apache.commons.collections.BidiMap;
import org.apache.commons.collections.bidimap.DualHashBidiMap;

public class ReferenceDateConverter extends BaseConverter  {

   /**
    * Keys are boxed Character values, so lookups must pass a char, as charAt gives, never a
    * one-letter String.
    */
   BidiMap map = new DualHashBidiMap();

   public ReferenceDateConverter() {
       map.put('W', "Weekly");
       map.put('Q', "Quincena");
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
        // The lookup uses the label's first letter. For example, "Quincena" gives 'Q', which maps
        // to "Quincena", whose first character 'Q' is returned.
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
        Object[] values = map.values().toArray();
        for(int i=0;i<values.length;i++) {
            model.addElement(values[i].toString());
        }
        return model;
    }
}
