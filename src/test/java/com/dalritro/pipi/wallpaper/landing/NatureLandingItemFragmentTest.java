package com.dalritro.pipi.wallpaper.landing;

import static org.junit.Assert.assertNull;

import androidx.fragment.app.FragmentActivity;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class NatureLandingItemFragmentTest {

    @Test
    public void anAnswerThatArrivesAfterThePageClosedIsDropped() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        CategoryBean category = new CategoryBean();
        category.setCode("landing");
        NatureLandingItemFragment page = new NatureLandingItemFragment(category);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        host.getSupportFragmentManager().beginTransaction().remove(page).commitNow();
        assertNull(page.getView());

        // the first page's request answers only now
        page.onLoadError(0);
        page.onLandingListLoaded(new ArrayList<>());
    }
}
