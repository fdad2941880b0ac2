package panel;

import entity.Position;

/**
 * Edit form for a position: code, name and status.
 */
public class PositionPanel extends FieldPanel {

    public PositionPanel() {
        initComponents("position", "positionCode", "positionName", "Name:");
    }

    public Object getEntity() {
        return entityContainer.getPosition();
    }

    /**
     * Throws ClassCastException for anything that is not a Position; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setPosition((Position) entity);
    }
}
