package support;

import common.LoginInfo;
import common.Variables;
import entity.User;
import java.io.OutputStream;
import javax.persistence.EntityManager;
import javax.persistence.EntityManagerFactory;
import javax.persistence.Persistence;
import org.eclipse.persistence.jpa.JpaHelper;
import org.eclipse.persistence.sessions.server.ServerSession;

/** The tests' database: the shipped schema, loaded fresh, and the program's persistence unit. */
public final class TestDb {

    private static EntityManagerFactory emf;

    private TestDb() {
    }

    public static synchronized EntityManagerFactory emf() {
        if (emf == null) {
            emf = Persistence.createEntityManagerFactory("PU");
        }
        return emf;
    }

    /** Re-creates the database from the schema file on the classpath and forgets what the JPA cache holds. */
    public static void reset() {
        try {
            Process p = new ProcessBuilder("mysql", "-uroot", "-h127.0.0.1").redirectErrorStream(true).start();
            try (OutputStream in = p.getOutputStream()) {
                in.write(TestDb.class.getResourceAsStream("/idealpayroll.sql").readAllBytes());
            }
            String out = new String(p.getInputStream().readAllBytes());
            if (p.waitFor() != 0) {
                throw new IllegalStateException("schema load failed: " + out);
            }
        } catch (Exception e) {
            throw new IllegalStateException(e);
        }
        // The dropped database is no longer the pooled connections' default one: let the pools reconnect.
        ServerSession session = (ServerSession) JpaHelper.getServerSession(emf());
        session.getDefaultConnectionPool().resetConnections();
        session.getReadConnectionPool().resetConnections();
        emf().getCache().evictAll();
    }

    /** A new entity manager with the seeded admin logged in, as MainMDI does after its login dialog. */
    public static EntityManager login() {
        EntityManager em = emf().createEntityManager();
        LoginInfo.setEntityManager(em);
        LoginInfo.setUser(em.find(User.class, "admin"), em);
        Variables.setEntityManager(em);
        return em;
    }
}
