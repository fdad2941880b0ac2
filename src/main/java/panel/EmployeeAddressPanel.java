/*
 * Shows an employee's home and permanent addresses as two titled groups of six text fields each,
 * plus a "Same Address" check box, all tied to an Employee held in an EntityContainer through
 * Beans Binding. initComponents builds the components and creates one read-write binding per input
 * from an employee.* property path. It then lays the components out with GroupLayout and calls
 * bindingGroup.bind() as its last step. After that, the constructor passes each of the thirteen
 * inputs to addBaseEditableAlways. getEntity and setEntity read and replace the container's
 * employee, which is the state every binding reads and writes.
 */
package panel;

import entity.Employee;

import java.awt.Font;

import javax.persistence.EntityManager;
import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JCheckBox;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.JTextField;
import javax.swing.LayoutStyle;
import javax.swing.border.TitledBorder;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * A BasePanel whose entity is an Employee. All data movement between the form and the entity goes
 * through the binding group, not through explicit getters or copy code in this class.
 */
public class EmployeeAddressPanel extends BasePanel {

    /**
     * Order matters: initComponents must run first, because until it does every component field is
     * null and the addBaseEditableAlways calls below would receive null.
     */
    public EmployeeAddressPanel() {
        initComponents();
        // Each of the thirteen inputs (six home fields, the check box and six permanent fields) is
        // registered here. The labels and wrapper panels are not registered. Any new input added
        // to the form needs its own call in this list to be treated the same way.
        addBaseEditableAlways(homeHouseNoField);
        addBaseEditableAlways(homeStreetField);
        addBaseEditableAlways(homeBarangayField);
        addBaseEditableAlways(homeTownField);
        addBaseEditableAlways(homeCityField);
        addBaseEditableAlways(homeProvinceField);
        addBaseEditableAlways(copyAddressField);
        addBaseEditableAlways(permanentHouseNoField);
        addBaseEditableAlways(permanentStreetField);
        addBaseEditableAlways(permanentBarangayField);
        addBaseEditableAlways(permanentTownField);
        addBaseEditableAlways(permanentCityField);
        addBaseEditableAlways(permanentProvinceField);
    }

    /**
     * Returns whatever Employee the container currently holds. This is the same object the
     * bindings edit, so changes typed into the fields are already on it when it is read.
     */
    @Override
    public Object getEntity() {
        return entityContainer.getEmployee();
    }

    /**
     * The cast means any non-Employee argument fails with ClassCastException before the container
     * is touched. A null argument passes the cast and empties the container; the bindings then
     * fall back to their unreadable values (empty text, unchecked box).
     */
    @Override
    public void setEntity(Object entity) {
        entityContainer.setEmployee((Employee) entity);
    }

    
    // <editor-fold defaultstate="collapsed" desc="Generated Code">//GEN-BEGIN:initComponents
    private void initComponents() {

        // The group collects every binding created below. None of them is active until bind() is
        // called at the end of this method.
        bindingGroup = new BindingGroup();

        // Shared source object for all fourteen bindings; every EL path below starts at its
        // employee property.
        entityContainer = new EntityContainer();
        // In a GUI builder's design mode no persistence unit is opened and the field stays null.
        // At run time each construction of this panel creates a factory for the "PU" unit and a
        // manager from it, so that unit must be resolvable or construction throws.
        entityManager = java.beans.Beans.isDesignTime() ? null : javax.persistence.Persistence.createEntityManagerFactory("PU").createEntityManager();
        // The check box and all twelve text fields are created here and set disabled further down.
        // Nothing in this class enables them again.
        copyAddressField = new JCheckBox();
        jPanel1 = new JPanel();
        jPanel3 = new JPanel();
        homeCityField = new JTextField();
        jLabel17 = new JLabel();
        jLabel14 = new JLabel();
        jLabel18 = new JLabel();
        homeTownField = new JTextField();
        jLabel15 = new JLabel();
        jLabel1 = new JLabel();
        homeStreetField = new JTextField();
        homeProvinceField = new JTextField();
        jLabel16 = new JLabel();
        homeHouseNoField = new JTextField();
        homeBarangayField = new JTextField();
        jPanel2 = new JPanel();
        jPanel4 = new JPanel();
        permanentHouseNoField = new JTextField();
        jLabel22 = new JLabel();
        jLabel19 = new JLabel();
        jLabel23 = new JLabel();
        jLabel20 = new JLabel();
        permanentStreetField = new JTextField();
        permanentProvinceField = new JTextField();
        permanentCityField = new JTextField();
        permanentBarangayField = new JTextField();
        permanentTownField = new JTextField();
        jLabel24 = new JLabel();
        jLabel21 = new JLabel();

    // Style 0 is Font.PLAIN. The same plain 13-point font is applied to most labels and fields in
    // this method, but not to homeCityField, homeTownField or homeProvinceField, which keep the
    // default text-field font.
    copyAddressField.setFont(new Font("Calibri", 0, 13));
    copyAddressField.setText("Same Address");
    copyAddressField.setEnabled(false);
    copyAddressField.setName("copyAddressField");

    // READ_WRITE keeps the box and employee.copyAddress in step both ways. This panel only stores
    // the flag: the permanent-address fields below have their own bindings and are not filled from
    // the home fields here.
    Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.copyAddress}"), copyAddressField, BeanProperty.create("selected"), "copyAddressFieldSelected");
    // If copyAddress is null, the box shows unchecked rather than receiving null, which the
    // selected property cannot hold.
    binding.setSourceNullValue(false);
    // Used when the path cannot be evaluated, for example when the container holds no employee;
    // the box then also shows unchecked.
    binding.setSourceUnreadableValue(false);
    // The binding name "copyAddressFieldSelected" identifies this binding inside the group, so it
    // can be looked up by name later.
    bindingGroup.addBinding(binding);

