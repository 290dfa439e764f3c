package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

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
    }
}
