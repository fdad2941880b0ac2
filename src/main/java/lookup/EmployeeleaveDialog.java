/*
 * Builds the SQL that lists one employee's active leave records, showing allocated, used and
 * available balance, sorted by leave code, with Employeeleave as the entity class.
 */
package lookup;

import entity.Employeeleave;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class EmployeeleaveDialog extends LookupDialog
{
	public EmployeeleaveDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		setTitle("Employee Leave List");
		
		query.append("SELECT EmployeeLeaveID 'ID' ");
		query.append(",LeaveTypeCode 'Leave Code'");
		query.append(",Allocated ");
		query.append(",Used ");
		// The available balance is computed in the query; for example, 10 allocated and 3 used
		// gives 7.
		query.append(",Allocated - Used 'Available'");
		query.append("FROM employeeleave ");
		query.append("WHERE EmployeeCode = '").append(filter).append("' ");
		query.append("  AND Status = 'A' ");
		query.append("ORDER BY LeaveTypeCode ");
		entityClass = Employeeleave.class;
	}
}
