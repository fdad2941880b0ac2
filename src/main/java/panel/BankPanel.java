/*
 * Edits a bank record with a code, a name and a status, each bound through Beans Binding to the
 * bank held in a private EntityContainer. setEntity and getEntity only pass the record into and
 * out of that container. Reading and writing its properties is left to READ_WRITE bindings, which
 * initComponents builds and then activates at its end. The constructor afterwards marks the code
 * as editable only while adding, and the name and status as editable in every mode.
 */
package panel;

import entity.Bank;

import java.awt.Component;
import java.awt.Font;

import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

public class BankPanel extends BasePanel {
    private JTextField bankCodeField;
    private JTextField bankNameField;
    /**
     * Source of all three bindings; each path starts at this container's bank property.
     */
    private EntityContainer entityContainer;
    private JLabel jLabel1;
    private JLabel jLabel2;
    private JLabel jLabel6;
    private JComboBox statusField;
    private org.jdesktop.beansbinding.BindingGroup bindingGroup;    /** Creates new form BankPanel */
    public BankPanel() {
        // Runs before the list calls so that they receive created components, not nulls.
        initComponents();
        addBaseEditableOnAdd(bankCodeField);
        addBaseEditableAlways(bankNameField);
        addBaseEditableAlways(statusField);
    }

    public Object getEntity() {
        return entityContainer.getBank();
    }

    public void setEntity(Object entity) {
        // Throws ClassCastException for any object other than a Bank; null passes the cast.
        entityContainer.setBank((Bank)entity);
    }

   @SuppressWarnings("unchecked")
   private void initComponents() {

      bindingGroup = new org.jdesktop.beansbinding.BindingGroup();

      entityContainer = new EntityContainer();
      jLabel2 = new JLabel();
      bankCodeField = new JTextField();
      jLabel6 = new JLabel();
      statusField = new JComboBox();
      bankNameField = new JTextField();
      jLabel1 = new JLabel();

      jLabel2.setFont(new Font("Calibri", 0, 13));
      jLabel2.setText("Name:");
      jLabel2.setName("jLabel2"); // NOI18N

      bankCodeField.setFont(new Font("Calibri", 0, 13));
      // Every input starts disabled, and this panel never enables one itself.
      bankCodeField.setEnabled(false);
      bankCodeField.setName("bankCodeField"); // NOI18N
      // Two-way link between the field's text and bank.bankCode.
      org.jdesktop.beansbinding.Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${bank.bankCode}"), bankCodeField, org.jdesktop.beansbinding.BeanProperty.create("text"), "bankCodeFieldText");
      // Empty text stands in for a null code and for an unreadable path, for example when no bank
      // is set.
      binding.setSourceNullValue("");
      binding.setSourceUnreadableValue("");
      bindingGroup.addBinding(binding);

      jLabel6.setFont(new Font("Calibri", 0, 13));
      jLabel6.setText("Status:");
      jLabel6.setName("jLabel6"); // NOI18N

      statusField.setFont(new Font("Calibri", 0, 13));
      // The items come from the status converter inherited from BasePanel, the same instance the
      // binding below uses for conversion.
      statusField.setModel(statusConverter.getModel());
      statusField.setEnabled(false);
      statusField.setName("statusField"); // NOI18N
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${bank.status}"), statusField, org.jdesktop.beansbinding.BeanProperty.create("selectedItem"), "statusFieldSelectedItem");
      // A null or unreadable status reaches the combo as null, which clears its selection.
      binding.setSourceNullValue(null);
      binding.setSourceUnreadableValue(null);
      binding.setConverter(statusConverter);
      bindingGroup.addBinding(binding);

      bankNameField.setFont(new Font("Calibri", 0, 13));
      bankNameField.setEnabled(false);
      bankNameField.setName("bankNameField"); // NOI18N
      // Same two-way text binding as the code field, on bank.bankName, with the same empty-text
      // fallback.
      binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, org.jdesktop.beansbinding.ELProperty.create("${bank.bankName}"), bankNameField, org.jdesktop.beansbinding.BeanProperty.create("text"), "bankNameFieldText");
      binding.setSourceNullValue("");
      binding.setSourceUnreadableValue("");
      bindingGroup.addBinding(binding);

      jLabel1.setFont(new Font("Calibri", 0, 13));
      jLabel1.setText("Code:");
      jLabel1.setName("jLabel1"); // NOI18N

      GroupLayout layout = new GroupLayout(this);
      this.setLayout(layout);
      // Horizontally, after a 31-pixel margin the Status label sits alone at the left edge, while
      // Name and Code are right-aligned in their own column. An 11-pixel gap separates that column
      // from the fields. The status combo prefers 389 pixels and can grow without limit.
      layout.setHorizontalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
                      .addGap(31, 31, 31)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                  .addGroup(layout.createSequentialGroup()
                                              .addComponent(jLabel6)
                                              .addGap(0, 0, Short.MAX_VALUE))
                                  .addGroup(layout.createSequentialGroup()
                                              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                                          .addComponent(jLabel2)
                                                          .addComponent(jLabel1))
                                              .addGap(11, 11, 11)
                                              .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                          .addComponent(bankCodeField)
                                                          .addComponent(bankNameField)
                                                          .addComponent(statusField, 0, 389, Short.MAX_VALUE)))))
      );
      // Vertically the rows run code, name, status, with a fixed zero gap at the top and a fixed
      // 5-pixel gap at the bottom.
      layout.setVerticalGroup(
          layout.createParallelGroup(GroupLayout.Alignment.LEADING)
          .addGroup(layout.createSequentialGroup()
                      .addGap(0, 0, 0)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(bankCodeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel1))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(bankNameField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel2))
                      .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                      .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                  .addComponent(statusField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                  .addComponent(jLabel6))
                      .addGap(5, 5, 5))
      );

      // The status label and the status combo share one height.
      layout.linkSize(SwingConstants.VERTICAL, new Component[] {jLabel6, statusField});

      // Activates the three bindings once all of them are added, filling the fields from whatever
      // the container holds at that moment.
      bindingGroup.bind();
    }

}
