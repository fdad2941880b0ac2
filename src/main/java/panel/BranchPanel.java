/*
 * Edits a branch with a code, a name, an allowance amount and a status, each bound two ways to the
 * branch held in a private EntityContainer. The allowance is handled unlike the text fields. It is
 * a formatted field whose value passes through a NumberFormatter for display and typing, and
 * through a DoubleConverter on its way to and from the entity. initComponents builds and binds the
 * widgets, lays them out and activates the bindings last. The constructor then marks only the code
 * as editable while adding and the rest as editable in every mode.
 */
package panel;

import converter.DoubleConverter;

import entity.Branch;

import java.awt.Component;
import java.awt.Font;
import java.text.DecimalFormat;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;
import javax.swing.text.DefaultFormatterFactory;
import javax.swing.text.NumberFormatter;

public class BranchPanel extends BasePanel {
    private JFormattedTextField branchAllowanceField;
    private JTextField branchCodeField;
    private JTextField branchNameField;
    /**
     * Every binding path in this panel starts at this container's branch property.
     */
    private EntityContainer entityContainer;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel3;
    private JLabel jLabel6;
    private JComboBox statusField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;    /** Creates new form BranchPanel */
    public BranchPanel() {
        // Must come before the list calls, which need the created components rather than nulls.
        initComponents();
        addBaseEditableOnAdd(branchCodeField);
        addBaseEditableAlways(branchNameField);
        addBaseEditableAlways(branchAllowanceField);
        addBaseEditableAlways(statusField);
    }

    public Object getEntity() {
        return entityContainer.getBranch();
    }

    public void setEntity(Object entity) {
        // Throws ClassCastException for any object that is not a Branch; null passes the cast.
        entityContainer.setBranch((Branch)entity);
    }

   @SuppressWarnings("unchecked")
   private void initComponents() {

      bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

      entityContainer = new EntityContainer();
      jLabel2 = new JLabel();
      branchCodeField = new JTextField();
      jLabel6 = new JLabel();
      statusField = new JComboBox();
      branchNameField = new JTextField();
      jLabel1 = new JLabel();
      jLabel3 = new JLabel();
      branchAllowanceField = new JFormattedTextField();

      jLabel2.setFont(new Font("Calibri", 0, 13));
      jLabel2.setText("Name:");
      jLabel2.setName("jLabel2"); // NOI18N

      branchCodeField.setFont(new Font("Calibri", 0, 13));
      branchCodeField.setEnabled(false);
      branchCodeField.setName("branchCodeField"); // NOI18N
      // Two-way link between the code text and branch.branchCode. A null or unreadable value shows
      // as empty text.
      org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${branch.branchCode}"), branchCodeField, org.jdesktop.beansbinding.BeanProperty.create("text"), "branchCodeFieldText");
      binding.setSourceNullValue("");
      binding.setSourceUnreadableValue("");
      bindingGroup.addBinding(binding);

      jLabel6.setFont(new Font("Calibri", 0, 13));
      jLabel6.setText("Status:");
      jLabel6.setName("jLabel6"); // NOI18N

      statusField.setFont(new Font("Calibri", 0, 13));
      // The model and the status binding share BasePanel's status converter instance.
      statusField.setModel(statusConverter.getModel());
      statusField.setEnabled(false);
      statusField.setName("statusField"); // NOI18N
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${branch.status}"), statusField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
      // A null or unreadable status reaches the combo as null, which clears its selection.
      binding.setSourceNullValue(null);
      binding.setSourceUnreadableValue(null);
      binding.setConverter(statusConverter);
      bindingGroup.addBinding(binding);

      branchNameField.setFont(new Font("Calibri", 0, 13));
      branchNameField.setEnabled(false);
      branchNameField.setName("branchNameField"); // NOI18N
      // Same two-way text binding and empty-text fallback as the code field, on branch.branchName.
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${branch.branchName}"), branchNameField, org.jdesktop.beansbinding.BeanProperty.create("text"), "branchNameFieldText");
      binding.setSourceNullValue("");
      binding.setSourceUnreadableValue("");
      bindingGroup.addBinding(binding);

      jLabel1.setFont(new Font("Calibri", 0, 13));
      jLabel1.setText("Code:");
      jLabel1.setName("jLabel1"); // NOI18N

      jLabel3.setFont(new Font("Calibri", 0, 13));
      jLabel3.setText("Allowance:");
      jLabel3.setName("jLabel3"); // NOI18N

      // The display pattern adds thousands separators and exactly two decimals: an allowance of
      // 1234.5 shows as 1,234.50, and 0 shows as 0.00. The NumberFormatter parses typed text back
      // into a Number when the edit is committed.
      branchAllowanceField.setFormatterFactory(new DefaultFormatterFactory(new NumberFormatter(new DecimalFormat("#,##0.00"))));
      branchAllowanceField.setEnabled(false);
      branchAllowanceField.setFont(new Font("Calibri", 0, 13));
      branchAllowanceField.setName("branchAllowanceField"); // NOI18N
      // Binds the field's value rather than its text, so the binding works with the parsed Number
      // and not the formatted string. Unlike the other bindings here, this one has no name and
      // sets no null or unreadable substitutes.
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${branch.allowance}"), branchAllowanceField, org.jdesktop.beansbinding.BeanProperty.create("value"));
      // Converts between the entity's allowance and the field's value object in both directions.
      binding.setConverter(new DoubleConverter());
      bindingGroup.addBinding(binding);

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Horizontally, Name and Code are right-aligned after a 31-pixel margin, and Allowance and
      // Status form a second right-aligned group after the default container gap. All inputs share
      // one column. The name and code fields prefer 778 pixels, and those two fields plus the
      // status combo can grow without limit.
      layout.setHorizontalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                  .addGroup(layout.createSequentialGroup()
                                              .addGap(31, 31, 31)
                                              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                          .addComponent(jLabel2)
                                                          .addComponent(jLabel1)))
                                  .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                          .addContainerGap()
                                          .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                      .addComponent(jLabel3)
                                                      .addComponent(jLabel6))))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                  .addComponent(branchNameField, GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
                                  .addComponent(branchCodeField, GroupLayout.DEFAULT_SIZE, 778, Short.MAX_VALUE)
                                  .addComponent(statusField, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                  .addComponent(branchAllowanceField))
                      .addContainerGap())
      );
      // Vertically the rows are code, name, allowance and status. The allowance row aligns on top
      // edges rather than baselines, and the bottom gap prefers 12 pixels but can stretch.
      layout.setVerticalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
                      .addGap(0, 0, 0)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(branchCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel1))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(branchNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel2))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                  .addComponent(jLabel3)
                                  .addComponent(branchAllowanceField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel6))
                      .addContainerGap(12, Short.MAX_VALUE))
      );

      // The status label and the status combo get one height.
      layout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel6, statusField});

      // Last step: it activates all four bindings together, so the fields show the current branch
      // only from here on.
      bindingGroup.bind();
    }

}
