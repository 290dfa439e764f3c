package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;

import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.DownloadCallback;

@RunWith(RobolectricTestRunner.class)
public class DownloadHelperTest {

    /**
     * Every test runs against the Robolectric application, so local wallpaper paths resolve inside
     * its files area.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    /** Records what the download reports, in order. */
    private static class Recorder implements DownloadCallback<WallPaperBean> {
        final List<String> events = new ArrayList<>();
        WallPaperBean result;

        @Override public void onPrepare() { events.add("prepare"); }
        @Override public void onStart() { events.add("start"); }
        @Override public void onProgress(int current, int total) { }
        @Override public void onSuccess(WallPaperBean r) { events.add("success"); result = r; }
        /**
         * These two go to the interface's default bodies and add no event of their own, so the
         * expected lists hold only prepare, start, success and failed.
         */
        @Override public void onComplete(WallPaperBean r) { DownloadCallback.DefaultImpls.onComplete(this, r); }
        @Override public void onFailed() { events.add("failed"); }
        @Override public void onError() { DownloadCallback.DefaultImpls.onError(this); }
    }

    private static WallPaperBean wallpaper(int id, String url) {
        WallPaperBean bean = new WallPaperBean();
        bean.setId(id);
        bean.setWallpaperImg(url);
        return bean;
    }

    @Test
    public void aWallpaperAlreadyDownloadedCompletesWithItsLocalFile() throws Exception {
        WallPaperBean bean = wallpaper(11, "http://localhost:1/11.jpg");
        String path = WallPaperModuleHelper.getLocalWallpaperPath(context, bean);
        // One byte at the local path is enough for the wallpaper to count as downloaded; no
        // "start" is expected, so the unreachable URL is never fetched.
        try (FileOutputStream out = new FileOutputStream(path)) {
            out.write(1);
        }
        Recorder recorder = new Recorder();
        DownloadHelper.startDownload(context, bean, recorder);
        assertEquals(List.of("prepare", "success"), recorder.events);
        assertEquals(path, recorder.result.getLocalPathBean().getPath());
    }

    @Test
    public void aDownloadThatCannotBeHadFailsThroughItsCallback() throws Exception {
        Recorder noUrl = new Recorder();
        // An empty URL fails straight after prepare, before any start.
        DownloadHelper.startDownload(context, wallpaper(12, ""), noUrl);
        assertEquals(List.of("prepare", "failed"), noUrl.events);

        // Nothing listens on port 1 of localhost, so the connection is refused.
        WallPaperBean bean = wallpaper(13, "http://localhost:1/13.jpg");
        Recorder refused = new Recorder();
        DownloadHelper.startDownload(context, bean, refused);
        // The failure arrives through the main looper, so the loop idles it and polls for up to
        // 100 × 50 ms = 5 s.
        for (int i = 0; i < 100 && !refused.events.contains("failed"); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(List.of("prepare", "start", "failed"), refused.events);
        String path = WallPaperModuleHelper.getLocalWallpaperPath(context, bean);
        // A failed download leaves neither the final file nor its ".tmp" partial behind.
        assertFalse(new File(path).exists());
        assertFalse(new File(path + ".tmp").exists());
        // The bean must not be pointed at the file that was never written.
        assertTrue(bean.getLocalPathBean() == null || !path.equals(bean.getLocalPathBean().getPath()));
    }
}
