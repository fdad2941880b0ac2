/*
 * Builds the payroll report window from CheckBoxReport's pieces. The five lookups become inputs,
 * and each report becomes a check box that holds a lambda and the lookups it needs. Print checks
 * those needs and then runs each ticked lambda. The lambdas read the lookups through the helper
 * methods only when they run, so whatever is chosen at Print time is used. Each report goes
 * through ReportLoader with the form's own entity manager.
 */
package form.report;

import common.LoginInfo;
import common.ReportLoader;
import common.Variables;

import entity.Period;

import java.util.List;

import javax.persistence.Query;

import lookup.BaseLookup;

/**
 * The payroll reports of a period, which starts as the current one, narrowed where a report takes
 * them by company, department, position or employee. The monthly contribution and tax reports
 * cover the month of the period.
 */
public class PayrollReports extends CheckBoxReport {
    private BaseLookup departmentField;
    private BaseLookup employeeField;
    private BaseLookup periodField;
    private BaseLookup positionField;
    private BaseLookup sectionField;

    /** Creates new form PayrollReports */
    public PayrollReports() {
        // Rows appear in the input grid in this order; each returned lookup is kept so the report
        // lambdas and helpers can read it later.
        periodField = input("Period", BaseLookup.LookupType.Period);
        sectionField = input("Company", BaseLookup.LookupType.Section);
        departmentField = input("Department", BaseLookup.LookupType.Department);
        positionField = input("Position", BaseLookup.LookupType.Position);
        employeeField = input("Employee", BaseLookup.LookupType.Employee);
        // The trailing arguments are the inputs Print requires; every report but the last two
        // needs the period, which ensures periodID() and yearMonth() have a chosen period to read.
        report("Payroll Register", () -> printPayrollRegister(), periodField);
        report("Payroll Register (Excel)", () -> ReportLoader.showPayrollRegisterAsExcel(periodID(), section(), (String) key(employeeField),
                LoginInfo.getUser().toString(), entityManager), periodField);
        report("Summary of Salaries", () -> ReportLoader.showSummarySalary(periodID(), entityManager), periodField);
        report("Adjustments", () -> ReportLoader.showAdjustmentReport(periodID(), (String) key(sectionField), entityManager), periodField);
        report("Allowance Report", () -> ReportLoader.showAllowanceReport(periodID(), (String) key(positionField), entityManager), periodField);
        report("Allowance Payslips", () -> ReportLoader.showAllowancePayslip(periodID(), (String) key(positionField), entityManager), periodField);
        report("Bank Transmittal", () -> ReportLoader.showBankTransmittalBPI(periodID(), (String) key(positionField), entityManager), periodField);
        report("Payslips", () -> ReportLoader.showPayslip1(payrollNo(), periodID(), (String) key(positionField), entityManager), periodField);
        report("Payslips (Layout 2)", () -> ReportLoader.showPayslip2(payrollNo(), periodID(), entityManager), periodField);
        report("SSS Contributions", () -> ReportLoader.showSSSContribution(yearMonth(), entityManager), periodField);
        report("SSS Contributions (Layout 2)", () -> ReportLoader.showSSSContribution_2(yearMonth(), entityManager), periodField);
        report("SSS per Department", () -> ReportLoader.showSSSperDepartment(yearMonth(), entityManager), periodField);
        report("PhilHealth Contributions", () -> ReportLoader.showPhilhealthContribution(yearMonth(), entityManager), periodField);
        report("PhilHealth per Department", () -> ReportLoader.showPhilhealthPerDepartment(yearMonth(), entityManager), periodField);
        report("Pag-IBIG Contributions", () -> ReportLoader.showPagibigContribution(yearMonth(), entityManager), periodField);
        report("Pag-IBIG per Department", () -> ReportLoader.showPagibigPerDepartment(yearMonth(), entityManager), periodField);
        report("Withholding Tax", () -> ReportLoader.showWithholdingTax(yearMonth(), entityManager), periodField);
        // Payroll History needs only the employee, not the period.
        report("Payroll History", () -> ReportLoader.showPayrollHistory((String) key(employeeField), entityManager), employeeField);
        // With no inputs listed, 13th Month prints even with every lookup empty, and
        // key(sectionField) is then null.
        report("13th Month", () -> ReportLoader.showThirteenMonthReport((String) key(sectionField), entityManager));
        // The default period is set after the reports exist; if the user clears it, Print refuses
        // every report that needs the period.
        periodField.setEntity(Variables.getCurrentPeriod());
        pack();
    }

    /**
     * Picks the register's layout by the company code as the Excel register does; only the
     * layout for codes with "UH" takes the department.
     */
    private void printPayrollRegister() {
        String user = LoginInfo.getUser().toString();
        // The checks run in this order, so a code holding both "LSM" and "UH" gets the first
        // layout, and "UH02" gets the second. With no company chosen, section() is "", which
        // matches neither, so the last layout prints.
        if (section().contains("LSM")) {
            ReportLoader.showPayrollRegister(periodID(), section(), (String) key(employeeField), user, entityManager);
        } else if (section().contains("UH")) {
            ReportLoader.showPayrollRegisterForUnihome(periodID(), section(), (String) key(departmentField), (String) key(employeeField), user, entityManager);
        } else {
            ReportLoader.showPayrollRegisterForAmericanMaster(periodID(), section(), (String) key(employeeField), user, entityManager);
        }
    }

    private Integer periodID() {
        // Cast from the chosen period's primary key; null when no period is chosen.
        return (Integer) key(periodField);
    }

    private String yearMonth() {
        // Only called by reports that need the period, so a period entity is chosen when this
        // runs.
        return ((Period) periodField.getEntity()).getYearMonth();
    }

    /**
     * The chosen company's code, or "" for all companies.
     */
    private String section() {
        return key(sectionField) == null ? "" : (String) key(sectionField);
    }

    /**
     * The payroll number of the chosen employee in the period, "" when the employee has none, or
     * null for every payroll of the period when no employee is chosen.
     */
    private String payrollNo() {
        if (employeeField.getEntity() == null) {
            return null;
        }
        // The employee is compared as an entity, and when several payrolls match only the first
        // payroll number is used.
        Query query = entityManager.createQuery("SELECT p.payrollNo FROM Payroll p WHERE p.periodID.periodID = :period AND p.employeeCode = :employee");
        query.setParameter("period", periodID());
        query.setParameter("employee", employeeField.getEntity());
        List<String> payrollNos = query.getResultList();
        return payrollNos.isEmpty() ? "" : payrollNos.get(0);
    }
}
