package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.dalritro.pipi.wallpaper.avatar.AvatarAct;
import com.dalritro.pipi.wallpaper.avatar.AvatarFragment;
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean;
import com.dalritro.pipi.wallpaper.home.fragment.HomeFragment;
import com.dalritro.pipi.wallpaper.magic.MagicActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;

/** Pages whose tabs drive a pager: the pager has a size, so its first page shows. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class TabPagesTest {

    private static ArrayList<CategoryBean> categories(String... names) {
        ArrayList<CategoryBean> list = new ArrayList<>();
        for (String name : names) {
            CategoryBean bean = new CategoryBean();
            bean.setName(name);
            list.add(bean);
        }
        return list;
    }

    /** The first page that the pager hosts, shown with a size. */
    private static void assertFirstPageShows(Fragment page) {
        View view = page.getView();
        // The page must be attached to the window and laid out with a non-zero width and height.
        assertTrue(page + " has no view", view != null && view.isAttachedToWindow());
        assertTrue(view.getWidth() > 0 && view.getHeight() > 0);
    }

    @Test
    public void magicCategoriesBecomeTabsAndPages() {
        // the magic pages' adapters find their cache folder through the app's instance
        MainApplication app = new MainApplication();
        // attachBaseContext is protected, hence the reflection call; it gives the app the test
        // application as its base context.
        ReflectionHelpers.callInstanceMethod(app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        // Set before the activity is built, so the instance is there from the first page on.
        MainApplication.Companion.setInstance(app);
        MagicActivity page = Robolectric.buildActivity(MagicActivity.class).setup().get();
        page.setCategories(categories("a", "b"));
        // Runs the posted work before the asserts.
        ShadowLooper.idleMainLooper();

        TabLayout tabs = page.findViewById(R.id.baseTabOptions);
        assertEquals(2, tabs.getTabCount());
        assertFirstPageShows(page.getCategory().get(0));
    }

    @Test
    public void magicCategoriesLoadedAgainKeepOneTabEach() {
        MainApplication app = new MainApplication();
        ReflectionHelpers.callInstanceMethod(app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        MainApplication.Companion.setInstance(app);
        MagicActivity page = Robolectric.buildActivity(MagicActivity.class).setup().get();
        // Loading the same two categories twice must replace them, not append: two tabs and two
        // pages.
        page.onCategoriesLoaded(categories("a", "b"));
        page.onCategoriesLoaded(categories("a", "b"));
        ShadowLooper.idleMainLooper();

        assertEquals(2, ((TabLayout) page.findViewById(R.id.baseTabOptions)).getTabCount());
        assertEquals(2, page.getCategory().size());
    }

    @Test
    public void avatarTabsAreLabelledAndMarkTheSelectedOne() {
        FragmentActivity page = Robolectric.buildActivity(AvatarAct.class).setup().get();
        // AvatarAct hosts the AvatarFragment as its first fragment.
        AvatarFragment avatar = (AvatarFragment) page.getSupportFragmentManager().getFragments().get(0);
        avatar.onCategoriesLoaded(categories("cats", "dogs"));
        ShadowLooper.idleMainLooper();

        TabLayout tabs = avatar.requireView().findViewById(R.id.tbCategory);
        View first = tabs.getTabAt(0).getCustomView(), second = tabs.getTabAt(1).getCustomView();
        assertEquals("cats", ((TextView) first.findViewById(R.id.tvTabItem)).getText().toString());
        // Only the selected first tab shows its image; the others are INVISIBLE, not GONE.
        assertEquals(View.VISIBLE, first.findViewById(R.id.imgTabItem).getVisibility());
        assertEquals(View.INVISIBLE, second.findViewById(R.id.imgTabItem).getVisibility());
        assertFirstPageShows(avatar.getChildFragmentManager().getFragments().get(0));
    }

    @Test
    public void homeCategoriesLoadedAgainKeepOneTabAndPagePerCategory() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        HomeFragment home = new HomeFragment();
        // commitNow, so the fragment's view exists before the categories arrive.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, home).commitNow();
        home.onCategoriesLoaded(categories("new", "hot"));
        home.onCategoriesLoaded(categories("new", "hot")); // every resume loads them again
        ShadowLooper.idleMainLooper();

        TabLayout tabs = home.requireView().findViewById(R.id.tbHome);
        ViewPager2 pager = home.requireView().findViewById(R.id.vpHome);
        assertEquals(2, tabs.getTabCount());
        // The pager's adapter must hold one page per category as well, not only the tabs.
        assertEquals(2, pager.getAdapter().getItemCount());
    }
}
