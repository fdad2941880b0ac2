/*
 * Lookup over periods showing ID, start date, end date and type, ordered by PeriodID, with the two
 * date columns drawn by a date renderer.
 */
package lookup;

import entity.Period;

import java.awt.Frame;

import javax.persistence.EntityManager;

import renderer.DateRenderer;

public class PeriodDialog extends LookupDialog {

    public PeriodDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Period List");

        query.append("SELECT PeriodID 'ID' ");
        query.append(",PeriodStart 'Start' ");
        query.append(",PeriodEnd 'End' ");
        query.append(",period.Type ");
        query.append(" FROM period ");
        // The filter text is inserted between FROM and ORDER BY, so it must be a complete WHERE
        // clause or null.
        if (filter != null) {
            query.append(filter);
        }

        query.append(" ORDER BY PeriodID ");

        entityClass = Period.class;
    }

    @Override
    protected void format() {
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
        // Columns 1 and 2 are Start and End, following the SELECT order.
        table.getColumnModel().getColumn(1).setCellRenderer(new DateRenderer());
        table.getColumnModel().getColumn(2).setCellRenderer(new DateRenderer());
    }
}
