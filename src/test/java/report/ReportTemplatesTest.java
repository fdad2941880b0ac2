/*
 * Opens one JPA transaction and runs plain SQL inserts through its JDBC connection. On that same
 * connection it fills each listed compiled template with its parameter map, so the report queries
 * see the uncommitted rows. It asserts that every fill yields a page, and the rollback in a
 * finally drops the rows whatever the outcome.
 */
package report;

import static org.junit.Assert.assertFalse;

import java.sql.Connection;
import java.sql.Statement;
import java.util.Arrays;
import java.util.Collections;
import java.util.Date;
import java.util.GregorianCalendar;
import java.util.HashMap;
import javax.persistence.EntityManager;

import net.sf.jasperreports.engine.JasperFillManager;
import net.sf.jasperreports.engine.JasperPrint;
import net.sf.jasperreports.engine.JasperReport;
import net.sf.jasperreports.engine.util.JRLoader;

import org.junit.BeforeClass;
import org.junit.Test;
import support.TestDb;

/**
 * Fills every template that common.ReportLoader and the report windows load, from
 * "report/<name>.jasper" on the system classpath as ReportLoader reads it, with the parameter
 * names and types their callers put in the map. The rows below exist only inside the test's
 * transaction, which is rolled back, so each report must print at least one page of them.
 */
public class ReportTemplatesTest {

    /**
     * Statements are split on a semicolon ending a line, so each must end its last line with one
     * and none may hold that sequence inside a value. An empty sql_mode turns off MySQL's strict
     * mode, so inserts that leave other columns out are not refused. RPT1's NET 4490 is 5000 less
     * 100, 50, 100, 10, and the 250 loan instalment. RPT2's 5700 is 6000 less its four deductions.
     * Late 0.17 is about the ten minutes after 08:00 in hours.
     */
    private static final String ROWS = """
        SET SESSION sql_mode = '';
        INSERT INTO section (SectionCode, SectionName) VALUES ('RPT', 'Section 1');
        INSERT INTO department (DepartmentCode, DepartmentName) VALUES ('RPT', 'Department 1');
        INSERT INTO `position` (PositionCode, PositionName) VALUES ('RPT', 'Clerk');
        INSERT INTO branch (BranchCode, BranchName) VALUES ('RPT', 'Main');
        INSERT INTO shift (ShiftCode, In1, Out1, In2, Out2) VALUES ('RPT', '08:00', '12:00', '13:00', '17:00');
        INSERT INTO employee (EmployeeCode, IDNo, LastName, FirstName, Status, SectionCode, DepartmentCode, PositionCode,
          BranchCode, BankAccountNo) VALUES ('RPT1', '99901', 'Cruz', 'Juan', 'A', 'RPT', 'RPT', 'RPT', 'RPT', '111'),
          ('RPT2', '99902', 'Santos', 'Ana', 'A', 'RPT', 'RPT', 'RPT', 'RPT', '222');
        INSERT INTO payroll (PayrollNo, EmployeeCode, PeriodID, PreparedBy, TotalWages, SSS, Philhealth, Pagibig, Tax, NET)
          VALUES ('RPT1', 'RPT1', 1, 'admin', 5000, 100, 50, 100, 10, 4490), ('RPT2', 'RPT2', 1, 'admin', 6000, 120, 60, 100, 20, 5700);
        INSERT INTO payrollhours (PayrollHoursID, PayrollNo, PayrollDate, ShiftCode, In1, Late)
          VALUES (99001, 'RPT1', '2026-12-01', 'RPT', '2026-12-01 08:10', 0.17), (99002, 'RPT1', '2026-12-02', 'RPT', NULL, 0);
        INSERT INTO dtradjustment (PayrollHoursID, Type, OriginalTime, EditedTime) VALUES (99001, 'I1', NULL, '2026-12-01 08:00');
        INSERT INTO dtr (IDNo, Date, Type) VALUES ('99901', '2026-12-01 08:10', 'C/In');
        INSERT INTO employeeshift (Date, EmployeeCode, ShiftCode) VALUES ('2026-12-01', 'RPT1', 'RPT');
        INSERT INTO adjustmenttype (AdjustmentTypeCode, Description, Type, Deduction) VALUES ('RPTL', 'Loan', 'L', 1), ('RPTA', 'Rice', 'A', 0);
        INSERT INTO employeeadjustment (EmployeeAdjustmentID, EmployeeCode, AdjustmentTypeCode, PeriodStart, Amount, Paid)
          VALUES (99001, 'RPT1', 'RPTL', 1, 3000, 250), (99002, 'RPT1', 'RPTA', 1, 0, 0);
        INSERT INTO adjustment (AdjustmentID, EmployeeAdjustmentID, PayrollNo, Amount) VALUES (99001, 99001, 'RPT1', 250), (99002, 99002, 'RPT1', 200);
        INSERT INTO alphalist (EmployeeCode, PeriodStart, PeriodEnd, SectionCode, AdjustmentID, GrossIncome) VALUES ('RPT1', 1, 1, 'RPT', 99001, 60000)
        """;

    /**
     * Calendar months start at 0, so 11 is December: the two dates bound the period the rows are
     * dated in, 1 to 15 December 2026.
     */
    private static final Date START = new GregorianCalendar(2026, 11, 1).getTime();
    private static final Date END = new GregorianCalendar(2026, 11, 15).getTime();

