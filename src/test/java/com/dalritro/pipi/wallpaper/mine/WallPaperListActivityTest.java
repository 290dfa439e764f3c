package com.dalritro.pipi.wallpaper.mine;

import static org.junit.Assert.assertEquals;

import android.view.View;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class WallPaperListActivityTest {

    private static int mark(TabLayout tabs, int index) {
        // The selection mark is a view inside each tab's custom view.
        return tabs.getTabAt(index).getCustomView().findViewById(R.id.tvSelectView).getVisibility();
    }

    @Test
    public void theListOpensOnItsFirstTabAndTheMarkFollowsTheSelectedTab() {
        WallPaperListActivity page = Robolectric.buildActivity(WallPaperListActivity.class).setup().get();
        ShadowLooper.idleMainLooper();
        TabLayout tabs = page.findViewById(R.id.tbMine);
        assertEquals(View.VISIBLE, mark(tabs, 0));
        // The unselected mark is INVISIBLE, not GONE, so it keeps its space in the tab.
        assertEquals(View.INVISIBLE, mark(tabs, 1));

        // The tab listener runs inside selectTab, so the marks can be checked at once.
        tabs.selectTab(tabs.getTabAt(1));
        assertEquals(View.INVISIBLE, mark(tabs, 0));
        assertEquals(View.VISIBLE, mark(tabs, 1));
    }
}
