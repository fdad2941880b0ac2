/*
 * Builds the SQL that returns every column of the history_employee rows for the employee code
 * passed as filter, with no ORDER BY.
 */
package lookup;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class HistoryDialog extends LookupDialog
{
	public HistoryDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		setTitle("History");

		query.append("SELECT * ");
		query.append("FROM history_employee ");
		query.append("WHERE EmployeeCode = '").append(filter).append("' ");
	}
}
