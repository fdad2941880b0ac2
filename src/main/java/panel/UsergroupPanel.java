package panel;

import entity.Usergroup;

/**
 * Edit form for a user group: code, description and status.
 */
public class UsergroupPanel extends FieldPanel {

    public UsergroupPanel() {
        initComponents("usergroup", "groupCode", "groupDesc", "Description:");
    }

    public Object getEntity() {
        return entityContainer.getUsergroup();
    }

    /**
     * Throws ClassCastException for anything that is not a Usergroup; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setUsergroup((Usergroup) entity);
    }
}
