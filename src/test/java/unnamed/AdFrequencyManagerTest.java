package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;

/** The show rules of full-screen ads: how often they may show, and the show-count sections kept by code. */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyManagerTest {

    @After
    public void forgetShownAds() throws Exception {
        AdFrequencyManager.releaseAd("a");
        Field last = AdFrequencyManager.class.getDeclaredField("lastShowTime");
        last.setAccessible(true);
        last.setLong(null, -1L);
        AdShowCountManager.saveLog(null);
    }

    @Test
    public void fullScreenAdsWaitWhileOneShowsAndForTheIntervalAfter() {
        assertFalse(AdFrequencyManager.isFrequencyLimited());
        AdFrequencyManager.registerAd("a", null);
        assertTrue(AdFrequencyManager.isShowing());
        assertTrue(AdFrequencyManager.isFrequencyLimited());

        AdFrequencyManager.releaseAd("a");
        assertFalse(AdFrequencyManager.isShowing());
        SystemClock.sleep(AdFrequencyManager.MIN_INTERVAL_MS - 1_000);
        assertTrue(AdFrequencyManager.isFrequencyLimited());
        SystemClock.sleep(Duration.ofSeconds(1).toMillis());
        assertFalse(AdFrequencyManager.isFrequencyLimited());
    }

    @Test
    public void showCountSectionsAreReplacedByCodeAndKeptApartFromTheShowState() {
        assertFalse(AdShowCountManager.isEnabled());
        ListHolder.Section first = section("p1"), other = section("p2"), newer = section("p1");
        AdShowCountManager.saveSection(first);
        AdShowCountManager.saveSection(other);
        AdShowCountManager.saveSection(newer);
        AdShowCountManager.saveSection(null);

        assertTrue(AdShowCountManager.isEnabled());
        List<ListHolder.Section> counts = AdShowCountManager.getList().getFirstList();
        assertEquals(2, counts.size());
        assertSame(newer, counts.get(0));
        assertSame(other, counts.get(1));
        assertEquals(null, AdShowCountManager.getList().getSecondList());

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
