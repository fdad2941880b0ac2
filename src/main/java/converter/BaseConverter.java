package converter;

import javax.swing.ComboBoxModel;
import javax.swing.DefaultComboBoxModel;

import org.jdesktop.beansbinding.Converter;

/**
 * Base of the binding converters. Each code converter keeps its own map and offers its labels as a
 * combo box model; the others offer an empty one.
 */
public abstract class BaseConverter extends Converter<Object, Object> {

    public ComboBoxModel getModel() {
        return new DefaultComboBoxModel();
    }
}
