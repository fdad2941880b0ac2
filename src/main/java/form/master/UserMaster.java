package form.master;

import entity.User;

import panel.UserPanel;

/**
 * Master form for the user accounts: every user is listed with the access group whose rights the
 * user gets at login, and the selected one is edited in a UserPanel.
 */
public class UserMaster extends PanelMaster {

    public UserMaster() {
        initComponents("SELECT u FROM User u", User.class, new UserPanel(), null,
                "${userCode}", "User Code", String.class,
                "${userName}", "User Name", String.class,
                "${groupCode.groupDesc}", "Group", String.class);
    }
}
