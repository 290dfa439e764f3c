package unnamed;

import static org.junit.Assert.assertEquals;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** Cached ad entries order by priority; the order must be consistent both ways. */
@RunWith(RobolectricTestRunner.class)
public class AdEntryTest {

    private static AdLoader loader() {
        return new AdLoader(RuntimeEnvironment.getApplication(), null, null, null, null, "pos") {
        };
    }

    @Test
    public void idleEntriesOfEqualPriceOrderConsistently() {
        AdEntry a = AdEntry.createNow(loader());
        AdEntry b = AdEntry.createNow(loader());

        assertEquals(-Integer.signum(a.compareTo(b)), Integer.signum(b.compareTo(a)));
    }
}
