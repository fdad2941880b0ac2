/*
 * Edits one Performance entity through a Swing form with a description text field, a group lookup,
 * two checkboxes, a weight field and a status combo. Each input is tied by a read-write Beans
 * Binding auto-binding to a property of the Performance held in an EntityContainer, and all the
 * bindings sit in one BindingGroup. setEntity puts the entity into that container, which is the
 * source object of every binding. getEntity reads the entity back from the same container. The
 * constructor must run initComponents before it passes the inputs to the inherited
 * addBaseEditableAlways, because the widget fields are null until initComponents creates them.
 */
package panel;

import converter.FloatConverter;
import converter.MasterStatusConverter;

import entity.Performance;

import java.awt.Component;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import lookup.BaseLookup;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

public class PerformancePanel extends BasePanel
{
    private JTextField descriptionField;
    /**
     * Holds the Performance under edit and is the source object of every binding below, with each
     * EL path starting at its performance property.
     */
    private EntityContainer entityContainer;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel6;
    private JCheckBox keyPerformanceField;
    private JCheckBox performanceAppraisalField;
    private BaseLookup performanceGroupField;
    private JComboBox statusField;
    private JFormattedTextField weightField;
    /**
     * Collects all bindings of the panel so that the single bind() call at the end of
     * initComponents activates them together.
     */
    private BindingGroup bindingGroup;

    public PerformancePanel()
    {
       // Widgets and bindings are created here first; the calls below hand those widget fields on
       // and would pass null if this line ran later.
       this.initComponents();
       this.addBaseEditableAlways(this.descriptionField);
       this.addBaseEditableAlways(this.performanceGroupField);
       this.addBaseEditableAlways(this.keyPerformanceField);
       this.addBaseEditableAlways(this.performanceAppraisalField);
       this.addBaseEditableAlways(this.weightField);
       this.addBaseEditableAlways(this.statusField);
    }
    
    /**
     * Returns whatever Performance the container holds at the moment, including any edits that the
     * READ_WRITE bindings have already synced back into its properties.
     */
    @Override
    public Object getEntity()
    {
        return this.entityContainer.getPerformance();
    }

