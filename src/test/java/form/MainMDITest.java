package form;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.jtattoo.plaf.mint.MintLookAndFeel;
import common.Variables;
import entity.Access;
import entity.Period;
import entity.Settings;
import entity.User;
import entity.Usergroup;
import entity.Usergroupaccess;
import java.awt.Component;
import java.awt.Container;
import java.awt.Window;
import java.security.Permission;
import java.sql.Timestamp;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;
import javax.persistence.EntityManager;
import javax.swing.Icon;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JTextField;
import javax.swing.LookAndFeel;
import javax.swing.UIManager;
import org.junit.After;
import org.junit.Assume;
import org.junit.Before;
import org.junit.Test;
import support.TestDb;
import support.Ui;

/**
 * The program's session as a user walks it: the login dialog, the menus the user's access group
 * opens, the windows they open, and the File, Settings and Help items.
 */
public class MainMDITest {

    private static final String LOGIN = "Payroll By ACME";
    private static final Consumer<JDialog> OK = d -> Ui.close(d, JOptionPane.OK_OPTION);
    private MainMDI main;

    @Before
    public void seed() {
        TestDb.reset();
        EntityManager em = TestDb.login();
        em.getTransaction().begin();
        Usergroup group = new Usergroup();
        group.setGroupCode("CLERK");
        group.setGroupDesc("Clerks");
        em.persist(group);
        // The clerk may view departments; his right to periods is switched off.
        for (String code : new String[]{"Department - View", "Period - View"}) {
            Usergroupaccess access = new Usergroupaccess();
            access.setGroupCode(group);
            access.setAccessCode(em.find(Access.class, code));
            access.setStatus(code.startsWith("Period") ? 'I' : 'A');
            em.persist(access);
        }
        User clerk = new User();
        clerk.setUserCode("clerk");
        clerk.setUserName("Clerk");
        clerk.setPassword("secret1");
        clerk.setGroupCode(group);
        em.persist(clerk);
        Period second = new Period();
        second.create();
        second.setStatus('A');
        second.setYearMonth("202612");
        second.setQuincena((byte) 2);
        second.setPeriodStart(Timestamp.valueOf("2026-12-16 00:00:00"));
        second.setPeriodEnd(Timestamp.valueOf("2026-12-31 00:00:00"));
        second.setType('Q');
        em.persist(second);
        em.getTransaction().commit();
    }

    @After
    public void close() {
        Ui.onEdt(() -> {
            for (Window w : Window.getWindows()) {
                w.dispose();
            }
        });
    }

    @Test
    public void loginRightsPasswordAndLogout() {
        // An unknown user and a wrong password are told so and asked again.
        assertEquals(List.of(LOGIN, "Invalid User.", LOGIN, "Invalid Password.", LOGIN),
                start(login("nobody", "x"), OK, login("admin", "wrong"), OK, login("admin", "admin123")));
        assertTrue(item("Period").isEnabled());
        assertTrue(item("Shift Group").isEnabled() && item("Leave Type").isEnabled());
        // Alt+5 then 1 opens Generate Payroll: the Payroll menu's tenth item takes no digit.
        JMenuItem generate = item("Generate Payroll");
        for (Component c : ((JPopupMenu) generate.getParent()).getComponents()) {
            assertTrue(c == generate || ((JMenuItem) c).getMnemonic() != '1');
        }
        Ui.onEdt(() -> item("Department").doClick());
        assertTrue(Arrays.stream(Window.getWindows()).anyMatch(w -> w instanceof form.master.DepartmentMaster && w.isShowing()
                && "Department".equals(((BaseForm) w).getTitle())));

        assertEquals(List.of("Password:", "Invalid Password.", "Password:", "New Password must be at least 6 characters long",
                "Password:", "Passwords did not match.", "Password:", "Password successfully changed."),
                Ui.dialogs(() -> {
                    for (int i = 0; i < 4; i++) {
                        item("Change Password").doClick();
                    }
                }, password("bad", "newpass1", "newpass1"), OK, password("admin123", "short", "short"), OK,
                        password("admin123", "newpass1", "newpass2"), OK, password("admin123", "newpass1", "newpass1")));

        // The clerk's group opens Department only; the File and Help items stay open to everyone.
        assertEquals(List.of(LOGIN), Ui.dialogs(() -> item("Logout").doClick(), login("clerk", "secret1")));
        assertTrue(item("Department").isEnabled());
        assertFalse(item("Period").isEnabled());
        assertFalse(item("Company").isEnabled());
        assertTrue(item("Change Password").isEnabled() && item("Logout").isEnabled() && item("About").isEnabled());

        // The changed password is the one that logs in now.
        assertEquals(List.of(LOGIN, "Invalid Password.", LOGIN), Ui.dialogs(() -> item("Logout").doClick(),
                login("admin", "admin123"), OK, login("admin", "newpass1")));
        assertTrue(item("Period").isEnabled());
    }

