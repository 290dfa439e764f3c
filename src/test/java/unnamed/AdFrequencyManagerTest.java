package unnamed;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.os.SystemClock;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Field;

/** How often full-screen ads may show: not while one shows, nor within the interval after it. */
@RunWith(RobolectricTestRunner.class)
public class AdFrequencyManagerTest {

    @Before
    public void forgetShownAds() throws Exception {
        // The manager is static, so each test first forgets any ad left showing.
        AdFrequencyManager.releaseAd("a");
        Field last = AdFrequencyManager.class.getDeclaredField("lastShowTime");
        last.setAccessible(true);
        // With lastShowTime at -1, the first check finds no limit.
        last.setLong(null, -1L);
    }

    @Test
    public void fullScreenAdsWaitWhileOneShowsAndForTheIntervalAfter() {
        assertFalse(AdFrequencyManager.isFrequencyLimited());
        AdFrequencyManager.registerAd("a", null);
        assertTrue(AdFrequencyManager.isShowing());
        assertTrue(AdFrequencyManager.isFrequencyLimited());

        AdFrequencyManager.releaseAd("a");
        assertFalse(AdFrequencyManager.isShowing());
        // Under Robolectric, SystemClock.sleep advances the simulated clock, so no real waiting
        // happens. One second short of the interval, the limit still holds.
        SystemClock.sleep(AdFrequencyManager.MIN_INTERVAL_MS - 1_000);
        assertTrue(AdFrequencyManager.isFrequencyLimited());
        SystemClock.sleep(1_000);
        // At exactly MIN_INTERVAL_MS after release, the limit is over.
        assertFalse(AdFrequencyManager.isFrequencyLimited());
    }
}
