package form.report;

import static form.report.TimekeepingReportsTest.open;
import static form.report.TimekeepingReportsTest.tickAllAndPrint;
import static form.report.TimekeepingReportsTest.viewers;
import static org.junit.Assert.assertEquals;

import java.util.Arrays;
import javax.persistence.EntityManager;
import lookup.BaseLookup;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;
import support.Ui;

/**
 * Every payroll report printed for the current period and an employee: the register as a PDF
 * file, the rest each in its own viewer; without an employee the payroll history is refused.
 */
public class PayrollReportsTest {

    @BeforeClass
    public static void resetDb() {
        TestDb.reset();
    }

    @Test
    public void everyReportOpensForThePeriodAndEmployee() {
        EntityManager em = TestDb.login();
        PayrollReports form = open(PayrollReports.class);
        assertEquals(Arrays.asList("Employee is needed for Payroll History."), tickAllAndPrint(form));
        assertEquals(0, viewers());

        Ui.onEdt(() -> Ui.find(form, BaseLookup.class, 4).setEntity(Fixtures.employee(em, "E1", 'D', 500.0)));
        ExistingReportsTest.pdfs("PayrollRegister_AmericanMaster", true);
        tickAllAndPrint(form);
        assertEquals(17, viewers());
        assertEquals(1, ExistingReportsTest.pdfs("PayrollRegister_AmericanMaster", false));
    }
}
