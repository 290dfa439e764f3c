package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.Map;

/** The position map: a known product id loads under the position id that the stored map gives it. */
@RunWith(RobolectricTestRunner.class)
public class AdPositionConfigManagerTest {

    /** The map's store and key are hidden names, blank here, shared with other blank-named values: drop it again. */
    @After
    public void dropStoredMap() {
        MmkvManager.getMmkv(StringDecoder.decode("")).removeValueForKey(StringDecoder.decode(""));
    }

    @Test
    public void storedMapSendsAKnownProductIdToItsPositionAndLeavesOthersAlone() {
        // AppHolder is set up before saving, since the map is written through the app's store.
        AppHolder.init(RuntimeEnvironment.getApplication(), new AppConfig.Builder().setType(1).build());
        AdConfigCache.saveShowCountMap(Map.of("product-a", "position-9"));
        AdPositionConfigManager manager = AdPositionConfigManager.getInstance();
        // initialize reads the stored map. The idle lets any work it posts to the main thread
        // finish before the checks.
        manager.initialize();
        ShadowLooper.idleMainLooper();

        assertTrue(manager.hasPosition("product-a"));
        assertEquals("position-9", manager.getPositionId("product-a"));
        assertFalse(manager.hasPosition("product-b"));
        // An id that is not in the map comes back unchanged as its own position id.
        assertEquals("product-b", manager.getPositionId("product-b"));

        AdEventListener2 known = new AdEventListener2("product-a");
        // AdLoadManager2 resolves its slot id through the same map: the mapped id for a known
        // product, the product id itself otherwise.
        assertEquals("position-9", new AdLoadManager2(RuntimeEnvironment.getApplication(), known, null).getSlotId());
        AdEventListener2 unknown = new AdEventListener2("product-b");
        assertEquals("product-b", new AdLoadManager2(RuntimeEnvironment.getApplication(), unknown, null).getSlotId());
    }
}
