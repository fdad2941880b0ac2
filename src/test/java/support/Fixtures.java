package support;

import entity.Branch;
import entity.Employee;
import entity.Section;
import entity.Shift;
import java.sql.Time;
import javax.persistence.EntityManager;

/** Reference rows the tests need beside the seed: a day shift, a branch, employees. */
public final class Fixtures {

    private Fixtures() {
    }

    public static <T> T save(EntityManager em, T entity) {
        em.getTransaction().begin();
        em.persist(entity);
        em.getTransaction().commit();
        return entity;
    }

    /** The 08:00-17:00 shift DAY, made once. */
    public static Shift dayShift(EntityManager em) {
        Shift s = em.find(Shift.class, "DAY");
        if (s == null) {
            s = new Shift("DAY");
            s.create();
            s.setStatus('A');
            s.setIn1(Time.valueOf("08:00:00"));
            s.setOut1(Time.valueOf("12:00:00"));
            s.setIn2(Time.valueOf("13:00:00"));
            s.setOut2(Time.valueOf("17:00:00"));
            s.setBreakTime(1.0);
            save(em, s);
        }
        return s;
    }

    public static Branch branch(EntityManager em, String code) {
        Branch b = em.find(Branch.class, code);
        if (b == null) {
            b = new Branch();
            b.setBranchCode(code);
            b.setBranchName("Branch " + code);
            save(em, b);
        }
        return b;
    }

    public static Section section(EntityManager em, String code) {
        Section s = em.find(Section.class, code);
        if (s == null) {
            s = new Section(code);
            s.create();
            s.setSectionName("Company " + code);
            s.setStatus('A');
            save(em, s);
        }
        return s;
    }

    /** An active employee of company S1 on the DAY shift in branch B1, paid by the pay type ('D' daily, 'M' monthly). */
    public static Employee employee(EntityManager em, String code, char payType, double salary) {
        Employee e = new Employee();
        e.setEmployeeCode(code);
        e.setiDNo("ID" + code);
        e.setFirstName("First" + code);
        e.setLastName("Last" + code);
        e.setEmployeeStatus('A');
        e.setPayType(payType);
        e.setSalary(salary);
        e.setShiftCode(dayShift(em));
        e.setBranchCode(branch(em, "B1"));
        e.setSectionCode(section(em, "S1"));
        return save(em, e);
    }
}
