package com.dalritro.pipi.wallpaper.vip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.AppManager;
import com.dalritro.pipi.wallpaper.base.PayManager;
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo;
import com.dalritro.pipi.wallpaper.base.bean.WallpaperVipDto;
import com.dalritro.pipi.wallpaper.base.enum_class.PayType;
import com.dalritro.pipi.wallpaper.mine.elment.LoginDialog;
import com.dalritro.pipi.wallpaper.vip.bean.PayChannel;
import com.dalritro.pipi.wallpaper.vip.bean.VipProductBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

import unnamed.LoginConfig;
import unnamed.PayTask2;
import unnamed.ResultCallback2;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class GrantVipActTest {

    private GrantVipAct page;

    /**
     * Clears the user, the device's VIP info and the paying flag, so each test starts signed out,
     * without VIP and with no payment running.
     */
    @Before
    public void openThePageWithAProduct() {
        Utils.init(RuntimeEnvironment.getApplication());
        AppManager.INSTANCE.setUserInfo(null);
        AppManager.INSTANCE.devicesUserInfoValue(null);
        PayManager.setPayingState(false);
    }

    /**
     * Restores login-for-pay, which one test turns off, and clears the device info and paying flag
     * that tests may set.
     */
    @After
    public void restore() {
        LoginConfig.setLoginRequiredForPay(true);
        AppManager.INSTANCE.devicesUserInfoValue(null);
        PayManager.setPayingState(false);
    }

    /**
     * Opens the page, then hands it one product offering both the WX and ALI pay channels. The
     * idle applies the resulting UI work.
     */
    private void open() {
        page = Robolectric.buildActivity(GrantVipAct.class).setup().get();
        VipProductBean product = new VipProductBean();
        PayChannel wx = new PayChannel();
        wx.setChannelCode(PayType.WX.getCode());
        PayChannel ali = new PayChannel();
        ali.setChannelCode(PayType.ALI.getCode());
        product.setPayChannel(new ArrayList<>(List.of(wx, ali)));
        page.performProductInfo(new ArrayList<>(List.of(product)));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void signedOutUserIsAskedToSignInAndThePageStaysWithoutVip() {
        open();
        page.findViewById(R.id.tvVipGrant).performClick();
        ShadowLooper.idleMainLooper();

        // Exactly one login dialog is showing, the page stays open, and no VIP is granted.
        assertEquals(1, loginDialogsOn(page));
        assertFalse(page.isFinishing());
        assertFalse(AppManager.INSTANCE.isVip());
    }

    @Test
    public void payingWithoutSignInIsAnsweredUnpaidSoThePageStaysOpenAndNoVipUnlocks() {
        // With login not required for pay, the tap goes straight to paying. The pay is answered
        // unpaid, so no login dialog shows and neither VIP check passes.
        LoginConfig.setLoginRequiredForPay(false);
        open();
        page.findViewById(R.id.tvVipGrant).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(0, loginDialogsOn(page));
        assertFalse(page.isFinishing());
        assertFalse(AppManager.INSTANCE.isVip());
        assertFalse(AppManager.INSTANCE.hasVipTypeOne());
    }

    @Test
    public void everyPayIsAnsweredUnpaidThroughTheTasksCallback() {
        List<String> answers = new ArrayList<>();
        // Two pays in a row, each with a fresh task, so the second is shown to be answered as
        // well.
        for (int tap = 0; tap < 2; tap++) {
            PayTask2 task = new PayTask2(RuntimeEnvironment.getApplication(), new VipProductBean());
            // Every failure-type callback counts as unpaid, so the test holds whichever of them
            // the pay path uses.
            task.setCallback(new ResultCallback2<Integer, Integer>() {
                @Override public void onSuccess(Integer result) { answers.add("paid"); }
                @Override public void onFailed(Integer code) { answers.add("unpaid"); }
                @Override public void onFailure(Integer code) { answers.add("unpaid"); }
                @Override public void onError(Integer code) { answers.add("unpaid"); }
                @Override public void onFail(Integer code) { answers.add("unpaid"); }
            });
            PayManager.pay(task);
        }
        // One answer per pay, both unpaid. A missing or doubled callback changes this list.
        assertEquals(List.of("unpaid", "unpaid"), answers);
    }

    @Test
    public void aVipOfTypeOneSeesTheEndDateOfThatMembership() {
        // The type 2 membership comes first in the list, so the page must choose by type rather
        // than take the first entry.
        WallpaperVipDto.WallpaperVip other = new WallpaperVipDto.WallpaperVip();
        other.setVipType(2);
        other.setVipDate("2027-03-01");
        WallpaperVipDto.WallpaperVip main = new WallpaperVipDto.WallpaperVip();
        main.setVipType(1);
        main.setVipDate("2027-06-30");
        WallpaperVipDto dto = new WallpaperVipDto();
        dto.setWallpaperVipList(new ArrayList<>(List.of(other, main)));
        DevicesUserInfo info = new DevicesUserInfo();
        info.setWallpaperVipDto(dto);
        AppManager.INSTANCE.devicesUserInfoValue(info);

        open();

        // The text is exactly the type 1 date, not the type 2 one.
        assertEquals("2027-06-30", ((TextView) page.findViewById(R.id.tvDes)).getText().toString());
    }

    private static int loginDialogsOn(GrantVipAct page) {
        return count(page.getWindow().getDecorView());
    }

    /**
     * Counts LoginDialog views showing anywhere under the view. A dialog that is not showing
     * counts 0, and its children are not searched.
     */
    private static int count(View view) {
        if (view instanceof LoginDialog) return ((LoginDialog) view).isShow() ? 1 : 0;
        int n = 0;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) n += count(group.getChildAt(i));
        }
        return n;
    }
}
