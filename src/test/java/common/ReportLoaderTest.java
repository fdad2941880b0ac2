package common;

import static org.junit.Assert.assertFalse;

import java.util.HashMap;
import javax.persistence.EntityManager;
import org.junit.Test;
import support.TestDb;

/**
 * A report that cannot be filled, here one with no compiled file, ends the transaction its loader
 * began, as a viewer, a PDF and a spreadsheet.
 */
public class ReportLoaderTest {

    @Test
    public void aReportThatFailsLeavesNoTransactionOpen() throws Exception {
        EntityManager em = TestDb.emf().createEntityManager();
        for (int format = 0; format < 3; format++) {
            try {
                if (format == 0) {
                    ReportLoader.showGeneric("Missing", em);
                } else if (format == 1) {
                    ReportLoader.showGenericPDF("Missing", em);
                } else {
                    ReportLoader.loadReportAsExcel("Missing", new HashMap(), em);
                }
            } catch (RuntimeException e) {
                // the fill's own error reaches the caller
            }
            assertFalse(em.getTransaction().isActive());
        }
    }
}
