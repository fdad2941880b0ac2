/*
 * A form for editing one Leavetype: a code field, a description field, "Paid Leave" and "Planned"
 * check boxes and a status combo box. Each control is bound READ_WRITE to a property path under an
 * EntityContainer, so values flow both ways between the controls and whatever Leavetype the
 * container holds. setEntity and getEntity only swap or read the container's leavetype; the
 * bindings themselves are built once in initComponents. The constructor then registers each
 * control with BasePanel, the code field through addBaseEditableOnAdd and the rest through
 * addBaseEditableAlways.
 */
package panel;

import entity.Leavetype;

import java.awt.Component;

import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JLabel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;

public class LeaveTypePanel extends BasePanel 
{    
	private JTextField descriptionField;
	/**
	 * Binding source for every field; each EL path starts at its leavetype property rather than at
	 * a fixed Leavetype object, so a new entity reaches the fields through the same bindings.
	 */
	private EntityContainer entityContainer;
	private JLabel jLabel1;
	private JLabel jLabel2;
	private JLabel jLabel6;
	private JTextField leaveTypeCodeField;
	private JCheckBox paidField;
	private JCheckBox plannedField;
	/**
	 * Raw JComboBox whose items come from statusConverter's model; its selection is the bound
	 * value.
	 */
	private JComboBox statusField;
	private BindingGroup bindingGroup;
    
    public LeaveTypePanel()
    {
        initComponents();
        
        // initComponents must run first, because these calls pass the field objects it creates;
        // before that the fields are still null.
        addBaseEditableOnAdd(leaveTypeCodeField); 
        addBaseEditableAlways(descriptionField);
        addBaseEditableAlways(paidField);
        addBaseEditableAlways(plannedField);      
        addBaseEditableAlways(statusField);        
    }

    /**
     * Returns whatever the container holds, which is null until setEntity has been given a
     * Leavetype.
     */
    public Object getEntity() {
        return entityContainer.getLeavetype();
    }
    
    /**
     * A non-Leavetype argument throws ClassCastException here; null passes the cast and leaves the
     * container with no leavetype.
     */
    public void setEntity(Object entity) {
        entityContainer.setLeavetype((Leavetype) entity);
    }
    
	private void initComponents() {

		// The group is created before any binding so each one can be added as it is built; nothing
		// is bound until bindingGroup.bind() at the end.
		bindingGroup = new BindingGroup();

		entityContainer = new EntityContainer();
		jLabel2 = new JLabel();
		leaveTypeCodeField = new JTextField();
		jLabel6 = new JLabel();
		statusField = new JComboBox<>();
		descriptionField = new JTextField();
		jLabel1 = new JLabel();
		paidField = new JCheckBox();
		plannedField = new JCheckBox();

		jLabel2.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
		jLabel2.setText("Description:");
		jLabel2.setName("jLabel2"); // NOI18N

		leaveTypeCodeField.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
		// The code field starts disabled, like the description field and the status combo, while
		// the two check boxes start enabled.
		leaveTypeCodeField.setEnabled(false);
		leaveTypeCodeField.setName("leaveTypeCodeField"); // NOI18N

		// READ_WRITE copies leavetype.leaveTypeCode into the field's text and copies typed text
		// back into the entity.
		Binding binding = org.jdesktop.beansbinding.Bindings.createAutoBinding(
				org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
				entityContainer, org.jdesktop.beansbinding.ELProperty
						.create("${leavetype.leaveTypeCode}"),
				leaveTypeCodeField,
				org.jdesktop.beansbinding.BeanProperty.create("text"),
				"leaveTypeCodeFieldText");
		// With no leavetype, or a null code, the field shows an empty string rather than the text
		// "null".
		binding.setSourceNullValue("");
		binding.setSourceUnreadableValue("");
		bindingGroup.addBinding(binding);

		jLabel6.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
		jLabel6.setText("Status:");
		jLabel6.setName("jLabel6"); // NOI18N

		statusField.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
		// statusConverter is not declared in this class; it supplies both the combo's item model
		// and, below, the binding's converter, so the listed items and the converted status values
		// come from the same object.
		statusField.setModel(statusConverter.getModel());
		statusField.setEnabled(false);
		statusField.setName("statusField"); // NOI18N
		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						entityContainer,
						org.jdesktop.beansbinding.ELProperty
								.create("${leavetype.status}"), statusField,
						org.jdesktop.beansbinding.BeanProperty
								.create("selectedItem"), "statusFieldSelectedItem");
		// A missing leavetype or a null status clears the combo's selection.
		binding.setSourceNullValue(null);
		binding.setSourceUnreadableValue(null);
		binding.setConverter(statusConverter);
		bindingGroup.addBinding(binding);

