/*
 * Lookup listing active positions, those with Status 'A', by code and name, ordered by name.
 */
package lookup;

import entity.Position;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class PositionDialog extends LookupDialog {

    public PositionDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Position List");

        query.append("SELECT PositionCode 'Code' ");
        query.append(",PositionName 'Name' ");
        query.append("FROM position ");
        query.append("WHERE Status = 'A' ");
        query.append("ORDER BY PositionName ");

        entityClass = Position.class;
    }

    @Override
    protected void format() {
        // Column 0 holds the code and gets an 80-pixel preferred width.
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
    }
}
