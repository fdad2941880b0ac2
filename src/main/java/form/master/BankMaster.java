package form.master;

import entity.Bank;

import panel.BankPanel;

/**
 * Master form for the banks: every bank is listed in the table and the selected one is edited in
 * a BankPanel.
 */
public class BankMaster extends PanelMaster {

    public BankMaster() {
        initComponents("SELECT b FROM Bank b", Bank.class, new BankPanel(), null,
                "${bankCode}", "Bank Code", String.class,
                "${bankName}", "Bank Name", String.class);
    }
}