    @Test
    public void periodAboutSkinsOnTopAndExit() throws Exception {
        start(login("admin", "admin123"));
        // The chosen period becomes the current one, for the program and in the settings.
        Ui.dialogs(() -> item("Change Period").doClick(), d -> {
            JComboBox combo = Ui.find(d.getContentPane(), JComboBox.class, 0);
            combo.setSelectedIndex(1);
            Ui.close(d, JOptionPane.OK_OPTION);
        });
        assertEquals(2, (int) Variables.getCurrentPeriod().getPeriodID());
        EntityManager em = TestDb.emf().createEntityManager();
        em.getEntityManagerFactory().getCache().evictAll();
        assertEquals(2, (int) em.find(Settings.class, true).getCurrentPeriod().getPeriodID());

        // About shows the company logo of the settings, blank while there is none.
        assertNull(aboutLogo());
        em.getTransaction().begin();
        em.find(Settings.class, true).setLogo(getClass().getResourceAsStream("/form/vade.png").readAllBytes());
        em.getTransaction().commit();
        Variables.reload();
        assertNotNull(aboutLogo());

        LookAndFeel before = UIManager.getLookAndFeel();
        try {
            Ui.onEdt(() -> item("Mint").doClick());
            assertTrue(UIManager.getLookAndFeel() instanceof MintLookAndFeel);
        } finally {
            UIManager.setLookAndFeel(before);
        }
        Ui.onEdt(() -> item("Always on Top").doClick());
        assertTrue(main.isAlwaysOnTop());

        // Exit, and Cancel at the login after Logout, end the program: caught here where the
        // runtime still lets a security manager stop it.
        List<String> exits = new ArrayList<>();
        try {
            System.setSecurityManager(new SecurityManager() {
                @Override
                public void checkPermission(Permission perm) {
                }

                @Override
                public void checkExit(int status) {
                    throw new SecurityException("exit " + status);
                }
            });
        } catch (UnsupportedOperationException e) {
            Assume.assumeNoException(e);
        }
        try {
            Ui.dialogs(() -> {
                for (String text : new String[]{"Logout", "Exit"}) {
                    try {
                        item(text).doClick();
                    } catch (SecurityException e) {
                        exits.add(e.getMessage());
                    }
                }
            }, d -> Ui.close(d, JOptionPane.CANCEL_OPTION));
        } finally {
            System.setSecurityManager(null);
        }
        assertEquals(List.of("exit 0", "exit 0"), exits);
    }

    @Test
    public void anUpgradeThatFailsKeepsTheStoredVersion() {
        EntityManager em = TestDb.emf().createEntityManager();
        em.getTransaction().begin();
        em.find(entity.System.class, true).setVersion("0.99");
        em.getTransaction().commit();
        // The schema already has each upgrade's change, so every statement fails and is shown.
        List<String> texts = start(OK, OK, OK, login("admin", "admin123"));
        assertEquals(List.of(LOGIN), texts.subList(3, texts.size()));
        TestDb.emf().getCache().evictAll();
        assertEquals("0.99", TestDb.emf().createEntityManager().find(entity.System.class, true).getVersion());
    }

    /** Builds the program as main() does, answering its dialogs in turn; returns their texts. */
    @SafeVarargs
    private List<String> start(Consumer<JDialog>... handlers) {
        return Ui.dialogs(() -> {
            main = new MainMDI();
            main.setVisible(true);
        }, handlers);
    }

    /** Answers the login dialog with this user and password. */
    private static Consumer<JDialog> login(String user, String password) {
        return d -> {
            for (JTextField field : Ui.all(d.getContentPane(), JTextField.class)) {
                field.setText(field instanceof JPasswordField ? password : user);
            }
            Ui.close(d, JOptionPane.OK_OPTION);
        };
    }

    /** Answers the Change Password dialog with the old, new and repeated password. */
    private static Consumer<JDialog> password(String... values) {
        return d -> {
            for (int i = 0; i < 3; i++) {
                Ui.find(d.getContentPane(), JPasswordField.class, i).setText(values[i]);
            }
            Ui.close(d, JOptionPane.OK_OPTION);
        };
    }

    private Icon aboutLogo() {
        Icon[] icon = new Icon[1];
        Ui.dialogs(() -> item("About").doClick(), d -> {
            icon[0] = ((JLabel) ((Object[]) Ui.pane(d).getMessage())[0]).getIcon();
            Ui.close(d, JOptionPane.OK_OPTION);
        });
        return icon[0];
    }

    /** The menu item of this text, which loadShortcuts prefixed with its number. */
    private JMenuItem item(String text) {
        JMenuItem found = item(main.getJMenuBar(), text);
        assertNotNull(text, found);
        return found;
    }

    private static JMenuItem item(Container menu, String text) {
        for (Component c : menu instanceof JMenu ? ((JMenu) menu).getMenuComponents() : menu.getComponents()) {
            if (c instanceof JMenuItem && ((JMenuItem) c).getText().endsWith("] " + text)) {
                return (JMenuItem) c;
            }
            JMenuItem found = c instanceof JMenu ? item((JMenu) c, text) : null;
            if (found != null) {
                return found;
            }
        }
        return null;
    }
}
