/*
 * Builds the main window, which is a compact grid of menus whose entries each open a separate form
 * window, plus a status line naming the logged-in user. Construction runs in a fixed order. First
 * the menus and an entity manager with preloaded system, period and settings rows are created.
 * Then every menu entry is numbered and collected, the stored schema version is checked and
 * upgraded, and a login dialog must succeed before the entity manager is handed to Variables. Menu
 * handlers route through showMenu, which creates a form class by reflection and titles it with the
 * entry's action command. The collected entries are enabled according to the logged-in user's view
 * rights, which are keyed by those same action commands.
 */
package form;

import com.jtattoo.plaf.graphite.GraphiteLookAndFeel;
import com.jtattoo.plaf.mint.MintLookAndFeel;
import com.jtattoo.plaf.noire.NoireLookAndFeel;
import com.jtattoo.plaf.smart.SmartLookAndFeel;
import com.jtattoo.plaf.texture.TextureLookAndFeel;

import common.LoginInfo;
import common.Variables;

import entity.Period;
import entity.Settings;
import entity.User;

import form.master.AdjustmentTypeMaster;
import form.master.BankMaster;
import form.master.BranchMaster;
import form.master.DepartmentMaster;
import form.master.DocumentMaster;
import form.master.DtrMachineMaster;
import form.master.EmployeeMaster;
import form.master.HolidayMaster;
import form.master.LeaveTypeMaster;
import form.master.PayrollSettings;
import form.master.PeriodMaster;
import form.master.PhilhealthMaster;
import form.master.PositionMaster;
import form.master.PostionLimitMaster;
import form.master.SSSMaster;
import form.master.SectionMaster;
import form.master.SeriesMaster;
import form.master.ShiftMaster;
import form.master.ShiftgroupMaster;
import form.master.TaxMaster;
import form.master.UserMaster;
import form.master.UsergroupMaster;
import form.report.BenefitsReports;
import form.report.PayrollReports;
import form.report.TimekeepingReports;
import form.report.UnionDownload;
import form.report._201Reports;
import form.transaction.AllowanceEntry;
import form.transaction.AlphalistEntry;
import form.transaction.GeneratePayroll;
import form.transaction.GroupShiftUpdating;
import form.transaction.LoanEntry;
import form.transaction.LogUpload;
import form.transaction.PayrollEntry;
import form.transaction.PayrollEntryDay;
import form.transaction.PayrollMonthlyEntry;
import form.transaction.SalaryAdjustmentEntry;

import java.awt.Color;
import java.awt.Component;
import java.awt.Desktop;
import java.awt.Dimension;
import java.awt.EventQueue;
import java.awt.Font;
import java.awt.GridLayout;
import java.awt.Image;
import java.awt.Point;
import java.awt.Toolkit;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.awt.event.ComponentAdapter;
import java.awt.event.ComponentEvent;
import java.awt.event.WindowAdapter;
import java.awt.event.WindowEvent;
import java.beans.Beans;
import java.io.IOException;
import java.lang.reflect.InvocationTargetException;
import java.net.URI;
import java.net.URL;
import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.logging.Level;
import java.util.logging.Logger;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;
import javax.persistence.Query;
import javax.swing.BorderFactory;
import javax.swing.ButtonGroup;
import javax.swing.GroupLayout;
import javax.swing.Icon;
import javax.swing.ImageIcon;
import javax.swing.JCheckBoxMenuItem;
import javax.swing.JComboBox;
import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.JLabel;
import javax.swing.JMenu;
import javax.swing.JMenuBar;
import javax.swing.JMenuItem;
import javax.swing.JOptionPane;
import javax.swing.JPanel;
import javax.swing.JPasswordField;
import javax.swing.JPopupMenu;
import javax.swing.JRadioButtonMenuItem;
import javax.swing.JTextField;
import javax.swing.SwingConstants;
import javax.swing.SwingUtilities;
import javax.swing.UIManager;
import javax.swing.UnsupportedLookAndFeelException;

import org.jdesktop.beansbinding.AutoBinding;
import org.jdesktop.beansbinding.BeanProperty;
import org.jdesktop.beansbinding.Binding;
import org.jdesktop.beansbinding.BindingGroup;
import org.jdesktop.beansbinding.Bindings;
import org.jdesktop.beansbinding.ELProperty;
import org.jdesktop.swingbinding.JComboBoxBinding;
import org.jdesktop.swingbinding.SwingBindings;

/**
 * Top-level frame whose menus launch the other forms. It owns the entity manager that this class
 * uses for login, version upgrades, password changes and period changes, and it passes that same
 * instance to Variables after login.
 */
public class MainMDI extends JFrame {

    private final Point point = new Point();
    /**
     * Holds every menu, submenu and item that loadShortcuts finds, in visit order. setMenuEnabled
     * walks this list to apply view rights, so the list stays empty until loadShortcuts has run.
     */
    private final List<JMenuItem> menuItems = new ArrayList<>();
    private final String title = "NORTHWIND ";
    /**
     * checkVer strips the dot from the program version and compares the result as an integer with
     * the stored version ("1.00" becomes 100). After a successful upgrade it writes this version
     * back. The version also appears in the window title and the About box.
     */
    private final String version = "1.00";
    /**
     * Opened by the Website item, and by checkVer when the database is newer than the program.
     */
    private final String website = "http://vendor.example/payroll";
    private JRadioButtonMenuItem WindowsRadioButtonMenuItem;
    private JMenuItem _201ReportsMenuItem;
    private JMenuItem aboutMenuItem;
    private JMenuItem accessGroupMenuItem;
    private JMenuItem adjustmentMenuItem;
    private JMenuItem adjustmentTypeMenuItem;
    private JMenuItem allowanceMenuItem;
    private JCheckBoxMenuItem alwaysOnTopMenuItem;
    private JMenuItem bankMenuItem;
    private JMenuItem branchMasterMenuItem;
    private JMenuItem shiftGroupMenuItem;
    private JMenuItem leaveTypeMenuItem;
    private JMenuItem dtrMachineMenuItem;
    private JMenuItem groupShiftMenuItem;
    private JMenuItem payrollDayMenuItem;
    private JMenuItem benefitsReportsMenuItem;
    private JMenuItem companyMenuItem;
    private JMenuItem changePasswordMenuItem;
    private JMenuItem changePeriodMenuItem;
    private JMenuItem departmentMenuItem;
    private JMenuItem employeeMenuItem;
    /**
     * Created in initComponents and null only at design time. Every query, lookup and transaction
     * in this class goes through it.
     */
    private EntityManager entityManager;
    private JMenuItem exitMenuItem;
    private JMenu fileMenu;
    private JMenuItem generatePayrollMenuItem;
    private JMenu helpMenu;
    private JMenuItem holidayMenuItem;
    private JMenu jMenu1;
    private JMenu jMenu3;
    private JMenu jMenu4;
    private JMenu jMenu5;
    private JMenu jMenu6;
    private JMenu jMenu7;
    private JRadioButtonMenuItem jRadioButtonMenuItem1;
    private JPopupMenu.Separator jSeparator1;
    private JPopupMenu.Separator jSeparator4;
    private JPopupMenu.Separator jSeparator5;
    private JMenuItem loanEntryMenuItem;
    private JMenuItem logUploadMenuItem1;
    private JMenuItem logoutMenuItem;
    private JMenuBar menuBar;
    private JRadioButtonMenuItem mintRadioButtonMenuItem;
    private JRadioButtonMenuItem nimbusRadioButtonMenuItem;
    private JMenuItem payrollMenuItem;
    private JMenuItem payrollMenuItem2;
    private JMenuItem payrollReportsMenuItem;
    private JMenuItem payrollReportsMenuItem1;
    private JMenuItem payrollReportsMenuItem2;
    private JMenuItem payrollSettingsMenuItem;
    private JMenuItem payrollSettingsMenuItem1;
    /**
     * Bound to periodList in initComponents and reused by every changePeriod dialog rather than
     * recreated.
     */
    private JComboBox periodCombo;
    private List<Period> periodList;
    private JMenuItem periodMenuItem;
    private Query periodQuery;
    private JMenuItem philhealthMenuItem;
    private JMenuItem positionMenuItem;
    private JMenuItem positionMenuItem1;
    private JMenu regulatoryMenu;
    private JMenuItem seriesMenuItem;
    /**
     * Loaded once at construction. changePeriod reads and updates the current period on its first
     * row, so at least one Settings row must exist before that dialog is used.
     */
    private List<Settings> settingsList;
    private JMenu settingsMenu;
    private Query settingsQuery;
    private JMenuItem shiftMenuItem;
    private ButtonGroup skinsButtonGroup;
    private JMenu skinsMenu;
    private JMenuItem sssMenuItem;
    private JPanel statusPanel;
    /**
     * Rows of the System entity, loaded once. checkVer treats the first row as the stored program
     * version and inserts a row when the table is empty.
     */
    private List<entity.System> systemList;
    private JMenu systemMenu;
    private Query systemQuery;
    private JMenuItem taxMenuItem;
    private JMenuItem timekeepingReportsMenuItem;
    private JMenuItem userAccountMenuItem;
    private JLabel userLabel;
    private JMenuItem websiteMenuItem;
    /**
     * Groups the radio items that showMenu creates for each opened form, so selecting one
     * deselects the others.
     */
    private ButtonGroup windowButtonGroup;
    /**
     * Holds the period combo binding and the always-on-top binding; both take effect only when
     * bind() runs at the end of initComponents.
     */
    private BindingGroup bindingGroup;

