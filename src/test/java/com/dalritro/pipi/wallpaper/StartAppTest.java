package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class,
        shadows = {BlankStringShadows.BlankColor.class, BlankStringShadows.NoDesktopWidgets.class},
        instrumentedPackages = "com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager")
public class StartAppTest {

    @Test
    public void launcherLeadsToTheMainShell() throws Exception {
        Activity shown = StartApp.start();
        assertTrue(shown.getClass().getName(), StartApp.isMainShell(shown));
        assertFalse(shown.isFinishing());
        // the README's screenshot shows the main shell's buttons: each has a size on screen
        for (int button : new int[] {R.id.bottom_bar, R.id.record_button, R.id.desk_button}) {
            View view = shown.findViewById(button);
            assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
    }
}
