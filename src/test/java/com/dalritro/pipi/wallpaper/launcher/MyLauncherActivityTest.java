package com.dalritro.pipi.wallpaper.launcher;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.base.AppManager;
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo;
import com.dalritro.pipi.wallpaper.main.MainActivity;
import com.dalritro.pipi.wallpaper.recommend.day.DayRecommendActivity;
import com.dalritro.pipi.wallpaper.vip.GrantVipForLaunchAct;
import com.dalritro.pipi.wallpaper.widget.AppWeekWidget;
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean;
import com.dalritro.pipi.wallpaper.widget.rv.WeekRemoteViews;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowAppWidgetManager;

/**
 * The instrumented name lets Robolectric instrument NewAppWidgetManager so the shadows reach it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlankStringShadows.BlankColor.class, BlankStringShadows.NoDesktopWidgets.class},
        instrumentedPackages = "com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager")
public class MyLauncherActivityTest {

    @After
    public void forgetTheUser() {
        // The user info is shared state in AppManager and would carry over into the next test.
        AppManager.INSTANCE.devicesUserInfoValue(null);
    }

    private static String nextScreenOfTheLauncher() {
        Activity launcher = Robolectric.buildActivity(MyLauncherActivity.class).setup().get();
        // The launcher finishes itself once it has started the next screen.
        assertTrue(launcher.isFinishing());
        Intent next = shadowOf(launcher).getNextStartedActivity();
        return next.getComponent().getClassName();
    }

    @Test
    public void aUserWithoutVipIsOfferedItFirst() {
        // With no user info set, the user counts as having no VIP.
        assertEquals(GrantVipForLaunchAct.class.getName(), nextScreenOfTheLauncher());
    }

    @Test
    public void aVipUserGoesStraightToTheMainShell() {
        DevicesUserInfo info = new DevicesUserInfo();
        // 1 marks the user as VIP.
        info.setVip(1);
        AppManager.INSTANCE.devicesUserInfoValue(info);
        assertEquals(MainActivity.class.getName(), nextScreenOfTheLauncher());
    }

    @Test
    public void aTapOnTheWeekWidgetEndsOnTheDayRecommendations() {
        Application app = RuntimeEnvironment.getApplication();
        ShadowAppWidgetManager widgets = shadowOf(AppWidgetManager.getInstance(app));
        // Widget id 7 is bound to the week widget so the shadow can hold the views built for it.
        widgets.bindAppWidgetId(7, new ComponentName(app, AppWeekWidget.class));
        // Building the views also sets the click on the widget's root.
        new WeekRemoteViews(app, new WidgetBean(7)).prepareViews();
        widgets.getViewFor(7).findViewById(com.seltarel.hhxq.R.id.rootView).performClick();
        Intent tap = shadowOf(app).getNextStartedActivity();
        // The widget's tap goes through the launcher, not straight to the day recommendations.
        assertEquals(MyLauncherActivity.class.getName(), tap.getComponent().getClassName());

        Activity launcher = Robolectric.buildActivity(MyLauncherActivity.class, tap).setup().get();
        // the started activities come back last first: the day recommendations stand on the start page
        assertEquals(DayRecommendActivity.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
        // Started after the day recommendations, so the VIP offer still sits beneath them for a
        // user without VIP.
        assertEquals(GrantVipForLaunchAct.class.getName(), shadowOf(launcher).getNextStartedActivity().getComponent().getClassName());
    }
}