    /**
     * The order matters. UI defaults are set before any component exists, so they take effect.
     * loadShortcuts needs the finished menus and must fill menuItems before login calls
     * setMenuEnabled. checkVer runs before login, so an outdated program exits before asking for
     * credentials. Both checkVer and login can end the process through the Exit item.
     */
    public MainMDI() {
        // These UIManager defaults are read by components created afterwards: black disabled text,
        // grey text for disabled menu items, and a background for a calendar component key.
        UIManager.put("nimbusDisabledText", Color.BLACK);
        UIManager.put("MenuItem[Disabled].textForeground", Color.decode("#8e8f91"));
        UIManager.put("\"JCalendar\".background", Color.BLACK);
        // Loads the window icon from the classpath resource form/vade.png through the system class
        // loader.
        setIconImage(new ImageIcon(Toolkit.getDefaultToolkit().createImage(ClassLoader.getSystemResource("form/vade.png"))).getImage());
        initComponents();
        loadShortcuts();
        checkVer();
        setTitle(title + version);
        login();
        // Reached only after a successful login, because cancelling login exits. Other classes
        // then obtain the entity manager through Variables.
        Variables.setEntityManager(entityManager);
    }

    /**
     * Builds all widgets, menus and bindings. At design time (Beans.isDesignTime) it skips the
     * database so a GUI builder can create the frame; the entity manager and queries then stay
     * null and the lists empty. At run time it opens the persistence unit and runs three queries
     * at once, so a database failure surfaces here, during construction.
     */
    private void initComponents() {

        bindingGroup = new BindingGroup();

        skinsButtonGroup = new ButtonGroup();
        // Creates one entity manager from a new factory on the persistence unit named PU. The
        // factory itself is not stored.
        entityManager = Beans.isDesignTime() ? null : Persistence.createEntityManagerFactory("PU").createEntityManager();

        systemQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT s FROM System s");
        // getResultList runs the query now; this class never queries the list again.
        systemList = Beans.isDesignTime() ? Collections.emptyList() : systemQuery.getResultList();
        windowButtonGroup = new ButtonGroup();

        // Periods are ordered by start date, and that order is the order shown in the period
        // combo.
        periodQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT p FROM Period p ORDER BY p.periodStart");
        periodList = Beans.isDesignTime() ? Collections.emptyList() : periodQuery.getResultList();
        periodCombo = new JComboBox<>();

        settingsQuery = Beans.isDesignTime() ? null : entityManager.createQuery("SELECT s FROM Settings s");
        settingsList = Beans.isDesignTime() ? Collections.emptyList() : settingsQuery.getResultList();
        statusPanel = new JPanel();
        userLabel = new JLabel();
        menuBar = new JMenuBar();
        fileMenu = new JMenu();
        changePeriodMenuItem = new JMenuItem();
        jSeparator1 = new javax.swing.JPopupMenu.Separator();
        logoutMenuItem = new JMenuItem();
        jSeparator4 = new javax.swing.JPopupMenu.Separator();
        changePasswordMenuItem = new JMenuItem();
        jSeparator5 = new javax.swing.JPopupMenu.Separator();
        systemMenu = new JMenu();
        userAccountMenuItem = new JMenuItem();
        accessGroupMenuItem = new JMenuItem();
        seriesMenuItem = new JMenuItem();
        exitMenuItem = new JMenuItem();
        jMenu4 = new JMenu();
        employeeMenuItem = new JMenuItem();
        jMenu3 = new JMenu();
        companyMenuItem = new JMenuItem();
        positionMenuItem = new JMenuItem();
        departmentMenuItem = new JMenuItem();
        bankMenuItem = new JMenuItem();
        branchMasterMenuItem = new JMenuItem();
        shiftGroupMenuItem = new JMenuItem();
        leaveTypeMenuItem = new JMenuItem();
        dtrMachineMenuItem = new JMenuItem();
        groupShiftMenuItem = new JMenuItem();
        payrollDayMenuItem = new JMenuItem();
        positionMenuItem1 = new JMenuItem();
        _201ReportsMenuItem = new JMenuItem();
        jMenu5 = new JMenu();
        allowanceMenuItem = new JMenuItem();
        loanEntryMenuItem = new JMenuItem();
        benefitsReportsMenuItem = new JMenuItem();
        jMenu6 = new JMenu();
        logUploadMenuItem1 = new JMenuItem();
        shiftMenuItem = new JMenuItem();
        timekeepingReportsMenuItem = new JMenuItem();
        jMenu7 = new JMenu();
        generatePayrollMenuItem = new JMenuItem();
        payrollMenuItem = new JMenuItem();
        payrollMenuItem2 = new JMenuItem();
        adjustmentMenuItem = new JMenuItem();
        regulatoryMenu = new JMenu();
        sssMenuItem = new JMenuItem();
        philhealthMenuItem = new JMenuItem();
        taxMenuItem = new JMenuItem();
        jMenu1 = new JMenu();
        payrollSettingsMenuItem = new JMenuItem();
        periodMenuItem = new JMenuItem();
        holidayMenuItem = new JMenuItem();
        adjustmentTypeMenuItem = new JMenuItem();
        payrollSettingsMenuItem1 = new JMenuItem();
        payrollReportsMenuItem1 = new JMenuItem();
        payrollReportsMenuItem2 = new JMenuItem();
        payrollReportsMenuItem = new JMenuItem();
        settingsMenu = new JMenu();
        skinsMenu = new JMenu();
        nimbusRadioButtonMenuItem = new JRadioButtonMenuItem();
        WindowsRadioButtonMenuItem = new JRadioButtonMenuItem();
        jRadioButtonMenuItem1 = new JRadioButtonMenuItem();
        mintRadioButtonMenuItem = new JRadioButtonMenuItem();
        alwaysOnTopMenuItem = new JCheckBoxMenuItem();
        helpMenu = new JMenu();
        aboutMenuItem = new JMenuItem();
        websiteMenuItem = new JMenuItem();

        // Keeps the combo's items in step with periodList. The READ_WRITE binding becomes active
        // only when bindingGroup.bind() runs near the end of this method.
        JComboBoxBinding jComboBoxBinding = SwingBindings.createJComboBoxBinding(AutoBinding.UpdateStrategy.READ_WRITE, periodList, periodCombo, "periodComboElements");
        jComboBoxBinding.setSourceNullValue(null);
        jComboBoxBinding.setSourceUnreadableValue(null);
        bindingGroup.addBinding(jComboBoxBinding);

        // Closing the frame ends the process, just as the Exit item does.
        setDefaultCloseOperation(javax.swing.WindowConstants.EXIT_ON_CLOSE);
        statusPanel.setFont(new Font("sansserif", 0, 10));

        // Replaced by the user code and name after a successful login.
        userLabel.setText("Not logged in");
        userLabel.setVerticalTextPosition(SwingConstants.TOP);

        // The label stretches horizontally from a default width of 270 and sits at the top of the
        // status panel.
        GroupLayout statusPanelLayout = new GroupLayout(statusPanel);
        statusPanel.setLayout(statusPanelLayout);
        statusPanelLayout.setHorizontalGroup(
                statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addComponent(userLabel, GroupLayout.DEFAULT_SIZE, 270, Short.MAX_VALUE)
        );
        statusPanelLayout.setVerticalGroup(
                statusPanelLayout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(statusPanelLayout.createSequentialGroup()
                        .addComponent(userLabel)
                        .addGap(0, 0, Short.MAX_VALUE))
        );

        // Top-level menus are laid out in a two-column grid rather than a single bar, in a 300 by
        // 120 area. With the seven menus added below, this gives four rows, the last holding only
        // Help.
        menuBar.setLayout(new java.awt.GridLayout(0, 2));
        menuBar.setBorder(BorderFactory.createEtchedBorder());
        menuBar.setPreferredSize(new java.awt.Dimension(300, 120));

        fileMenu.setText("File");

        // Labels set here are later prefixed with [n] by loadShortcuts. Until then each item's
        // default action command equals its label, and loadShortcuts fixes that label as the
        // command used for form titles and rights.
        changePeriodMenuItem.setText("Change Period");
        changePeriodMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                changePeriodMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(changePeriodMenuItem);
        fileMenu.add(jSeparator1);

        logoutMenuItem.setText("Logout");
        logoutMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                logoutMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(logoutMenuItem);
        fileMenu.add(jSeparator4);

        changePasswordMenuItem.setText("Change Password");
        changePasswordMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                changePasswordMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(changePasswordMenuItem);
        fileMenu.add(jSeparator5);

        systemMenu.setText("System");

        userAccountMenuItem.setText("User Account");
        userAccountMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                userAccountMenuItemActionPerformed(evt);
            }
        });
        systemMenu.add(userAccountMenuItem);

        accessGroupMenuItem.setText("Access Group");
        accessGroupMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                accessGroupMenuItemActionPerformed(evt);
            }
        });
        systemMenu.add(accessGroupMenuItem);

        seriesMenuItem.setText("Series");
        seriesMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                seriesMenuItemActionPerformed(evt);
            }
        });
        systemMenu.add(seriesMenuItem);

        fileMenu.add(systemMenu);

        // loadShortcuts later replaces this mnemonic with the digit 5, because Exit is the fifth
        // numbered entry in File; the separators are not counted.
        exitMenuItem.setMnemonic('x');
        exitMenuItem.setText("Exit");
        exitMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                exitMenuItemActionPerformed(evt);
            }
        });
        fileMenu.add(exitMenuItem);

        menuBar.add(fileMenu);

        jMenu4.setText("201");

        employeeMenuItem.setText("Employee");
        employeeMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                employeeMenuItemActionPerformed(evt);
            }
        });
        jMenu4.add(employeeMenuItem);

        jMenu3.setText("Maintenance");

        companyMenuItem.setText("Company");
        companyMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                companyMenuItemActionPerformed(evt);
            }
        });
        jMenu3.add(companyMenuItem);

        positionMenuItem.setText("Position");
        positionMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                positionMenuItemActionPerformed(evt);
            }
        });
        jMenu3.add(positionMenuItem);

        departmentMenuItem.setText("Department");
        departmentMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                departmentMenuItemActionPerformed(evt);
            }
        });
        jMenu3.add(departmentMenuItem);

        bankMenuItem.setText("Bank");
        bankMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                bankMenuItemActionPerformed(evt);
            }
        });
        jMenu3.add(bankMenuItem);

        branchMasterMenuItem.setText("Branch");
        branchMasterMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                branchMasterMenuItemActionPerformed(evt);
            }
        });
        jMenu3.add(branchMasterMenuItem);

        shiftGroupMenuItem.setText("Shift Group");
        shiftGroupMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                shiftGroupMenuItemActionPerformed(evt);
            }
        });
        jMenu3.add(shiftGroupMenuItem);

        leaveTypeMenuItem.setText("Leave Type");
        leaveTypeMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                leaveTypeMenuItemActionPerformed(evt);
            }
        });
        jMenu3.add(leaveTypeMenuItem);

        positionMenuItem1.setText("Position Limit");
        positionMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                positionMenuItem1ActionPerformed(evt);
            }
        });
        jMenu3.add(positionMenuItem1);

        jMenu4.add(jMenu3);

        // The explicit action command makes the form title and the view-rights key "201 Reports"
        // instead of the bare label Reports, which other menus also use.
        _201ReportsMenuItem.setText("Reports");
        _201ReportsMenuItem.setActionCommand("201 Reports");
        _201ReportsMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                _201ReportsMenuItemActionPerformed(evt);
            }
        });
        jMenu4.add(_201ReportsMenuItem);

        menuBar.add(jMenu4);

        jMenu5.setText("Benefits");

        allowanceMenuItem.setText("Allowance");
        allowanceMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                allowanceMenuItemActionPerformed(evt);
            }
        });
        jMenu5.add(allowanceMenuItem);

        loanEntryMenuItem.setText("Salary Deduction");
        loanEntryMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                loanEntryMenuItemActionPerformed(evt);
            }
        });
        jMenu5.add(loanEntryMenuItem);

        benefitsReportsMenuItem.setText("Reports");
        benefitsReportsMenuItem.setActionCommand("Benefits Reports");
        benefitsReportsMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                benefitsReportsMenuItemActionPerformed(evt);
            }
        });
        jMenu5.add(benefitsReportsMenuItem);

        menuBar.add(jMenu5);

        jMenu6.setText("Time Keeping");

        logUploadMenuItem1.setText("Log Upload");
        logUploadMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                logUploadMenuItem1ActionPerformed(evt);
            }
        });
        jMenu6.add(logUploadMenuItem1);

        shiftMenuItem.setText("Shift");
        shiftMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                shiftMenuItemActionPerformed(evt);
            }
        });
        jMenu6.add(shiftMenuItem);

        dtrMachineMenuItem.setText("DTR Machine");
        dtrMachineMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                dtrMachineMenuItemActionPerformed(evt);
            }
        });
        jMenu6.add(dtrMachineMenuItem);

        groupShiftMenuItem.setText("Group Shift");
        groupShiftMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                groupShiftMenuItemActionPerformed(evt);
            }
        });
        jMenu6.add(groupShiftMenuItem);

        timekeepingReportsMenuItem.setText("Reports");
        timekeepingReportsMenuItem.setActionCommand("Timekeeping Reports");
        timekeepingReportsMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                timekeepingReportsMenuItemActionPerformed(evt);
            }
        });
        jMenu6.add(timekeepingReportsMenuItem);

        menuBar.add(jMenu6);

        jMenu7.setText("Payroll");

        generatePayrollMenuItem.setText("Generate Payroll");
        generatePayrollMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                generatePayrollMenuItemActionPerformed(evt);
            }
        });
        jMenu7.add(generatePayrollMenuItem);

        payrollMenuItem.setText("Payroll Weekly");
        payrollMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payrollMenuItemActionPerformed(evt);
            }
        });
        jMenu7.add(payrollMenuItem);

        payrollMenuItem2.setText("Payroll Monthly");
        payrollMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payrollMenuItem2ActionPerformed(evt);
            }
        });
        jMenu7.add(payrollMenuItem2);

        adjustmentMenuItem.setText("Salary Adjustment Entry");
        adjustmentMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adjustmentMenuItemActionPerformed(evt);
            }
        });
        jMenu7.add(adjustmentMenuItem);

        payrollDayMenuItem.setText("Payroll Per Day");
        payrollDayMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payrollDayMenuItemActionPerformed(evt);
            }
        });
        jMenu7.add(payrollDayMenuItem);

        regulatoryMenu.setText("Regulatory");

        sssMenuItem.setText("SSS");
        sssMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                sssMenuItemActionPerformed(evt);
            }
        });
        regulatoryMenu.add(sssMenuItem);

        philhealthMenuItem.setText("Philhealth");
        philhealthMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                philhealthMenuItemActionPerformed(evt);
            }
        });
        regulatoryMenu.add(philhealthMenuItem);

        taxMenuItem.setText("Tax");
        taxMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                taxMenuItemActionPerformed(evt);
            }
        });
        regulatoryMenu.add(taxMenuItem);

        jMenu7.add(regulatoryMenu);

        jMenu1.setText("Maintenance");

        payrollSettingsMenuItem.setText("Payroll Settings");
        payrollSettingsMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payrollSettingsMenuItemActionPerformed(evt);
            }
        });
        jMenu1.add(payrollSettingsMenuItem);

        periodMenuItem.setText("Period");
        periodMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                periodMenuItemActionPerformed(evt);
            }
        });
        jMenu1.add(periodMenuItem);

        holidayMenuItem.setText("Holiday");
        holidayMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                holidayMenuItemActionPerformed(evt);
            }
        });
        jMenu1.add(holidayMenuItem);

        adjustmentTypeMenuItem.setText("Adjustment Type");
        adjustmentTypeMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                adjustmentTypeMenuItemActionPerformed(evt);
            }
        });
        jMenu1.add(adjustmentTypeMenuItem);

        payrollSettingsMenuItem1.setText("Company Settings");
        payrollSettingsMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payrollSettingsMenuItem1ActionPerformed(evt);
            }
        });
        jMenu1.add(payrollSettingsMenuItem1);

        jMenu7.add(jMenu1);

        // This item, Generate 13th Month and the Payroll Reports item all share the command
        // "Payroll Reports". The same right therefore enables all three, and their forms get the
        // same base title.
        payrollReportsMenuItem1.setText("Bank Transamittal");
        payrollReportsMenuItem1.setActionCommand("Payroll Reports");
        payrollReportsMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payrollReportsMenuItem1ActionPerformed(evt);
            }
        });
        jMenu7.add(payrollReportsMenuItem1);

        payrollReportsMenuItem2.setText("Generate 13th Month");
        payrollReportsMenuItem2.setActionCommand("Payroll Reports");
        payrollReportsMenuItem2.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payrollReportsMenuItem2ActionPerformed(evt);
            }
        });
        jMenu7.add(payrollReportsMenuItem2);

        payrollReportsMenuItem.setText("Reports");
        payrollReportsMenuItem.setActionCommand("Payroll Reports");
        payrollReportsMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                payrollReportsMenuItemActionPerformed(evt);
            }
        });
        jMenu7.add(payrollReportsMenuItem);

        menuBar.add(jMenu7);

        settingsMenu.setText("Settings");

        skinsMenu.setText("Skins");

        // All four skin items call skinChanged, which hands the item's label to setSkin. Graphite
        // starts selected to match the look-and-feel that main installs.
        skinsButtonGroup.add(nimbusRadioButtonMenuItem);
        nimbusRadioButtonMenuItem.setText("Nimbus");
        nimbusRadioButtonMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                skinChanged(evt);
            }
        });
        skinsMenu.add(nimbusRadioButtonMenuItem);

        skinsButtonGroup.add(WindowsRadioButtonMenuItem);
        WindowsRadioButtonMenuItem.setText("Windows");
        WindowsRadioButtonMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                skinChanged(evt);
            }
        });
        skinsMenu.add(WindowsRadioButtonMenuItem);

        skinsButtonGroup.add(jRadioButtonMenuItem1);
        jRadioButtonMenuItem1.setSelected(true);
        jRadioButtonMenuItem1.setText("Graphite");
        jRadioButtonMenuItem1.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                skinChanged(evt);
            }
        });
        skinsMenu.add(jRadioButtonMenuItem1);

        skinsButtonGroup.add(mintRadioButtonMenuItem);
        mintRadioButtonMenuItem.setText("Mint");
        mintRadioButtonMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                skinChanged(evt);
            }
        });
        skinsMenu.add(mintRadioButtonMenuItem);

        settingsMenu.add(skinsMenu);

        alwaysOnTopMenuItem.setText("Always on Top");
        // Two-way binding between the frame's alwaysOnTop property and the check box. Ticking the
        // box keeps this window above the others, and the box always shows the frame's current
        // state.
        Binding binding = Bindings.createAutoBinding(AutoBinding.UpdateStrategy.READ_WRITE, this, ELProperty.create("${alwaysOnTop}"), alwaysOnTopMenuItem, BeanProperty.create("selected"));
        bindingGroup.addBinding(binding);

        settingsMenu.add(alwaysOnTopMenuItem);

        menuBar.add(settingsMenu);

        helpMenu.setText("Help");

        aboutMenuItem.setText("About");
        aboutMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                aboutMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(aboutMenuItem);

        websiteMenuItem.setText("Website");
        websiteMenuItem.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                websiteMenuItemActionPerformed(evt);
            }
        });
        helpMenu.add(websiteMenuItem);

        menuBar.add(helpMenu);

        setJMenuBar(menuBar);

        GroupLayout layout = new GroupLayout(getContentPane());
        getContentPane().setLayout(layout);
        // The content pane holds only the status panel at its preferred size, so the packed frame
        // consists mostly of the menu grid.
        layout.setHorizontalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(layout.createSequentialGroup()
                        .addComponent(statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addContainerGap(GroupLayout.DEFAULT_SIZE, Short.MAX_VALUE))
        );
        layout.setVerticalGroup(
                layout.createParallelGroup(GroupLayout.Alignment.LEADING)
                .addGroup(GroupLayout.Alignment.TRAILING, layout.createSequentialGroup()
                        .addGap(0, 0, 0)
                        .addComponent(statusPanel, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE)
                        .addGap(0, 0, 0))
        );

        // Activates both bindings. It must run after every binding has been added to the group.
        bindingGroup.bind();

        pack();
    }

    /**
     * checkVer and login also reach this handler through doClick to end the process.
     */
    private void exitMenuItemActionPerformed(ActionEvent evt) {
        System.exit(0);
    }

    /**
     * Shows the login dialog again. Cancelling it exits the program; a successful login applies
     * menu rights for the new user.
     */
    private void logoutMenuItemActionPerformed(ActionEvent evt) {
        login();
    }

    /**
     * Each handler like this passes a form class to showMenu along with the event. The event's
     * action command becomes the form's title.
     */
    private void userAccountMenuItemActionPerformed(ActionEvent evt) {
        showMenu(UserMaster.class, evt);
    }

    private void seriesMenuItemActionPerformed(ActionEvent evt) {
        showMenu(SeriesMaster.class, evt);
    }

    private void accessGroupMenuItemActionPerformed(ActionEvent evt) {
        showMenu(UsergroupMaster.class, evt);
    }

    private void changePasswordMenuItemActionPerformed(ActionEvent evt) {
        changePassword();
    }

    /**
     * The label carries the [n] prefix added by loadShortcuts, for example "[3] Graphite". setSkin
     * matches by substring, so the prefix does not matter.
     */
    private void skinChanged(ActionEvent evt) {
        setSkin(((JRadioButtonMenuItem) evt.getSource()).getText());
    }

    private void aboutMenuItemActionPerformed(ActionEvent evt) {
        showAbout();
    }

    /**
     * Opens the product website in the system browser; if that fails, the error message is shown
     * in a dialog.
     */
    private void websiteMenuItemActionPerformed(ActionEvent evt) {
        try {
            Desktop.getDesktop().browse(URI.create(website));
        } catch (IOException e) {
            JOptionPane.showMessageDialog(this, e.getMessage());
        }
    }

    private void employeeMenuItemActionPerformed(ActionEvent evt) {
        showMenu(EmployeeMaster.class, evt);
    }

    private void payrollMenuItemActionPerformed(ActionEvent evt) {
        showMenu(PayrollEntry.class, evt);
    }

    private void sssMenuItemActionPerformed(ActionEvent evt) {
        showMenu(SSSMaster.class, evt);
    }

    private void philhealthMenuItemActionPerformed(ActionEvent evt) {
        showMenu(PhilhealthMaster.class, evt);
    }

    private void shiftMenuItemActionPerformed(ActionEvent evt) {
        showMenu(ShiftMaster.class, evt);
    }

    private void positionMenuItemActionPerformed(ActionEvent evt) {
        showMenu(PositionMaster.class, evt);
    }

    private void companyMenuItemActionPerformed(ActionEvent evt) {
        showMenu(SectionMaster.class, evt);
    }

    private void departmentMenuItemActionPerformed(ActionEvent evt) {
        showMenu(DepartmentMaster.class, evt);
    }

    private void adjustmentTypeMenuItemActionPerformed(ActionEvent evt) {
        showMenu(AdjustmentTypeMaster.class, evt);
    }

    private void periodMenuItemActionPerformed(ActionEvent evt) {
        showMenu(PeriodMaster.class, evt);
    }

    private void adjustmentMenuItemActionPerformed(ActionEvent evt) {
        showMenu(SalaryAdjustmentEntry.class, evt);
    }

    private void taxMenuItemActionPerformed(ActionEvent evt) {
        showMenu(TaxMaster.class, evt);
    }

    private void changePeriodMenuItemActionPerformed(ActionEvent evt) {
        changePeriod();
    }

    private void loanEntryMenuItemActionPerformed(ActionEvent evt) {
        showMenu(LoanEntry.class, evt);
    }

    private void holidayMenuItemActionPerformed(ActionEvent evt) {
        showMenu(HolidayMaster.class, evt);
    }

    private void payrollSettingsMenuItemActionPerformed(ActionEvent evt) {
        showMenu(PayrollSettings.class, evt);
    }

    private void allowanceMenuItemActionPerformed(ActionEvent evt) {
        showMenu(AllowanceEntry.class, evt);
    }

    private void timekeepingReportsMenuItemActionPerformed(ActionEvent evt) {
        showMenu(TimekeepingReports.class, evt);
    }

    private void payrollReportsMenuItemActionPerformed(ActionEvent evt) {
        showMenu(PayrollReports.class, evt);
    }

    private void benefitsReportsMenuItemActionPerformed(ActionEvent evt) {
        showMenu(BenefitsReports.class, evt);
    }

    private void generatePayrollMenuItemActionPerformed(ActionEvent evt) {
        showMenu(GeneratePayroll.class, evt);
    }

    private void bankMenuItemActionPerformed(ActionEvent evt) {
        showMenu(BankMaster.class, evt);
    }

    private void branchMasterMenuItemActionPerformed(ActionEvent evt) {
        showMenu(BranchMaster.class, evt);
    }

    private void shiftGroupMenuItemActionPerformed(ActionEvent evt) {
        showMenu(ShiftgroupMaster.class, evt);
    }

    private void leaveTypeMenuItemActionPerformed(ActionEvent evt) {
        showMenu(LeaveTypeMaster.class, evt);
    }

    private void dtrMachineMenuItemActionPerformed(ActionEvent evt) {
        showMenu(DtrMachineMaster.class, evt);
    }

    private void groupShiftMenuItemActionPerformed(ActionEvent evt) {
        showMenu(GroupShiftUpdating.class, evt);
    }

    private void payrollDayMenuItemActionPerformed(ActionEvent evt) {
        showMenu(PayrollEntryDay.class, evt);
    }

    private void _201ReportsMenuItemActionPerformed(ActionEvent evt) {
        showMenu(_201Reports.class, evt);
    }

    private void payrollReportsMenuItem1ActionPerformed(ActionEvent evt) {
        showMenu(UnionDownload.class, evt);
    }

    private void payrollReportsMenuItem2ActionPerformed(ActionEvent evt) {
        showMenu(AlphalistEntry.class, evt);
    }

    /**
     * The only entry that passes a constructor argument. showMenu looks for a LogUpload
     * constructor whose parameter type is the runtime class of FormFunction.Branch.
     */
    private void logUploadMenuItem1ActionPerformed(ActionEvent evt) {
        showMenu(LogUpload.class, evt, LogUpload.FormFunction.Branch);
    }

    private void payrollMenuItem2ActionPerformed(ActionEvent evt) {
        showMenu(PayrollMonthlyEntry.class, evt);
    }

    private void payrollSettingsMenuItem1ActionPerformed(ActionEvent evt) {
        showMenu(DocumentMaster.class, evt);
    }

    private void positionMenuItem1ActionPerformed(ActionEvent evt) {
        showMenu(PostionLimitMaster.class, evt);
    }

    /**
     * Installs the Graphite look-and-feel synchronously on the event thread before any component
     * exists, so the frame is built with it. If that look-and-feel is unsupported the exception is
     * ignored and the default look remains.
     */
    public static void main(String args[]) throws InterruptedException, InvocationTargetException {
        SwingUtilities.invokeAndWait(new Runnable() {
            @Override
            public void run() {
                try {
                    UIManager.setLookAndFeel(new GraphiteLookAndFeel());
                } catch (UnsupportedLookAndFeelException e) {
                }
            }
        });
        // The frame is built on the event thread. Its constructor shows the modal login dialog, so
        // this call blocks there until the user answers.
        EventQueue.invokeLater(new Runnable() {
            @Override
            public void run() {
                MainMDI main = new MainMDI();
                main.setVisible(true);
                // Centres the frame on the screen after it has been shown.
                main.setLocationRelativeTo(null);
            }
        });
    }

    /**
     * Matches the label by substring, first against the bundled JTattoo themes and then against
     * installed look-and-feel names. For example, "[3] Graphite" sets Graphite directly, while
     * "[1] Nimbus" sets no theme directly but matches the installed Nimbus. A later match replaces
     * an earlier one. Finally this frame's component tree is refreshed so its existing components
     * take on the new look.
     */
    private void setSkin(String skin) {
        try {
            if (skin.contains("Graphite")) {
                UIManager.setLookAndFeel(new GraphiteLookAndFeel());
            }
            if (skin.contains("Noire")) {
                UIManager.setLookAndFeel(new NoireLookAndFeel());
            }
            if (skin.contains("Smart")) {
                UIManager.setLookAndFeel(new SmartLookAndFeel());
            }
            if (skin.contains("Texture")) {
                UIManager.setLookAndFeel(new TextureLookAndFeel());
            }
            if (skin.contains("Mint")) {
                UIManager.setLookAndFeel(new MintLookAndFeel());
            }
            // Stops at the first installed look-and-feel whose name appears in the label. "[2]
            // Windows" matches only where the platform installs one named Windows.
            for (UIManager.LookAndFeelInfo info : UIManager.getInstalledLookAndFeels()) {
                if (skin.contains(info.getName())) {
                    UIManager.setLookAndFeel(info.getClassName());
                    break;
                }
            }

            SwingUtilities.updateComponentTreeUI(this);
        } catch (ClassNotFoundException ex) {
            Logger.getLogger(MainMDI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (InstantiationException ex) {
            Logger.getLogger(MainMDI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (IllegalAccessException ex) {
            Logger.getLogger(MainMDI.class.getName()).log(Level.SEVERE, null, ex);
        } catch (UnsupportedLookAndFeelException ex) {
            Logger.getLogger(MainMDI.class.getName()).log(Level.SEVERE, null, ex);
        }
    }

    private void setImage() {
        URL url = ClassLoader.getSystemResource("images/vade.png");
        Toolkit kit = Toolkit.getDefaultToolkit();
        Image img = kit.createImage(url);

        (getFrames()[0]).setIconImage(img);
    }

    // Compares the stored database version with the program version and applies schema upgrades.
    private void checkVer() {
        // A database with no System row is treated as matching this program. A row carrying the
        // current version is inserted and committed, so the comparison below finds the two
        // versions equal.
        if (systemList.isEmpty()) {
            entityManager.getTransaction().begin();
            entity.System s = new entity.System(true);
            s.setVersion(version);
            systemList.add(s);
            entityManager.persist(s);
            entityManager.getTransaction().commit();

        }
        int dbVer;
        int progVer;
        // Versions are compared as integers with the dot removed: "1.07" gives 107 and "1.00"
        // gives 100. "1.1" gives 11, so the stored and program versions compare as expected only
        // when both have the same number of digits after the dot.
        dbVer = Integer.parseInt(systemList.get(0).getVersion().replace(".", ""));
        progVer = Integer.parseInt(version.replace(".", ""));
        // Runs when the program is newer than the database. Each step below applies while the
        // stored version is below its threshold, so the steps run cumulatively. A database at 107
        // meeting a program at 110 or above runs all three steps; one at 109 runs only the last.
        // All steps are still attempted after one of them fails.
        if (progVer > dbVer) {
            // A failed upgrade statement leaves the stored version as it was, so the next start
            // tries the upgrade again.
            boolean failed = false;
            // One transaction spans every upgrade step and the version update below, and it ends
            // in either a commit or a rollback.
            entityManager.getTransaction().begin();
            // Adds three nullable amount columns to the branch table, after UpdatedID.
            if (dbVer < 108) {
                // DDL runs on the JDBC connection unwrapped from the entity manager, because JPQL
                // cannot alter tables.
                Connection conn = entityManager.unwrap(Connection.class);
                // try-with-resources closes each statement. An SQLException is shown to the user
                // and marks the upgrade as failed.
                try (Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ALTER TABLE `branch` ");
                    sb.append("ADD COLUMN `PagibigAmount` DOUBLE NULL DEFAULT NULL AFTER `UpdatedID`, ");
                    sb.append("ADD COLUMN `SssAmount` DOUBLE NULL DEFAULT NULL AFTER `PagibigAmount`, ");
                    sb.append("ADD COLUMN `PhilhealthAmount` DOUBLE NULL DEFAULT NULL AFTER `SssAmount` ");
                    stmt.executeUpdate(sb.toString());
                } catch (SQLException ex) {
                    JOptionPane.showMessageDialog(this, ex.getMessage());
                    failed = true;
                }
            }
            // Creates the fingerprint table, with a foreign key from EmployeeCode to the employee
            // table.
            if (dbVer < 109) {
                Connection conn = entityManager.unwrap(Connection.class);
                try (Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("CREATE TABLE `employeefingerprint`(");
                    sb.append("  `EmployeeFingerPrintID` int(11) NOT NULL AUTO_INCREMENT,");
                    sb.append("  `EmployeeCode` varchar(15) DEFAULT NULL,");
                    sb.append("  `FingerNo` int(11) DEFAULT NULL,");
                    sb.append("  `FingerPrint` longblob,");
                    sb.append("  `CreatedID` varchar(15) DEFAULT NULL,");
                    sb.append("  `CreatedDate` datetime DEFAULT NULL,");
                    sb.append("  PRIMARY KEY (`EmployeeFingerPrintID`),");
                    sb.append("  KEY `FK_Employeefingerprint_EmployeeCode_idx` (`EmployeeCode`),");
                    sb.append("  CONSTRAINT `FK_Employeefingerprint_EmployeeCode` FOREIGN KEY (`EmployeeCode`) REFERENCES `employee` (`EmployeeCode`) ON DELETE NO ACTION ON UPDATE NO ACTION");
                    sb.append(") ENGINE=InnoDB AUTO_INCREMENT=1 DEFAULT CHARSET=utf8");
                    stmt.executeUpdate(sb.toString());
                } catch (SQLException ex) {
                    JOptionPane.showMessageDialog(this, ex.getMessage());
                    failed = true;
                }
            }
            // Adds a nullable Email column to the employee table, after MothersName.
            if (dbVer < 110) {
                Connection conn = entityManager.unwrap(Connection.class);
                try (Statement stmt = conn.createStatement(ResultSet.TYPE_SCROLL_SENSITIVE, ResultSet.CONCUR_UPDATABLE)) {
                    StringBuilder sb = new StringBuilder();
                    sb.append("ALTER TABLE `idealpayroll`.`employee` ");
                    sb.append("ADD COLUMN `Email` VARCHAR(45) NULL AFTER `MothersName`;");
                    stmt.executeUpdate(sb.toString());
                } catch (SQLException ex) {
                    JOptionPane.showMessageDialog(this, ex.getMessage());
                    failed = true;
                }
            }
            // On success, the first System row, which is a managed entity, takes the new version
            // and the commit writes it. On failure that row keeps the old version.
            if (failed) {
                entityManager.getTransaction().rollback();
            } else {
                systemList.get(0).setVersion(version);
                entityManager.getTransaction().commit();
                JOptionPane.showMessageDialog(this, "Successfully updated to version " + version);
            }
        } else if (dbVer != progVer) {
            JOptionPane.showMessageDialog(this, "Current installed version is " + version + ". Newer version is required to proceed. Redirecting to download site.");
            try {
                Desktop.getDesktop().browse(URI.create(website));
            } catch (Exception e) {
                JOptionPane.showMessageDialog(this, e.getMessage());
            }
            exitMenuItem.doClick();
        }
    }

    // Prefixes every menu entry with a numbered mnemonic per level and collects the entries.
    private void loadShortcuts() {
        // The counters track one level each. count1 numbers the top menus, count2 the entries of
        // the current top menu, and count3 the entries of the current submenu; the lower counters
        // restart at 1 after each menu. Separators are not JMenuItems, so they get no number. A
        // submenu's entries are numbered before the submenu itself. For example, File becomes "[1]
        // File", its submenu "[4] System" holds "[1] User Account" to "[3] Series", and Exit
        // becomes "[5] Exit".
        Integer count1 = 1;
        Integer count2 = 1;
        Integer count3 = 1;

        for (Component component1 : menuBar.getComponents()) {
            if (component1 instanceof JMenu) {
                for (Component component2 : ((JMenu) component1).getMenuComponents()) {
                    if (component2 instanceof JMenu) {
                        for (Component component3 : ((JMenu) component2).getMenuComponents()) {

                            // JMenu extends JMenuItem, so this test accepts any menu entry,
                            // submenus included. Only three levels of nesting are visited.
                            if (component3 instanceof JMenuItem || component3 instanceof JMenu) {
                                // The command is read before the label changes. With no explicit
                                // command, getActionCommand returns the label, so saving it and
                                // setting it back fixes the unprefixed label as the command:
                                // "Employee", not "[1] Employee". showMenu uses that command as
                                // the form title, and setMenuEnabled uses it as the rights key.
                                String actionCommand = ((JMenuItem) component3).getActionCommand();
                                ((JMenuItem) component3).setText("[" + count3 + "] " + ((JMenuItem) component3).getText());
                                // Mnemonics are single digits, so entries numbered 10 or higher
                                // get none. In Payroll, the tenth entry, Reports, therefore has no
                                // digit shortcut.
                                if (count3 < 10) {
                                    ((JMenuItem) component3).setMnemonic(count3.toString().charAt(0));
                                }
                                ((JMenuItem) component3).setActionCommand(actionCommand);
                                menuItems.add(((JMenuItem) component3));
                                count3++;
                            }
                        }
                        // Restarts numbering for the next submenu within the same top menu.
                        count3 = 1;
                    }

                    // Runs for submenus as well, after their own entries have been numbered above,
                    // so a submenu takes the next count2 value among its siblings.
                    if (component2 instanceof JMenuItem || component2 instanceof JMenu) {
                        String actionCommand = ((JMenuItem) component2).getActionCommand();
                        ((JMenuItem) component2).setText("[" + count2 + "] " + ((JMenuItem) component2).getText());
                        if (count2 < 10) {
                            ((JMenuItem) component2).setMnemonic(count2.toString().charAt(0));
                        }
                        ((JMenuItem) component2).setActionCommand(actionCommand);
                        menuItems.add(((JMenuItem) component2));
                        count2++;
                    }
                }
                // Restarts second-level numbering for the next top menu.
                count2 = 1;
            }

            if (component1 instanceof JMenuItem || component1 instanceof JMenu) {
                String actionCommand = ((JMenuItem) component1).getActionCommand();
                ((JMenuItem) component1).setText("[" + count1 + "] " + ((JMenuItem) component1).getText());
                if (count1 < 10) {
                    ((JMenuItem) component1).setMnemonic(count1.toString().charAt(0));
                }
                ((JMenuItem) component1).setActionCommand(actionCommand);
                // Top menus are collected too, but setMenuEnabled skips JMenu entries when it
                // applies rights.
                menuItems.add(((JMenuItem) component1));
                count1++;
            }
        }
    }

    /**
     * Opens a form through its no-argument constructor.
     */
    public void showMenu(Class formClass, ActionEvent evt) {
        this.showMenu(formClass, evt, null);
    }

    /**
     * The form class must be a BaseForm subclass with a public constructor. With no argument a
     * no-argument constructor is used; otherwise the single parameter type must be exactly arg's
     * runtime class, because getConstructor does not match supertypes. Every call creates a new
     * window, even when the same form is already open.
     */
    private void showMenu(Class formClass, ActionEvent evt, Object arg) {
        try {
            final BaseForm newForm;
            if (arg != null) {
                newForm = (BaseForm) formClass.getConstructor(arg.getClass()).newInstance(arg);
            } else {
                newForm = (BaseForm) formClass.newInstance();
            }

            newForm.setVisible(true);
            // The title comes from the triggering item's action command, which loadShortcuts fixed
            // without the [n] prefix.
            newForm.setBaseTitle(evt.getActionCommand());
            newForm.setLocation(0, 0);
            // Adds one radio item per opened form to windowButtonGroup. Choosing the item focuses
            // the form, and activating the form selects the item, which keeps the two in sync.
            final JRadioButtonMenuItem menuItem = new JRadioButtonMenuItem(newForm.getBaseTitle());
            windowButtonGroup.add(menuItem);
            menuItem.setSelected(true);
            menuItem.addActionListener(new ActionListener() {

                @Override
                public void actionPerformed(ActionEvent e) {
                    menuItem.setSelected(true);
                    newForm.requestFocus();
                }

            });
            newForm.addWindowListener(new WindowAdapter() {

                @Override
                public void windowClosing(WindowEvent evt) {
                }

                @Override
                public void windowActivated(WindowEvent evt) {
                    menuItem.setSelected(true);
                }

            });
        } catch (InstantiationException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } catch (IllegalAccessException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } catch (IllegalArgumentException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } catch (InvocationTargetException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        } catch (NoSuchMethodException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
    }

    /**
     * Turns every top menu on or off. Enabling also checks each collected item again. Some items
     * keep their current state: menus, skin radio items, and any item whose command contains
     * Change Period, Logout, Exit, Change Password, About, Website or Always on Top. Every other
     * item is enabled only if LoginInfo grants "<command> - View", for example "Employee - View"
     * or "201 Reports - View". Disabling changes only the top menus and leaves item states as they
     * were.
     */
    public final void setMenuEnabled(boolean val) {
        for (int i = 0; i < menuBar.getMenuCount(); i++) {
            menuBar.getMenu(i).setEnabled(val);
        }
        if (val) {
            for (int i = 0; i < menuItems.size(); i++) {
                if (!(menuItems.get(i) instanceof JMenu)
                        && !(menuItems.get(i) instanceof JRadioButtonMenuItem)
                        && !menuItems.get(i).getActionCommand().contains("Change Period")
                        && !menuItems.get(i).getActionCommand().contains("Logout")
                        && !menuItems.get(i).getActionCommand().contains("Exit")
                        && !menuItems.get(i).getActionCommand().contains("Change Password")
                        && !menuItems.get(i).getActionCommand().contains("About")
                        && !menuItems.get(i).getActionCommand().contains("Website")
                        && !menuItems.get(i).getActionCommand().contains("Always on Top")) {
                    if (LoginInfo.hasRights(menuItems.get(i).getActionCommand() + " - View")) {
                        menuItems.get(i).setEnabled(true);
                    } else {
                        menuItems.get(i).setEnabled(false);
                    }
                }
            }
        }
    }

    /**
     * Shows a blocking user name and password dialog. After each invalid entry it calls itself
     * again, until a login succeeds or the dialog is cancelled or closed, which exits the program.
     */
    private void login() {
        final JTextField userField = new JTextField();
        final JPasswordField passwordField = new JPasswordField();

        JOptionPane jop = new JOptionPane(
                new Object[]{new JLabel("Enter User Name: "), userField, new JLabel("Enter Password: "), passwordField},
                JOptionPane.INFORMATION_MESSAGE, JOptionPane.OK_CANCEL_OPTION) {

            // Makes the option pane focus the user field, rather than the OK button, when it
            // chooses its initial focus.
            @Override
            public void selectInitialValue() {
                userField.requestFocusInWindow();
            }

        };
        JDialog dialog = jop.createDialog("Payroll By ACME");
        dialog.addComponentListener(new ComponentAdapter() {

            @Override
            public void componentShown(ComponentEvent e) {
                // The focus request is deferred until the dialog is visible and laid out.
                // Otherwise the pane's default focus choice could override it.
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        userField.requestFocusInWindow();
                    }

                });
            }

        });
        dialog.setVisible(true);

        // getValue is null when the dialog is closed and an Integer when a button is pressed, so
        // equals compares against the boxed OK_OPTION.
        if (jop.getValue() != null && jop.getValue().equals(JOptionPane.OK_OPTION)) {
            // The user name serves as the User primary key, and find returns null for an unknown
            // name.
            User u = entityManager.find(User.class, userField.getText());

            if (u == null) {
                JOptionPane.showMessageDialog(this, "Invalid User.");
                login();
            } else {
                // Reloads the row from the database, so a password changed since the entity was
                // cached is compared rather than the cached value.
                entityManager.refresh(u);
                String correctPassword = u.getPassword();
                if (correctPassword.equals(new String(passwordField.getPassword()))) {
                    // LoginInfo must hold the user before setMenuEnabled runs, because its rights
                    // checks go through LoginInfo.
                    LoginInfo.setUser(u, entityManager);
                    setMenuEnabled(true);
                    userLabel.setText(u.getUserCode() + " - " + u.toString());
                } else {
                    JOptionPane.showMessageDialog(this, "Invalid Password.");
                    login();
                }
            }
        } else {
            // Cancelling or closing the dialog ends the program, even when login was reached from
            // the Logout item.
            exitMenuItem.doClick();

        }
    }

    /**
     * The checks run in order: the old password must match the stored one, the new password must
     * have at least 6 characters, and both new entries must be equal. A 5-character entry, for
     * example, is rejected with the message from msgStringMustBeAtLeast. Any failed check shows a
     * message and changes nothing; cancelling does nothing.
     */
    private void changePassword() {
        final JPasswordField jpf1 = new JPasswordField();
        final JPasswordField jpf2 = new JPasswordField();
        final JPasswordField jpf3 = new JPasswordField();
        JOptionPane jop = new JOptionPane(
                new Object[]{new JLabel("Enter Old Password: "), jpf1, new JLabel("Enter New Password: "), jpf2, new JLabel("Verify New Password: "), jpf3},
                JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        JDialog dialog = jop.createDialog("Password:");
        dialog.addComponentListener(new ComponentAdapter() {

            @Override
            public void componentShown(ComponentEvent e) {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        jpf1.requestFocusInWindow();
                    }

                });
            }

        });
        dialog.setVisible(true);
        if (jop.getValue() != null && jop.getValue().equals(JOptionPane.OK_OPTION)) {
            // merge returns the managed copy of the logged-in user, so setPassword on that copy is
            // tracked and written at commit.
            User u = entityManager.merge(LoginInfo.getUser());
            String oldPassword = new String(jpf1.getPassword());
            if (u.getPassword().equals(oldPassword)) {
                String newPassword1 = new String(jpf2.getPassword());
                if (newPassword1.length() >= 6) {
                    String newPassword2 = new String(jpf3.getPassword());
                    if (newPassword1.equals(newPassword2)) {
                        entityManager.getTransaction().begin();
                        u.update();
                        u.setPassword(newPassword1);
                        // LoginInfo receives the managed instance, which already carries the new
                        // password.
                        LoginInfo.setUser(u, entityManager);
                        entityManager.getTransaction().commit();
                        JOptionPane.showMessageDialog(this, "Password successfully changed.");
                    } else {
                        JOptionPane.showMessageDialog(this, "Passwords did not match.");
                    }
                } else {
                    JOptionPane.showMessageDialog(this, u.msgStringMustBeAtLeast("New Password", "6"));

                }
            } else {
                JOptionPane.showMessageDialog(this, "Invalid Password.");
            }
        }
    }

    /**
     * Builds a plain message dialog from labels: the company icon taken from the settings in
     * Variables, the title and version, the website, the bundled icon, and contact lines.
     */
    private void showAbout() {
        Icon iconVade = new ImageIcon(Toolkit.getDefaultToolkit().createImage(ClassLoader.getSystemResource("form/vade.png")));
        Icon iconCompany = Variables.getSettings().getImageIcon();

        JOptionPane jop = new JOptionPane(
                new Object[]{new JLabel(iconCompany), new JLabel("Northwind"), new JLabel(title), new JLabel("Version " + version),
                    new JLabel(website), new JLabel(" "), new JLabel(iconVade), new JLabel(" "), new JLabel("Acme Software"),
                    new JLabel("(000) 555 0100 (Cebu)"), new JLabel("(00) 555 0101 (Manila)"), new JLabel("support@vendor.example")});
        JDialog dialog = jop.createDialog("About");
        dialog.setVisible(true);
    }

    /**
     * Lets the user pick a period from the shared combo, preselected with the stored current
     * period. On OK it stores the choice both in Variables and on the first Settings row;
     * cancelling or closing changes nothing. A period must be selected when OK is pressed.
     */
    private void changePeriod() {
        JOptionPane jop = new JOptionPane(
                new Object[]{new JLabel("Select Period: "), periodCombo},
                JOptionPane.QUESTION_MESSAGE, JOptionPane.OK_CANCEL_OPTION);
        JDialog dialog = jop.createDialog("Change Period");
        dialog.addComponentListener(new ComponentAdapter() {

            @Override
            public void componentShown(ComponentEvent e) {
                SwingUtilities.invokeLater(new Runnable() {

                    @Override
                    public void run() {
                        periodCombo.requestFocusInWindow();
                        // The preselection runs after the dialog is shown, so it replaces whatever
                        // a previous dialog left selected.
                        periodCombo.setSelectedItem(settingsList.get(0).getCurrentPeriod());
                    }

                });
            }

        });
        dialog.setVisible(true);
        if (jop.getValue() != null && jop.getValue().equals(JOptionPane.OK_OPTION)) {
            // Fetches the chosen period again by id, so the stored reference is this entity
            // manager's managed instance.
            Variables.setCurrentPeriod(entityManager.find(Period.class, ((Period) periodCombo.getSelectedItem()).getPeriodID()));
            entityManager.getTransaction().begin();
            // The first Settings row came from this entity manager's query and is written when the
            // transaction commits.
            settingsList.get(0).setCurrentPeriod(Variables.getCurrentPeriod());
            entityManager.getTransaction().commit();
        }
    }
}
