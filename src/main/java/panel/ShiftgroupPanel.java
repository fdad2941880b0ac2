package panel;

import entity.Shiftgroup;

/**
 * Edit form for a shift group: code, name and status.
 */
public class ShiftgroupPanel extends FieldPanel {

    public ShiftgroupPanel() {
        initComponents("shiftgroup", "shiftGroupCode", "shiftGroupName", "Name:");
    }

    public Object getEntity() {
        return entityContainer.getShiftgroup();
    }

    /**
     * Throws ClassCastException for anything that is not a Shiftgroup; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setShiftgroup((Shiftgroup) entity);
    }
}