    jPanel1.setName("jPanel1");

    // The leading asterisk in the border title is part of the text shown. The same style is used
    // for the permanent group below.
    jPanel3.setBorder(BorderFactory.createTitledBorder(null, " *  Home Address", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Calibri", 0, 13)));
    jPanel3.setName("jPanel3");

    homeCityField.setEnabled(false);
    homeCityField.setName("homeCityField");

    // Read-write text binding for the home city. Text typed into the field is written back to
    // employee.homeCity, and changes to that property refresh the field. All the address bindings
    // below follow this same pattern.
    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.homeCity}"), homeCityField, BeanProperty.create("text"), "homeCityFieldText");
    // Example: an employee whose homeCity is null shows an empty field instead of the text "null".
    // The same mapping is repeated for every address field.
    binding.setSourceNullValue("");
    // With no employee in the container, the path is unreadable and the field is cleared to ""
    // rather than keeping the previous employee's text.
    binding.setSourceUnreadableValue("");
    // Adding a binding does not start it. Bindings added to the group after bind() below would not
    // be bound by that call.
    bindingGroup.addBinding(binding);

    // The home group's labels are created in no particular screen order. Their positions come only
    // from the GroupLayout further down, not from the order of these blocks.
    jLabel17.setFont(new Font("Calibri", 0, 13));
    jLabel17.setText("Town");
    jLabel17.setName("jLabel17");

    jLabel14.setFont(new Font("Calibri", 0, 13));
    jLabel14.setText("Street");
    jLabel14.setName("jLabel14");

    jLabel18.setFont(new Font("Calibri", 0, 13));
    jLabel18.setText("Province");
    jLabel18.setName("jLabel18");

    homeTownField.setEnabled(false);
    homeTownField.setName("homeTownField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.homeTown}"), homeTownField, BeanProperty.create("text"), "homeTownFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    jLabel15.setFont(new Font("Calibri", 0, 13));
    jLabel15.setText("Barangay");
    jLabel15.setName("jLabel15");

    jLabel1.setFont(new Font("Calibri", 0, 13));
    jLabel1.setText("House No.");
    jLabel1.setName("jLabel1");

    homeStreetField.setFont(new Font("Calibri", 0, 13));
    homeStreetField.setEnabled(false);
    homeStreetField.setName("homeStreetField");

    // Each binding's last argument is a distinct name built from the field name plus "Text". A new
    // field should follow this scheme so that names in the group stay unique.
    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.homeStreet}"), homeStreetField, BeanProperty.create("text"), "homeStreetFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    homeProvinceField.setEnabled(false);
    homeProvinceField.setName("homeProvinceField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.homeProvince}"), homeProvinceField, BeanProperty.create("text"), "homeProvinceFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    jLabel16.setFont(new Font("Calibri", 0, 13));
    jLabel16.setText("City");
    jLabel16.setName("jLabel16");

