package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Looper;

import com.blankj.utilcode.util.SPUtils;
import com.dalritro.pipi.wallpaper.MainApplication;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowActivity;

import java.io.FileOutputStream;
import java.lang.reflect.Method;

import unnamed.MultiWallpaperBean;

/** Adding a video to the multi-wallpaper: the list is kept with the local files and the live wallpaper is asked for. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Detail4StaticAdapterTest.RecordingWallpaperManager.class)
public class MulticlassWallpaperSetHelperTest {

    /** The preferences outlive a test here, and the blank hidden keys make one's values clash with another's. */
    @Before
    @After
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    /**
     * The helper finds the wallpapers' files through the app it keeps; it is the test's context here, so the app's
     * whole start (which leaves its receivers behind for the next test that starts it) does not run.
     */
    @Before
    public void theAppIsTheTestsContext() throws Exception {
        MainApplication app = new MainApplication();
        // attachBaseContext is protected in ContextWrapper, so reflection is used; the bare app
        // gets a base context without its onCreate running.
        Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
        attach.setAccessible(true);
        attach.invoke(app, RuntimeEnvironment.getApplication());
        MainApplication.Companion.setCurrentApp(app);
    }

    @Test
    public void anAddedVideoIsKeptWithItsFileAndTheLiveWallpaperIsRequested() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        WallPaperBean missing = new WallPaperBean();
        missing.setId(41);
        // With no video URL and no local file there is nothing to keep: no live wallpaper request
        // is made and no multi-wallpaper bean is stored.
        missing.setVideoUrl("");
        MulticlassWallpaperSetHelper.INSTANCE.addWallpaper(activity, missing);
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertNull(MulticlassWallpaperSetHelper.INSTANCE.getMulticlassBean());

        WallPaperBean bean = new WallPaperBean();
        bean.setId(42);
        bean.setVideoUrl("http://localhost:1/42.mp4");
        String path = WallPaperModuleHelper.getLocalWallpaperPath(activity, bean);
        // One byte at the local path counts as the downloaded video, so no download is tried.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(1);
        }
        MulticlassWallpaperSetHelper.INSTANCE.addWallpaper(activity, bean);
        shadowOf(Looper.getMainLooper()).idle();

        ShadowActivity.IntentForResult request = shadowOf(activity).getNextStartedActivityForResult();
        // The helper's own request code; if it changes there, it must change here too.
        assertEquals(50005, request.requestCode);
        MultiWallpaperBean kept = MulticlassWallpaperSetHelper.INSTANCE.getMulticlassBean();
        assertEquals(1, kept.getList().size());
        assertEquals(42, kept.getList().get(0).getId());
        // The kept entry points at the local file, not at the video URL.
        assertEquals(path, kept.getList().get(0).getLocalPathBean().getPath());
    }
}
