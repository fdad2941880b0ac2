/*
 * Lookup listing active shifts by code together with their two in and out time pairs, each pair
 * shown through a time renderer.
 */
package lookup;

import entity.Shift;

import java.awt.Frame;

import javax.persistence.EntityManager;

import renderer.TimeRenderer;

public class ShiftDialog extends LookupDialog {

    public ShiftDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Shift Group List");

        query.append("SELECT ShiftCode 'Code' ");
        query.append(",In1 ");
        query.append(",Out1 ");
        query.append(",In2 ");
        query.append(",Out2 ");
        query.append("FROM shift ");
        query.append("WHERE Status = 'A' ");

        entityClass = Shift.class;
    }

    @Override
    protected void format() {
        // One renderer instance is shared by columns 1 to 4, which are In1, Out1, In2 and Out2 in
        // SELECT order.
        TimeRenderer timeRenderer = new TimeRenderer();

        table.getColumnModel().getColumn(1).setCellRenderer(timeRenderer);
        table.getColumnModel().getColumn(2).setCellRenderer(timeRenderer);
        table.getColumnModel().getColumn(3).setCellRenderer(timeRenderer);
        table.getColumnModel().getColumn(4).setCellRenderer(timeRenderer);
    }
}
