package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.dalritro.pipi.wallpaper.detail.view.TagAdapter;
import com.dalritro.pipi.wallpaper.video_community.VideoCommunityBean;
import com.dalritro.pipi.wallpaper.video_community.VideoCommunityDetailListAdapter;
import com.dalritro.pipi.wallpaper.video_community.VideoConfigBean;
import com.dalritro.pipi.wallpaper.vip.OpenVipBannerItemBean;
import com.dalritro.pipi.wallpaper.vip.VipBannerAdapter;
import com.dalritro.pipi.wallpaper.vip.VipBannerHolder;
import com.dalritro.pipi.wallpaper.widget_new.bean.LocationSelectBean;
import com.dalritro.pipi.wallpaper.widget_new.dialog.CustomAreaSelectDialog;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

/** List rows whose adapters cast the row or look up views inside it. */
@RunWith(RobolectricTestRunner.class)
public class ListRowLayoutsTest {

    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    /**
     * Shows the items in a real RecyclerView on the host activity and returns the first row that
     * was laid out, or null if none was.
     */
    private <T> View firstRow(BaseQuickAdapter<T, ?> adapter, List<T> items) {
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        list.setAdapter(adapter);
        host.setContentView(list, new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT));
        adapter.setList(items);
        // Runs whatever the adapter posted to the main thread, so the items are in place before
        // the layout pass.
        ShadowLooper.idleMainLooper();
        // Exact sizes give the layout manager room for at least one row. Without this measure and
        // layout the list has no children and getChildAt(0) is null.
        list.measure(View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1600, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 800, 1600);
        return list.getChildAt(0);
    }

    @Test
    public void rowsThatAreTextsShowTheirText() {
        // These rows are TextViews themselves, so this cast fails if a row's layout root becomes a
        // container.
        assertEquals("Sea", ((TextView) firstRow(new TagAdapter(), List.of("Sea", "Sky"))).getText().toString());
        LocationSelectBean area = new LocationSelectBean("", "", "Haidian", "", "", "", "");
        View row = firstRow(new CustomAreaSelectDialog.HotAreaAdapter(), List.of(area));
        assertEquals("Haidian", ((TextView) row).getText().toString());
    }

    @Test
    public void theVipBannerShowsTheBuyersName() {
        OpenVipBannerItemBean item = new OpenVipBannerItemBean();
        item.setUserName("Lin");
        ArrayList<OpenVipBannerItemBean> items = new ArrayList<>(List.of(item));
        VipBannerAdapter adapter = new VipBannerAdapter(host, items);
        // The holder is made and bound directly, for view type 0 at position 0 of 1, with a bare
        // FrameLayout as its parent.
        VipBannerHolder holder = adapter.onCreateHolder(new FrameLayout(host), 0);
        adapter.onBindView(holder, item, 0, 1);
        assertEquals("Lin", holder.getAuthorName().getText().toString());
    }

    @Test
    public void aVideoWithTwoLinkedWallpapersShowsBothAsTappableCards() {
        VideoCommunityBean video = new VideoCommunityBean();
        ArrayList<VideoConfigBean> sources = new ArrayList<>();
        for (String title : new String[] {"Rain", "Snow"}) {
            VideoConfigBean source = new VideoConfigBean();
            source.setTitle(title);
            sources.add(source);
        }
        video.setSourceVideoConfigList(sources);
        View row = firstRow(new VideoCommunityDetailListAdapter(host), List.of(video));

        // With two linked sources the second card style shows. Its second card carries the second
        // source's title, so the expected text is "Snow", not "Rain".
        assertEquals(View.VISIBLE, row.findViewById(R.id.includeStyle2).getVisibility());
        assertEquals("Snow", ((TextView) row.findViewById(R.id.tvTitleStyle22)).getText().toString());
        // Checking the title alone would not catch a card that shows but ignores taps.
        assertTrue(row.findViewById(R.id.clStyle22).hasOnClickListeners());
    }
}
