package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperManager;
import android.content.ComponentName;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.bean.PageTag;
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService;
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity;
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter;
import com.dalritro.pipi.wallpaper.detail.view.Detail4DynamicAdapter;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.DetailArgs;

/** The video wallpaper's detail page: setting a downloaded video goes to the system's live wallpaper chooser. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlankStringShadows.BlankColor.class, Detail4StaticAdapterTest.RecordingWallpaperManager.class})
public class Detail4DynamicAdapterTest {

    /** The preferences outlive a test here, and the blank hidden keys make one's values clash with another's. */
    @Before
    @After
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    private DetailActivity detail;

    /** Opens the detail page on a video wallpaper whose file is already downloaded, and gives its page. */
    private View openDownloadedVideo(int id) throws Exception {
        WallPaperBean bean = new WallPaperBean();
        bean.setId(id);
        bean.setVideoUrl("http://localhost:1/" + id + ".mp4");
        ArrayList<WallPaperBean> list = new ArrayList<>();
        list.add(bean);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DetailPresenter.openDetail(host, new DetailArgs(list, 0), PageTag.UNKNOWN, 0, 0);
        detail = DetailViewTest.openWithoutTheLaunchCount(shadowOf(host).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = detail.findViewById(R.id.detailRecyclerView);
        assertTrue(recycler.getAdapter() instanceof Detail4DynamicAdapter);
        String path = WallPaperModuleHelper.getLocalWallpaperPath(detail, bean);
        assertTrue(path.endsWith(".mp4"));
        try (FileOutputStream out = new FileOutputStream(new File(path))) {
            out.write(1);
        }
        return recycler.getChildAt(0);
    }

    @Test
    public void aDownloadedVideoOpensTheLiveWallpaperChooserOnTheAppsService() throws Exception {
        View page = openDownloadedVideo(31);
        page.findViewById(R.id.setWallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent chooser = shadowOf(detail).getNextStartedActivity();
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, chooser.getAction());
        ComponentName service = chooser.getParcelableExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT);
        assertEquals(VideoWallpaperService.class.getName(), service.getClassName());
    }

    @Test
    public void theDownloadIconSavesTheVideoToTheGallery() throws Exception {
        View page = openDownloadedVideo(32);
        page.findViewById(R.id.ivDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Saved to the gallery", ShadowToast.getTextOfLatestToast());
    }
}
