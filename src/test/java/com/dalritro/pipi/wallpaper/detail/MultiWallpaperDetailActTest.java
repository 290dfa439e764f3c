package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.blankj.utilcode.util.GsonUtils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.activity.MultiWallpaperDetailAct;
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class MultiWallpaperDetailActTest {

    @Test
    public void aWallpaperAddedOnItsDetailPageJoinsTheMultiWallpaperList() {
        MulticlassWallpaperAct list = Robolectric.buildActivity(MulticlassWallpaperAct.class).setup().get();
        assertEquals(1, list.getMulticlassAdapter().getData().size()); // the add placeholder alone

        WallPaperBean wallpaper = new WallPaperBean();
        wallpaper.setId(51);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiWallpaperDetailAct.class)
                .putExtra(MultiWallpaperDetailAct.Companion.getExtraKey(), GsonUtils.toJson(wallpaper));
        MultiWallpaperDetailAct detail = Robolectric.buildActivity(MultiWallpaperDetailAct.class, intent).setup().get();
        detail.findViewById(R.id.tvAdd).performClick();
        ShadowLooper.idleMainLooper();

        assertEquals(2, list.getMulticlassAdapter().getData().size());
        assertEquals(51, list.getMulticlassAdapter().getData().get(0).getId());
    }

    @Test
    public void theVideoPausesWhileThePageIsHiddenAndPlaysOnReturn() {
        WallPaperBean wallpaper = new WallPaperBean();
        wallpaper.setId(52);
        wallpaper.setVideoUrl("http://127.0.0.1/v.mp4");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), MultiWallpaperDetailAct.class)
                .putExtra(MultiWallpaperDetailAct.Companion.getExtraKey(), GsonUtils.toJson(wallpaper));
        ActivityController<MultiWallpaperDetailAct> page = Robolectric.buildActivity(MultiWallpaperDetailAct.class, intent).setup();
        ShadowLooper.idleMainLooper();
        assertTrue(page.get().getExoPlayer().isPlaying());

        page.pause().stop();
        assertFalse(page.get().getExoPlayer().isPlaying());
        page.restart().resume();
        assertTrue(page.get().getExoPlayer().isPlaying());
    }
}
