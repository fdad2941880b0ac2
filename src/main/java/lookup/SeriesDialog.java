package lookup;

import entity.Series;

import java.awt.Frame;

import javax.persistence.EntityManager;

/**
 * Lookup over all number series (a series has no status); the filter argument is not used.
 */
public class SeriesDialog extends LookupDialog {

    public SeriesDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Series List");

        query.append("SELECT SeriesCode 'Code' ");
        query.append(",SeriesDesc 'Description' ");
        query.append("FROM series ");
        query.append("ORDER BY SeriesCode ");

        entityClass = Series.class;
    }
}
