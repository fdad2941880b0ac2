package form.master;

import entity.Position;

import panel.PositionPanel;

/**
 * Master form for the positions: every position is listed in the table and the selected one is
 * edited in a PositionPanel.
 */
public class PositionMaster extends PanelMaster {

    public PositionMaster() {
        initComponents("SELECT p FROM Position p", Position.class, new PositionPanel(), null,
                "${positionCode}", "Position Code", String.class,
                "${positionName}", "Position Name", String.class);
    }
}
