/*
 * Tests the lookups in Variables against seeded rows: setUp writes two SSS and two PhilHealth
 * brackets, a status S tax table with thresholds every 10000, and base amounts and rates for
 * brackets 2 and 3, then reloads Variables once so every test reads those values.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import entity.Philhealthtable;
import entity.Ssstable;
import entity.Taxtable;
import javax.persistence.EntityManager;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;

public class VariablesTest {

    private static EntityManager em;

    @BeforeClass
    public static void setUp() {
        TestDb.reset();
        em = TestDb.login();
        // Each row is {salaryFrom, salaryTo, employee contribution}; the two ranges meet at 2000.
        for (double[] r : new double[][]{{1000, 2000, 50}, {2000, 3000, 80}}) {
            Ssstable s = new Ssstable();
            s.setSalaryFrom(r[0]);
            s.setSalaryTo(r[1]);
            s.setEmployeeContribution(r[2]);
            s.setEmployerContribution(r[2] * 2);
            s.setEmployeeCompensation(10.0);
            Fixtures.save(em, s);
            Philhealthtable p = new Philhealthtable();
            p.setSalaryFrom(r[0]);
            p.setSalaryTo(r[1]);
            p.setEmployeeContribution(r[2]);
            p.setEmployerContribution(r[2]);
            Fixtures.save(em, p);
        }
        Taxtable t = new Taxtable();
        t.setWtaxStatus("S");
        t.setAmount1(0);
        t.setAmount2(10000);
        t.setAmount3(20000);
        t.setAmount4(30000);
        t.setAmount5(40000);
        t.setAmount6(50000);
        t.setAmount7(60000);
        t.setAmount8(70000);
        Fixtures.save(em, t);
        em.getTransaction().begin();
        // With no WHERE clause this sets every taxbracket row.
        em.createNativeQuery("UPDATE taxbracket SET Amount2 = ?, Percentage2 = ?, Amount3 = ?, Percentage3 = ?")
                .setParameter(1, 100.0).setParameter(2, 0.1).setParameter(3, 1100.0).setParameter(4, 0.2).executeUpdate();
        em.getTransaction().commit();
        // reload comes after all the writes so it reads the rows written above.
        Variables.reload();
    }

    @Test
    public void reloadReadsTheSeededSettingsAndPeriod() {
        assertEquals(Integer.valueOf(1), Variables.getCurrentPeriod().getPeriodID());
        assertEquals(Variables.getCurrentPeriod(), Variables.getSettings().getCurrentPeriod());
    }

    @Test
    public void bracketsIncludeTheirLowerBoundAndExcludeTheUpper() {
        assertNull(Variables.getSssBracket(999.99));
        assertEquals(1000.0, Variables.getSssBracket(1000.0).getSalaryFrom(), 0);
        // 2000 is the upper bound of the first range and the lower bound of the second, so it
        // lands in the second.
        assertEquals(2000.0, Variables.getSssBracket(2000.0).getSalaryFrom(), 0);
        // 3000 is the top of the last range and no bracket starts there, so nothing matches.
        assertNull(Variables.getSssBracket(3000.0));
        assertEquals(1000.0, Variables.getPhilhealthBracket(1999.99).getSalaryFrom(), 0);
        assertEquals(2000.0, Variables.getPhilhealthBracket(2000.0).getSalaryFrom(), 0);
        assertNull(Variables.getPhilhealthBracket(3000.0));
    }

    @Test
    public void taxHalvesTheMonthlyTableForSemiMonthlyPayrolls() {
        // monthly: 12000 is over the 10000 threshold of bracket 2: 100 + 2000 * 10%
        assertEquals(300.0, Variables.getTax("S", 12000.0, true), 1e-9);
        // semi-monthly: the thresholds halve, so 12000 is over 20000 / 2 in bracket 3: 1100 / 2 + 2000 * 20%
        assertEquals(950.0, Variables.getTax("S", 12000.0, false), 1e-9);
        // Only status S has a tax table row, and another status is expected to give no tax.
        assertEquals(0.0, Variables.getTax("ME", 12000.0, true), 0);
    }
}
