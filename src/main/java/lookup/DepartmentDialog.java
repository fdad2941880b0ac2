/*
 * Builds the SQL for a lookup of active departments, showing code and name sorted by name, with
 * Department as the entity class; the filter argument is not used.
 */
package lookup;

import entity.Department;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class DepartmentDialog extends LookupDialog 
{
	public DepartmentDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		setTitle("Department List");

		query.append("SELECT DepartmentCode 'Code' ");
		query.append(",DepartmentName 'Name' ");
		query.append("FROM department ");
		query.append("WHERE Status = 'A' ");
		query.append("ORDER BY DepartmentName ");
		entityClass = Department.class;
	}
	
	@Override
	protected void format()
	{
		table.getColumnModel().getColumn(0).setPreferredWidth(80);
	}
}
