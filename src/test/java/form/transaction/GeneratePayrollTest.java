package form.transaction;

import static form.transaction.PayrollData.hhmm;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import entity.Payroll;
import entity.Payrollhours;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import javax.persistence.EntityManager;
import org.junit.BeforeClass;
import org.junit.Test;
import support.TestDb;
import support.Ui;

public class GeneratePayrollTest {

    @BeforeClass
    public static void seed() {
        PayrollData.seed();
    }

    @Test
    public void generatesTheWeekOfEachPickedEmployeeOnce() {
        GeneratePayroll first = new GeneratePayroll();
        PayrollData.generate(first, "E1", "E2");
        // A second window lists E1 while the first has not saved; the first saves before E1 is
        // picked there again, and the second then makes no payroll for E1.
        GeneratePayroll second = new GeneratePayroll();
        Ui.dialogs(() -> Ui.button(second, "Generate").doClick(), d -> {
            Ui.button(first, "Save").doClick();
            PayrollData.pick(d, "E1");
        });
        Ui.onEdt(() -> Ui.button(second, "Save").doClick());

        EntityManager em = TestDb.emf().createEntityManager();
        List<Payroll> payrolls = em.createQuery("SELECT p FROM Payroll p ORDER BY p.employeeCode.employeeCode").getResultList();
        assertEquals(2, payrolls.size());
        assertEquals("00000001", payrolls.get(0).getPayrollNo());
        for (Payroll payroll : payrolls) {
            List<Payrollhours> days = new ArrayList<>(payroll.getPayrollhoursList());
            Collections.sort(days);
            assertEquals(7, days.size());
            assertTrue(days.get(6).getRest());
            assertEquals("REST", days.get(6).getShiftCode().getShiftCode());
            assertTrue(days.get(2).getLegal());
            assertEquals(payroll.getNet(), Math.round(payroll.getTotalWages() - payroll.getSss() - payroll.getPhilhealth()
                    - payroll.getPagibig() - payroll.getTax() - (payroll.getAdjustmentList().isEmpty() ? 0 : 100)), 0);
        }
        // E1: punches on Monday, shift times assumed on the other work days; five days of 500, the
        // paid holiday, 5 for the five minutes after 17:00 on Monday, and SSS 500, PhilHealth 150,
        // Pag-IBIG 25 and the loan instalment of 100 off.
        Payroll daily = payrolls.get(0);
        List<Payrollhours> days = new ArrayList<>(daily.getPayrollhoursList());
        Collections.sort(days);
        assertEquals("07:55", hhmm(days.get(0).getIn1()));
        assertEquals("17:05", hhmm(days.get(0).getOut1()));
        assertEquals("08:00", hhmm(days.get(1).getIn1()));
        assertEquals(8.0, days.get(1).getTotal(), 0);
        assertEquals(100, daily.getAdjustmentList().get(0).getAmount(), 0);
        assertEquals(3005, daily.getTotalWages(), 0);
        assertEquals(2230, daily.getNet(), 0);
        assertTrue(payrolls.get(1).getAdjustmentList().isEmpty());
    }
}
