package com.dalritro.pipi.wallpaper.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.base.AppManager;
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo;
import com.dalritro.pipi.wallpaper.main.MainActivity;
import com.dalritro.pipi.wallpaper.vip.GrantVipForLaunchAct;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlankStringShadows.BlankColor.class, BlankStringShadows.NoDesktopWidgets.class},
        instrumentedPackages = "com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager")
public class MyLauncherActivityTest {

    @After
    public void forgetTheUser() {
        AppManager.INSTANCE.devicesUserInfoValue(null);
    }

    private static String nextScreenOfTheLauncher() {
        Activity launcher = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void aUserWithoutVipIsOfferedItFirst() {
        assertEquals(GrantVipForLaunchAct.class.getName(), nextScreenOfTheLauncher());
    }

    @Test
    public void aVipUserGoesStraightToTheMainShell() {
        DevicesUserInfo info = new DevicesUserInfo();
        info.setVip(1);
        AppManager.INSTANCE.devicesUserInfoValue(info);
        assertEquals(MainActivity.class.getName(), nextScreenOfTheLauncher());
    }
}
