package panel;

import entity.Dtrmachine;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JTextField;

import lookup.BaseLookup;

/**
 * Edit form for a time clock: name, MAC address, branch and status. The key is generated, so
 * nothing is editable on add only.
 */
public class DtrMachinePanel extends FieldPanel {

    public DtrMachinePanel() {
        initComponents();
    }

    public Object getEntity() {
        return entityContainer.getDtrmachine();
    }

    /**
     * Throws ClassCastException for anything that is not a Dtrmachine; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setDtrmachine((Dtrmachine) entity);
    }

    private void initComponents() {
        JTextField machineNameField = text("${dtrmachine.machineName}");
        JTextField macAddressField = text("${dtrmachine.macAddress}");
        BaseLookup branchCodeField = lookup("${dtrmachine.branchCode}", BaseLookup.LookupType.Branch);
        JComboBox statusField = combo("${dtrmachine.status}", statusConverter);
        layoutRows(1, "Machine Name:", machineNameField, "Mac Address:", macAddressField, "Branch:", branchCodeField, "Status:", statusField);
        bindingGroup.bind();
        addBaseEditableAlways(Arrays.<Component>asList(machineNameField, macAddressField, branchCodeField, statusField));
    }
}
