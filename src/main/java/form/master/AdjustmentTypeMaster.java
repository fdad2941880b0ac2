package form.master;

import converter.AdjustmentTypeConverter;

import entity.Adjustmenttype;

import panel.AdjustmentTypePanel;

/**
 * Master form for the adjustment types (salary deduction, allowance, loan): every type is listed
 * in the table and the selected one is edited in an AdjustmentTypePanel, whose code is entered on
 * add.
 */
public class AdjustmentTypeMaster extends PanelMaster {

    public AdjustmentTypeMaster() {
        initComponents("SELECT a FROM Adjustmenttype a", Adjustmenttype.class, new AdjustmentTypePanel(), null,
                "${adjustmentTypeCode}", "Code", String.class,
                "${description}", "Description", String.class,
                "${type}", "Type", String.class, new AdjustmentTypeConverter());
    }
}
