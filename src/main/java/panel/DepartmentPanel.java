package panel;

import entity.Department;

/**
 * Edit form for a department: code, name and status.
 */
public class DepartmentPanel extends FieldPanel {

    public DepartmentPanel() {
        initComponents("department", "departmentCode", "departmentName", "Name:");
    }

    public Object getEntity() {
        return entityContainer.getDepartment();
    }

    /**
     * Throws ClassCastException for anything that is not a Department; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setDepartment((Department) entity);
    }
}
