package com.dalritro.pipi.wallpaper.nature;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import androidx.fragment.app.FragmentActivity;
import androidx.viewpager2.widget.ViewPager2;

import com.dalritro.pipi.wallpaper.R;
import com.google.android.material.tabs.TabLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class NatureHomeFragmentTest {

    @Test
    public void thePagerIsBuiltOnTheAdapterThatInitDataMade() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        // The start position is set before the fragment is added.
        NatureHomeFragment page = new NatureHomeFragment().withCurrentPosition(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        ShadowLooper.idleMainLooper();

        ViewPager2 pages = page.requireView().findViewById(R.id.vpHome);
        // The pager uses the same adapter instance that the fragment exposes, not a second one.
        assertSame(page.getPagerAdapter(), pages.getAdapter());
        // Keeps two pages on each side of the current one alive.
        assertEquals(2, pages.getOffscreenPageLimit());
        TabLayout tabs = page.requireView().findViewById(R.id.tbHome);
        // The tab row starts with no tabs.
        assertEquals(0, tabs.getTabCount());
    }
}
