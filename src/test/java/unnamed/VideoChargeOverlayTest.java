package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.seltarel.hhxq.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class VideoChargeOverlayTest {

    /** The preferences outlive a test here, and the blank hidden keys make one's values clash with another's. */
    @Before
    @After
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    @Test
    public void theChargeOverlayPlaysOnItsPlayerViewAndItsSettingsPanelToggles() {
        // setup drives the activity through create, start and resume before the overlay is built.
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup overlay = new VideoChargeOverlay().createView(host);
        // createView must already have given the player view a player.
        assertNotNull(((StyledPlayerView) overlay.findViewById(R.id.player)).getPlayer());

        View panel = overlay.findViewById(R.id.llSwitchRoot);
        // Each click on imgSet toggles the panel: the first click shows it, and the second hides
        // it as GONE, not INVISIBLE.
        overlay.findViewById(R.id.imgSet).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        overlay.findViewById(R.id.imgSet).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
