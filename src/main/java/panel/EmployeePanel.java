/*
 * Builds the employee edit panel from FieldPanel's helpers. Each helper call creates an input that
 * starts disabled, is named after the last segment of its path, and is bound READ_WRITE to that
 * path under the container's employee slot. The inputs are then laid out three label-and-input
 * pairs to a row, and the binding group is bound. Only after that are the inputs registered so
 * that the form's add or edit state can enable them.
 */
package panel;

import com.toedter.calendar.JDateChooser;

import converter.CivilStatusConverter;
import converter.EmploymentStatusConverter;
import converter.RateTypeConverter;
import converter.SexConverter;

import entity.Employee;

import java.awt.Component;
import java.util.Arrays;

import javax.swing.JComboBox;
import javax.swing.JFormattedTextField;
import javax.swing.JTextField;

import lookup.BaseLookup;

/**
 * Main fields of an employee: identity, assignment, pay, government numbers and the scheduled
 * movement (effectivity date, new position, department, status and salary) that
 * K.checkEmployeeMovement applies once the date has come. The ID No is editable only on add.
 */
public class EmployeePanel extends FieldPanel {

    public EmployeePanel() {
        initComponents();
    }

    /**
     * Returns the container's employee as last set; because the bindings are READ_WRITE, edits
     * typed into the inputs are already written into that object's properties.
     */
    public Object getEntity() {
        return entityContainer.getEmployee();
    }

    /**
     * Throws ClassCastException for anything that is not an Employee; null clears the fields.
     */
    public void setEntity(Object entity) {
        entityContainer.setEmployee((Employee) entity);
    }

    private void initComponents() {
        // One converter instance serves both the current status and the scheduled new status, so
        // both combos convert with the same status codes.
        EmploymentStatusConverter employmentStatusConverter = new EmploymentStatusConverter();
        // The helper derives the input's name from the text between the last dot and the closing
        // brace, so "${employee.iDNo}" gives "iDNoField".
        JTextField iDNoField = text("${employee.iDNo}");
        JTextField lastNameField = text("${employee.lastName}");
        JTextField firstNameField = text("${employee.firstName}");
        JTextField middleNameField = text("${employee.middleName}");
        JTextField extensionNameField = text("${employee.extensionName}");
        JComboBox sexField = combo("${employee.sex}", new SexConverter());
        JComboBox civilStatusField = combo("${employee.civilStatus}", new CivilStatusConverter());
        JDateChooser birthDateField = date("${employee.birthDate}");
        JDateChooser dateHiredField = date("${employee.dateHired}");
        BaseLookup sectionCodeField = lookup("${employee.sectionCode}", BaseLookup.LookupType.Section);
        BaseLookup branchCodeField = lookup("${employee.branchCode}", BaseLookup.LookupType.Branch);
        BaseLookup departmentCodeField = lookup("${employee.departmentCode}", BaseLookup.LookupType.Department);
        BaseLookup positionCodeField = lookup("${employee.positionCode}", BaseLookup.LookupType.Position);
        BaseLookup shiftCodeField = lookup("${employee.shiftCode}", BaseLookup.LookupType.Shift);
        BaseLookup shiftGroupCodeField = lookup("${employee.shiftGroupCode}", BaseLookup.LookupType.Shiftgroup);
        JComboBox employeeStatusField = combo("${employee.employeeStatus}", employmentStatusConverter);
        JComboBox payTypeField = combo("${employee.payType}", new RateTypeConverter());
        // The same tax statuses as the tax table.
        JComboBox wtaxStatusField = bind(new JComboBox(new String[] { "S", "HF1", "HF2", "HF3", "HF4", "M", "M1", "M2", "M3", "M4" }), "${employee.wtaxStatus}", "selectedItem", null, null);
        JFormattedTextField salaryField = amount("${employee.salary}");
        JFormattedTextField declaredSalaryField = amount("${employee.declaredSalary}");
        BaseLookup bankCodeField = lookup("${employee.bankCode}", BaseLookup.LookupType.Bank);
        JTextField bankAccountNoField = text("${employee.bankAccountNo}");
        JTextField sssNoField = text("${employee.sssNo}");
        JTextField philhealthNoField = text("${employee.philhealthNo}");
        JTextField pagibigNoField = text("${employee.pagibigNo}");
        JTextField tinField = text("${employee.tin}");
        JDateChooser effectivityDateField = date("${employee.effectivityDate}");
        BaseLookup movementPositionField = lookup("${employee.movementPosition}", BaseLookup.LookupType.Position);
        BaseLookup movementDepartmentField = lookup("${employee.movementDepartment}", BaseLookup.LookupType.Department);
        JComboBox movementStatusField = combo("${employee.movementStatus}", employmentStatusConverter);
        JFormattedTextField movementSalaryField = amount("${employee.movementSalary}");
        // Pairs fill each row left to right, three to a row. The null pair after TIN is the 27th
        // pair, so it lands in the third cell of the ninth row and leaves that cell empty. The
        // effectivity date therefore starts a new row, and the movement inputs sit together on the
        // last two rows, the last of which holds only two pairs.
        layoutRows(3,
                "ID No:", iDNoField, "Last Name:", lastNameField, "First Name:", firstNameField,
                "Middle Name:", middleNameField, "Extension:", extensionNameField, "Sex:", sexField,
                "Civil Status:", civilStatusField, "Birth Date:", birthDateField, "Date Hired:", dateHiredField,
                "Company:", sectionCodeField, "Branch:", branchCodeField, "Department:", departmentCodeField,
                "Position:", positionCodeField, "Shift:", shiftCodeField, "Shift Group:", shiftGroupCodeField,
                "Status:", employeeStatusField, "Pay Type:", payTypeField, "Tax Status:", wtaxStatusField,
                "Salary:", salaryField, "Declared Salary:", declaredSalaryField, "Bank:", bankCodeField,
                "Account No:", bankAccountNoField, "SSS No:", sssNoField, "PhilHealth No:", philhealthNoField,
                "Pag-IBIG No:", pagibigNoField, "TIN:", tinField, null, null,
                "Effectivity Date:", effectivityDateField, "New Position:", movementPositionField, "New Department:", movementDepartmentField,
                "New Status:", movementStatusField, "New Salary:", movementSalaryField);
        // This call binds every binding the helpers above added to the group, so it has to follow
        // the last helper call; an input created after it would not be bound by it.
        bindingGroup.bind();
        // Every input starts disabled. ID No is the only one enabled just on add; all thirty
        // others in the list below are enabled on both add and edit.
        addBaseEditableOnAdd(iDNoField);
        addBaseEditableAlways(Arrays.<Component>asList(lastNameField, firstNameField, middleNameField, extensionNameField, sexField,
                civilStatusField, birthDateField, dateHiredField, sectionCodeField, branchCodeField, departmentCodeField,
                positionCodeField, shiftCodeField, shiftGroupCodeField, employeeStatusField, payTypeField, wtaxStatusField,
                salaryField, declaredSalaryField, bankCodeField, bankAccountNoField, sssNoField, philhealthNoField,
                pagibigNoField, tinField, effectivityDateField, movementPositionField, movementDepartmentField,
                movementStatusField, movementSalaryField));
    }
}