		descriptionField.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
		descriptionField.setEnabled(false);
		descriptionField.setName("descriptionField"); // NOI18N

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						entityContainer,
						org.jdesktop.beansbinding.ELProperty
								.create("${leavetype.description}"),
						descriptionField, org.jdesktop.beansbinding.BeanProperty
								.create("text"), "descriptionFieldText");
		// Same empty-string fallback as the code field.
		binding.setSourceNullValue("");
		binding.setSourceUnreadableValue("");
		bindingGroup.addBinding(binding);

		jLabel1.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
		jLabel1.setText("Code:");
		jLabel1.setName("jLabel1"); // NOI18N

		paidField.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
		paidField.setText("Paid Leave");
		paidField.setName("paidField"); // NOI18N

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						entityContainer,
						org.jdesktop.beansbinding.ELProperty
								.create("${leavetype.paid}"), paidField,
						org.jdesktop.beansbinding.BeanProperty
								.create("selected"), "paidFieldSelected");
		// A null or unreadable paid flag shows as an unticked box.
		binding.setSourceNullValue(false);
		binding.setSourceUnreadableValue(false);
		bindingGroup.addBinding(binding);

		plannedField.setFont(new java.awt.Font("Calibri", 0, 13)); // NOI18N
		plannedField.setText("Planned");
		plannedField.setName("plannedField"); // NOI18N

		binding = org.jdesktop.beansbinding.Bindings
				.createAutoBinding(
						org.jdesktop.beansbinding.AutoBinding.UpdateStrategy.READ_WRITE,
						entityContainer,
						org.jdesktop.beansbinding.ELProperty
								.create("${leavetype.planned}"), plannedField,
						org.jdesktop.beansbinding.BeanProperty
								.create("selected"), "plannedFieldSelected");
		// Same unticked fallback for the planned flag.
		binding.setSourceNullValue(false);
		binding.setSourceUnreadableValue(false);
		bindingGroup.addBinding(binding);

		// Horizontally the labels form a left column and the fields a right column; on the third
		// row the gap of 28 to Short.MAX_VALUE absorbs extra width, pushing the Status label and
		// its fixed 141-pixel combo to the right edge.
		GroupLayout layout = new GroupLayout(this);
		this.setLayout(layout);
		layout.setHorizontalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.LEADING)
												.addGroup(
														layout.createSequentialGroup()
																.addGap(16, 16,
																		16)
																.addComponent(
																		jLabel2)
																.addGap(15, 15,
																		15))
												.addGroup(
														GroupLayout.Alignment.TRAILING,
														layout.createSequentialGroup()
																.addGap(19, 19,
																		19)
																.addComponent(
																		jLabel1)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)))
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.TRAILING)
												.addComponent(leaveTypeCodeField)
												.addComponent(
														descriptionField,
														GroupLayout.Alignment.LEADING)
												.addGroup(
														GroupLayout.Alignment.LEADING,
														layout.createSequentialGroup()
																.addComponent(
																		paidField)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		plannedField)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED,
																		28,
																		Short.MAX_VALUE)
																.addComponent(
																		jLabel6)
																.addPreferredGap(
																		LayoutStyle.ComponentPlacement.RELATED)
																.addComponent(
																		statusField,
																		GroupLayout.PREFERRED_SIZE,
																		141,
																		GroupLayout.PREFERRED_SIZE)))
								.addGap(5, 5, 5)));
		// Three baseline-aligned rows: code, description, then the check boxes with the status
		// controls; the leading gap of 0 to Short.MAX_VALUE absorbs extra height above the first
		// row.
		layout.setVerticalGroup(layout
				.createParallelGroup(GroupLayout.Alignment.LEADING)
				.addGroup(
						layout.createSequentialGroup()
								.addGap(0, 0, Short.MAX_VALUE)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(
														leaveTypeCodeField,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel1))
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(
														descriptionField,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel2))
								.addPreferredGap(
										LayoutStyle.ComponentPlacement.RELATED)
								.addGroup(
										layout.createParallelGroup(
												GroupLayout.Alignment.BASELINE)
												.addComponent(paidField)
												.addComponent(
														statusField,
														GroupLayout.PREFERRED_SIZE,
														GroupLayout.DEFAULT_SIZE,
														GroupLayout.PREFERRED_SIZE)
												.addComponent(jLabel6)
												.addComponent(plannedField))
								.addGap(0, 0, 0)));
		// Gives the Status label the same height as the combo box, so the third row lines up.
		layout.linkSize(SwingConstants.VERTICAL, new Component[] { jLabel6,
				statusField });

		// Activates all five bindings at once, so each control first shows the container's current
		// values here.
		bindingGroup.bind();
	}

}
