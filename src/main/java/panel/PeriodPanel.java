/*
 * Edits one Period entity through a year-month text field, a number field, start and end date
 * choosers and a type combo. Each input is tied by a read-write Beans Binding auto-binding to a
 * property of the Period held in an EntityContainer. setEntity puts the Period into that container
 * and getEntity returns it from there, including whatever the bindings have written back. Outside
 * design time, initComponents also opens an EntityManager for the persistence unit "PU". The
 * constructor runs initComponents before passing the five inputs to the inherited
 * addBaseEditableAlways, because the widget fields are null until then.
 */
package panel;

import com.toedter.calendar.JDateChooser;

import converter.ReferenceDateConverter;

import entity.Period;

import java.awt.Component;
import java.awt.Font;
import java.beans.Beans;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.GroupLayout;
import javax.swing.JComboBox;
import javax.swing.JFileChooser;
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

public class PeriodPanel extends BasePanel
{
    /**
     * Holds the Period under edit and is the source object of all five bindings.
     */
    private EntityContainer entityContainer;
    /**
     * Stays null when the panel is built inside a visual designer; see initComponents.
     */
    private EntityManager entityManager;
    private JFileChooser fileChooser;
    private JLabel jLabel10;
    private JLabel jLabel11;
    private JLabel jLabel12;
    private JLabel jLabel16;
    private JLabel jLabel2;
    private JDateChooser periodEndField;
    private JDateChooser periodStartField;
    private JFormattedTextField quincenaField;
    private JComboBox typeField;
    private JTextField yearMonthField;
    private BindingGroup bindingGroup;

    public PeriodPanel()
    {
        this.initComponents();
        this.addBaseEditableAlways(this.yearMonthField);
        this.addBaseEditableAlways(this.quincenaField);
        this.addBaseEditableAlways(this.periodStartField);
        this.addBaseEditableAlways(this.periodEndField);
        this.addBaseEditableAlways(this.typeField);
    }

    /**
     * Returns the container's Period, reflecting edits that the READ_WRITE bindings have already
     * synced back.
     */
    @Override
    public Object getEntity()
    {
        return this.entityContainer.getPeriod();
    }

    /**
     * Any argument other than a Period or null throws ClassCastException at the cast.
     */
    @Override
    public void setEntity(Object entity)
    {
        this.entityContainer.setPeriod((Period) entity);
    }

    /**
     * Creates the widgets and their bindings in turn, lays them out, and only at the end binds the
     * group, so the inputs are filled from the Period only once everything exists.
     */
    private void initComponents()
    {

        this.bindingGroup = new BindingGroup();
        this.entityContainer = new panel.EntityContainer();
        // Beans.isDesignTime() is true inside a visual builder, where the field stays null and no
        // persistence unit is touched. Otherwise every construction of this panel creates a new
        // EntityManagerFactory for unit "PU" and opens one EntityManager from it.
        this.entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").
                createEntityManager();
        // Created and named here; the layout below does not place it.
        this.fileChooser = new JFileChooser();
        this.periodStartField = new JDateChooser();
        this.jLabel10 = new JLabel();
        this.jLabel16 = new JLabel();
        this.periodEndField = new JDateChooser();
        this.yearMonthField = new JTextField();
        this.jLabel11 = new JLabel();
        this.quincenaField = new JFormattedTextField();
        this.jLabel12 = new JLabel();
        this.typeField = new JComboBox<>();
        this.jLabel2 = new JLabel();

        this.fileChooser.setName("fileChooser"); // NOI18N

        // dateFormat is inherited from the base class and sets the pattern the chooser uses to
        // show and read its date.
        this.periodStartField.setDateFormatString(dateFormat);
        this.periodStartField.setEnabled(false);
        this.periodStartField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.periodStartField.setName("periodStartField"); // NOI18N

        // The chooser's date property and period.periodStart are kept in step in both directions.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer,
                ELProperty.create("${period.periodStart}"), this.periodStartField,
                BeanProperty.create("date"), "periodStartFieldDate");

