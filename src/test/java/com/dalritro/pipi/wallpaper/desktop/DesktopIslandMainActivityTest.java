package com.dalritro.pipi.wallpaper.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class DesktopIslandMainActivityTest {

    @Test
    public void petPanelHoldsItsGridAndSeeMoreOpensItFully() {
        // The grid must have its adapter right after setup().
        Activity page = Robolectric.buildActivity(DesktopIslandMainActivity.class).setup().get();
        View panel = page.findViewById(R.id.petLayout);
        assertNotNull(((RecyclerView) panel.findViewById(R.id.islandMainPetRecycler)).getAdapter());

        // One click hides the button and the mask and lets the panel's height wrap its content, so
        // the whole grid shows.
        panel.findViewById(R.id.seeMore).performClick();

        assertEquals(View.GONE, panel.findViewById(R.id.seeMore).getVisibility());
        assertEquals(View.GONE, panel.findViewById(R.id.masks).getVisibility());
        assertEquals(ViewGroup.LayoutParams.WRAP_CONTENT, panel.getLayoutParams().height);
    }
}
