/*
 * Edits one Performancegroup entity with a description text field and a weight field. Each field
 * is tied by a read-write Beans Binding auto-binding to a property of the Performancegroup held in
 * an EntityContainer. setEntity stores the entity in that container and getEntity returns it from
 * there, so both methods and both bindings share the one container. The constructor builds the
 * widgets first and only then passes them to the inherited addBaseEditableAlways.
 */
package panel;

import converter.FloatConverter;

import entity.Performancegroup;

import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JFormattedTextField;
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

public class PerformancegroupPanel extends BasePanel
{
    private JTextField descriptionField;
    /**
     * Source object of both bindings; the EL paths start at its performancegroup property.
     */
    private EntityContainer entityContainer;
    private JLabel jLabel1;
    private JLabel jLabel3;
    private JFormattedTextField weightField;
    private BindingGroup bindingGroup;

    public PerformancegroupPanel()
    {
       this.initComponents();
       this.addBaseEditableAlways(this.descriptionField);
       this.addBaseEditableAlways(this.weightField);
    }
    
    @Override
    public Object getEntity()
    {
        // Returns the container's Performancegroup, carrying any edits that the READ_WRITE
        // bindings have written back.
        return this.entityContainer.getPerformancegroup();
    }

    @Override
    public void setEntity(Object entity)
    {
        // Throws ClassCastException for any argument that is not a Performancegroup; null passes
        // the cast.
        this.entityContainer.setPerformancegroup((Performancegroup) entity);
    }
    
    
    private void initComponents()
    {

        this.bindingGroup = new BindingGroup();
        this.entityContainer = new panel.EntityContainer();
        this.descriptionField = new JTextField();
        this.jLabel1 = new JLabel();
        this.weightField = new JFormattedTextField();
        this.jLabel3 = new JLabel();

        this.descriptionField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.descriptionField.setEnabled(false);
        this.descriptionField.setName("descriptionField"); // NOI18N

        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${performancegroup.description}"), this.descriptionField, BeanProperty.create("text"), "descriptionFieldText");
        // A null description, or a path that can't be read, shows as an empty string rather than
        // null.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        this.bindingGroup.addBinding(binding);

        this.jLabel1.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.jLabel1.setText("Description:");
        this.jLabel1.setName("jLabel1"); // NOI18N

        this.weightField.setEnabled(false);
        this.weightField.setName("weightField"); // NOI18N

        // weight passes through FloatConverter in both directions; a null or unreadable weight
        // leaves the field's value null.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${performancegroup.weight}"), this.weightField, BeanProperty.create("value"), "weightFieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new FloatConverter());
        this.bindingGroup.addBinding(binding);

        this.jLabel3.setFont(new Font("Calibri", 0, 13)); // NOI18N
        // Right-aligns the text inside the fixed 69-pixel label width that the layout sets, so the
        // text sits next to its field.
        this.jLabel3.setHorizontalAlignment(SwingConstants.TRAILING);
        this.jLabel3.setText("Weight:");
        this.jLabel3.setName("jLabel3"); // NOI18N

        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // Both labels get a fixed width of 69 pixels in one column. The fields share a second
        // column, whose preferred width of 410 comes from weightField and which can stretch to
        // Short.MAX_VALUE.
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                .addContainerGap()
                    .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(this.jLabel3, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.jLabel1, GroupLayout.PREFERRED_SIZE, 69, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(this.weightField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, 410, Short.MAX_VALUE)
                    .addComponent(this.descriptionField, GroupLayout.Alignment.TRAILING)))

        );
        // The description row sits above the weight row, and each row is baseline-aligned so the
        // label text lines up with the field text.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.jLabel1))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.weightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.jLabel3)))
        );

        // Binds the two bindings together and fills the fields from whatever the container holds
        // now.
        this.bindingGroup.bind();
    }

  
}
