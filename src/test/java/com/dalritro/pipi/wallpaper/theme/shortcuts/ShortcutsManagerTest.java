package com.dalritro.pipi.wallpaper.theme.shortcuts;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.pm.ShortcutInfo;
import android.content.pm.ShortcutManager;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;

import com.dalritro.pipi.wallpaper.theme.AppInfoBean;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import unnamed.ShortcutsDoneEvent;

@RunWith(RobolectricTestRunner.class)
public class ShortcutsManagerTest {

    /**
     * Records each ShortcutsDoneEvent posted on the default EventBus.
     */
    public static class DoneCounter {
        final List<ShortcutsDoneEvent> events = new ArrayList<>();

        @Subscribe
        public void onDone(ShortcutsDoneEvent event) {
            events.add(event);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final DoneCounter done = new DoneCounter();

    /**
     * Registered before each test and unregistered after it, so an event from one test is never
     * counted in another.
     */
    @Before
    public void register() {
        EventBus.getDefault().register(done);
    }

    @After
    public void unregister() {
        EventBus.getDefault().unregister(done);
    }

    /**
     * Every bean has theme id 7, and a pinned shortcut's id is that id followed by the package
     * name: 7 and "com.example.a" give "7com.example.a". The 8x8 bitmap supplies the icon.
     */
    private AppInfoBean bean(String label, String pkg) {
        AppInfoBean bean = new AppInfoBean();
        bean.setLabel(label);
        bean.setPackageName(pkg);
        bean.setThemeId(7);
        bean.setIcon(new BitmapDrawable(app.getResources(), Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
        return bean;
    }

    private List<String> pinnedIds() {
        List<String> ids = new ArrayList<>();
        for (ShortcutInfo info : app.getSystemService(ShortcutManager.class).getPinnedShortcuts()) {
            ids.add(info.getId());
        }
        return ids;
    }

    @Test
    public void pinsEachChosenAppAfterTheLauncherAnswersThenReportsDone() {
        // The receiver hears the launcher's answers. It is unregistered in finally, so a failed
        // assertion cannot leave it registered for later tests.
        ShortcutsManager.INSTANCE.registerReceiver(app);
        try {
            ShortcutsManager.INSTANCE.setBeans(Arrays.asList(bean("A", "com.example.a"), bean("B", "com.example.b")));
            // Only the first app is pinned at once. The second waits for the launcher's answer,
            // and no done event has been sent yet.
            assertEquals(Arrays.asList("7com.example.a"), pinnedIds());
            assertEquals(0, done.events.size());

            // the launcher answers each pin request; each answer sends the next app
            shadowOf(Looper.getMainLooper()).idle();
            // Compared as sets, so the order of pinned shortcuts is not relied on.
            assertEquals(new java.util.HashSet<>(Arrays.asList("7com.example.a", "7com.example.b")), new java.util.HashSet<>(pinnedIds()));
            // One done event for the whole batch, not one per app.
            assertEquals(1, done.events.size());
        } finally {
            ShortcutsManager.INSTANCE.unregisterReceiver(app);
        }
    }

    @Test
    public void withNoScreenRegisteredNothingIsPinnedAndTheBatchEnds() {
        // No receiver is registered here, yet the batch still ends with one done event and nothing
        // pinned.
        ShortcutsManager.INSTANCE.submitBean(bean("A", "com.example.a"));
        assertEquals(0, pinnedIds().size());
        assertEquals(1, done.events.size());
    }

    @Test
    public void theAppListLeavesOutSystemAppsThatCannotBeLaunched() {
        // The system package carries FLAG_SYSTEM and the user package has no flags. Neither
        // declares an activity.
        android.content.pm.PackageInfo system = new android.content.pm.PackageInfo();
        system.packageName = "com.example.system.service";
        system.applicationInfo = new android.content.pm.ApplicationInfo();
        system.applicationInfo.packageName = system.packageName;
        system.applicationInfo.flags = android.content.pm.ApplicationInfo.FLAG_SYSTEM;
        android.content.pm.PackageInfo user = new android.content.pm.PackageInfo();
        user.packageName = "com.example.notes";
        user.applicationInfo = new android.content.pm.ApplicationInfo();
        user.applicationInfo.packageName = user.packageName;
        shadowOf(app.getPackageManager()).installPackage(system);
        shadowOf(app.getPackageManager()).installPackage(user);

        List<String> packages = new ArrayList<>();
        for (AppInfoBean bean : ShortcutsManager.INSTANCE.getInstalledApps(app)) {
            packages.add(bean.getPackageName());
        }
        assertTrue(packages.contains("com.example.notes"));
        assertFalse(packages.contains("com.example.system.service"));
    }
}
