package form.report;

import form.BaseForm;

import java.sql.Connection;
import java.sql.ResultSet;
import java.sql.SQLException;
import java.sql.Statement;

import javax.persistence.EntityManager;
import javax.sql.rowset.CachedRowSet;
import javax.sql.rowset.RowSetProvider;
import javax.swing.JOptionPane;

/**
 * Base of the report windows.
 */
public abstract class BaseReport extends BaseForm {

    /**
     * Runs the SQL on the connection of the form's entity manager and returns a copy of its rows,
     * readable after the connection is given back. On an error the message is shown.
     */
    protected ResultSet getResultSet(String sql) {
        EntityManager entityManager = getBaseEntityManager();
        // a transaction is opened only when none is active, so the connection can be unwrapped
        boolean opened = !entityManager.getTransaction().isActive();
        if (opened) {
            entityManager.getTransaction().begin();
        }
        CachedRowSet rowSet = null;
        try {
            rowSet = RowSetProvider.newFactory().createCachedRowSet();
            Statement statement = entityManager.unwrap(Connection.class).createStatement();
            rowSet.populate(statement.executeQuery(sql));
            statement.close();
        } catch (SQLException ex) {
            JOptionPane.showMessageDialog(this, ex.getMessage());
        }
        if (opened) {
            entityManager.getTransaction().rollback();
        }
        return rowSet;
    }
}
