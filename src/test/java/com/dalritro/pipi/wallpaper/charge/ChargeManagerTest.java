package com.dalritro.pipi.wallpaper.charge;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.airbnb.lottie.LottieAnimationView;
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;
import com.sun.net.httpserver.HttpServer;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;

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

    @Before
    public void freshStore() {
        Utils.init(app);
        PrivacyManager.initialize(app);
        SPUtils.getInstance().clear();
        charge.setWallPaper(null);
        charge.setVideoEnabled(false);
        ChargeAnimServices service = Robolectric.buildService(ChargeAnimServices.class).create().get();
        binder = service.onBind(new Intent(app, ChargeAnimServices.class));
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, ChargeAnimServices.class), binder);
    }

    @After
    public void release() {
        charge.releaseAll();
    }

    @Test
    public void aVideoWallpaperTurnsTheVideoAnimationOnKeepsTheWallpaperAndBindsTheChargeService() {
        charge.initialize(app);
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse("nothing is set at a first start", charge.isAnimEnabled());
        assertNull(charge.getBinderRef());

        WallPaperBean bean = new WallPaperBean();
        bean.setId(31);
        charge.saveWallPaper(bean);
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

        charge.setChargeAnimBean(new ChargeAnimBean(12, "theme", "charging", "", "", "anim.json", 0, null));

        assertTrue(charge.isAnimEnabled());
        assertEquals(ChargeAnimType.LOTTIE, charge.getAnimType());
        ChargeAnimBean kept = charge.loadChargeAnimBean();
        assertEquals(12, kept.getId());
        assertEquals("anim.json", kept.getLottieJsonUrl());
    }

    @Test
    public void theLottieOverlayShowsTheThemesAnimation() throws Exception {
        byte[] json = "{\"v\":\"5.7.4\",\"fr\":30,\"ip\":0,\"op\":60,\"w\":100,\"h\":100,\"layers\":[]}".getBytes(StandardCharsets.UTF_8);
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            exchange.sendResponseHeaders(200, json.length);
            exchange.getResponseBody().write(json);
            exchange.close();
        });
        server.start();
        try {
            String url = "http://127.0.0.1:" + server.getAddress().getPort() + "/anim.json";
            charge.setChargeAnimBean(new ChargeAnimBean(12, "theme", "charging", "", "", url, 0, null));
            ViewGroup root = charge.attachAnimView(app, ChargeAnimType.LOTTIE);
            LottieAnimationView lottie = (LottieAnimationView) root.getChildAt(1);
            for (long end = System.currentTimeMillis() + 5000; lottie.getComposition() == null && System.currentTimeMillis() < end; ) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
            assertNotNull("the theme's animation is set on the view", lottie.getComposition());
        } finally {
            server.stop(0);
        }
    }
}
