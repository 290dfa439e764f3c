package com.dalritro.pipi.wallpaper.vip.dialog;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.pm.PackageInfo;
import android.widget.ImageView;

import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.EventHelper;
import com.dalritro.pipi.wallpaper.base.bean.BeanType;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback2;

@RunWith(RobolectricTestRunner.class)
public class SinglePayConfirmDialogTest {

    private final List<String> outcomes = new ArrayList<>();
    private Activity activity;

    @Before
    public void start() {
        // utilcode's helpers need the application set through Utils before any dialog is built.
        Utils.init(RuntimeEnvironment.getApplication());
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    /**
     * This shows a dialog for a wallpaper of the given type in the single-pay scene. Every failure
     * callback records "failed", so any failure path shows up in the outcomes.
     */
    private SinglePayConfirmDialog show(BeanType type) {
        WallPaperBean bean = new WallPaperBean();
        bean.setBeanType(type);
        EventHelper helper = new EventHelper();
        helper.setBean(bean);
        SinglePayConfirmDialog dialog = new SinglePayConfirmDialog(activity, SinglePayDialog.Scene.SINGLE_PAY, helper,
                new ResultCallback2<Integer, Integer>() {
                    @Override
                    public void onSuccess(Integer result) {
                        outcomes.add("paid");
                    }

                    @Override
                    public void onFailed(Integer failMsg) {
                        outcomes.add("failed");
                    }

                    @Override
                    public void onFailure(Integer code) {
                        outcomes.add("failed");
                    }

                    @Override
                    public void onError(Integer error) {
                        outcomes.add("failed");
                    }

                    @Override
                    public void onFail(Integer t) {
                        outcomes.add("failed");
                    }
                });
        dialog.show();
        // Work posted while showing runs before the views are read.
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    /**
     * Returns the resource id that the pay icon's drawable was created from.
     */
    private static int payIcon(SinglePayConfirmDialog dialog) {
        return shadowOf(((ImageView) dialog.findViewById(R.id.imgPayIcon)).getDrawable()).getCreatedFromResId();
    }

    @Test
    public void thePayChannelIsAlipayOnlyWhereAlipayIsInstalled() {
        // Without Alipay installed, the channel is WeChat.
        assertEquals(R.mipmap.ic_wechat_pay, payIcon(show(BeanType.THEME)));

        PackageInfo alipay = new PackageInfo();
        alipay.packageName = "com.eg.android.AlipayGphone";
        // The second dialog is built after the install, so it must pick up Alipay.
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(alipay);
        assertEquals(R.mipmap.ic_ali_pay, payIcon(show(BeanType.THEME)));
    }

    @Test
    public void withNoProductOnSalePayOnlyTellsTheUserAndUnlocksNothing() {
        SinglePayConfirmDialog dialog = show(BeanType.THEME);

        // No product on sale is set up in this test.
        dialog.findViewById(R.id.llPay).performClick();
        ShadowLooper.idleMainLooper();

        // One toast is shown, the dialog stays open, and neither the success callback nor any
        // failure callback fires.
        assertEquals(1, ShadowToast.shownToastCount());
        assertTrue(dialog.isShow());
        assertTrue(outcomes.isEmpty());
    }
}
