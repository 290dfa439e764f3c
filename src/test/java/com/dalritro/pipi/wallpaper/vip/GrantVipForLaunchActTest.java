package com.dalritro.pipi.wallpaper.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.main.MainActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AdController;
import unnamed.AdListener3;

/**
 * The first shadow blanks colours and the second keeps desktop widgets out of the start. The third
 * stands in for the exit ad's controller, so the ad ends at once without loading anything.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlankStringShadows.BlankColor.class, BlankStringShadows.NoDesktopWidgets.class,
                GrantVipForLaunchActTest.AdEndsWithEveryOutcome.class},
        instrumentedPackages = {"com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager", "unnamed.AdController"})
public class GrantVipForLaunchActTest {

    /** An exit ad that reports each of its end events in turn: finished, closed, timed out. */
    @Implements(className = "unnamed.AdController")
    public static class AdEndsWithEveryOutcome {
        @RealObject
        AdController real;

        @Implementation
        protected void load(Activity activity) {
            // The listener is read from the real controller's field because the shadow cannot
            // receive it any other way.
            AdListener3 listener = ReflectionHelpers.getField(real, "listener");
            // With no listener attached, load does nothing.
            if (listener == null) return;
            // All three end events arrive in a row, so the activity must act on only one of them.
            listener.onAdFinished(real);
            listener.onAdClosed(real);
            listener.onAdTimeout(real);
        }
    }

    @Test
    public void backClosesTheOfferAndOpensTheMainShellOnceWhateverTheAdReports() {
        Application app = RuntimeEnvironment.getApplication();
        Activity offer = Robolectric.buildActivity(GrantVipForLaunchAct.class).setup().get();
        // This empties the starts made during setup.
        while (shadowOf(app).getNextStartedActivity() != null) {
            // only what the back press starts counts
        }

        // Two back presses and three end events together must still open the main shell only once.
        offer.onBackPressed();
        offer.onBackPressed();
        // Posted work runs before the started activities are counted.
        ShadowLooper.idleMainLooper();

        int mains = 0;
        for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null; ) {
            if (MainActivity.class.getName().equals(next.getComponent().getClassName())) mains++;
        }
        assertEquals(1, mains);
        assertTrue(offer.isFinishing());
    }
}
