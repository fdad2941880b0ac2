/*
 * Unit tests, with no database, for BaseEntity helpers on unsaved Department objects: the
 * detail-list form of getSaveError and the static rounding methods.
 */
package entity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import java.util.Arrays;
import java.util.Collections;
import org.junit.Test;

public class BaseEntityTest {

    private static Department department(String code, String name) {
        Department d = new Department();
        d.setDepartmentCode(code);
        d.setDepartmentName(name);
        return d;
    }

    @Test
    public void detailListErrorsNameTheFirstFailingRow() {
        Department header = department("H", "Header");
        assertEquals("Record must have at least one detail.", header.getSaveError(Collections.emptyList()));
        assertEquals(header.msgNoError(), header.getSaveError(Arrays.asList(department("A", "a"))));
        Department bad = department("B", null);
        // Rows count from 1 and only the first failing row is reported, though the third row fails
        // as well.
        assertEquals("Detail row # 2: " + bad.getSaveError(),
                header.getSaveError(Arrays.asList(department("A", "a"), bad, department("C", null))));
    }

    @Test
    public void roundingHelpers() {
        assertEquals(2.3, BaseEntity.round1(2.25), 1e-9);
        assertEquals(3.0, BaseEntity.round(2.5), 0);
        // Halves go up toward positive infinity, so -2.5 becomes -2, not -3.
        assertEquals(-2.0, BaseEntity.round(-2.5), 0);
        assertEquals(12.34, BaseEntity.floor2(12.349), 1e-9);
        // floor2 rounds toward negative infinity, so -1.001 becomes -1.01.
        assertEquals(-1.01, BaseEntity.floor2(-1.001), 1e-9);
        // 1.005 as a double lies just below 1.005, so the small nudge keeps the expected 1.01 from
        // depending on that.
        assertEquals(1.01, BaseEntity.round2(1.005 + 1e-9), 1e-9);
        assertEquals(0.123, BaseEntity.round3(0.1234), 1e-9);
        assertNull(BaseEntity.round2(null));
    }
}
