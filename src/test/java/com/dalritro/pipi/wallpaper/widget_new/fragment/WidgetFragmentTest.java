package com.dalritro.pipi.wallpaper.widget_new.fragment;

import static org.junit.Assert.assertEquals;

import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager2.adapter.FragmentStateAdapter;
import androidx.viewpager2.widget.ViewPager2;

import com.blankj.utilcode.util.GsonUtils;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget.bean.WidgetCategoryDto;
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean;
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoDto;
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class WidgetFragmentTest {

    private static WidgetFragment openPage() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        WidgetFragment page = new WidgetFragment();
        // commitNow adds the fragment at once, so its view exists when the page is returned.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();
        return page;
    }

    private static WidgetListDto list(WidgetCategoryDto... categories) {
        // Arrays.asList is fixed-size, so the categories are copied into an ArrayList; the widget
        // list is left empty.
        return new WidgetListDto(new ArrayList<>(Arrays.asList(categories)), new ArrayList<WidgetInfoDto>());
    }

    @Test
    public void eachCategoryGetsATabAndAPageAndTheCheckedOneIsShown() {
        WidgetFragment page = openPage();
        // The third argument marks the checked category: Photo, at index 1, is the page shown.
        page.onWidgetListLoaded(list(new WidgetCategoryDto("clock", "Clock", 0),
                new WidgetCategoryDto("photo", "Photo", 1), new WidgetCategoryDto("xpanel", "XPanel", 0)));
        ShadowLooper.idleMainLooper();

        ViewGroup root = (ViewGroup) page.requireView();
        // The fragment's root holds the tabs first and the pager second, and these tests rely on
        // that order.
        TabLayout tabs = (TabLayout) root.getChildAt(0);
        ViewPager2 pages = (ViewPager2) root.getChildAt(1);
        assertEquals(3, pages.getAdapter().getItemCount());
        assertEquals(3, tabs.getTabCount());
        // Tabs carry the category names in list order.
        assertEquals("Clock", tabs.getTabAt(0).getText().toString());
        assertEquals("XPanel", tabs.getTabAt(2).getText().toString());
        assertEquals(1, pages.getCurrentItem());
    }

    @Test
    public void eachCategoryPageGetsTheWidgetsOfItsCategory() {
        WidgetFragment page = openPage();
        WidgetInfoBean clock = GsonUtils.fromJson("{\"widgetCode\":\"Clock_Simple_22\"}", WidgetInfoBean.class);
        // Widgets join a category by its id: this WidgetInfoDto's "clock" matches the category's
        // "clock".
        page.onWidgetListLoaded(new WidgetListDto(new ArrayList<>(List.of(new WidgetCategoryDto("clock", "Clock", 1))),
                new ArrayList<>(List.of(new WidgetInfoDto("clock", new ArrayList<>(List.of(clock)))))));
        ShadowLooper.idleMainLooper();

        ViewPager2 pages = (ViewPager2) ((ViewGroup) page.requireView()).getChildAt(1);
        // createFragment builds position 0's page straight from the pager's adapter.
        Fragment shown = ((FragmentStateAdapter) pages.getAdapter()).createFragment(0);
        RecyclerView list = shown.requireView().findViewById(R.id.rvWidget);
        assertEquals(1, list.getAdapter().getItemCount());
    }

    @Test
    public void aListWithoutCategoriesLeavesThePageEmpty() {
        WidgetFragment page = openPage();
        // With no categories, neither tabs nor pages are made, and nothing fails.
        page.onWidgetListLoaded(list());
        ShadowLooper.idleMainLooper();

        ViewGroup root = (ViewGroup) page.requireView();
        assertEquals(0, ((TabLayout) root.getChildAt(0)).getTabCount());
        assertEquals(0, ((ViewPager2) root.getChildAt(1)).getAdapter().getItemCount());
    }
}
