package com.dalritro.pipi.wallpaper.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;


import android.view.View;

import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.nature.NatureHomeFragment;
import com.google.android.material.tabs.TabLayout;
import com.seltarel.hhxq.PlanetChargeFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import unnamed.AppConfig;
import unnamed.AppHolder;
import unnamed.TabBean;
import unnamed.TabBeanFactory;

import java.util.List;

/**
 * The widget manager is listed as instrumented so the desktop-widget shadow can take effect on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlankStringShadows.BlankColor.class, BlankStringShadows.NoDesktopWidgets.class},
        instrumentedPackages = "com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager")
public class MainActivityTest {

    // AppHolder is shared across tests, and one test switches it to the "store" channel, so a
    // default config is restored after each test.
    @After
    public void backToTheBuildsChannel() {
        AppHolder.init(RuntimeEnvironment.getApplication(), new AppConfig.Builder().build());
    }

    /** Main pages created and not destroyed (an earlier test's page may still be open). */
    private static int createdShells() {
        // The static counter is read by reflection. Tests compare it to its earlier value, not to
        // a fixed number.
        return ReflectionHelpers.getStaticField(MainActivity.class, "sCreatedCount");
    }

    private static ActivityController<MainActivity> openShell() {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        // Runs the posted fragment and pager setup before the page is inspected.
        ShadowLooper.idleMainLooper();
        return controller;
    }

    @Test
    public void onItsOwnChannelWithOfficialWallpapersOnTheShellIsTheNatureHomePage() {
        // the build's channel is a hidden string, blank here, and the official wallpapers are on by default
        ActivityController<MainActivity> controller = openShell();
        MainActivity activity = controller.get();
        // On its own channel the shell holds a single page and hides the tab row.
        assertEquals(1, activity.getFragments().size());
        assertTrue(activity.getFragments().get(0) instanceof NatureHomeFragment);
        assertEquals(View.GONE, activity.findViewById(R.id.tab_layout).getVisibility());
        // Destroying the page brings the created-page count back down for later tests.
        controller.destroy();
    }

    @Test
    public void onAnotherChannelTheShellShowsTheFactoryTabsAndATabTapMovesThePager() throws InterruptedException {
        AppHolder.init(RuntimeEnvironment.getApplication(), new AppConfig.Builder().setChannelId("store").build());
        // Taken before the page opens, so the check below only counts the page this test opens.
        int shellsBefore = createdShells();
        ActivityController<MainActivity> controller = openShell();
        MainActivity activity = controller.get();
        // Where the routed tab list is registered (the app's start registers it, and that outlives the test that
        // started it), its charge page asks for its first page on a worker (the address is a blank hidden string here,
        // so the request fails) and hands the outcome to the main thread, where the request scope logs the failure.
        // Wait for that, bounded, so that nothing this test started runs on into a later test.
        if (activity.getFragments().stream().anyMatch(page -> page instanceof PlanetChargeFragment)) {
            // At most 500 rounds of 10 ms, about 5 s. Each round runs the main looper so the
            // posted outcome can be logged.
            for (int i = 0; i < 500 && ShadowLog.getLogsForTag("Net").isEmpty(); i++) {
                Thread.sleep(10);
                ShadowLooper.idleMainLooper();
            }
            // Fails if the charge page's request left no "Net" log within the wait.
            assertFalse(ShadowLog.getLogsForTag("Net").isEmpty());
        }
        assertEquals(shellsBefore + 1, createdShells());
        assertTrue(MainActivity.isRunning());
        assertTrue(MainActivity.isAlive());

        TabLayout tabs = activity.findViewById(R.id.tab_layout);
        ViewPager2 pager = activity.findViewById(R.id.view_pager);
        // one tab and one page per TabBeanFactory bean (the routed tab list where one is registered, else
        // wallpapers, themes, widgets, mine), opening on the wallpaper home page where there is one
        List<TabBean> beans = TabBeanFactory.createTabBeans();
        assertEquals(beans.size(), tabs.getTabCount());
        assertEquals(beans.size(), activity.getFragments().size());
        for (int i = 0; i < beans.size(); i++) {
            assertEquals(beans.get(i).getFragment().getClass(), activity.getFragments().get(i).getClass());
        }
        // The page opens on the tab that findTabIndex picks.
        assertEquals(TabBeanFactory.findTabIndex(beans), tabs.getSelectedTabPosition());

        int last = beans.size() - 1;
        // Selecting a tab moves the pager and the static index within this call, so no looper run
        // is needed before the checks.
        tabs.getTabAt(last).select();
        assertEquals(last, pager.getCurrentItem());
        assertEquals(last, MainActivity.getCurrentTabIndex());
        // The tab type is the index plus one: with four tabs, index 3 gives type 4.
        assertEquals(last + 1, MainActivity.accessor.INSTANCE.currentTabType());
        // Each tab's custom view carries its bean as its tag, and that bean's fragment is the very
        // instance shown in the pager.
        TabBean bean = (TabBean) tabs.getTabAt(last).getCustomView().getTag();
        assertSame(bean.getFragment(), activity.getFragments().get(last));

        controller.destroy();
        assertEquals(shellsBefore, createdShells());
        // After destroy, the shell still counts as running only if an earlier test's page is still
        // open.
        assertEquals(shellsBefore > 0, MainActivity.isRunning());
    }
}
