package com.dalritro.pipi.wallpaper.detail.elment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.base.AppManager;
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback2;

@RunWith(RobolectricTestRunner.class)
public class OpenVipDialogTest {

    private Activity activity;
    private final List<String> outcomes = new ArrayList<>();

    @Before
    public void start() {
        // SPUtils needs the application that Utils holds, so Utils is set up before the
        // preferences are cleared.
        Utils.init(RuntimeEnvironment.getApplication());
        // The offer counts live in the preferences; clearing them starts each test at zero shows.
        SPUtils.getInstance().clear();
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    @After
    public void noUser() {
        // The user info is shared state in AppManager and would carry over into the next test.
        AppManager.INSTANCE.devicesUserInfoValue(null);
    }

    private static void user(boolean firstDay) {
        DevicesUserInfo info = new DevicesUserInfo();
        info.setFirstDay(firstDay);
        AppManager.INSTANCE.devicesUserInfoValue(info);
    }

    private OpenVipDialog showOffer() {
        OpenVipDialog dialog = new OpenVipDialog(activity, new ResultCallback2<Integer, Integer>() {
            @Override
            public void onSuccess(Integer result) {
                outcomes.add("paid");
            }

            @Override
            public void onFailed(Integer failMsg) {
                outcomes.add("not paid");
            }

            @Override
            public void onFailure(Integer code) {
                outcomes.add("not paid");
            }

            @Override
            public void onError(Integer error) {
                outcomes.add("not paid");
            }

            @Override
            public void onFail(Integer t) {
                outcomes.add("not paid");
            }
        }, null);
        dialog.show();
        // Idled so that whatever show posted has run before the test goes on.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void aNewUserGetsTheOfferThreeTimesADayAnOldUserOnce() {
        user(true);
        // A first-day user may see the offer three times; the fourth check must say no.
        for (int shown = 0; shown < 3; shown++) {
            assertTrue("offer " + (shown + 1), OpenVipDialog.Companion.shouldShowPopup());
            showOffer().dismiss();
        }
        assertFalse(OpenVipDialog.Companion.shouldShowPopup());

        // Clearing the preferences resets the count, so the old user's single show is tested from
        // zero.
        SPUtils.getInstance().clear();
        user(false);
        assertTrue(OpenVipDialog.Companion.shouldShowPopup());
        showOffer().dismiss();
        assertFalse(OpenVipDialog.Companion.shouldShowPopup());
    }

    @Test
    public void closingTheOfferTellsTheCallerNothingWasPaid() {
        OpenVipDialog dialog = showOffer();

        // The close button.
        dialog.findViewById(com.dalritro.pipi.wallpaper.R.id.imgClose).performClick();
        ShadowLooper.idleMainLooper();

        assertFalse(dialog.isShow());
        // Closing reports exactly one "not paid" and never "paid".
        assertEquals(List.of("not paid"), outcomes);
    }
}