        // A null or unreadable start leaves the chooser with no date.
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);

        this.bindingGroup.addBinding(binding);

        this.jLabel10.setFont(new Font("Calibri", 0, 13)); // NOI18N
        // Trailing alignment puts the text against the right edge of the fixed 80-pixel label
        // width from the layout, next to its field.
        this.jLabel10.setHorizontalAlignment(SwingConstants.TRAILING);
        this.jLabel10.setText("Period Start:");
        this.jLabel10.setName("jLabel10"); // NOI18N

        this.jLabel16.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.jLabel16.setHorizontalAlignment(SwingConstants.TRAILING);
        this.jLabel16.setText("Period End:");
        this.jLabel16.setName("jLabel16"); // NOI18N

        this.periodEndField.setDateFormatString(dateFormat);
        this.periodEndField.setEnabled(false);
        this.periodEndField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.periodEndField.setName("periodEndField"); // NOI18N

        // Same two-way date binding, this time for period.periodEnd.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer,
                ELProperty.create("${period.periodEnd}"), this.periodEndField,
                BeanProperty.create("date"), "periodEndFieldDate");

        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);

        this.bindingGroup.addBinding(binding);

        this.yearMonthField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.yearMonthField.setEnabled(false);
        this.yearMonthField.setName("yearMonthField"); // NOI18N

        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer,
                ELProperty.create("${period.yearMonth}"), this.yearMonthField,
                BeanProperty.create("text"), "yearMonthFieldText");

        // Shows empty text rather than null when yearMonth is null or can't be read.
        binding.setSourceNullValue("");
        binding.setSourceUnreadableValue("");

        this.bindingGroup.addBinding(binding);

        this.jLabel11.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.jLabel11.setHorizontalAlignment(SwingConstants.TRAILING);
        // The label gives the expected form: a four-digit year followed by a two-digit month, six
        // characters in all.
        this.jLabel11.setText("(YYYYMM):");
        this.jLabel11.setName("jLabel11"); // NOI18N

        this.quincenaField.setEnabled(false);
        this.quincenaField.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.quincenaField.setName("quincenaField"); // NOI18N

        // No converter is set, so quincena goes straight to the formatted field's value property;
        // a null or unreadable value shows as a null value.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer,
                ELProperty.create("${period.quincena}"), this.quincenaField,
                BeanProperty.create("value"), "quincenaFieldValue");

        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);

        this.bindingGroup.addBinding(binding);

        this.jLabel12.setFont(new Font("Calibri", 0, 13)); // NOI18N
        this.jLabel12.setHorizontalAlignment(SwingConstants.TRAILING);
        this.jLabel12.setText("#:");
        this.jLabel12.setName("jLabel12"); // NOI18N

        // The model and the converter below both come from ReferenceDateConverter, so the listed
        // items and the converted type values come from the same class.
        this.typeField.setModel(new ReferenceDateConverter().getModel());
        this.typeField.setEnabled(false);
        this.typeField.setName("typeField"); // NOI18N

        // selectedItem follows period.type; a null or unreadable type gives no selection.
        binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this.entityContainer,
                ELProperty.create("${period.type}"), this.typeField,
                BeanProperty.create("selectedItem"), "typeFieldSelectedItem");
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);

        // Converts between the entity's type value and the combo's item in both directions.
        binding.setConverter(new ReferenceDateConverter());

        this.bindingGroup.addBinding(binding);

        // Keeps the default font and alignment, unlike the other labels; the layout instead aligns
        // this label to the trailing edge of the label column.
        this.jLabel2.setText("Type:");
        this.jLabel2.setName("jLabel2"); // NOI18N

        // The GroupLayout is installed on the panel before its horizontal and vertical groups are
        // defined.
        GroupLayout layout = new GroupLayout(this);
        this.setLayout(layout);
        // The labels form one column with no container gap on the left, and four of them are fixed
        // at 80 pixels. The inputs fill a second column. There the type combo may shrink to 0 and
        // grow, ending in a container gap. The other four inputs share a group that ends in a
        // fixed 5-pixel gap, and periodEndField gives it a preferred width of 288.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jLabel16, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                        .addComponent(this.jLabel10, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                        .addComponent(this.jLabel11, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE))
                                .addComponent(this.jLabel12, GroupLayout.PREFERRED_SIZE, 80, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.jLabel2, GroupLayout.Alignment.TRAILING))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addComponent(this.typeField, 0, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                        .addContainerGap())
                                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                                .addComponent(this.quincenaField)
                                                .addComponent(this.periodStartField, GroupLayout.DEFAULT_SIZE, GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE)
                                                .addComponent(this.yearMonthField)
                                                .addComponent(this.periodEndField, GroupLayout.DEFAULT_SIZE, 288, Short.MAX_VALUE))
                                        .addGap(5, 5, 5))))
        );
        // From the top the rows are year-month, number, start, end and type, with container gaps
        // above and below. The start row is leading-aligned and the end row trailing-aligned; the
        // other rows use baseline alignment.
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addContainerGap()
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.yearMonthField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.jLabel11))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.quincenaField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.jLabel12))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                                .addComponent(this.jLabel10)
                                .addComponent(this.periodStartField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.TRAILING)
                                .addComponent(this.periodEndField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.jLabel16))
                        .addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                        .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE)
                                .addComponent(this.typeField, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                                .addComponent(this.jLabel2))
                        .addContainerGap())
        );

        // Equal heights for each date label and its chooser keep those pairs level, since their
        // rows have no baseline alignment.
        layout.linkSize(SwingConstants.VERTICAL, new Component[]{this.jLabel10, this.periodStartField});

        layout.linkSize(SwingConstants.VERTICAL, new Component[]{this.jLabel16, this.periodEndField});

        // Sets the accessible name of the start label, and of the panel itself, to an empty
        // string.
        this.jLabel10.getAccessibleContext().setAccessibleName("");
        this.getAccessibleContext().setAccessibleName("");

        // Binds all five bindings at once and copies the container's current Period values into
        // the inputs.
        this.bindingGroup.bind();
    }

}
