/*
 * Builds the SQL for a lookup of all active leave types by code and description, with Leavetype as
 * the entity class; the query has no ORDER BY and the filter is not used.
 */
package lookup;

import entity.Leavetype;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class LeavetypeDialog extends LookupDialog
{
	public LeavetypeDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		setTitle("Leave Type List");

		query.append("SELECT LeaveTypeCode 'Code' ");
		query.append(",Description 'Description' ");
		query.append("FROM leavetype ");
		query.append("WHERE Status = 'A' ");
		entityClass = Leavetype.class;
	}
}
