package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.yao.guang.adcore.ad.data.PositionConfigBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;

/** The position config request's error path: a failed request hands on a cached config, or the error. */
@RunWith(RobolectricTestRunner.class)
public class PositionConfigManagerTest {

    /**
     * Set only by the listener below. Both start null in each test, so a non-null value means that
     * callback ran.
     */
    private PositionConfigBean loaded;
    private Integer errorCode;
    private Application app;

    private final AdLoadListener listener = new AdLoadListener() {
        @Override
        public void onConfigLoaded(PositionConfigBean positionBean) {
            loaded = positionBean;
        }

        @Override
        public void onAdError(int code, String msg) {
            errorCode = code;
        }
    };

    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        AppHolder.init(app, new AppConfig.Builder().setType(1).build());
    }

    private void request(String position) throws InterruptedException {
        Settings2 settings = Settings2.newBuilder().withLabel(position).withAttachment(listener).build();
        PositionConfigManager.getInstance(app).requestPositionAd(settings);
        // This loops up to 200 rounds of 10 ms, about 2 s, running the main looper's posted work
        // each round. It stops as soon as either callback has fired.
        for (int i = 0; i < 200 && loaded == null && errorCode == null; i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
    }

    @Test
    public void failedRequestWithoutCachedConfigReportsTheError() throws Exception {
        // Nothing is cached under this position, so the failure must reach onAdError.
        request("pos-without-cache");
        assertNull(loaded);
        assertNotNull(errorCode);
    }

    @Test
    public void failedRequestFallsBackToTheCachedConfig() throws Exception {
        PositionConfigBean cached = new PositionConfigBean();
        PositionConfigBean.PositionConfigItem item = new PositionConfigBean.PositionConfigItem();
        item.setAdId("unit");
        ArrayList<PositionConfigBean.PositionConfigItem> items = new ArrayList<>();
        items.add(item);
        cached.setAdConfig(items);
        // Saved before the request so the failure has a config to fall back on.
        AdConfigCache.savePositionConfig("pos-cached", cached);

        request("pos-cached");
        assertNull(errorCode);
        assertSame(cached, loaded);
        assertTrue(loaded.isLocalCacheConfig());
        // The fallback also writes the requested position into each item of the cached config.
        assertEquals("pos-cached", item.getAdPositionID());
    }
}
