/*
 * Lookup listing active user groups by code and description; it keeps the base class's empty
 * format.
 */
package lookup;

import entity.Usergroup;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class UsergroupDialog extends LookupDialog {

    public UsergroupDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("User Group List");

        query.append("SELECT GroupCode 'Code' ");
        query.append(",GroupDesc 'Description' ");
        query.append("FROM usergroup ");
        // WHERE 1=1 lets the filter be spliced in as it stands, so a non-null filter must begin
        // with a connective such as AND and end with a space before the status condition.
        query.append(" WHERE 1=1 ");
        if (filter != null) {
            query.append(filter);
        }
        query.append("AND Status = 'A' ");

        entityClass = Usergroup.class;
    }
}
