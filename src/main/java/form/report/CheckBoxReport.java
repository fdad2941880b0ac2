package form.report;

import com.toedter.calendar.JDateChooser;

import entity.BaseEntity;

import java.awt.BorderLayout;
import java.awt.Component;
import java.awt.GridLayout;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.Beans;
import java.util.HashMap;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.swing.BorderFactory;
import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JLabel;
import javax.swing.JOptionPane;
import javax.swing.JPanel;

import lookup.BaseLookup;

/**
 * Base of the report windows made of inputs above a set of report check boxes. Print opens every
 * ticked report in turn, once every input that a ticked report needs is given.
 */
abstract class CheckBoxReport extends BaseReport {

    /**
     * The form's own entity manager, handed to the base class and to every report.
     */
    protected EntityManager entityManager;
    private JPanel inputPanel = new JPanel(new GridLayout(0, 2, 6, 4));
    private JPanel reportPanel = new JPanel(new GridLayout(0, 2));
    private Map<Component, String> labels = new HashMap<Component, String>();

    /**
     * A check box that knows the report it opens and the inputs that report needs.
     */
    private static class ReportBox extends JCheckBox {
        Runnable print;
        JComponent[] needs;
    }

    CheckBoxReport() {
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();
        setBaseEntityManager(entityManager);
        JButton printButton = new JButton("Print");
        printButton.setName("printButton"); // NOI18N
        printButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                printButtonActionPerformed(evt);
            }
        });
        reportPanel.setBorder(BorderFactory.createTitledBorder("Reports"));
        JPanel content = new JPanel(new BorderLayout(0, 8));
        content.setBorder(BorderFactory.createEmptyBorder(10, 10, 10, 10));
        content.add(inputPanel, BorderLayout.NORTH);
        content.add(reportPanel, BorderLayout.CENTER);
        content.add(printButton, BorderLayout.SOUTH);
        setContentPane(content);
    }

    protected <T extends JComponent> T input(String label, T field) {
        labels.put(field, label);
        inputPanel.add(new JLabel(label + ":", JLabel.TRAILING));
        inputPanel.add(field);
        if (field instanceof JDateChooser) {
            setFieldProperties(field);
        }
        return field;
    }

    protected BaseLookup input(String label, BaseLookup.LookupType lookupType) {
        BaseLookup field = new BaseLookup();
        field.setLookupType(lookupType);
        return input(label, field);
    }

    /**
     * Adds the check box of a report, which Print opens only when the given inputs have a value.
     */
    protected void report(String text, Runnable print, JComponent... needs) {
        ReportBox box = new ReportBox();
        box.setText(text);
        box.print = print;
        box.needs = needs;
        reportPanel.add(box);
    }

    /**
     * The key of the record chosen in a lookup, or null when none is chosen.
     */
    protected static Object key(BaseLookup field) {
        return field.getEntity() == null ? null : ((BaseEntity) field.getEntity()).getPrimarykey();
    }

    private void printButtonActionPerformed(ActionEvent evt) {
        for (Component component : reportPanel.getComponents()) {
            ReportBox box = (ReportBox) component;
            for (JComponent field : box.needs) {
                Object value = field instanceof BaseLookup ? ((BaseLookup) field).getEntity() : ((JDateChooser) field).getDate();
                if (box.isSelected() && value == null) {
                    JOptionPane.showMessageDialog(this, labels.get(field) + " is needed for " + box.getText() + ".");
                    return;
                }
            }
        }
        for (Component component : reportPanel.getComponents()) {
            if (((ReportBox) component).isSelected()) {
                ((ReportBox) component).print.run();
            }
        }
    }
}
