package panel;

import entity.Section;

/**
 * Edit form for a section, which the screens call a company: code, name and status.
 */
public class SectionPanel extends FieldPanel {

    public SectionPanel() {
        initComponents("section", "sectionCode", "sectionName", "Name:");
    }

    public Object getEntity() {
        return entityContainer.getSection();
    }

    /**
     * Throws ClassCastException for anything that is not a Section; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setSection((Section) entity);
    }
}
