/*
 * Builds the SQL for a lookup of active branches, showing code and name sorted by name, with
 * Branch as the entity class; the filter argument is not used.
 */
package lookup;

import entity.Branch;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class BranchDialog extends LookupDialog
{
	public BranchDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		setTitle("Branch List");

		query.append("SELECT BranchCode 'Code' ");
		query.append(",BranchName 'Name' ");
		query.append("FROM branch ");
		query.append("WHERE Status = 'A' ");
		query.append("ORDER BY BranchName ");
		entityClass = Branch.class;
	}

	@Override
	protected void format()
	{
		table.getColumnModel().getColumn(0).setPreferredWidth(80);
	}
}
