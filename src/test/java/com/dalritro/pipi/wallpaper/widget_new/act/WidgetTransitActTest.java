package com.dalritro.pipi.wallpaper.widget_new.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;

import org.robolectric.RuntimeEnvironment;

import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity;
import com.dalritro.pipi.wallpaper.main.MainActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.ItemRecord;

@RunWith(RobolectricTestRunner.class)
public class WidgetTransitActTest {

    /**
     * sCreatedCount is static and outlives a test; clearing it before and after keeps one test's 1
     * from reaching another.
     */
    @Before
    @After
    public void noMainPageLeftOpen() {
        ReflectionHelpers.setStaticField(MainActivity.class, "sCreatedCount", 0);
    }

    private static WidgetTransitAct openFromWidget() {
        Intent intent = WidgetTransitAct.Companion.createIntent(RuntimeEnvironment.getApplication(), 2,
                new ItemRecord());
        WidgetTransitAct act = Robolectric.buildActivity(WidgetTransitAct.class, intent).setup().get();
        // Runs the posted work, so the forward start and the finish have happened on return.
        ShadowLooper.idleMainLooper();
        return act;
    }

    @Test
    public void withoutTheMainPageTheWidgetOpensTheAppFromItsLauncher() {
        // A count of 0 means no main page was created.
        WidgetTransitAct act = openFromWidget();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(MyLauncherActivity.class.getName(), next.getComponent().getClassName());
        int flags = Intent.FLAG_ACTIVITY_CLEAR_TASK | Intent.FLAG_ACTIVITY_NEW_TASK;
        // Only these two flags are checked; others may be set as well.
        assertEquals(flags, next.getFlags() & flags);
        assertTrue(act.isFinishing());
    }

    @Test
    public void whileTheMainPageRunsTheWidgetOpensItsDetail() {
        // A count of 1 stands for a created main page.
        ReflectionHelpers.setStaticField(MainActivity.class, "sCreatedCount", 1);
        WidgetTransitAct act = openFromWidget();
        Intent next = shadowOf(act).getNextStartedActivity();
        assertEquals(WidgetDetailAct.class.getName(), next.getComponent().getClassName());
        assertTrue((next.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
        assertTrue(act.isFinishing());
    }
}
