/*
 * A form showing an employee's emergency contact in four text fields, each bound read-write to a
 * property of the employee held by an EntityContainer. setEntity places the Employee in the
 * container and getEntity reads it back, so edits flow through the bindings into that same object.
 * initComponents must run before the constructor's addBaseEditableAlways calls, because those
 * calls receive the fields it creates. The bindings start disabled and are only attached by
 * bindingGroup.bind() once every binding has been added to the group.
 */
package panel;

import entity.Employee;

import java.awt.Font;

import javax.swing.GroupLayout;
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
 * Panel whose fields read and write through the employee property of entityContainer rather than
 * holding their own copy of the data.
 */
public class EmployeeContactPersonPanel extends BasePanel {

    private JTextField contactAddressField;
    private JTextField contactPersonContactNoField;
    private JTextField contactPersonField;
    private JTextField contactRelationshipField;
    /**
     * Holder that every binding uses as its source; the bindings resolve paths such as
     * employee.contactPersonName against it.
     */
    private EntityContainer entityContainer;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel13;
    private JLabel jLabel9;
    /**
     * Collects the four field bindings so they can be bound together in one call at the end of
     * initComponents.
     */
    private BindingGroup bindingGroup;

    /**
     * Builds the components first, then hands each field to addBaseEditableAlways; reversing the
     * order would pass null fields.
     */
    public EmployeeContactPersonPanel() {
        initComponents();
        addBaseEditableAlways(contactPersonField);
        addBaseEditableAlways(contactRelationshipField);
        addBaseEditableAlways(contactAddressField);
        addBaseEditableAlways(contactPersonContactNoField);
    }

    @Override
    public Object getEntity() {
        // Returns the container's current employee, which carries any edits the read-write
        // bindings have written into it.
        return entityContainer.getEmployee();
    }

    @Override
    public void setEntity(Object entity) {
        // Casts to Employee, so passing any other type throws ClassCastException; the bindings
        // then read their values from this employee.
        entityContainer.setEmployee((Employee) entity);
    }

    private void initComponents() {

        bindingGroup = new BindingGroup();

        entityContainer = new EntityContainer();
        contactPersonField = new JTextField();
        jLabel9 = new JLabel();
        contactRelationshipField = new JTextField();
        jLabel11 = new JLabel();
        contactAddressField = new JTextField();
        jLabel12 = new JLabel();
        contactPersonContactNoField = new JTextField();
        jLabel13 = new JLabel();

        contactPersonField.setFont(new Font("Calibri", 0, 13));
        // Fields start disabled; nothing in this class enables them.
        contactPersonField.setEnabled(false);
        contactPersonField.setName("contactPersonField");

        // Two-way binding: the field shows employee.contactPersonName and typed text is written
        // back to that property.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.contactPersonName}"), contactPersonField, BeanProperty.create("text"), "contactPersonFieldText");
        // A null property value shows as an empty field instead of failing the conversion to text.
        binding.setSourceNullValue("");
        // When the path cannot be resolved, for example while no employee is set, the field also
        // shows empty text.
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel9.setFont(new Font("Calibri", 0, 13));
        jLabel9.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel9.setText("Contact Person:");
        jLabel9.setName("jLabel9");

        contactRelationshipField.setFont(new Font("Calibri", 0, 13));
        contactRelationshipField.setEnabled(false);
        contactRelationshipField.setName("contactRelationshipField");

        // Same pattern as the contact person field, bound to contactPersonRelationShip with the
        // property name spelled as the entity uses it.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.contactPersonRelationShip}"), contactRelationshipField, BeanProperty.create("text"), "contactRelationshipFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel11.setFont(new Font("Calibri", 0, 13));
        jLabel11.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel11.setText("Relationship:");
        jLabel11.setName("jLabel11");

        contactAddressField.setFont(new Font("Calibri", 0, 13));
        contactAddressField.setEnabled(false);
        contactAddressField.setName("contactAddressField");

        // Binds the address field both ways to contactPersonAddress, with the same empty-text
        // handling for null or unreadable values.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.contactPersonAddress}"), contactAddressField, BeanProperty.create("text"), "contactAddressFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel12.setFont(new Font("Calibri", 0, 13));
        jLabel12.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel12.setText("Address:");
        jLabel12.setName("jLabel12");

        contactPersonContactNoField.setFont(new Font("Calibri", 0, 13));
        contactPersonContactNoField.setEnabled(false);
        contactPersonContactNoField.setName("contactPersonContactNoField");

        // Binds the contact number field both ways to contactPersonContactNo as plain text, so no
        // number format is enforced here.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.contactPersonContactNo}"), contactPersonContactNoField, BeanProperty.create("text"), "contactPersonContactNoFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel13.setFont(new Font("Calibri", 0, 13));
        jLabel13.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel13.setText("Contact Nos.:");
        jLabel13.setName("jLabel13");

        // Two rows of label-field pairs: contact person with contact numbers, then address with
        // relationship; the left labels are fixed at 120 pixels, the right at 80, and all four
        // fields stretch from 236.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jLabel12, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel9, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(contactAddressField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                .addComponent(contactPersonField, GroupLayout.Alignment.LEADING, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jLabel13, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel11, GroupLayout.Alignment.TRAILING, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(contactPersonContactNoField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                .addComponent(contactRelationshipField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE))));
        // Each row is grouped on the baseline so labels and fields line up, with zero gaps above
        // and below the two rows.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(contactPersonField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel9)
                .addComponent(contactPersonContactNoField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel13))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(contactAddressField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel12)
                .addComponent(contactRelationshipField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel11))
                .addGap(0, 0, 0)));
        // Activates all four bindings at once; bindings added to the group after this point would
        // not be bound by this call.
        bindingGroup.bind();
    }
}
