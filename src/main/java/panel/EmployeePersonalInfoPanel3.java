/*
 * Shows and edits four family details of an employee: father's name, mother's maiden name, spouse
 * name and marriage date. Three text fields and a date chooser are bound READ_WRITE to the
 * employee held in a private EntityContainer. setEntity only swaps that employee, and the
 * container's change event makes every binding reload. Edits typed into the widgets flow back into
 * the same Employee object, which getEntity returns. The constructor must build the widgets and
 * bindings before it registers them with addBaseEditableAlways.
 */
package panel;

import com.toedter.calendar.JDateChooser;

import converter.DoubleConverter;

import entity.Employee;

import java.awt.Component;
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
 * This panel contains some personal information of the employee.
 *
 */
public class EmployeePersonalInfoPanel3 extends BasePanel {

    DoubleConverter doubleConverter = new DoubleConverter();
    
    /**
     * Sole source of all four bindings, which reach the employee through its employee property;
     * replacing this instance after initComponents would leave the bindings attached to the old
     * container.
     */
    private EntityContainer entityContainer;
    private JTextField fathersNameField;
    private JLabel jLabel1;
    private JLabel jLabel5;
    private JLabel jLabel6;
    private JLabel jLabel7;
    private JDateChooser marriageDateField;
    private JTextField mothersNameField;
    private JTextField spouseNameField;
    private BindingGroup bindingGroup;

    /**
     * initComponents runs first because it creates the widgets; before it runs, each field passed
     * below is still null.
     */
    public EmployeePersonalInfoPanel3() {
        this.initComponents();
        
        addBaseEditableAlways(fathersNameField);
        addBaseEditableAlways(mothersNameField);
        addBaseEditableAlways(spouseNameField);
        addBaseEditableAlways(marriageDateField);
    }

    @Override
    public Object getEntity() {
        // Returns the Employee the bindings write into, so it already holds the user's edits; null
        // until setEntity supplies one.
        return entityContainer.getEmployee();
    }

    @Override
    public void setEntity(Object entity) {
        // Any object that is not an Employee makes the cast throw ClassCastException. Null passes
        // the cast; the employee path then cannot be read, so the text fields show an empty string
        // and the date chooser is cleared.
        this.entityContainer.setEmployee((Employee) (entity));
    }
    
    @SuppressWarnings({"unchecked", "rawtypes"})
    private void initComponents() {

        bindingGroup = new BindingGroup();

        entityContainer = new EntityContainer();
        fathersNameField = new JTextField();
        jLabel1 = new JLabel();
        mothersNameField = new JTextField();
        jLabel5 = new JLabel();
        spouseNameField = new JTextField();
        jLabel6 = new JLabel();
        marriageDateField = new JDateChooser();
        jLabel7 = new JLabel();

        // Style 0 is Font.PLAIN; every input starts disabled.
        fathersNameField.setFont(new java.awt.Font("Calibri", 0, 13));
        fathersNameField.setEnabled(false);
        fathersNameField.setName("fathersNameField");

        // Copies employee.fathersName into the text whenever the container's employee changes, and
        // writes typed text back to the employee; the last argument only names the binding within
        // the group.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.fathersName}"), fathersNameField, BeanProperty.create("text"), "fathersNameFieldText");
        // A null name is shown as an empty field, and so is an unreadable path, as while no
        // employee is set.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel1.setFont(new java.awt.Font("Calibri", 0, 13));
        jLabel1.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel1.setText("Father's Name:");
        jLabel1.setName("jLabel1");

        mothersNameField.setFont(new java.awt.Font("Calibri", 0, 13));
        mothersNameField.setEnabled(false);
        mothersNameField.setName("mothersNameField");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.mothersName}"), mothersNameField, BeanProperty.create("text"), "mothersNameFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel5.setFont(new java.awt.Font("Calibri", 0, 13));
        jLabel5.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel5.setText(" * Mother's Maiden:");
        jLabel5.setName("jLabel5");

        spouseNameField.setFont(new java.awt.Font("Calibri", 0, 13));
        spouseNameField.setEnabled(false);
        spouseNameField.setName("spouseNameField");

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.spouseName}"), spouseNameField, BeanProperty.create("text"), "spouseNameFieldText");
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");
        bindingGroup.addBinding(binding);

        jLabel6.setFont(new java.awt.Font("Calibri", 0, 13));
        jLabel6.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel6.setText("Spouse Name:");
        jLabel6.setName("jLabel6");

        // dateFormat is inherited and sets the pattern the chooser displays dates in.
        marriageDateField.setDateFormatString(dateFormat);
        marriageDateField.setEnabled(false);
        marriageDateField.setFont(new java.awt.Font("Calibri", 0, 13));
        marriageDateField.setName("marriageDateField");

        // Binds the chooser's date property, so a Date moves across without text conversion; a
        // null or unreadable marriageDate clears the chooser.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.marriageDate}"), marriageDateField, BeanProperty.create("date"), "marriageDateFieldDate");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(binding);

        jLabel7.setFont(new java.awt.Font("Calibri", 0, 13));
        jLabel7.setHorizontalAlignment(SwingConstants.TRAILING);
        jLabel7.setText("Date of Marriage:");
        jLabel7.setName("jLabel7");

        // One row of four columns: father/spouse labels fixed at 120 pixels, their fields at 236
        // preferred, the other two labels at 113, then the mother/date fields at 236. The column
        // groups are non-resizable, so extra width goes to the final 0-to-Short.MAX_VALUE gap
        // instead of stretching the fields.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 120, GroupLayout.PREFERRED_SIZE))
                .addGap(5, 5, 5)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(spouseNameField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                .addComponent(fathersNameField))
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(jLabel5, GroupLayout.DEFAULT_SIZE, 113, Short.MAX_VALUE)
                .addComponent(jLabel7, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                .addGap(4, 4, 4)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                .addComponent(marriageDateField, GroupLayout.DEFAULT_SIZE, 236, Short.MAX_VALUE)
                .addComponent(mothersNameField))
                .addGap(0, 0, Short.MAX_VALUE))
                );
        // Two rows with no gap above or below: father's and mother's names on top, spouse name and
        // marriage date below. The date chooser sits outside the second row's baseline group and
        // is aligned by its top edge.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                .addGap(0, 0, 0)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(fathersNameField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(mothersNameField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel5, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                .addComponent(spouseNameField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel6, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                .addComponent(jLabel7, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addComponent(marriageDateField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGap(0, 0, 0))
                );

        // All eight components get one common height, so labels, fields and chooser line up.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{fathersNameField, jLabel1, jLabel5, jLabel6, jLabel7, marriageDateField, mothersNameField, spouseNameField});

        // Runs after every binding is added so that all of them are active; with no employee yet,
        // this pushes the null-case values into the widgets.
        bindingGroup.bind();
    }
    
}
