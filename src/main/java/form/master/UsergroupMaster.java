package form.master;

import converter.MasterStatusConverter;

import entity.Access;
import entity.Usergroup;
import entity.Usergroupaccess;

import java.awt.Dimension;
import java.awt.event.ActionEvent;
import java.util.ArrayList;
import java.util.List;

import javax.swing.DefaultCellEditor;
import javax.swing.JComboBox;
import javax.swing.JScrollPane;
import javax.swing.JTable;

import org.jdesktop.observablecollections.ObservableCollections;
import org.jdesktop.swingbinding.JTableBinding;

import panel.UsergroupPanel;

/**
 * Master form for the access groups. Below the group, a second table lists its access codes,
 * each active or inactive; the active ones are the rights its users get at login. While the group
 * is added or edited the statuses can be changed, and the group gets an inactive row for every
 * access code it has none for yet.
 */
public class UsergroupMaster extends PanelMaster {

    private MasterStatusConverter statusConverter = new MasterStatusConverter();
    /**
     * The rows of the selected group, copied from its list, which the group table's selection
     * refills.
     */
    private List<Usergroupaccess> usergroupaccessList = ObservableCollections.observableList(new ArrayList<Usergroupaccess>());
    private JTable usergroupaccessTable = new JTable();

    public UsergroupMaster() {
        JScrollPane jScrollPane2 = new JScrollPane(usergroupaccessTable);
        jScrollPane2.setPreferredSize(new Dimension(534, 160));
        initComponents("SELECT u FROM Usergroup u", Usergroup.class, new UsergroupPanel(), jScrollPane2,
                "${groupCode}", "Group Code", String.class,
                "${groupDesc}", "Description", String.class);
        JTableBinding jTableBinding = bindTable(usergroupaccessList, usergroupaccessTable,
                "${accessCode.accessCode}", "Access", String.class,
                "${status}", "Status", String.class, statusConverter);
        jTableBinding.getColumnBinding(1).setEditable(true);
        usergroupaccessTable.getColumnModel().getColumn(1).setCellEditor(new DefaultCellEditor(new JComboBox(statusConverter.getModel())));
        // A status still being edited when Save is pressed is kept.
        usergroupaccessTable.putClientProperty("terminateEditOnFocusLost", Boolean.TRUE);
        addBaseEditableAlways(usergroupaccessTable);
    }

    @Override
    protected void rowSelectionChanged() {
        super.rowSelectionChanged();
        usergroupaccessList.clear();
        Usergroup usergroup = (Usergroup) fetchEntityFromList();
        if (usergroup != null && usergroup.getUsergroupaccessList() != null) {
            usergroupaccessList.addAll(usergroup.getUsergroupaccessList());
        }
    }

    @Override
    protected Object performAdd(ActionEvent evt) {
        Usergroup usergroup = (Usergroup) super.performAdd(evt);
        usergroup.setUsergroupaccessList(new ArrayList<Usergroupaccess>());
        addMissingAccess(usergroup);
        return usergroup;
    }

    @Override
    protected void performEdit(ActionEvent evt) {
        super.performEdit(evt);
        addMissingAccess((Usergroup) fetchEntityFromList());
    }

    /**
     * The new rows are only added to the group's list; saving the group stores them with it.
     */
    private void addMissingAccess(Usergroup usergroup) {
        List<Access> accessList = new ArrayList<Access>(entityManager.createQuery("SELECT a FROM Access a ORDER BY a.accessCode").getResultList());
        for (Usergroupaccess usergroupaccess : usergroup.getUsergroupaccessList()) {
            accessList.remove(usergroupaccess.getAccessCode());
        }
        for (Access access : accessList) {
            Usergroupaccess usergroupaccess = new Usergroupaccess();
            usergroupaccess.setGroupCode(usergroup);
            usergroupaccess.setAccessCode(access);
            usergroupaccess.setStatus('I');
            usergroup.getUsergroupaccessList().add(usergroupaccess);
        }
        rowSelectionChanged();
    }
}
