/*
 * Builds the SQL for a multi-select employee lookup covering every employee whose status is not
 * 'I'. It shows code, ID number, first and last name and department name. The list is narrowed by
 * the logged-in user's group and, when a filter is given, to employees who have no payroll row for
 * that period.
 */
package lookup;

import common.LoginInfo;

import entity.Employee;

import java.awt.Frame;

import javax.persistence.EntityManager;

public class EmployeeDialog extends LookupDialog
{
	public EmployeeDialog(Frame parent, String filter, EntityManager entityManager)
	{
		super(parent, entityManager);
		bMultiselect = true;
		setTitle("Employee List");
		
		query.append("SELECT employee.EmployeeCode 'Code' ");
		query.append(",IDNo 'ID #' ");
		query.append(",FirstName 'Employee Name' ");
        query.append(",LastName 'Employee Name' ");
		query.append(",DepartmentName 'Department' ");
		query.append("FROM employee ");
		query.append("LEFT JOIN branch ");
		query.append("ON branch.BranchCode = employee.BranchCode ");
		query.append("LEFT JOIN department ");
		query.append("ON department.DepartmentCode = employee.DepartmentCode ");
		// The filter is treated as a period ID and inserted without quotes. The condition sits in
		// the ON clause, so employees with no matching payroll row still appear, with null payroll
		// columns.
		if (filter != null)
		{
			query.append("LEFT JOIN payroll ");
			query.append("ON payroll.EmployeeCode = employee.EmployeeCode ");
			query.append("AND PeriodID = ").append(filter).append(" ");
		}
		query.append("WHERE employee.employeeStatus != 'I' ");

		// restrict the list to the section of the user's group
                if (LoginInfo.getUser().getGroupCode().getGroupCode().equals("AM Groups"))
        {
		query.append("AND employee.sectionCode LIKE 'AM' ");
		}
                else if (LoginInfo.getUser().getGroupCode().getGroupCode().equals("LSM Groups"))
	{
		query.append("  AND employee.sectionCode IN ('LSM') ");
	}
                else if (LoginInfo.getUser().getGroupCode().getGroupCode().equals("UH Groups"))
	{
		query.append("  AND employee.sectionCode LIKE 'UH' ");
	}

		if (filter != null)
		{
			query.append(" AND PayrollNo IS NULL ");
		}
		entityClass = Employee.class;
	}
}
