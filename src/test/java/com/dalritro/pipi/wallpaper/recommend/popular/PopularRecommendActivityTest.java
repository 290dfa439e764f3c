package com.dalritro.pipi.wallpaper.recommend.popular;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService;
import com.dalritro.pipi.wallpaper.detail.Detail4StaticAdapterTest;
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper;
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.FileOutputStream;
import java.util.ArrayList;

/** The popular recommendation page: setting its recommended video wallpaper. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlankStringShadows.BlankColor.class, Detail4StaticAdapterTest.RecordingWallpaperManager.class})
public class PopularRecommendActivityTest {

    @Test
    public void setWallpaperOnADownloadedRecommendationOpensTheLiveWallpaperChooser() throws Exception {
        PopularRecommendActivity page = Robolectric.buildActivity(PopularRecommendActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        WallPaperBean bean = new WallPaperBean();
        bean.setId(41);
        bean.setVideoUrl("http://localhost:1/41.mp4");
        PopularRecommendBean popular = new PopularRecommendBean();
        popular.setWallpaperList(new ArrayList<>());
        popular.getWallpaperList().add(bean);
        page.onRecommendLoaded(popular);
        try (FileOutputStream out = new FileOutputStream(WallPaperModuleHelper.getLocalWallpaperPath(page, bean))) {
            out.write(1);
        }

        page.findViewById(R.id.popularRecommendSet).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(page).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
    }
}
