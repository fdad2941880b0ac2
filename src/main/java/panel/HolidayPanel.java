/*
 * Shows and edits a holiday's date, description and type through a date chooser, a text field and
 * a three-choice combo box. Each widget is bound READ_WRITE to the holiday property of a private
 * EntityContainer. setEntity puts a Holiday into the container, which refreshes all three widgets,
 * and user edits are written back into that same Holiday, which getEntity returns. The constructor
 * builds widgets and bindings before passing each input to addBaseEditableAlways.
 */
package panel;

import com.toedter.calendar.JDateChooser;

import entity.Holiday;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * This panel contains Holidays details.
 *
 */
public class HolidayPanel extends BasePanel {

    private JDateChooser dateField;
    private JTextField descriptionField;
    private EntityContainer entityContainer;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JComboBox typeField;
    private BindingGroup bindingGroup;

    /**
     * initComponents creates the three inputs before they are registered.
     */
    public HolidayPanel() {
        this.initComponents();
        
        addBaseEditableAlways(dateField);
        addBaseEditableAlways(descriptionField);
        addBaseEditableAlways(typeField);        
    }
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initComponents() {

        bindingGroup = new BindingGroup();

        entityContainer = new EntityContainer();
        dateField = new JDateChooser();
        jLabel1 = new JLabel();
        descriptionField = new JTextField();
        jLabel2 = new JLabel();
        typeField = new JComboBox();
        jLabel3 = new JLabel();

        dateField.setDateFormatString(dateFormat);
        dateField.setEnabled(false);
        dateField.setFont(new java.awt.Font("Calibri", 0, 13));

        // A null or unreadable holiday.date, as before any holiday is set, clears the chooser.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${holiday.date}"), dateField, BeanProperty.create("date"), "dateFieldDate");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        jLabel1.setFont(new java.awt.Font("Calibri", 0, 13));
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setText("Date:");

        descriptionField.setFont(new java.awt.Font("Calibri", 0, 13));
        descriptionField.setEnabled(false);

        // A null or unreadable description shows as empty text.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${holiday.description}"), descriptionField, BeanProperty.create("text"), "descriptionFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel2.setFont(new java.awt.Font("Calibri", 0, 13));
        jLabel2.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel2.setText("Description:");

        typeField.setFont(new java.awt.Font("Calibri", 0, 13));
        // The model holds only these three strings; setSelectedIndex(-1) leaves nothing selected
        // until a holiday is bound.
        typeField.setModel(new DefaultComboBoxModel(new String[]{"Legal", "Special", "Company"}));
        typeField.setSelectedIndex(-1);
        typeField.setEnabled(false);

        // Binding selectedItem writes the chosen string back to holiday.type. A non-editable
        // JComboBox ignores a value that is not in its list, so a stored type other than the three
        // strings leaves the previous selection shown; null clears it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${holiday.type}"), typeField, BeanProperty.create("selectedItem"), "typeFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        jLabel3.setFont(new java.awt.Font("Calibri", 0, 13));
        jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel3.setText("Type:");

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Right-aligned labels after a container gap, then a field column that can grow to
        // Short.MAX_VALUE, so the fields take all extra width.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel1, GroupLayout.Alignment.TRAILING)
                .addComponent(jLabel2, GroupLayout.Alignment.TRAILING)
                .addComponent(jLabel3, GroupLayout.Alignment.TRAILING))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(typeField, GroupLayout.Alignment.TRAILING, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(descriptionField, GroupLayout.Alignment.TRAILING)
                .addComponent(dateField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 249, Short.MAX_VALUE)))
                );

        // Gives the three labels the width of the widest, keeping the fields' left edges aligned.
        layout.linkSize(SwingConstants.HORIZONTAL, new Component[]{jLabel1, jLabel2, jLabel3});

        // Three rows separated by RELATED gaps; the trailing 0-to-Short.MAX_VALUE gap takes extra
        // height, so the rows stay at the top. The date row aligns by leading edge, not baseline.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(dateField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel2))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel3))
                .addGap(0, 0, Short.MAX_VALUE))
                );

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{dateField, descriptionField, jLabel1, jLabel2, jLabel3, typeField});

        // Activates the bindings only after all three are added; with no holiday yet, the widgets
        // show the null-case values.
        bindingGroup.bind();
    }

    @Override
    public void setEntity(Object entity) {
        // The cast throws ClassCastException for a non-Holiday object; null empties the widgets.
        entityContainer.setHoliday((Holiday) entity);
    }

    @Override
    public Object getEntity() {
        // Returns the instance the bindings edited, or null before any setEntity.
        return entityContainer.getHoliday();
    }

}
