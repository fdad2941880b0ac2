/*
 * Lookup listing every performance group's ID and description, with no WHERE clause and no
 * ordering in its query.
 */
package lookup;

import entity.Performancegroup;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class PerformancegroupDialog extends LookupDialog {

    public PerformancegroupDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Performance Group List");

        query.append("SELECT PerformanceGroupID 'ID' ");
        query.append(",Description ");
        query.append("FROM performancegroup ");
        
        entityClass = Performancegroup.class;
    }

    @Override
    protected void format() {
        // Column 0 is the ID column from the SELECT above, and it gets a narrow 80-pixel preferred
        // width.
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
    }
}
