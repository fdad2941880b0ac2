/*
 * Brings an employee's position, department, status and salary up to date from a movement that has
 * taken effect, and offers two small helpers: first element of a list and lowercase file
 * extension. A movement comes from fields on the employee itself when its effectivity date has
 * passed, otherwise from the latest Employeemovement row. Each change is committed through the
 * class's own shared entity manager in its own transaction, then merged into the caller's entity
 * manager so the caller gets a managed copy.
 */
package common;

import entity.Employee;
import entity.Employeemovement;

import java.util.Date;
import java.util.List;
import java.util.Objects;

import javax.persistence.EntityManager;
import javax.persistence.Persistence;

public class K {

    /**
     * Created once, when the class loads, from persistence unit "PU"; it is separate from the
     * entity manager callers pass in and is shared by every call.
     */
    static EntityManager em = Persistence.createEntityManagerFactory("PU").createEntityManager();

    // Applies a movement that has become effective to the employee and persists the change
    public static Employee checkEmployeeMovement(Employee employee, EntityManager entityManager) {
        boolean hasUpdate = false;
        // A null date or one still in the future falls to the movement table instead; a date equal
        // to now or earlier applies the employee's own movement fields.
        if (employee.getEffectivityDate() != null && !employee.getEffectivityDate().after(new Date())) {
            // Objects.equals treats two nulls as equal and never throws, so only fields that
            // really differ set hasUpdate and cause a write.
            if (!Objects.equals(employee.getPositionCode(), employee.getMovementPosition())) {
                employee.setPositionCode(employee.getMovementPosition());
                hasUpdate = true;
            }
            if (!Objects.equals(employee.getDepartmentCode(), employee.getMovementDepartment())) {
                employee.setDepartmentCode(employee.getMovementDepartment());
                hasUpdate = true;
            }
            if (!Objects.equals(employee.getEmployeeStatus(), employee.getMovementStatus())) {
                employee.setEmployeeStatus(employee.getMovementStatus());
                hasUpdate = true;
            }
            if (!Objects.equals(employee.getSalary(), employee.getMovementSalary())) {
                employee.setSalary(employee.getMovementSalary());
                hasUpdate = true;
            }
            if (hasUpdate) {
                em.getTransaction().begin();
                try {
                    employee = em.merge(employee);
                    em.getTransaction().commit();
                } catch (RuntimeException ex) {
                    // The shared transaction is ended, so the next update can begin its own.
                    if (em.getTransaction().isActive()) {
                        em.getTransaction().rollback();
                    }
                    throw ex;
                }
                System.out.println("UPDATED FROM MOVEMENT " + employee.toString());
            }
        } else {
            // Ordering by effectivityDate descending makes getFirst return the most recent
            // movement, or null when the employee has none.
            Employeemovement lastMovement = getFirst(entityManager.createQuery(" SELECT i FROM Employeemovement i WHERE i.employeeCode = :employee ORDER BY i.effectivityDate DESC ", Employeemovement.class)
                    .setParameter("employee", employee).getResultList());
            if (lastMovement != null && lastMovement.getEffectivityDate() != null && !lastMovement.getEffectivityDate().after(new Date())) {
                if (!Objects.equals(employee.getPositionCode(), lastMovement.getPositionCode())) {
                    employee.setPositionCode(lastMovement.getPositionCode());
                    hasUpdate = true;
                }
                if (!Objects.equals(employee.getDepartmentCode(), lastMovement.getDepartmentCode())) {
                    employee.setDepartmentCode(lastMovement.getDepartmentCode());
                    hasUpdate = true;
                }
                if (!Objects.equals(employee.getEmployeeStatus(), lastMovement.getEmployeeStatus())) {
                    employee.setEmployeeStatus(lastMovement.getEmployeeStatus());
                    hasUpdate = true;
                }
                if (!Objects.equals(employee.getSalary(), lastMovement.getSalary())) {
                    employee.setSalary(lastMovement.getSalary());
                    hasUpdate = true;
                }
                if (hasUpdate) {
                    em.getTransaction().begin();
                    try {
                        employee = em.merge(employee);
                        em.getTransaction().commit();
                    } catch (RuntimeException ex) {
                        if (em.getTransaction().isActive()) {
                            em.getTransaction().rollback();
                        }
                        throw ex;
                    }
                    System.out.println("UPDATED FROM MOVEMENT " + employee.toString());
                }
            }
        }
        // Merging into the caller's entity manager hands back its managed instance, so the
        // returned object may not be the one passed in.
        if (hasUpdate) {
            employee = entityManager.merge(employee);
        }
        return employee;
    }

    /**
     * Returns null for both a null list and an empty one, so callers need only one check.
     */
    public static <T> T getFirst(List<T> list) {
        if (list != null && !list.isEmpty()) {
            return list.get(0);
        } else {
            return null;
        }
    }

    public static String getFileExtension(String fileName) {
        String extension = "";
        int i = fileName.lastIndexOf('.');
        // i > 0 skips names whose only dot leads, and the upper bound skips a trailing dot.
        // "Photo.JPG" gives "jpg"; ".env", "file." and "readme" all give "".
        if (i > 0 && i < fileName.length() - 1) {
            extension = fileName.substring(i + 1).toLowerCase();
        }
        return extension;
    }
}
