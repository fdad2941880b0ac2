package panel;

import entity.User;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JCheckBox;
import javax.swing.JComboBox;
import javax.swing.JPasswordField;
import javax.swing.JTextField;

import lookup.BaseLookup;

/**
 * Edit form for a user account: code, name, password, access group, whether salaries are shown
 * (confidential) and status. The code is editable only on add.
 */
public class UserPanel extends FieldPanel {

    public UserPanel() {
        initComponents();
    }

    public Object getEntity() {
        return entityContainer.getUser();
    }

    /**
     * Throws ClassCastException for anything that is not a User; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setUser((User) entity);
    }

    private void initComponents() {
        JTextField userCodeField = text("${user.userCode}");
        JTextField userNameField = text("${user.userName}");
        JPasswordField passwordField = bind(new JPasswordField(), "${user.password}", "text", "", null);
        BaseLookup groupCodeField = lookup("${user.groupCode}", BaseLookup.LookupType.Usergroup);
        JCheckBox confiField = bind(new JCheckBox("Confidential"), "${user.confi}", "selected", false, null);
        JComboBox statusField = combo("${user.status}", statusConverter);
        layoutRows(1, "Code:", userCodeField, "Name:", userNameField, "Password:", passwordField, "Group:", groupCodeField,
                "", confiField, "Status:", statusField);
        bindingGroup.bind();
        addBaseEditableOnAdd(userCodeField);
        addBaseEditableAlways(Arrays.<Component>asList(userNameField, passwordField, groupCodeField, confiField, statusField));
    }
}
