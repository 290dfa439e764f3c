package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.dalritro.pipi.wallpaper.base.ad.AdStateEnum;
import com.dalritro.pipi.wallpaper.base.ad.AdType;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AdControllerTest {

    private final List<String> calls = new ArrayList<>();
    private Activity activity;

    private final AdListener3 listener = new AdListener3() {
        @Override
        public void onAdLoaded(AdController controller) {
            calls.add("loaded");
        }

        @Override
        public void onAdFailed(AdController controller) {
            calls.add("failed");
        }
    };

    @Before
    public void setUp() {
        // Every test needs an initialised AppHolder and a fully set-up activity, because load() is
        // given the activity.
        AppHolder.init(RuntimeEnvironment.getApplication(), new AppConfig.Builder().setType(1).build());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void clearShowingAds() throws Exception {
        AdFrequencyManager.releaseAd("full-pos");
        Field last = AdFrequencyManager.class.getDeclaredField("lastShowTime");
        last.setAccessible(true);
        // -1 is the value under which AdFrequencyManagerTest finds no interval limit.
        last.setLong(null, -1L);
    }

    /** No ad config can be had (no server): the load ends in onAdFailed instead of waiting for ever. */
    @Test
    public void loadWithoutAdConfigReportsFailure() throws Exception {
        AdController controller = new AdController.Builder("flow-pos", "flow", AdType.FLOW)
                .withListener(listener).build();
        controller.load(activity);
        // The failure arrives from off the test thread, so the test polls up to 100 times at 20 ms
        // each (about 2 s). Each turn idles the main looper so posted callbacks run.
        for (int i = 0; i < 100 && calls.isEmpty(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(20);
        }
        // One last drain, so a second callback posted late would still show up in the list.
        ShadowLooper.idleMainLooper();
        assertEquals(List.of("failed"), calls);
        assertEquals(AdStateEnum.LOAD_FAILED, controller.getState());
    }

    /** A full-screen ad is refused at once while another one shows; withBypassChecks loads it all the same. */
    @Test
    public void fullScreenAdIsRefusedWhileAnotherShows() {
        // Marks a full-screen ad as showing at this position.
        AdFrequencyManager.registerAd("full-pos", null);
        AdController refused = new AdController.Builder("full-pos", "full", AdType.FULL)
                .withListener(listener).build();
        refused.load(activity);
        // The refusal is reported synchronously, and the controller never leaves INITIAL.
        assertEquals(List.of("failed"), calls);
        assertEquals(AdStateEnum.INITIAL, refused.getState());

        calls.clear();
        AdController bypassing = new AdController.Builder("full-pos", "full", AdType.FULL)
                .withListener(listener).withBypassChecks().build();
        bypassing.load(activity);
        // The bypassing load gets no immediate onAdFailed; it goes on instead of being refused.
        assertTrue(calls.isEmpty());
    }
}
