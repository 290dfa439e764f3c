package com.dalritro.pipi.wallpaper.keywords;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity;
import com.dalritro.pipi.wallpaper.home.bean.KeyWordsBean;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class KeywordsActivityTest {

    /**
     * Type 0 is the one the home list uses for still pictures.
     */
    private static WallPaperBean wallpaper() {
        WallPaperBean bean = new WallPaperBean(0);
        bean.setReSizeImg("http://127.0.0.1:9/none.jpg"); // a picture that never comes
        return bean;
    }

    @Test
    public void wallpapersThatArriveShowAsTallItemsAndATapOpensTheirDetail() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // The page is built from the very intent that start fires, so its extras are the ones
        // start puts in.
        KeywordsActivity.Companion.start(host, new KeyWordsBean());
        KeywordsActivity page = Robolectric.buildActivity(KeywordsActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().get();

        // as the presenter hands a loaded page
        page.onWallpapersLoaded(new ArrayList<>(List.of(wallpaper(), wallpaper())));
        shadowOf(Looper.getMainLooper()).idle();

        RecyclerView list = page.findViewById(R.id.keywordsRecyclerView);
        // 48 dp in pixels, the least height for an item as a touch target.
        float minimum = 48 * page.getResources().getDisplayMetrics().density;
        assertTrue(list.getChildAt(0).getHeight() >= minimum);
        assertTrue(list.getChildAt(1).getHeight() >= minimum);

        // A tap on any item, here the second, opens the detail page.
        list.getChildAt(1).performClick();
        assertEquals(DetailActivity.class.getName(),
                shadowOf(page).getNextStartedActivity().getComponent().getClassName());
    }
}
