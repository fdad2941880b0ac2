/*
 * Lookup listing active sections, those with Status 'A', by code and name, ordered by name.
 */
package lookup;

import entity.Section;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class SectionDialog extends LookupDialog {

    public SectionDialog(Frame parent, String filter, EntityManager entityManager) {
        super(parent, entityManager);
        setTitle("Company List");

        query.append("SELECT SectionCode 'Code' ");
        query.append(",SectionName 'Name' ");
        query.append("FROM section ");
        query.append("WHERE Status = 'A' ");
        query.append("ORDER BY SectionName ");

        entityClass = Section.class;
    }

    @Override
    protected void format() {
        // Column 0 holds the code and gets an 80-pixel preferred width.
        table.getColumnModel().getColumn(0).setPreferredWidth(80);
    }
}
