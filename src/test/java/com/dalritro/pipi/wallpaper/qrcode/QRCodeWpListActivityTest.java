package com.dalritro.pipi.wallpaper.qrcode;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;

import androidx.recyclerview.widget.RecyclerView;

import com.drake.brv.PageRefreshLayout;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.qrcode.list.QRCodeWpListActivity;
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QRCodeWpListActivityTest {

    /**
     * Opens the list page, lets its first load fail and settle, then adds two wallpapers by hand.
     * The adapter must then hold exactly those two.
     */
    @Test
    public void aPageOfWallpapersFillsTheList() throws InterruptedException {
        Activity page = Robolectric.buildActivity(QRCodeWpListActivity.class).setup().get();
        PageRefreshLayout refresh = page.findViewById(R.id.refresh_layout);

        // The page's refresh asks for the first page on a worker (its address is a blank hidden string here, so the
        // request fails) and hands the outcome to the main thread, where the request scope logs the failure.
        // Wait for that, bounded, so that nothing this test started runs on into a later test.
        for (int i = 0; i < 1000 && ShadowLog.getLogsForTag("Net").isEmpty(); i++) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        assertFalse(ShadowLog.getLogsForTag("Net").isEmpty());

        // The beans go in only after the failed load has been handled, so nothing else writes to
        // the list and the count is exactly two.
        refresh.addData(Arrays.asList(new QRCodeWpBean(), new QRCodeWpBean()), null, adapter -> false);

        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
