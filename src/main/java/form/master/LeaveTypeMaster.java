package form.master;

import entity.Leavetype;

import panel.LeaveTypePanel;

/**
 * Master form for the leave types: every leave type is listed in the table and the selected one
 * is edited in a LeaveTypePanel.
 */
public class LeaveTypeMaster extends PanelMaster {

    public LeaveTypeMaster() {
        initComponents("SELECT l FROM Leavetype l", Leavetype.class, new LeaveTypePanel(), null,
                "${leaveTypeCode}", "Leave Type Code", String.class,
                "${description}", "Description", String.class);
    }
}
