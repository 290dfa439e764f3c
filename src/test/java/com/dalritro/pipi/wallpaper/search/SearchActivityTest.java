package com.dalritro.pipi.wallpaper.search;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.View;

import com.blankj.utilcode.util.SPUtils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class SearchActivityTest {

    /**
     * The preference key the search page reads its history from. The test writes it before opening
     * and removes it after.
     */
    private static final String HISTORY_KEY = "fnR0ZXJ8a3l4ZGViY2xoY3F3fmNz";

    /**
     * Runs after every test, so a stored history can never show up in a later test.
     */
    @After
    public void noHistory() {
        SPUtils.getInstance().remove(HISTORY_KEY);
    }

    @Test
    public void savedHistoryShowsWithItsClearButtonWhichHidesIt() {
        // A JSON list with one entry, stored before the page opens, so the page starts with a
        // non-empty history.
        SPUtils.getInstance().put(HISTORY_KEY, "[{\"name\":\"cat\"}]");
        Activity page = Robolectric.buildActivity(SearchActivity.class).setup().get();
        View clear = page.findViewById(R.id.imgSearchHistoryDelete);
        View list = page.findViewById(R.id.rcvSearchHistoryList);
        assertEquals(View.VISIBLE, clear.getVisibility());
        assertEquals(View.VISIBLE, list.getVisibility());

        clear.performClick();

        assertEquals(View.GONE, clear.getVisibility());
        assertEquals(View.GONE, list.getVisibility());
    }
}
