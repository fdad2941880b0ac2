package panel;

import entity.Document;

import javax.swing.JTextField;

/**
 * Edit form for a stored document. Only the description is typed; the file name, uploader and
 * upload date are set by the hosting form when a file is loaded, and are shown only.
 */
public class DocumentPanel extends FieldPanel {

    public DocumentPanel() {
        initComponents();
    }

    public Object getEntity() {
        return entityContainer.getDocument();
    }

    /**
     * Throws ClassCastException for anything that is not a Document; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setDocument((Document) entity);
    }

    private void initComponents() {
        JTextField descriptionField = text("${document.description}");
        layoutRows(1, "Description:", descriptionField, "File Name:", text("${document.fileName}"),
                "Uploaded By:", text("${document.uploadedBy.userName}"), "Uploaded Date:", date("${document.uploadedDate}"));
        bindingGroup.bind();
        addBaseEditableAlways(descriptionField);
    }
}
