package unnamed;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.google.android.exoplayer2.ui.StyledPlayerView;
import com.seltarel.hhxq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class VideoChargeOverlayTest {

    @Test
    public void theChargeOverlayPlaysOnItsPlayerViewAndItsSettingsPanelToggles() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup overlay = new VideoChargeOverlay().createView(host);
        assertNotNull(((StyledPlayerView) overlay.findViewById(R.id.player)).getPlayer());

        View panel = overlay.findViewById(R.id.llSwitchRoot);
        overlay.findViewById(R.id.imgSet).performClick();
        assertEquals(View.VISIBLE, panel.getVisibility());
        overlay.findViewById(R.id.imgSet).performClick();
        assertEquals(View.GONE, panel.getVisibility());
    }
}
