/*
 * Edits one adjustment type through a Swing form whose fields are tied to the entity by Beans
 * Binding. setEntity puts the record into a private EntityContainer. Every binding reads and
 * writes through that container's adjustmenttype property, so no method here copies values by
 * hand. initComponents builds the widgets, binds each one to its property path, lays them out and
 * activates the bindings as its last step. The constructor then sorts the finished fields into the
 * two editability lists kept by BasePanel. Every input starts disabled, and the panel itself only
 * records which list each one belongs to.
 */
package panel;

import entity.Adjustmenttype;

import java.awt.Component;
import java.awt.Font;

import javax.swing.DefaultComboBoxModel;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class AdjustmentTypePanel extends BasePanel {
    private JTextField adjustmentTypeCodeField;
    private JCheckBox deductionField;
    private JTextField descriptionField;
    /**
     * Source object of every binding in this panel: each property path begins with this
     * container's adjustmenttype property, not with a field of the panel.
     */
    private EntityContainer entityContainer;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel6;
    private JComboBox statusField;
    private JCheckBox taxableField;
    private JComboBox typeField;
    /**
     * Collects all six bindings built in initComponents so that one bind() call can activate them
     * together.
     */
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;    /** Creates new form AdjustmentTypePanel */
    /**
     * The code, which is not generated, can only be entered while adding. Description, type, both
     * check boxes and status are editable in every mode.
     */
    public AdjustmentTypePanel() {
        // Must run first, because the list calls below receive the component objects, and those
        // exist only after initComponents creates them; called earlier, the lists would hold
        // nulls.
        initComponents();
        addBaseEditableOnAdd(adjustmentTypeCodeField);
        addBaseEditableAlways(descriptionField);
        addBaseEditableAlways(typeField);
        addBaseEditableAlways(taxableField);
        addBaseEditableAlways(deductionField);
        addBaseEditableAlways(statusField);
    }

    /**
     * Returns the record the container holds. The READ_WRITE bindings write user edits into that
     * record's properties.
     */
    public Object getEntity() {
        return entityContainer.getAdjustmenttype();
    }

    /**
     * The cast throws ClassCastException for any object that is not an Adjustmenttype, while null
     * passes it. If the container then holds null, every binding path is unreadable and the fields
     * show their unreadable values: empty text, no selection and unchecked boxes.
     */
    public void setEntity(Object entity) {
        entityContainer.setAdjustmenttype((Adjustmenttype)entity);
    }

   @SuppressWarnings("unchecked")
   private void initComponents() {

      // Created before any binding so that each one can be added to it as soon as it is built.
      bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

      entityContainer = new EntityContainer();
      jLabel2 = new JLabel();
      adjustmentTypeCodeField = new JTextField();
      jLabel6 = new JLabel();
      statusField = new JComboBox();
      descriptionField = new JTextField();
      jLabel1 = new JLabel();
      taxableField = new JCheckBox();
      deductionField = new JCheckBox();
      typeField = new JComboBox();
      jLabel3 = new JLabel();

      // Style 0 is Font.PLAIN; every widget here uses the same plain 13-point Calibri.
      jLabel2.setFont(new Font("Calibri", 0, 13));
      jLabel2.setText("Name:");
      jLabel2.setName("jLabel2"); // NOI18N

      adjustmentTypeCodeField.setFont(new Font("Calibri", 0, 13));
      // Starts disabled like every input in this panel; this class only places it in an
      // editability list and never turns it on.
      adjustmentTypeCodeField.setEnabled(false);
      adjustmentTypeCodeField.setName("adjustmentTypeCodeField"); // NOI18N
      // READ_WRITE keeps the text and the entity's adjustmentTypeCode in step both ways: loading
      // an entity fills the field, and typing writes the value back to the entity.
      org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${adjustmenttype.adjustmentTypeCode}"), adjustmentTypeCodeField, org.jdesktop.beansbinding.BeanProperty.create("text"), "adjustmentTypeCodeFieldText");
      // A null code shows as an empty field, and so does a path that cannot be read, as when the
      // container holds no adjustment type.
      binding.setSourceNullValue("");
      binding.setSourceUnreadableValue("");
      bindingGroup.addBinding(binding);

      jLabel6.setFont(new Font("Calibri", 0, 13));
      jLabel6.setText("Status:");
      jLabel6.setName("jLabel6"); // NOI18N

      statusField.setFont(new Font("Calibri", 0, 13));
      // The combo model and the status binding below share one converter instance inherited from
      // BasePanel, so the listed items and their conversion come from the same place.
      statusField.setModel(statusConverter.getModel());
      statusField.setEnabled(false);
      statusField.setName("statusField"); // NOI18N
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${adjustmenttype.status}"), statusField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
      // A null or unreadable status reaches the combo as null, which clears its selection.
      binding.setSourceNullValue(null);
      binding.setSourceUnreadableValue(null);
      binding.setConverter(statusConverter);
      bindingGroup.addBinding(binding);

      descriptionField.setFont(new Font("Calibri", 0, 13));
      descriptionField.setEnabled(false);
      descriptionField.setName("descriptionField"); // NOI18N
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${adjustmenttype.description}"), descriptionField, org.jdesktop.beansbinding.BeanProperty.create("text"), "descriptionFieldText");
      // Uses the same empty-text fallback as the code field.
      binding.setSourceNullValue("");
      binding.setSourceUnreadableValue("");
      bindingGroup.addBinding(binding);

      jLabel1.setFont(new Font("Calibri", 0, 13));
      jLabel1.setText("Code:");
      jLabel1.setName("jLabel1"); // NOI18N

      taxableField.setFont(new Font("Calibri", 0, 13));
      taxableField.setText("Additional");
      taxableField.setEnabled(false);
      taxableField.setName("taxableField"); // NOI18N
      // Bound to the entity's taxable property through the check box's boolean selected property.
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${adjustmenttype.taxable}"), taxableField, org.jdesktop.beansbinding.BeanProperty.create("selected"), "taxableFieldSelected");
      // False stands in for null here because selected is a primitive boolean, and pushing null
      // into it would fail.
      binding.setSourceNullValue(false);
      binding.setSourceUnreadableValue(false);
      bindingGroup.addBinding(binding);

      deductionField.setFont(new Font("Calibri", 0, 13));
      deductionField.setText("Deduction");
      deductionField.setEnabled(false);
      deductionField.setName("deductionField"); // NOI18N
      // Same boolean binding as the taxable box, but on the deduction property. Nothing in this
      // panel links the two boxes, so both can be ticked at once.
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${adjustmenttype.deduction}"), deductionField, org.jdesktop.beansbinding.BeanProperty.create("selected"), "deductionFieldSelected");
      binding.setSourceNullValue(false);
      binding.setSourceUnreadableValue(false);
      bindingGroup.addBinding(binding);

      typeField.setFont(new Font("Calibri", 0, 13));
      // The items are the converter's labels; the binding below turns them into the type codes.
      converter.AdjustmentTypeConverter typeConverter = new converter.AdjustmentTypeConverter();
      // Unlike status, the type converter is a local instance created just above, and it serves
      // both the item list and the binding.
      typeField.setModel(typeConverter.getModel());
      // Clears any selection the new model may have made, so no type appears chosen until the
      // binding supplies one.
      typeField.setSelectedIndex(-1);
      typeField.setEnabled(false);
      typeField.setName("typeField"); // NOI18N
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${adjustmenttype.type}"), typeField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"), "typeFieldSelectedItem");
      binding.setSourceNullValue(null);
      binding.setSourceUnreadableValue(null);
      binding.setConverter(typeConverter);
      bindingGroup.addBinding(binding);

      jLabel3.setFont(new Font("Calibri", 0, 13));
      jLabel3.setText("Type:");
      jLabel3.setName("jLabel3"); // NOI18N

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Horizontally, the labels form a column aligned on their right edges, followed by a related
      // gap and then a column of inputs. The type combo is pinned at 151 pixels wide, and the gap
      // after it starts at 56 and can stretch without limit, which pushes the two check boxes
      // toward the right edge.
      layout.setHorizontalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
                      .addGap(16, 16, 16)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                  .addComponent(jLabel1)
                                  .addComponent(jLabel6)
                                  .addComponent(jLabel3)
                                  .addComponent(jLabel2))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                  .addComponent(adjustmentTypeCodeField)
                                  .addComponent(statusField, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                  .addComponent(descriptionField, GroupLayout.Alignment.LEADING)
                                  .addGroup(GroupLayout.Alignment.LEADING, layout.createSequentialGroup()
                                          .addComponent(typeField, GroupLayout.PREFERRED_SIZE, 151, GroupLayout.PREFERRED_SIZE)
                                          .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED, 56, Short.MAX_VALUE)
                                          .addComponent(deductionField)
                                          .addGap(34, 34, 34)
                                          .addComponent(taxableField)))
                      .addGap(5, 5, 5))
      );
      // Vertically, four baseline-aligned rows follow each other: code, description, type with
      // both check boxes, then status. The top gap has no maximum, so extra height can collect
      // above the first row.
      layout.setVerticalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
                      .addGap(0, 0, Short.MAX_VALUE)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(adjustmentTypeCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel1))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(descriptionField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel2))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(taxableField)
                                  .addComponent(deductionField)
                                  .addComponent(typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel3))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel6)))
      );

      // Gives the status label and the status combo the same height.
      layout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel6, statusField});

      // Must stay last: it activates the six bindings and pushes the current source values into
      // the fields. A binding added after this line would not take part in this call.
      bindingGroup.bind();
    }

}
