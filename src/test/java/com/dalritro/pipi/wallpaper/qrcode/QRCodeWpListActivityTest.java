package com.dalritro.pipi.wallpaper.qrcode;

import static org.junit.Assert.assertEquals;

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

import java.util.Arrays;

@RunWith(RobolectricTestRunner.class)
public class QRCodeWpListActivityTest {

    @Test
    public void aPageOfWallpapersFillsTheList() {
        Activity page = Robolectric.buildActivity(QRCodeWpListActivity.class).setup().get();
        PageRefreshLayout refresh = page.findViewById(R.id.refresh_layout);

        refresh.addData(Arrays.asList(new QRCodeWpBean(), new QRCodeWpBean()), null, adapter -> false);

        RecyclerView list = page.findViewById(R.id.recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
    }
}
