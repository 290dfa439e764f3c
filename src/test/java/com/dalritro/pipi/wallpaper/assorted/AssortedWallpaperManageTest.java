package com.dalritro.pipi.wallpaper.assorted;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.pm.ShortcutManager;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.constraintlayout.widget.Group;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.assorted.bean.AssortedWallpaperBean;
import com.dalritro.pipi.wallpaper.assorted.decorate.PermissionForDecorateViewDialog;
import com.dalritro.pipi.wallpaper.base.AppManager;
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType;
import com.dalritro.pipi.wallpaper.base.ad.AdTag;
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo;
import com.dalritro.pipi.wallpaper.base.bean.WallpaperVipDto;
import com.dalritro.pipi.wallpaper.charge.ChargeManager;
import com.dalritro.pipi.wallpaper.charge.PermissionForChargeActivity;
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;
import com.dalritro.pipi.wallpaper.theme.RequestShortcutPermissionDialog;
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.UserCustomizeQuickIconActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;

import unnamed.ChargeConfig;
import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class AssortedWallpaperManageTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final WallPaperBean wallpaper = new WallPaperBean();
    private ActivityController<AssortedWallpaperActivity> controller;
    private AssortedWallpaperActivity activity;

    @Before
    public void openPage() {
        // Utils.init comes before any SPUtils use. The preferences are cleared so an earlier
        // test's values do not leak in.
        Utils.init(app);
        PrivacyManager.initialize(app);
        SPUtils.getInstance().clear();
        // ChargeManager is a singleton, so a wallpaper or callback left by an earlier test is
        // cleared.
        ChargeManager.INSTANCE.setWallPaper(null);
        ChargeManager.INSTANCE.setCallback(null);
        // The decorate test looks for this id in the stored preference.
        wallpaper.setId(4102);
        android.app.Activity home = Robolectric.buildActivity(android.app.Activity.class).setup().get();
        // The page is opened from a plain activity through its own start, so it gets the intent it
        // is normally started with.
        AssortedWallpaperActivity.ErrorListener.start(home, wallpaper);
        Intent opened = shadowOf(home).getNextStartedActivity();
        controller = Robolectric.buildActivity(AssortedWallpaperActivity.class, opened).setup();
        activity = controller.get();
    }

    @After
    public void close() {
        // Besides closing the page, resets the VIP info and overlay setting, which outlive a test.
        controller.pause().stop().destroy();
        AppManager.INSTANCE.devicesUserInfoValue(null);
        ShadowSettings.setCanDrawOverlays(false);
    }

    /**
     * Installs a device user whose VIP list holds one entry of type 1. Tests on the VIP path call
     * this first.
     */
    private static void becomeVip() {
        WallpaperVipDto.WallpaperVip vip = new WallpaperVipDto.WallpaperVip();
        vip.setVipType(1);
        WallpaperVipDto dto = new WallpaperVipDto();
        dto.setWallpaperVipList(new ArrayList<>(java.util.List.of(vip)));
        DevicesUserInfo info = new DevicesUserInfo();
        info.setWallpaperVipDto(dto);
        AppManager.INSTANCE.devicesUserInfoValue(info);
    }

    private static AssortedWallpaperBean item(WallpaperEnumType type) {
        AssortedWallpaperBean bean = new AssortedWallpaperBean();
        bean.setWallpaperType(type);
        bean.setAd(AdTag.AD_44022);
        return bean;
    }

    /**
     * Searches only the activity's window. The dialogs looked for here are views the page adds to
     * itself.
     */
    private <T extends View> T shown(Class<T> type) {
        return find((ViewGroup) activity.getWindow().getDecorView(), type);
    }

    /**
     * Depth first, returning the first match in child order, or null when nothing matches.
     */
    private static <T extends View> T find(ViewGroup group, Class<T> type) {
        for (int i = 0; i < group.getChildCount(); i++) {
            View child = group.getChildAt(i);
            if (type.isInstance(child)) return type.cast(child);
            if (child instanceof ViewGroup) {
                T found = find((ViewGroup) child, type);
                if (found != null) return found;
            }
        }
        return null;
    }

    /**
     * Runs posted work first so a click's activity start is recorded. The returned intent is taken
     * off the queue.
     */
    private Intent nextStarted() {
        shadowOf(Looper.getMainLooper()).idle();
        return shadowOf(app).getNextStartedActivity();
    }

    @Test
    public void aVipUserSetsTheFirstItemAtOnceFromTheSetupButton() {
        becomeVip();
        TextView setup = activity.findViewById(R.id.setup);
        // The setup button carries the first item as its tag, and the click acts on that item.
        AssortedWallpaperBean first = (AssortedWallpaperBean) setup.getTag();
        assertNotNull("the page labels its setup button with the first item", first);
        assertEquals(WallpaperEnumType.ThemeWallpaper, first.getWallpaperType());

        setup.performClick();

        Intent started = nextStarted();
        assertNotNull(started);
        assertEquals(UserCustomizeQuickIconActivity.class.getName(), started.getComponent().getClassName());
    }

    @Test
    public void anotherUserMustFinishARewardAdAndAFailedAdUsesNothing() {
        TextView setup = activity.findViewById(R.id.setup);
        // Without VIP the click goes through a reward ad. None finishes here, so nothing starts
        // and a toast tells the user.
        setup.performClick();

        assertNull(nextStarted());
        assertNotNull("the failed ad is told to the user", ShadowToast.getLatestToast());
    }

    @Test
    public void eachTypeGetsItsOwnLabelAndOnlyDecorateHidesTheBuyGroup() {
        TextView use = new TextView(activity);
        Group group = new Group(activity);
        AssortedWallpaperManage manage = new AssortedWallpaperManage(activity, wallpaper);
        Set<String> labels = new HashSet<>();

        WallpaperEnumType[] types = {WallpaperEnumType.ChargeWallpaper, WallpaperEnumType.DecorateWallpaper,
                WallpaperEnumType.ThemeWallpaper};
        // Matches types by index: only DecorateWallpaper hides the group.
        int[] visibility = {View.VISIBLE, View.GONE, View.VISIBLE};
        for (int i = 0; i < types.length; i++) {
            AssortedWallpaperBean bean = item(types[i]);
            manage.updateLabelOnUi(use, group, bean);
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals(types[i].name(), visibility[i], group.getVisibility());
            assertSame(bean, use.getTag());
            labels.add(use.getText().toString());
        }
        // Three distinct labels, one per type.
        assertEquals(3, labels.size());
    }

    @Test
    public void chargeWithoutThePermissionsOpensThePermissionPageAndSetsTheWallpaperOnceTheyAreOn()
            throws Exception {
        becomeVip();
        new AssortedWallpaperManage(activity, wallpaper).startUse(item(WallpaperEnumType.ChargeWallpaper));

        Intent started = nextStarted();
        assertEquals(PermissionForChargeActivity.class.getName(), started.getComponent().getClassName());
        // Nothing is set before the permissions are on.
        assertNull(ChargeManager.INSTANCE.loadWallPaper());

        // The user turns on the overlay, lock-screen and pop-up permissions on that page, then leaves it
        File local = new File(WallPaperModuleHelper.getLocalWallpaperPath(activity, wallpaper));
        local.getParentFile().mkdirs();
        // A one-byte file is enough for the local copy to exist.
        java.nio.file.Files.write(local.toPath(), new byte[] {1});
        ShadowSettings.setCanDrawOverlays(true);
        ActivityController<PermissionForChargeActivity> page =
                Robolectric.buildActivity(PermissionForChargeActivity.class, started).setup();
        page.get().updatePermissionUi(1);
        page.get().updatePermissionUi(2);
        // Leaving the permission page sets the wallpaper. The looper then runs what that posts.
        page.pause().stop().destroy();
        shadowOf(Looper.getMainLooper()).idle();

        assertSame(wallpaper, ChargeManager.INSTANCE.loadWallPaper());
        assertNotNull("the set is confirmed", shown(AssortedSettingSuccessfulDialog.class));
        // The callback is cleared after it runs, so it does not fire again.
        assertNull(ChargeManager.INSTANCE.getCallback());
    }

    @Test
    public void chargeWithThePermissionsOnSetsTheWallpaperWithoutThePermissionPage() throws Exception {
        becomeVip();
        ShadowSettings.setCanDrawOverlays(true);
        // The saved config turns on lock-screen and pop-up display, which with the overlay makes
        // all permissions on.
        ChargeConfig config = new ChargeConfig();
        config.setLockScreenShowEnabled(true);
        config.setPopupShowEnabled(true);
        ChargeManager.INSTANCE.saveChargeConfig(config);
        File local = new File(WallPaperModuleHelper.getLocalWallpaperPath(activity, wallpaper));
        local.getParentFile().mkdirs();
        java.nio.file.Files.write(local.toPath(), new byte[] {1});

        new AssortedWallpaperManage(activity, wallpaper).startUse(item(WallpaperEnumType.ChargeWallpaper));

        // All permissions are already on, so no permission page starts.
        assertNull(nextStarted());
        assertSame(wallpaper, ChargeManager.INSTANCE.loadWallPaper());
        assertNotNull(shown(AssortedSettingSuccessfulDialog.class));
    }

    @Test
    public void decorateAsksForTheOverlayAndAccessibilityFirstAndSetsTheWallpaperOnceTheyAreOn() {
        becomeVip();
        new AssortedWallpaperManage(activity, wallpaper).startUse(item(WallpaperEnumType.DecorateWallpaper));
        shadowOf(Looper.getMainLooper()).idle();

        PermissionForDecorateViewDialog dialog = shown(PermissionForDecorateViewDialog.class);
        assertNotNull(dialog);
        assertTrue(shown(AssortedSettingSuccessfulDialog.class) == null);
        // Decorate stays off until the dialog's listener runs.
        assertFalse(SPUtils.getInstance().getBoolean("decorate_enabled"));

        // What the dialog runs once it sees both permissions on
        dialog.getListener().invoke();
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(SPUtils.getInstance().getBoolean("decorate_enabled"));
        // The wallpaper is stored as a string that holds its id.
        assertTrue(SPUtils.getInstance().getString("decorate_wallpaper").contains("4102"));
        assertNotNull(shown(AssortedSettingSuccessfulDialog.class));
    }

    @Test
    public void themeOnALauncherThatCanNotPinShortcutsAsksForThatPermission() {
        becomeVip();
        // The shortcut manager's shadow now reports that the launcher cannot pin shortcuts.
        shadowOf(app.getSystemService(ShortcutManager.class)).setIsRequestPinShortcutSupported(false);

        new AssortedWallpaperManage(activity, wallpaper).startUse(item(WallpaperEnumType.ThemeWallpaper));

        assertNull(nextStarted());
        assertNotNull(shown(RequestShortcutPermissionDialog.class));
    }
}
