package com.dalritro.pipi.wallpaper.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
public class ChargeManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final ChargeManager charge = ChargeManager.INSTANCE;
    private IBinder binder;

    /**
     * ChargeManager is a singleton. Its wallpaper and video flag are reset with the store so one
     * test's choice cannot reach the next.
     */
    @Before
    public void freshStore() {
        Utils.init(app);
        PrivacyManager.initialize(app);
        SPUtils.getInstance().clear();
        charge.setWallPaper(null);
        charge.setVideoEnabled(false);
        // Robolectric's bindService connects only to a binder registered for the component; the
        // real service's binder lets the test compare it with the manager's reference.
        ChargeAnimServices service = Robolectric.buildService(ChargeAnimServices.class).create().get();
        binder = service.onBind(new Intent(app, ChargeAnimServices.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChargeAnimServices.class), binder);
    }

    @After
    public void release() {
        // Unbinds and lets go of what the singleton holds, since it outlives the test.
        charge.releaseAll();
    }

    @Test
    public void aVideoWallpaperTurnsTheVideoAnimationOnKeepsTheWallpaperAndBindsTheChargeService() {
        charge.initialize(app);
        // Runs whatever initialize posted. With nothing saved, no animation is on and no bind
        // happens.
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("nothing is set at a first start", charge.isAnimEnabled());
        assertNull(charge.getBinderRef());

        WallPaperBean bean = new WallPaperBean();
        bean.setId(31);
        charge.saveWallPaper(bean);
        // The service connection is delivered on the main looper, so the binder is set only after
        // idling.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(charge.isAnimEnabled());
        assertEquals(ChargeAnimType.VIDEO, charge.getAnimType());
        assertSame(bean, charge.loadWallPaper());
        assertSame(binder, charge.getBinderRef().get());
    }

    @Test
    public void aThemeAnimationSwitchesToLottieAndIsKeptForTheService() {
        WallPaperBean video = new WallPaperBean();
        charge.saveWallPaper(video);

        // A theme bean overrides the saved video wallpaper: the type becomes LOTTIE and the
        // animation stays on.
        charge.setChargeAnimBean(new ChargeAnimBean(12, "theme", "charging", "", "", "anim.json", 0, null));

        assertTrue(charge.isAnimEnabled());
        assertEquals(ChargeAnimType.LOTTIE, charge.getAnimType());
        // The stored theme reads back with the same id and Lottie JSON name.
        ChargeAnimBean kept = charge.loadChargeAnimBean();
        assertEquals(12, kept.getId());
        assertEquals("anim.json", kept.getLottieJsonUrl());
    }
}
