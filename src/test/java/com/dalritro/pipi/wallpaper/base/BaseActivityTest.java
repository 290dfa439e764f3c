package com.dalritro.pipi.wallpaper.base;

import static org.junit.Assert.assertNotNull;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.decorate.DecorateActivity;
import com.dalritro.pipi.wallpaper.home.act.WallPaperList44KActivity;
import com.dalritro.pipi.wallpaper.home.act.WallPaperListByTagActivity;
import com.dalritro.pipi.wallpaper.home.act.Wallpaper4ChargeActivity;
import com.dalritro.pipi.wallpaper.lock.TextLockMainActivity;
import com.dalritro.pipi.wallpaper.make.history.MakeHistoryListActivity;
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct;
import com.seltarel.hhxq.PaintGrantVipAct;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Map;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class BaseActivityTest {

    /**
     * The adapter must be set by the time setup() returns, so each page attaches it during create,
     * start or resume.
     */
    @Test
    public void pagesShowTheListThatTheirInitDataMakes() {
        // nothing in the app passes these pages an extra: they open on a plain intent
        Map<Class<? extends BaseActivity>, Integer> lists = Map.of(
                WallPaperList44KActivity.class, R.id.listWallPaperListAct,
                WallPaperListByTagActivity.class, R.id.listWallPaperListAct,
                Wallpaper4ChargeActivity.class, R.id.listWallPaperListAct,
                DecorateActivity.class, R.id.listHomeTab,
                TextLockMainActivity.class, R.id.textLockRecycler,
                PaintGrantVipAct.class, R.id.listVip);
        // Map.of has no fixed order, so each page is built on its own and the failure message
        // names it.
        lists.forEach((page, list) -> {
            // setup() runs create, start, postCreate, resume and visible, so everything the page
            // does on opening has run.
            BaseActivity opened = Robolectric.buildActivity(page).setup().get();
            assertNotNull(page.getSimpleName(), ((RecyclerView) opened.findViewById(list)).getAdapter());
        });
    }

    /**
     * Tabs attached to a pager that has no adapter would fail during setup, so a non-null adapter
     * here shows the adapter came first.
     */
    @Test
    public void tabbedPagesGetTheirPagesBeforeTheTabsAreAttached() {
        Map<Class<? extends BaseActivity>, Integer> pagers = Map.of(
                MakeHistoryListActivity.class, R.id.vpMine,
                MyAppWidgetAct.class, R.id.myWidgetPager);
        pagers.forEach((page, pager) -> {
            BaseActivity opened = Robolectric.buildActivity(page).setup().get();
            assertNotNull(page.getSimpleName(), ((ViewPager2) opened.findViewById(pager)).getAdapter());
        });
    }
}
