package form.transaction;

/**
 * The payroll form of monthly-paid employees (pay type 'M'); everything else is PayrollEntry.
 */
public class PayrollMonthlyEntry extends PayrollEntry {

    /** Creates new form PayrollMonthlyEntry */
    public PayrollMonthlyEntry() {
        super('M');
    }
}
