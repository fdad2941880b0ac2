/*
 * Builds the time keeping report window: two date choosers and a company lookup become inputs, and
 * each report check box holds a lambda that reads the dates only when Print runs.
 */
package form.report;

import com.toedter.calendar.JDateChooser;

import common.ReportLoader;
import common.Variables;

import lookup.BaseLookup;

/**
 * The time keeping reports over a date range, which starts as the current period; the daily
 * attendance can be limited to one company.
 */
public class TimekeepingReports extends CheckBoxReport {
    private JDateChooser endDateField;
    private BaseLookup sectionField;
    private JDateChooser startDateField;

    /** Creates new form TimekeepingReports */
    public TimekeepingReports() {
        startDateField = input("From", new JDateChooser());
        endDateField = input("To", new JDateChooser());
        sectionField = input("Company", BaseLookup.LookupType.Section);
        // Every report lists both dates as needs, so Print stops with a message naming From or To
        // when either is empty; only this report passes the company, whose key is null when none
        // is chosen.
        report("Daily Attendance", () -> ReportLoader.showDailyAttendanceReport(startDateField.getDate(), endDateField.getDate(),
                (String) key(sectionField), entityManager), startDateField, endDateField);
        report("Tardiness", () -> ReportLoader.showTardinessReport(startDateField.getDate(), endDateField.getDate(), entityManager),
                startDateField, endDateField);
        report("Raw Logs", () -> ReportLoader.showRawLogs(startDateField.getDate(), endDateField.getDate(), entityManager),
                startDateField, endDateField);
        report("Absences Without Leave", () -> ReportLoader.showAbsencesWithoutLeave(startDateField.getDate(), endDateField.getDate(),
                entityManager), startDateField, endDateField);
        report("DTR Adjustments", () -> ReportLoader.showDTRAdjustment(startDateField.getDate(), endDateField.getDate(), entityManager),
                startDateField, endDateField);
        report("Employee Shifts", () -> ReportLoader.showEmployeeShiftReport(startDateField.getDate(), endDateField.getDate(),
                entityManager), startDateField, endDateField);
        // The defaults are taken from the current period once, when the window opens, after the
        // reports are registered.
        startDateField.setDate(Variables.getCurrentPeriod().getPeriodStart());
        endDateField.setDate(Variables.getCurrentPeriod().getPeriodEnd());
        // Sized only after all inputs and check boxes are added.
        pack();
    }
}
