/*
 * Builds the SQL that lists the dates and shift codes assigned to the employee code passed as
 * filter, in date order.
 */
package lookup;

import java.awt.Frame;

import javax.persistence.EntityManager;

import renderer.DateRenderer;

public class EmployeeshiftDialog extends LookupDialog
{
	public EmployeeshiftDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		setTitle("Employee Shift List");

		query.append("SELECT Date 'Date' ");
		query.append(",ShiftCode 'Shift'");
		query.append("FROM employeeshift ");
		query.append("WHERE EmployeeCode = '").append(filter).append("' ");
		query.append("ORDER BY Date ");
	}
	
	@Override
	protected void format()
	{
		table.getColumnModel().getColumn(0).setCellRenderer(new DateRenderer());
	}

}
