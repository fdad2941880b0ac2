package form.master;

import entity.Shiftgroup;

import panel.ShiftgroupPanel;

/**
 * Master form for the shift groups: every group is listed in the table and the selected one is
 * edited in a ShiftgroupPanel.
 */
public class ShiftgroupMaster extends PanelMaster {

    public ShiftgroupMaster() {
        initComponents("SELECT s FROM Shiftgroup s", Shiftgroup.class, new ShiftgroupPanel(), null,
                "${shiftGroupCode}", "Shift Group Code", String.class,
                "${shiftGroupName}", "Shift Group Name", String.class);
    }
}
