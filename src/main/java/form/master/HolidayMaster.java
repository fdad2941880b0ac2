package form.master;

import entity.Branch;
import entity.Holiday;
import entity.Holidaybranch;

import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.beans.PropertyChangeEvent;
import java.beans.PropertyChangeListener;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import javax.swing.BorderFactory;
import javax.swing.GroupLayout;
import javax.swing.JButton;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTable;
import javax.swing.LayoutStyle;

import lookup.BaseLookup;

import org.jdesktop.observablecollections.ObservableCollections;

import panel.HolidayPanel;

/**
 * Master form for the holidays. Below the holiday, a table lists the branches it applies to;
 * while the holiday is added or edited, a branch chosen in the lookup is added to it and Remove
 * takes the selected one off. A holiday with no branch applies to every branch.
 */
public class HolidayMaster extends PanelMaster {

    private BaseLookup branchLookup = new BaseLookup();
    /**
     * The rows of the selected holiday, copied from its list, which the holiday table's selection
     * refills.
     */
    private List<Holidaybranch> holidaybranchList = ObservableCollections.observableList(new ArrayList<Holidaybranch>());
    private JTable holidaybranchTable = new JTable();
    private JButton removeButton = new JButton("Remove");

    public HolidayMaster() {
        JScrollPane jScrollPane2 = new JScrollPane(holidaybranchTable);
        JPanel branchPanel = new JPanel();
        branchPanel.setBorder(BorderFactory.createTitledBorder("Branches (none: every branch)"));
        GroupLayout layout = new GroupLayout(branchPanel);
        branchPanel.setLayout(layout);
        layout.setHorizontalGroup(layout.createParallelGroup(GroupLayout.Alignment.LEADING).addComponent(jScrollPane2, GroupLayout.DEFAULT_SIZE, 520, Short.MAX_VALUE)
                .addGroup(layout.createSequentialGroup().addComponent(branchLookup, GroupLayout.PREFERRED_SIZE, 260, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED).addComponent(removeButton)));
        layout.setVerticalGroup(layout.createSequentialGroup().addComponent(jScrollPane2, GroupLayout.PREFERRED_SIZE, 110, GroupLayout.PREFERRED_SIZE).addPreferredGap(LayoutStyle.ComponentPlacement.RELATED)
                .addGroup(layout.createParallelGroup(GroupLayout.Alignment.BASELINE).addComponent(branchLookup, GroupLayout.PREFERRED_SIZE, GroupLayout.DEFAULT_SIZE, GroupLayout.PREFERRED_SIZE).addComponent(removeButton)));
        initComponents("SELECT h FROM Holiday h ORDER BY h.date", Holiday.class, new HolidayPanel(), branchPanel,
                "${date}", "Date", Date.class,
                "${description}", "Description", String.class,
                "${type}", "Type", String.class);
        table.getColumnModel().getColumn(0).setCellRenderer(dateRenderer);
        bindTable(holidaybranchList, holidaybranchTable,
                "${branchCode.branchCode}", "Branch Code", String.class,
                "${branchCode.branchName}", "Branch Name", String.class);
        branchLookup.setLookupType(BaseLookup.LookupType.Branch);
        branchLookup.addPropertyChangeListener("entity", new PropertyChangeListener() {
            public void propertyChange(PropertyChangeEvent evt) {
                branchLookupPropertyChange(evt);
            }
        });
        removeButton.addActionListener(new ActionListener() {
            public void actionPerformed(ActionEvent evt) {
                removeButtonActionPerformed(evt);
            }
        });
        addBaseEditableAlways(branchLookup);
        addBaseEditableAlways(holidaybranchTable);
        addBaseEditableAlways(removeButton);
    }

    @Override
    protected void rowSelectionChanged() {
        super.rowSelectionChanged();
        holidaybranchList.clear();
        Holiday holiday = (Holiday) fetchEntityFromList();
        if (holiday != null) {
            holidaybranchList.addAll(holiday.getHolidaybranchList());
        }
    }

    /**
     * The chosen branch becomes a new row of the holiday, stored when the holiday is saved, and the
     * lookup is cleared for the next one.
     */
    private void branchLookupPropertyChange(PropertyChangeEvent evt) {
        Holiday holiday = (Holiday) fetchEntityFromList();
        if (evt.getNewValue() == null || holiday == null) {
            return;
        }
        Holidaybranch holidaybranch = new Holidaybranch();
        holidaybranch.setHolidayID(holiday);
        holidaybranch.setBranchCode((Branch) evt.getNewValue());
        holiday.getHolidaybranchList().add(holidaybranch);
        holidaybranchList.add(holidaybranch);
        branchLookup.setEntity(null);
    }

    private void removeButtonActionPerformed(ActionEvent evt) {
        if (holidaybranchTable.getSelectedRow() < 0) {
            return;
        }
        final Holidaybranch holidaybranch = holidaybranchList.remove(holidaybranchTable.convertRowIndexToModel(holidaybranchTable.getSelectedRow()));
        // New rows are all equal to each other, so the holiday's list is searched by identity.
        ((Holiday) fetchEntityFromList()).getHolidaybranchList().removeIf(row -> row == holidaybranch);
        // A stored row is deleted with the holiday's save, and kept if the edit is cancelled.
        if (holidaybranch.getHolidayBranchID() != null) {
            entityManager.remove(entityManager.merge(holidaybranch));
        }
    }
}
