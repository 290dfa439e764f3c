package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.bean.PageTag;
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity;
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter;
import com.dalritro.pipi.wallpaper.detail.view.AdapterMode;
import com.dalritro.pipi.wallpaper.detail.view.BaseDetailAdapter;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.DetailArgs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class DetailViewTest {

    /** The preferences outlive a test here, and the blank hidden keys make one's values clash with another's. */
    @Before
    @After
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    /**
     * Opens the page; the hidden keys are blank here, so the launch count that the page keeps when it starts lands on
     * the same preference as the flags the video pages read, and is taken away before they draw.
     */
    static DetailActivity openWithoutTheLaunchCount(Intent intent) {
        ActivityController<DetailActivity> controller = Robolectric.buildActivity(DetailActivity.class, intent);
        // The removal must sit between start and postCreate. Any earlier and start would write the
        // count again. Any later and the pages would already have read it.
        controller.create().start();
        SPUtils.getInstance().remove("");
        return controller.postCreate(null).resume().visible().get();
    }

    @Test
    public void closingTheTextLockModeReturnsToTheWallpaperBeforeLeavingThePage() {
        ArrayList<WallPaperBean> list = new ArrayList<>();
        list.add(new WallPaperBean());
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // SET_TEXT_LOCK opens the page already in text-lock mode.
        DetailPresenter.startDetail(host, new DetailArgs(list, 0), PageTag.UNKNOWN, 0, 0,
                DetailPresenter.TargetScene.SET_TEXT_LOCK);
        DetailActivity detail = openWithoutTheLaunchCount(shadowOf(host).getNextStartedActivity());
        shadowOf(Looper.getMainLooper()).idle();
        BaseDetailAdapter adapter = (BaseDetailAdapter) ((RecyclerView) detail.findViewById(R.id.detailRecyclerView)).getAdapter();
        assertEquals(AdapterMode.TEXT_LOCK, adapter.getAdapterMode());

        // The first close only leaves text-lock mode and keeps the page open. The second, in
        // COMMON mode, finishes it.
        detail.findViewById(R.id.ivClose).performClick();
        assertEquals(AdapterMode.COMMON, adapter.getAdapterMode());
        assertFalse(detail.isFinishing());

        detail.findViewById(R.id.ivClose).performClick();
        assertTrue(detail.isFinishing());
    }
}
