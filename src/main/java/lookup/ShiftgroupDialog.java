/*
 * Lookup listing active shift groups by code and name, without any ordering.
 */
package lookup;

import entity.Shiftgroup;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class ShiftgroupDialog extends LookupDialog {

    public ShiftgroupDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Shift Group List");

        query.append("SELECT ShiftGroupCode 'Code' ");
        query.append(",ShiftGroupName 'Name' ");
        query.append("FROM shiftgroup ");
        query.append("WHERE Status = 'A' ");

        entityClass = Shiftgroup.class;
    }

    @Override
    protected void format() {
        // Column 0 holds the code and gets an 80-pixel preferred width.
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
    }
}
