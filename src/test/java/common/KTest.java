/*
 * Tests checkEmployeeMovement on K against a database reset once for the class. setUp saves one
 * position and one department, moved builds an employee with a pending movement to them and a
 * chosen effectivity date, and each test passes such an employee in and checks what comes back
 * and, for an applied movement, what is stored.
 */
package common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import entity.Department;
import entity.Employee;
import entity.Position;
import java.util.Date;
import javax.persistence.EntityManager;
import org.junit.BeforeClass;
import org.junit.Test;
import support.Fixtures;
import support.TestDb;

public class KTest {

    private static EntityManager em;
    private static Position clerk;
    private static Department sales;

    @BeforeClass
    public static void setUp() {
        TestDb.reset();
        em = TestDb.login();
        clerk = new Position();
        clerk.setPositionCode("CLERK");
        clerk.setPositionName("Clerk");
        Fixtures.save(em, clerk);
        sales = new Department();
        sales.setDepartmentCode("SALES");
        sales.setDepartmentName("Sales");
        Fixtures.save(em, sales);
    }

    /**
     * Employee codes differ per test because the database is reset only once and every test shares
     * it.
     */
    private Employee moved(String code, Date effective) {
        Employee e = Fixtures.employee(em, code, 'M', 10000);
        em.getTransaction().begin();
        e.setMovementPosition(clerk);
        e.setMovementDepartment(sales);
        e.setMovementStatus('I');
        e.setMovementSalary(15000);
        e.setEffectivityDate(effective);
        em.getTransaction().commit();
        return e;
    }

    @Test
    public void aMovementEffectiveTodayIsAppliedAndStored() {
        Employee e = K.checkEmployeeMovement(moved("K1", new Date()), em);
        assertEquals(clerk, e.getPositionCode());
        assertEquals(sales, e.getDepartmentCode());
        assertEquals(Character.valueOf('I'), e.getEmployeeStatus());
        assertEquals(15000.0, e.getSalary(), 0);
        // Native SQL reads the salary from the employee table itself, so the check covers what was
        // written, not just the returned object.
        assertEquals(15000.0, ((Number) em.createNativeQuery("SELECT Salary FROM employee WHERE EmployeeCode = ?")
                .setParameter(1, "K1").getSingleResult()).doubleValue(), 0);
    }

    @Test
    public void aFutureMovementChangesNothing() {
        // 86400000 ms is one day, so the effectivity date is tomorrow and the employee keeps
        // salary 10000 and no position.
        Employee e = K.checkEmployeeMovement(moved("K2", new Date(System.currentTimeMillis() + 86400000L)), em);
        assertEquals(null, e.getPositionCode());
        assertEquals(10000.0, e.getSalary(), 0);
    }

    @Test
    public void anEmployeeWithoutMovementIsReturnedUnchanged() {
        Employee e = Fixtures.employee(em, "K3", 'M', 10000);
        assertSame(e, K.checkEmployeeMovement(e, em));
        assertEquals(10000.0, e.getSalary(), 0);
    }
}
