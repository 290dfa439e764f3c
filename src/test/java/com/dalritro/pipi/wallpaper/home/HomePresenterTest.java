package com.dalritro.pipi.wallpaper.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

import unnamed.WallPaperListCallback;

@RunWith(RobolectricTestRunner.class)
public class HomePresenterTest {

    @Test
    public void theFeaturedListReportsALoadErrorWhenNoServerAnswers() {
        List<Integer> errors = new ArrayList<>();
        List<ArrayList<WallPaperBean>> loaded = new ArrayList<>();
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
        presenter.loadFeaturedWallpapers(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(-1), errors);
        assertEquals(0, loaded.size());
    }
}
