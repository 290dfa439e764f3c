package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.yao.guang.adcore.ad.loader.AdLoader;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The high-price cache pool: it holds the ready loaders by key and hands out the highest-priced one. */
@RunWith(RobolectricTestRunner.class)
public class AdPoolCacheTest {

    /** A filled bidding source at a price that may be cached for half an hour. */
    private static class CachedSource extends AdLoader {
        CachedSource(double price) {
            // The nulls stand for collaborators the pool never touches here. Only the price and
            // the loaded flag matter.
            super(RuntimeEnvironment.getApplication(), null, null, null, null, "pos");
            setBidEcpm(price);
            markLoaded();
        }

        @Override
        public boolean supportsBidding() {
            return true;
        }

        @Override
        public boolean isCacheEnabled() {
            return true;
        }

        @Override
        public AdLoader getCacheLoader() {
            // The source caches itself, so the pool holds and returns these very objects.
            return this;
        }

        @Override
        public int getCacheMinutes() {
            return 30;
        }
    }

    @Test
    public void holdsReadyLoadersByKeyAndHandsOutTheHighestPriced() {
        AdPoolCache pool = new KeySource("test");
        CachedSource low = new CachedSource(10), high = new CachedSource(30), gone = new CachedSource(50);
        // The destroyed loader has the highest price (50), yet it is neither counted nor handed
        // out.
        gone.destroy();
        pool.put("key", low);
        pool.put("key", high);
        pool.put("key", gone);

        // Three puts give a count of 2 because the destroyed one is left out. An unknown key
        // counts 0 and finds nothing.
        assertEquals(2, pool.getCount("key", true));
        assertEquals(0, pool.getCount("other", true));
        assertSame(high, pool.findByKey("key"));
        assertNull(pool.findByKey("other"));

        // With the 30-priced loader removed, the 10-priced one becomes the best.
        pool.removeLoader("key", high);
        assertSame(low, pool.findByKey("key"));
        // The first removal empties the key and returns true. A second finds nothing and returns
        // false.
        assertTrue(pool.removeFromCache("key"));
        assertFalse(pool.removeFromCache("key"));
        assertNull(pool.findByKey("key"));
    }
}
