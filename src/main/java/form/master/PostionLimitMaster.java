package form.master;

import entity.Position;

import java.awt.Component;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.swing.JButton;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import org.jdesktop.beansbinding.Converter;

import panel.FieldPanel;

/**
 * How many employees each position may hold. The table lists every position with its limit and
 * its number of active employees, counted when the window opens; only the limit of the selected
 * position is edited here, positions themselves are kept in PositionMaster.
 */
public class PostionLimitMaster extends PanelMaster {

    /**
     * Active employees per position code.
     */
    private Map<String, Long> activeCount = new HashMap<String, Long>();

    public PostionLimitMaster() {
        initComponents("SELECT p FROM Position p", Position.class, new PositionLimitPanel(), null,
                "${positionCode}", "Position Code", String.class,
                "${positionName}", "Position Name", String.class,
                "${positionLimit}", "Limit", Integer.class,
                "${positionCode}", "Active Employees", Long.class, new Converter<String, Long>() {
                    public Long convertForward(String positionCode) {
                        Long count = activeCount.get(positionCode);
                        return count == null ? 0L : count;
                    }

                    public String convertReverse(Long count) {
                        throw new UnsupportedOperationException();
                    }
                });
        List<Object[]> counts = entityManager.createQuery("SELECT e.positionCode.positionCode, COUNT(e) FROM Employee e WHERE e.employeeStatus = :status GROUP BY e.positionCode.positionCode")
                .setParameter("status", 'A').getResultList();
        for (Object[] count : counts) {
            activeCount.put((String) count[0], (Long) count[1]);
        }
        // Positions are added and deleted in PositionMaster.
        for (Component component : getContentPane().getComponents()) {
            if (component instanceof JButton && ((JButton) component).getText().matches("Add|Delete")) {
                component.setVisible(false);
            }
        }
    }

    /**
     * The selected position's code and name, shown only, and its limit.
     */
    static class PositionLimitPanel extends FieldPanel {

        PositionLimitPanel() {
            JTextField codeField = text("${position.positionCode}");
            JTextField nameField = text("${position.positionName}");
            JFormattedTextField limitField = number("${position.positionLimit}", "#,##0", integerConverter);
            layoutRows(1, "Code:", codeField, "Name:", nameField, "Limit:", limitField);
            bindingGroup.bind();
            addBaseEditableAlways(limitField);
        }

        public Object getEntity() {
            return entityContainer.getPosition();
        }

        public void setEntity(Object entity) {
            entityContainer.setPosition((Position) entity);
        }
    }
}
