package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.bean.PageTag;
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity;
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter;
import com.dalritro.pipi.wallpaper.detail.view.Detail4ChargeAdapter;
import com.dalritro.pipi.wallpaper.detail.view.Detail4StaticAdapter;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

import unnamed.DetailArgs;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class DetailPresenterTest {

    /** The preferences outlive a test here, and the blank hidden keys make one's values clash with another's. */
    @Before
    @After
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    /**
     * Ids run from 1 to count, e.g. wallpapers(3) holds ids 1, 2 and 3.
     */
    private static ArrayList<WallPaperBean> wallpapers(int count) {
        ArrayList<WallPaperBean> list = new ArrayList<>();
        for (int i = 1; i <= count; i++) {
            WallPaperBean bean = new WallPaperBean();
            bean.setId(i);
            list.add(bean);
        }
        return list;
    }

    /** Opens the detail page from a host activity the way the lists do and returns the page. */
    private static DetailActivity open(PageTag from, int sourceType, DetailArgs args) {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DetailPresenter.openDetail(host, args, from, 0, sourceType);
        Intent intent = shadowOf(host).getNextStartedActivity();
        // The presenter must start DetailActivity itself; the test then builds that page from the
        // same intent.
        assertEquals(DetailActivity.class.getName(), intent.getComponent().getClassName());
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        // Idling runs the first layout and the scroll to the chosen position.
        shadowOf(Looper.getMainLooper()).idle();
        return detail;
    }

    @Test
    public void openDetailShowsTheListAtTheChosenPosition() {
        // Three wallpapers opened at index 2: the list holds all three, and the first visible item
        // is the last one.
        DetailActivity detail = open(PageTag.UNKNOWN, 1, new DetailArgs(wallpapers(3), 2));
        RecyclerView list = detail.findViewById(R.id.detailRecyclerView);
        assertTrue(list.getAdapter() instanceof Detail4StaticAdapter);
        assertEquals(3, list.getAdapter().getItemCount());
        LinearLayoutManager layout = (LinearLayoutManager) list.getLayoutManager();
        assertEquals(2, layout.findFirstVisibleItemPosition());
        // Once the page has opened, the presenter holds nothing pending.
        assertTrue(DetailActivity.shouldPostEvent());
        assertNull(DetailPresenter.takePending());
    }

    @Test
    public void thePageItWasOpenedFromChoosesTheDetailStyle() {
        // PageTag.CHARGE_ANIM gives the charge adapter, even for a plain bean.
        DetailActivity detail = open(PageTag.CHARGE_ANIM, 0, new DetailArgs(wallpapers(1), 0));
        RecyclerView list = detail.findViewById(R.id.detailRecyclerView);
        assertTrue(list.getAdapter() instanceof Detail4ChargeAdapter);
    }

    @Test
    public void aDetailPageWithNothingToShowCloses() {
        // Built from an intent with no args, the page must finish itself rather than stay open
        // empty.
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class).setup().get();
        assertTrue(detail.isFinishing());
    }
}