    homeHouseNoField.setFont(new Font("Calibri", 0, 13));
    homeHouseNoField.setEnabled(false);
    homeHouseNoField.setName("homeHouseNoField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.homeHouseNo}"), homeHouseNoField, BeanProperty.create("text"), "homeHouseNoFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    homeBarangayField.setFont(new Font("Calibri", 0, 13));
    homeBarangayField.setEnabled(false);
    homeBarangayField.setName("homeBarangayField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.homeBarangay}"), homeBarangayField, BeanProperty.create("text"), "homeBarangayFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    // The home group uses two rows. The top row holds House No., Street and Barangay; the bottom
    // row holds Town, City and Province, each a label stacked above its field.
    GroupLayout jPanel3Layout = new GroupLayout(jPanel3);
    jPanel3.setLayout(jPanel3Layout);
    // Horizontal sizing: the House No. column is 72 px wide through its label, Barangay is 178 px,
    // Town and Province are 150 px each. The Street and City columns are the ones allowed to grow
    // to absorb extra width. The "false" groups do not resize beyond their fixed-width member.
    jPanel3Layout.setHorizontalGroup(
        jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(jPanel3Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jLabel17, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(homeTownField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel16, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                        .addComponent(homeCityField))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(homeProvinceField)
                        .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(homeHouseNoField)
                        .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(homeStreetField)
                        .addComponent(jLabel14, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(homeBarangayField)
                        .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE))))
            .addContainerGap())
    );
    // Vertical sizing: each label and field is fixed at 23 px with no gap between them, so one row
    // is 46 px. With 6 px above and below, the content height is 6 + 46 + 0 + 46 + 6 = 104 px,
    // plus the titled border's insets.
    jPanel3Layout.setVerticalGroup(
        jPanel3Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(jPanel3Layout.createSequentialGroup()
            .addGap(6, 6, 6)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addComponent(jLabel1, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(homeHouseNoField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addComponent(jLabel14, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(homeStreetField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addComponent(jLabel15, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(homeBarangayField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            .addGap(0, 0, 0)
            .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel16, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel17, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0)
                    .addGroup(jPanel3Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(homeCityField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(homeTownField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(jPanel3Layout.createSequentialGroup()
                    .addComponent(jLabel18, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(homeProvinceField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            .addGap(6, 6, 6))
    );

    // Sets an empty accessible name on the home City field and its label. The matching
    // permanent-address City components get no such call.
    homeCityField.getAccessibleContext().setAccessibleName("");

    jLabel16.getAccessibleContext().setAccessibleName("");

    // jPanel1 only wraps the home group. The flexible gap above jPanel3 keeps that group at its
    // preferred height and pinned to the bottom of jPanel1, so any extra height shows up as empty
    // space above it.
    GroupLayout jPanel1Layout = new GroupLayout(jPanel1);
    jPanel1.setLayout(jPanel1Layout);
    jPanel1Layout.setHorizontalGroup(
        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(jPanel3, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    jPanel1Layout.setVerticalGroup(
        jPanel1Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, jPanel1Layout.createSequentialGroup()
            .addGap(0, 0, Short.MAX_VALUE)
            .addComponent(jPanel3, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
    );

    // jPanel2 and jPanel4 mirror jPanel1 and jPanel3 for the permanent address. The field names,
    // labels, bindings and layout numbers match the home group one for one.
    jPanel2.setName("jPanel2");

    jPanel4.setBorder(BorderFactory.createTitledBorder(null, " *  Permanent Address", TitledBorder.DEFAULT_JUSTIFICATION, TitledBorder.DEFAULT_POSITION, new Font("Calibri", 0, 13)));
    jPanel4.setName("jPanel4");

    // Unlike their home counterparts, all six permanent fields receive the Calibri font
    // explicitly.
    permanentHouseNoField.setFont(new Font("Calibri", 0, 13));
    permanentHouseNoField.setEnabled(false);
    permanentHouseNoField.setName("permanentHouseNoField");

    // Writes to employee.permanentHouseNo and reads from it. The permanent fields map to their own
    // properties and share no binding with the home fields.
    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.permanentHouseNo}"), permanentHouseNoField, BeanProperty.create("text"), "permanentHouseNoFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    jLabel22.setFont(new Font("Calibri", 0, 13));
    jLabel22.setText("City");
    jLabel22.setName("jLabel22");

    jLabel19.setFont(new Font("Calibri", 0, 13));
    jLabel19.setText("Street");
    jLabel19.setName("jLabel19");

    jLabel23.setFont(new Font("Calibri", 0, 13));
    jLabel23.setText("Town");
    jLabel23.setName("jLabel23");

    jLabel20.setFont(new Font("Calibri", 0, 13));
    jLabel20.setText("House No.");
    jLabel20.setName("jLabel20");

    permanentStreetField.setFont(new Font("Calibri", 0, 13));
    permanentStreetField.setEnabled(false);
    permanentStreetField.setName("permanentStreetField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.permanentStreet}"), permanentStreetField, BeanProperty.create("text"), "permanentStreetFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    permanentProvinceField.setFont(new Font("Calibri", 0, 13));
    permanentProvinceField.setEnabled(false);
    permanentProvinceField.setName("permanentProvinceField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.permanentProvince}"), permanentProvinceField, BeanProperty.create("text"), "permanentProvinceFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    permanentCityField.setFont(new Font("Calibri", 0, 13));
    permanentCityField.setEnabled(false);
    permanentCityField.setName("permanentCityField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.permanentCity}"), permanentCityField, BeanProperty.create("text"), "permanentCityFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    permanentBarangayField.setFont(new Font("Calibri", 0, 13));
    permanentBarangayField.setEnabled(false);
    permanentBarangayField.setName("permanentBarangayField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.permanentBarangay}"), permanentBarangayField, BeanProperty.create("text"), "permanentBarangayFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    permanentTownField.setFont(new Font("Calibri", 0, 13));
    permanentTownField.setEnabled(false);
    permanentTownField.setName("permanentTownField");

    binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, entityContainer, ELProperty.create("${employee.permanentTown}"), permanentTownField, BeanProperty.create("text"), "permanentTownFieldText");
    binding.setSourceNullValue("");
    binding.setSourceUnreadableValue("");
    bindingGroup.addBinding(binding);

    jLabel24.setFont(new Font("Calibri", 0, 13));
    jLabel24.setText("Province");
    jLabel24.setName("jLabel24");

    jLabel21.setFont(new Font("Calibri", 0, 13));
    jLabel21.setText("Barangay");
    jLabel21.setName("jLabel21");

    // Same two-row arrangement and widths (72, 178, 150, flexible, 150, 196 max label) as the home
    // group. A layout change made to one group has to be repeated here to keep the two aligned.
    GroupLayout jPanel4Layout = new GroupLayout(jPanel4);
    jPanel4.setLayout(jPanel4Layout);
    jPanel4Layout.setHorizontalGroup(
        jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(jPanel4Layout.createSequentialGroup()
            .addContainerGap()
            .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(jLabel23, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                        .addComponent(permanentTownField, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(jLabel22, GroupLayout.DEFAULT_SIZE, 196, Short.MAX_VALUE)
                        .addComponent(permanentCityField))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(permanentProvinceField)
                        .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 150, GroupLayout.PREFERRED_SIZE)))
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(permanentHouseNoField)
                        .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 72, GroupLayout.PREFERRED_SIZE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                        .addComponent(permanentStreetField)
                        .addComponent(jLabel19, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
                    .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                    .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING, false)
                        .addComponent(permanentBarangayField)
                        .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 178, GroupLayout.PREFERRED_SIZE))))
            .addContainerGap())
    );
    // Same 104 px content height as the home group: two 46 px rows framed by 6 px gaps.
    jPanel4Layout.setVerticalGroup(
        jPanel4Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(jPanel4Layout.createSequentialGroup()
            .addGap(6, 6, 6)
            .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addComponent(jLabel20, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(permanentHouseNoField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addComponent(jLabel19, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(permanentStreetField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addComponent(jLabel21, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(permanentBarangayField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            .addGap(0, 0, 0)
            .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(jLabel22, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(jLabel23, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE))
                    .addGap(0, 0, 0)
                    .addGroup(jPanel4Layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                        .addComponent(permanentCityField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                        .addComponent(permanentTownField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
                .addGroup(jPanel4Layout.createSequentialGroup()
                    .addComponent(jLabel24, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)
                    .addGap(0, 0, 0)
                    .addComponent(permanentProvinceField, GroupLayout.PREFERRED_SIZE, 23, GroupLayout.PREFERRED_SIZE)))
            .addGap(6, 6, 6))
    );

    // The permanent group is pinned to the bottom of jPanel2 by the same flexible top gap used for
    // jPanel1.
    GroupLayout jPanel2Layout = new GroupLayout(jPanel2);
    jPanel2.setLayout(jPanel2Layout);
    jPanel2Layout.setHorizontalGroup(
        jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addComponent(jPanel4, GroupLayout.Alignment.TRAILING, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
    );
    jPanel2Layout.setVerticalGroup(
        jPanel2Layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(GroupLayout.Alignment.TRAILING, jPanel2Layout.createSequentialGroup()
            .addGap(0, 0, Short.MAX_VALUE)
            .addComponent(jPanel4, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
    );

    // The panel itself stacks three parts: the home wrapper, the check box, then the permanent
    // wrapper. There is no outer margin (0 px gaps on both sides).
    GroupLayout layout = new GroupLayout(this);
    this.setLayout(layout);
    // Both wrappers stretch to the full width. The check box keeps its preferred width, and a
    // flexible gap to its right keeps it at the left edge.
    layout.setHorizontalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addGap(0, 0, 0)
            .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addComponent(jPanel2, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup()
                    .addComponent(copyAddressField)
                    .addGap(0, 0, Short.MAX_VALUE)))
            .addGap(0, 0, 0))
    );
    // Only jPanel1 may grow vertically; jPanel2 stays at its preferred height. Extra height
    // therefore goes into the home wrapper, and because the home group is bottom-pinned it appears
    // as blank space at the top.
    layout.setVerticalGroup(
        layout.createParallelGroup(GroupLayout.Alignment.LEADING)
        .addGroup(layout.createSequentialGroup()
            .addComponent(jPanel1, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(copyAddressField)
            .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
            .addComponent(jPanel2, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
            .addGap(0, 0, 0))
    );

    // Activates all fourteen bindings at once, copying the current employee's values into the
    // components. It must stay the last step, after every binding has been added to the group.
    bindingGroup.bind();
    }// </editor-fold>//GEN-END:initComponents


    // Variables declaration - do not modify//GEN-BEGIN:variables
    private JCheckBox copyAddressField;
    /**
     * Holder of the Employee being edited. It is the source object for every binding and is what
     * getEntity and setEntity read and replace.
     */
    private EntityContainer entityContainer;
    /**
     * Assigned once in initComponents: null at design time, otherwise a manager for the "PU"
     * persistence unit.
     */
    private EntityManager entityManager;
    /**
     * The twelve address fields, each bound to the employee property whose name matches its own
     * name minus the "Field" suffix.
     */
    private JTextField homeBarangayField;
    private JTextField homeCityField;
    private JTextField homeHouseNoField;
    private JTextField homeProvinceField;
    private JTextField homeStreetField;
    private JTextField homeTownField;
    /**
     * Captions for the address fields. The home group uses jLabel1 and jLabel14 to jLabel18; the
     * permanent group uses jLabel19 to jLabel24.
     */
    private JLabel jLabel1;
    private JLabel jLabel14;
    private JLabel jLabel15;
    private JLabel jLabel16;
    private JLabel jLabel17;
    private JLabel jLabel18;
    private JLabel jLabel19;
    private JLabel jLabel20;
    private JLabel jLabel21;
    private JLabel jLabel22;
    private JLabel jLabel23;
    private JLabel jLabel24;
    /**
     * jPanel1 and jPanel2 are plain wrappers; jPanel3 and jPanel4 carry the titled borders and
     * hold the fields.
     */
    private JPanel jPanel1;
    private JPanel jPanel2;
    private JPanel jPanel3;
    private JPanel jPanel4;
    private JTextField permanentBarangayField;
    private JTextField permanentCityField;
    private JTextField permanentHouseNoField;
    private JTextField permanentProvinceField;
    private JTextField permanentStreetField;
    private JTextField permanentTownField;
    /**
     * Owns the fourteen bindings and is bound once at the end of initComponents.
     */
    private BindingGroup bindingGroup;
    // End of variables declaration//GEN-END:variables
}