    /** Report name, then the keys and values its caller puts in the map. */
    private static final Object[][] REPORTS = {
        {"LoanSummary"}, {"Loans"}, {"Loans", "EmployeeCode", "RPT1"},
        {"ConvertToCash", "EmployeeCode", "RPT1", "employeeCode", "RPT1", "leaveCash", false},
        {"IncidentReport", "Employees", Arrays.asList("RPT1")}, {"IncidentReportEmpty", "Employees", Collections.emptyList()},
        {"BackToWorkForm", "Employees", Arrays.asList("RPT1")}, {"BackToWorkFormEmpty", "Employees", Collections.emptyList()},
        {"LeaveForm", "Employees", Arrays.asList("RPT1", "RPT2")}, {"LeaveForm", "Employees", Collections.emptyList()},
        {"TransferForm", "Employees", Arrays.asList("RPT1")}, {"TransferForm", "Employees", Collections.emptyList()},
        {"ExitClearanceForm", "Employees", Collections.emptyList()}, {"EmployeeList"}, {"GovernmentNumbers"},
        {"Payslip_1", "PayrollNo", "RPT1", "Period", 1, "fromDate", START, "toDate", END},
        {"NewPayslip", "PayrollNo", null, "PeriodID", 1, "SectionCode", "RPT"},
        {"AllowancePayslip", "PeriodID", 1, "PositionCode", "RPT"}, {"AllowanceReport", "PeriodID", 1, "PositionCode", ""},
        {"Payslip2", "PayrollNo", "RPT2", "PeriodID", 1}, {"EmployeeShiftReport", "StartDate", START, "EndDate", END},
        {"PayrollRegister", "periodID", 1, "SectionCode", "RPT", "EmployeeCode", "", "user", "admin"},
        {"PayrollRegister_Unihome", "periodID", 1, "SectionCode", "RPT", "DepartmentCode", "RPT", "EmployeeCode", "", "user", "admin"},
        {"PayrollRegister_AmericanMaster", "periodID", 1, "SectionCode", "", "EmployeeCode", "RPT1", "user", "admin"},
        {"EmployeeInfo", "employeeCode", "RPT1"}, {"BankTransmittalBPI", "periodID", 1, "PositionCode", "RPT"},
        {"SSSContribution", "YearMonth", "202612"}, {"SSSContribution_LH", "YearMonth", "202612"},
        {"SSSperDepartment", "YearMonth", "202612"}, {"PhilhealthContribution", "YearMonth", "202612"},
        {"PhilhealthPerDepartment", "YearMonth", "202612"}, {"PagibigContribution", "YearMonth", "202612"},
        {"PagibigPerDepartment", "YearMonth", "202612"}, {"WithholdingTax", "YearMonth", "202612"},
        {"DailyAttendanceReport", "startDate", START, "endDate", END, "Section", "RPT"},
        {"Tardiness", "StartDate", START, "EndDate", END}, {"RawLogs", "StartDate", START, "EndDate", END},
        {"AbsencesWithoutLeave", "StartDate", START, "EndDate", END}, {"DTRAdjustment", "StartDate", START, "EndDate", END},
        {"SummarySalary", "periodID", 1}, {"PayrollReports", "EmployeeCode", "RPT1"},
        {"AdjustmentReport", "PeriodID", 1, "SectionCode", "RPT"}, {"ThirteenMonthReport", "SectionCode", "RPT"},
        {"SalaryDeductionForm", "adjustmentID", 99001}, {"ID", "employeeCode", "RPT2"}
    };

    @BeforeClass
    public static void resetDb() {
        // The rows refer to period 1, which the reset database must hold.
        TestDb.reset();
    }

    @Test
    public void everyReportFillsFromTheProgramTables() throws Exception {
        EntityManager em = TestDb.emf().createEntityManager();
        em.getTransaction().begin();
        // Unwrapped inside the begun transaction, so the inserts and every fill run on the same
        // uncommitted data.
        Connection connection = em.unwrap(Connection.class);
        try {
            try (Statement statement = connection.createStatement()) {
                for (String sql : ROWS.split(";\n")) {
                    statement.execute(sql);
                }
                for (Object[] report : REPORTS) {
                    HashMap map = new HashMap();
                    // Given to every report, whether it uses it or not, as the classpath folder
                    // its subreports are found under.
                    map.put("SUBREPORT_DIR", "report/");
                    // Each row is the report name followed by whole key and value pairs. For
                    // example, {"Loans", "EmployeeCode", "RPT1"} adds EmployeeCode = RPT1, and a
                    // name alone adds nothing beyond SUBREPORT_DIR.
                    for (int i = 1; i < report.length; i += 2) {
                        map.put(report[i], report[i + 1]);
                    }
                    JasperReport jasperReport = (JasperReport) JRLoader.loadObject(
                            ClassLoader.getSystemResourceAsStream("report/" + report[0] + ".jasper"));
                    JasperPrint print = JasperFillManager.fillReport(jasperReport, map, connection);
                    // The message names the report, since one test covers the whole list and stops
                    // at the first empty fill.
                    assertFalse(report[0] + " printed no page", print.getPages().isEmpty());
                }
            }
        } finally {
            // Rolled back even when a fill or assertion fails midway, so no inserted row outlives
            // the test.
            em.getTransaction().rollback();
        }
    }
}
