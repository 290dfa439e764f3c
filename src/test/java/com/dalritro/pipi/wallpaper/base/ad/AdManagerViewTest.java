package com.dalritro.pipi.wallpaper.base.ad;

import static org.junit.Assert.assertEquals;

import android.app.Activity;
import android.view.ViewGroup;

import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class AdManagerViewTest {

    @Test
    public void aNewAdViewReplacesTheOneOnTheTopPage() {
        // The activity is built after Utils.init so the library tracks it and can find it as the
        // top page.
        Utils.init(RuntimeEnvironment.getApplication());
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        ViewGroup decor = (ViewGroup) page.getWindow().getDecorView();
        int before = decor.getChildCount();

        // Called twice on purpose. The second view replaces the first, so the decor gains exactly
        // one child, at the old end.
        AdManager.INSTANCE.showAdView();
        AdManager.INSTANCE.showAdView();

        assertEquals(before + 1, decor.getChildCount());
        assertEquals(R.id.clProgressRoot, decor.getChildAt(before).getId());
    }
}
