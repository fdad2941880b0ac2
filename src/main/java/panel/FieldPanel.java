package panel;

import com.toedter.calendar.JDateChooser;

import converter.BaseConverter;
import converter.DoubleConverter;

import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

import lookup.BaseLookup;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.Converter;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Base of the edit panels made of label and input rows. Each input starts disabled, is named after
 * its property ("${bank.bankCode}" gives "bankCodeField") and is bound READ_WRITE to that path of
 * entityContainer; a subclass's initComponents() ends with bindingGroup.bind().
 */
public abstract class FieldPanel extends BasePanel {
    private static final Font FONT = new Font("Calibri", 0, 13);
    protected EntityContainer entityContainer = new EntityContainer();
    protected BindingGroup bindingGroup = new BindingGroup();
    protected DoubleConverter doubleConverter = new DoubleConverter();

    /**
     * A null or unreadable source, as when no entity is set, shows as nullValue.
     */
    protected <T extends JComponent> T bind(T field, String path, String property, Object nullValue, Converter converter) {
        String name = path.substring(path.lastIndexOf('.') + 1, path.length() - 1) + "Field";
        field.setFont(FONT);
        field.setEnabled(false);
        field.setName(name); // NOI18N
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create(path), field, BeanProperty.create(property), name + property);
        binding.setSourceNullValue(nullValue);
        binding.setSourceUnreadableValue(nullValue);
        if (converter != null) {
            binding.setConverter(converter);
        }
        bindingGroup.addBinding(binding);
        return field;
    }

    protected JTextField text(String path) {
        return bind(new JTextField(), path, "text", "", null);
    }

    /**
     * The items come from the converter, so every selection converts back to a code.
     */
    protected JComboBox combo(String path, BaseConverter converter) {
        return bind(new JComboBox(converter.getModel()), path, "selectedItem", null, converter);
    }

    protected JFormattedTextField number(String path, String pattern, Converter converter) {
        return bind(new JFormattedTextField(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat(pattern)))), path, "value", null, converter);
    }

    protected JFormattedTextField amount(String path) {
        return number(path, "#,##0.00", doubleConverter);
    }

    protected JDateChooser date(String path) {
        JDateChooser field = new JDateChooser();
        field.setDateFormatString(dateFormat);
        return bind(field, path, "date", null, null);
    }

    protected BaseLookup lookup(String path, BaseLookup.LookupType lookupType) {
        BaseLookup field = new BaseLookup();
        field.setLookupType(lookupType);
        return bind(field, path, "entity", null, null);
    }

    /**
     * The panels of a code, a name and a status; slot is the EntityContainer property. The code is
     * editable only on add.
     */
    protected void initComponents(String slot, String codeProperty, String nameProperty, String nameLabel) {
        JTextField codeField = text("${" + slot + "." + codeProperty + "}");
        JTextField nameField = text("${" + slot + "." + nameProperty + "}");
        JComboBox statusField = combo("${" + slot + ".status}", statusConverter);
        layoutRows(1, "Code:", codeField, nameLabel, nameField, "Status:", statusField);
        bindingGroup.bind();
        addBaseEditableOnAdd(codeField);
        addBaseEditableAlways(nameField);
        addBaseEditableAlways(statusField);
    }

    /**
     * Lays out label and input pairs, a given number of pairs to a row, each label right-aligned
     * before its input. A null label leaves its cell empty.
     */
    protected void layoutRows(int columns, Object... cells) {
        GroupLayout layout = new GroupLayout(this);
        setLayout(layout);
        layout.setAutoCreateGaps(true);
        layout.setAutoCreateContainerGaps(true);
        GroupLayout.SequentialGroup horizontal = layout.createSequentialGroup();
        GroupLayout.SequentialGroup vertical = layout.createSequentialGroup();
        GroupLayout.ParallelGroup[] column = new GroupLayout.ParallelGroup[columns * 2];
        for (int i = 0; i < column.length; i++) {
            column[i] = layout.createParallelGroup(i % 2 == 0 ? GroupLayout.Alignment.TRAILING : GroupLayout.Alignment.LEADING);
            horizontal.addGroup(column[i]);
        }
        GroupLayout.ParallelGroup row = null;
        for (int i = 0; i < cells.length; i += 2) {
            int c = i / 2 % columns * 2;
            if (c == 0) {
                row = layout.createParallelGroup(GroupLayout.Alignment.CENTER);
                vertical.addGroup(row);
            }
            if (cells[i] != null) {
                JLabel label = new JLabel((String) cells[i]);
                label.setFont(FONT);
                JComponent field = (JComponent) cells[i + 1];
                column[c].addComponent(label);
                column[c + 1].addComponent(field, GroupLayout.DEFAULT_SIZE, columns == 1 ? 300 : 160, Short.MAX_VALUE);
                row.addComponent(label).addComponent(field, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE);
            }
        }
        layout.setHorizontalGroup(horizontal);
        layout.setVerticalGroup(vertical);
    }
}
