package com.dalritro.pipi.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalritro.pipi.wallpaper.avatar.AvatarBean;
import com.dalritro.pipi.wallpaper.base.bean.BaseBean;
import com.dalritro.pipi.wallpaper.home.bean.LandingBean;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.net.InetSocketAddress;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import unnamed.AppConfig;
import unnamed.LandingListCallback;
import unnamed.StringDecoder;
import unnamed.WallPaperListCallback;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    @Test
    public void theFeaturedListReportsALoadErrorWhenNoServerAnswers() {
        List<Integer> errors = new ArrayList<>();
        List<ArrayList<WallPaperBean>> loaded = new ArrayList<>();
        // No view is handed to the presenter; only the listener is used.
        HomePresenter presenter = new HomePresenter(null);
        presenter.setFeaturedListener(new WallPaperListCallback() {
            @Override
            public void onWallpapersLoaded(ArrayList<WallPaperBean> list) {
                loaded.add(list);
            }

            @Override
            public void onLoadError(int errorCode) {
                errors.add(errorCode);
            }
        });
        // No server answers at the configured address, so the request can only fail.
        presenter.loadFeaturedWallpapers(1);
        shadowOf(Looper.getMainLooper()).idle();
        // A failed load reports -1 once and never calls onWallpapersLoaded.
        assertEquals(List.of(-1), errors);
        assertEquals(0, loaded.size());
    }

    @Test
    public void theLandingListReportsALoadErrorWhenNoServerAnswers() {
        List<Integer> errors = new ArrayList<>();
        HomePresenter presenter = new HomePresenter(null);
        presenter.setCallback(new LandingListCallback() {
            // A load is recorded as 0, so a success would break the expected list.
            @Override public void onLandingListLoaded(ArrayList<LandingBean> list) { errors.add(0); }
            @Override public void onLoadError(int errorCode) { errors.add(errorCode); }
        });
        presenter.requestLandingList("c", 1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), errors);
    }

    @Test
    public void theAvatarListsRequestGivesAvatars() throws Exception {
        // The answer is a JSON object holding two items, with ids 1 and 2, under the decoded key.
        byte[] answer = ("{\"" + StringDecoder.decode("SVBBVg==") + "\": [{\"id\": 1}, {\"id\": 2}]}").getBytes(StandardCharsets.UTF_8);
        // Port 0 lets the system pick a free port; a backlog of 0 takes the system default.
        HttpServer server = HttpServer.create(new InetSocketAddress("127.0.0.1", 0), 0);
        server.createContext("/", exchange -> {
            // The declared length equals the body's, so the client reads the whole answer.
            exchange.sendResponseHeaders(200, answer.length);
            exchange.getResponseBody().write(answer);
            exchange.close();
        });
        server.start();
        // Building a new AppConfig replaces the current one, so the old one is kept and put back
        // in finally.
        AppConfig before = AppConfig.getCurrent();
        new AppConfig.Builder().setUrl("http://127.0.0.1:" + server.getAddress().getPort()).build();
        List<BaseBean> loaded = new ArrayList<>();
        try {
            // the type that AvatarListFragment asks for
            new HomePresenter(null).loadFilteredWallpapers(1, 10, StringDecoder.decode("Gg=="), "c",
                    () -> Unit.INSTANCE, list -> { loaded.addAll(list); return Unit.INSTANCE; });
            // Polls for up to 250 × 20 ms = 5 s, idling the main looper so the posted result is
            // delivered.
            for (int i = 0; i < 250 && loaded.isEmpty(); i++) {
                Thread.sleep(20);
                shadowOf(Looper.getMainLooper()).idle();
            }
        } finally {
            server.stop(0);
            ReflectionHelpers.setStaticField(AppConfig.class, "current", before);
        }
        assertEquals(2, loaded.size());
        // The avatar type makes every item come back as an AvatarBean.
        assertTrue(loaded.get(0) instanceof AvatarBean && loaded.get(1) instanceof AvatarBean);
    }
}
