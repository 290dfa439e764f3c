package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

/** The show-count sections, kept by position code apart from the show state. */
@RunWith(RobolectricTestRunner.class)
public class AdShowCountManagerTest {

    @Before
    public void forgetCounts() {
        // Saving null clears the stored log, so isEnabled starts false.
        AdShowCountManager.saveLog(null);
    }

    @Test
    public void showCountSectionsAreReplacedByCodeAndKeptApartFromTheShowState() {
        assertFalse(AdShowCountManager.isEnabled());
        ListHolder.Section first = section("p1"), other = section("p2"), newer = section("p1");
        AdShowCountManager.saveSection(first);
        AdShowCountManager.saveSection(other);
        // A section with a code already held replaces the old one in its place rather than being
        // appended. That is why newer sits at 0 ahead of other.
        AdShowCountManager.saveSection(newer);
        // A null section is ignored; the count stays 2.
        AdShowCountManager.saveSection(null);

        assertTrue(AdShowCountManager.isEnabled());
        List<ListHolder.Section> counts = AdShowCountManager.getList().getFirstList();
        assertEquals(2, counts.size());
        assertSame(newer, counts.get(0));
        assertSame(other, counts.get(1));
        // The show-state list stays null until a show-count state is saved.
        assertNull(AdShowCountManager.getList().getSecondList());

        // Saving a show state fills the second list and leaves the first list's two sections
        // untouched.
        AdShowCountManager.saveShowCountState(first);
        assertEquals(List.of(first), AdShowCountManager.getList().getSecondList());
        assertEquals(2, AdShowCountManager.getList().getFirstList().size());
    }

    private static ListHolder.Section section(String code) {
        ListHolder.Section s = new ListHolder.Section();
        s.setCode(code);
        return s;
    }
}