    /**
     * The cast throws ClassCastException for any argument that is not a Performance; null passes
     * the cast.
     */
    @Override
    public void setEntity(Object entity)
    {
        this.entityContainer.setPerformance((Performance) entity);
    }
    
    
    /**
     * Creates each widget, then binds a property path under the container's performance to one
     * widget property, then lays out the panel, and only at the very end activates every binding
     * at once.
     */
    private void initComponents()
    {

        this.bindingGroup = new BindingGroup();
        this.entityContainer = new panel.EntityContainer();
        this.descriptionField = new JTextField();
        this.jLabel6 = new JLabel();
        this.statusField = new JComboBox<>();
        this.jLabel1 = new JLabel();
        this.keyPerformanceField = new JCheckBox();
        this.performanceAppraisalField = new JCheckBox();
        this.performanceGroupField = new BaseLookup();
        this.jLabel2 = new JLabel();
        this.weightField = new JFormattedTextField();
        this.jLabel3 = new JLabel();

        // Font style 0 is Font.PLAIN; the same Calibri 13 setting is repeated on most widgets of
        // this panel.
        this.descriptionField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        // Starts disabled, as do the weight and status fields; the two checkboxes and the group
        // lookup are not disabled here.
        this.descriptionField.setEnabled(false);
        this.descriptionField.setName("descriptionField"); // NOI18N

        // Two-way link: performance.description fills the field's text, and typed text is written
        // back. The last argument names the binding inside the group.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${performance.description}"), this.descriptionField, BeanProperty.create("text"), "descriptionFieldText");
        // When description is null, or the path can't be read, the field shows an empty string
        // instead of null.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        this.bindingGroup.addBinding(binding);

        this.jLabel6.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.jLabel6.setText("Status");
        this.jLabel6.setName("jLabel6"); // NOI18N

        this.statusField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        // The combo's item model and the converter set on its binding below both come from
        // MasterStatusConverter, so the list and the converted values come from the same class.
        this.statusField.setModel(new MasterStatusConverter().getModel());
        this.statusField.setEnabled(false);
        this.statusField.setName("statusField"); // NOI18N

      
        // selectedItem follows performance.status; a null or unreadable status leaves the
        // selection null instead of choosing an item.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${performance.status}"), this.statusField, BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        
        // Converts between the entity's status value and the combo's item in both directions,
        // forward for display and reverse when the user picks.
        binding.setConverter(new MasterStatusConverter());
       
        this.bindingGroup.addBinding(binding);

        this.jLabel1.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.jLabel1.setText("Group:");
        this.jLabel1.setName("jLabel1"); // NOI18N

        this.keyPerformanceField.setText("Key Performance  Indicators");
        this.keyPerformanceField.setName("keyPerformanceField"); // NOI18N

        // A null or unreadable keyPerformance shows as an unchecked box, because a checkbox's
        // selected property takes a boolean and can't hold null.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${performance.keyPerformance}"), this.keyPerformanceField, BeanProperty.create("selected"), "keyPerformanceFieldSelected");
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        this.bindingGroup.addBinding(binding);

        this.performanceAppraisalField.setText("Performance Appraisal");
        this.performanceAppraisalField.setName("performanceAppraisalField"); // NOI18N

        // Same pattern for performanceAppraisal: the box is unchecked when the value is null or
        // unreadable.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${performance.performanceAppraisal}"), this.performanceAppraisalField, BeanProperty.create("selected"), "performanceAppraisalFieldSelected");
        binding.setSourceNullValue(false);
        binding.setSourceUnreadableValue(false);
        this.bindingGroup.addBinding(binding);

        // Configures the lookup with LookupType.Performancegroup, matching the performanceGroupID
        // property that its entity property is bound to below.
        this.performanceGroupField.setLookupType(BaseLookup.LookupType.Performancegroup);
        this.performanceGroupField.setName("performanceGroupField"); // NOI18N

        // The performanceGroupID object itself goes to the lookup's entity property, not a text
        // form of it; a null or unreadable value passes as null.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${performance.performanceGroupID}"), this.performanceGroupField, BeanProperty.create("entity"), "performanceGroupFieldEntity");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        this.bindingGroup.addBinding(binding);

        this.jLabel2.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.jLabel2.setText("Description:");
        this.jLabel2.setName("jLabel2"); // NOI18N

        this.weightField.setEnabled(false);
        this.weightField.setName("weightField"); // NOI18N

        // Weight passes through FloatConverter between the entity property and the formatted
        // field's value; a null or unreadable weight gives a null field value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer, ELProperty.create("${performance.weight}"), this.weightField, BeanProperty.create("value"), "weightFieldValue");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        binding.setConverter(new FloatConverter());
        this.bindingGroup.addBinding(binding);

        this.jLabel3.setText("Weight:");
        this.jLabel3.setName("jLabel3"); // NOI18N

        // Puts the four labels in one trailing-aligned column and the inputs in a second column
        // that can stretch to Short.MAX_VALUE. statusField's preferred width of 416 gives that
        // column a preferred width of at least 416. The elastic gap between the two checkboxes
        // pushes Performance Appraisal to the right edge.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addContainerGap()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                    .addComponent(this.jLabel6)
                    .addComponent(this.jLabel1)
                    .addComponent(this.jLabel2)
                    .addComponent(this.jLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(this.weightField, GroupLayout.Alignment.TRAILING)
                    .addGroup(layout.createSequentialGroup()
                        .addComponent(this.keyPerformanceField)
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE) 
                        .addComponent(this.performanceAppraisalField))
                    .addComponent(this.statusField, 0, 416, Short.MAX_VALUE)
                    .addComponent(this.descriptionField)
                    .addComponent(this.performanceGroupField, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)))

        );
        // Rows run top to bottom as description, group, checkboxes, weight and status. Every row
        // is baseline-aligned except the group row, which is leading-aligned.
        layout.setVerticalGroup(
            layout.createParallelGroup(GroupLayout.Alignment.LEADING)
            .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.jLabel2)
                    .addComponent(this.descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                    .addComponent(this.jLabel1)
                    .addComponent(this.performanceGroupField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.performanceAppraisalField)
                    .addComponent(this.keyPerformanceField))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.weightField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.jLabel3))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                    .addComponent(this.statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                    .addComponent(this.jLabel6)))
        );

        // Forces equal heights for the status label and combo, and on the next line for the group
        // label and lookup. The group row has no baseline alignment, so this keeps its label level
        // with the lookup.
        layout.linkSize(SwingConstants.VERTICAL, new Component[] {this.jLabel6, this.statusField});

        layout.linkSize(SwingConstants.VERTICAL, new Component[] {this.jLabel1, this.performanceGroupField});

        // Activates every binding added above and copies the container's current values into the
        // widgets; a binding added after this call would not be bound by it.
        this.bindingGroup.bind();
    }

  
}
