package form.transaction;

import com.toedter.calendar.JDateChooser;

import converter.DoubleConverter;
import converter.MasterStatusConverter;

import java.awt.BorderLayout;
import java.awt.GridLayout;
import java.text.DecimalFormat;

import javax.swing.BorderFactory;
import javax.swing.JComboBox;
import javax.swing.JComponent;
import javax.swing.JFormattedTextField;
import javax.swing.JLabel;
import javax.swing.JPanel;
import javax.swing.SwingConstants;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;

/**
 * Benefits › Allowance: the employee adjustments of type 'A'. Payroll pays an allowance from its
 * monthly amount and ratio (PayrollProcessing.loadAllowances), so these are entered here besides
 * the fields of SalaryAdjustmentEntry, with the date and the status.
 */
public class AllowanceEntry extends SalaryAdjustmentEntry {
    private MasterStatusConverter statusConverter = new MasterStatusConverter();
    /**
     * Label and field pairs shown right of the table and fields of SalaryAdjustmentEntry.
     */
    protected JPanel fieldPanel = new JPanel(new GridLayout(0, 2, 6, 6));

    public AllowanceEntry() {
        this('A');
    }

    protected AllowanceEntry(char type) {
        super(type);
        JDateChooser adjustmentDateField = new JDateChooser();
        adjustmentDateField.setName("adjustmentDateField"); // NOI18N
        adjustmentDateField.setDateFormatString(dateFormat);
        addField("Date:", "${selectedElement.adjustmentDate}", adjustmentDateField, true);
        JComboBox statusField = new JComboBox(statusConverter.getModel());
        statusField.setName("statusField"); // NOI18N
        addField("Status:", "${selectedElement.status}", statusField, true);
        addField("Monthly:", "${selectedElement.monthly}", numberField("monthlyField"), true);
        addField("Ratio:", "${selectedElement.ratio}", numberField("ratioField"), true);

        JPanel eastPanel = new JPanel(new BorderLayout());
        eastPanel.setBorder(BorderFactory.createEmptyBorder(12, 0, 12, 12));
        eastPanel.add(fieldPanel, BorderLayout.NORTH);
        JPanel contentPane = new JPanel(new BorderLayout());
        contentPane.add(getContentPane());
        contentPane.add(eastPanel, BorderLayout.EAST);
        setContentPane(contentPane);
        pack();
    }

    protected JFormattedTextField numberField(String name) {
        JFormattedTextField field = new JFormattedTextField(new DecimalFormat("#,##0.00"));
        field.setColumns(10);
        field.setName(name);
        return field;
    }

    /**
     * Adds a labelled field bound to the selected record: a date chooser by its date, a status
     * combo by the status label, a number field by its value. An editable field is enabled while
     * adding or editing, the others never.
     */
    protected void addField(String label, String expression, JComponent field, boolean editable) {
        fieldPanel.add(new JLabel(label, SwingConstants.TRAILING));
        fieldPanel.add(field);
        Binding binding = Bindings.createAutoBinding(editable ? AutoBinding.UpdateStrategy.READ_WRITE : AutoBinding.UpdateStrategy.READ, employeeAdjustmentTable,
                ELProperty.create(expression), field, BeanProperty.create(field instanceof JDateChooser ? "date" : field instanceof JComboBox ? "selectedItem" : "value"));
        binding.setSourceNullValue(null);
        binding.setSourceUnreadableValue(null);
        if (field instanceof JComboBox) {
            binding.setConverter(statusConverter);
        } else if (field instanceof JFormattedTextField) {
            binding.setConverter(new DoubleConverter());
        }
        binding.bind();
        if (editable) {
            addBaseEditableAlways(field);
        } else {
            field.setEnabled(false);
        }
    }

    /**
     * Saving books no payment: the child Adjustment rows of allowances and loans are made by
     * payroll.
     */
    @Override
    protected void customSave() {
    }
}
