/*
 * Holds the logged-in session in static fields: the user, the access codes granted to the user's
 * group, the entity manager and the JDBC user name read from its factory. setUser must run before
 * hasRights, since menus stays null until then.
 */
package common;

import entity.User;

import java.util.HashSet;
import java.util.List;
import java.util.Map;

import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Query;

public class LoginInfo {

    private static User user;
    private static HashSet menus;
    private static EntityManager entityManager;
    private static String jdbcUser;

    public static User getUser() {
        return user;
    }

    public static void setUser(User u, EntityManager entityManager) {
        user = u;
        menus = new HashSet();
        // Only rows with status 'A' grant access, and menus is rebuilt on each call, so a previous
        // user's rights do not carry over.
        Query query = entityManager.createQuery("SELECT u.accessCode.accessCode FROM Usergroupaccess u WHERE u.groupCode = :group AND u.status = 'A'");
        query.setParameter("group", u.getGroupCode());
        List<String> accessCodes = query.getResultList();
        for (int i = 0; i < accessCodes.size(); i++) {
            menus.add(accessCodes.get(i));
        }

    }

    public static boolean hasRights(String value) {
        // The match is exact and case-sensitive against the stored access codes.
        if (menus.contains(value)) {
            return true;
        } else {
            return false;
        }
    }

    public static EntityManager getEntityManager() {
        return entityManager;
    }

    public static void setEntityManager(EntityManager entityManager) {
        LoginInfo.entityManager = entityManager;
        EntityManagerFactory emf = entityManager.getEntityManagerFactory();
        Map<String, Object> emfProperties = emf.getProperties();
        // Read from the factory's properties; stays null when that key is not set.
        jdbcUser = (String) emfProperties.get("javax.persistence.jdbc.user");
    }

    public static String getJdbcUser() {
        return jdbcUser;
    }

}
