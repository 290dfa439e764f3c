package com.dalritro.pipi.wallpaper.make;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.make.picture.MakePictureActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class MakePagesTest {

    @Test
    public void selectorEntriesShowTheirIconAndName() {
        Activity page = Robolectric.buildActivity(MakeSelectorActivity.class).setup().get();
        // Each entry is an included item with the same inner ids, so the icon and name are looked
        // up inside each entry.
        for (int entry : new int[] {R.id.makeVideo, R.id.makeLanding, R.id.makeMagic, R.id.makeWeChat,
                R.id.makeCharge, R.id.makePicture}) {
            View item = page.findViewById(entry);
            // The icon is set as a background, not an image source, so a missing background means
            // the icon was not bound.
            assertNotNull(item.findViewById(R.id.makeIcon).getBackground());
            assertTrue(((TextView) item.findViewById(R.id.makeName)).getText().length() > 0);
        }
    }

    @Test
    public void makePageOpensWithItsLoadingViewHiddenAndCloses() {
        Activity page = Robolectric.buildActivity(MakePictureActivity.class).setup().get();
        // The loading view is GONE until some work starts.
        assertEquals(View.GONE, page.findViewById(R.id.loadingView).getVisibility());

        // The close button finishes the page.
        page.findViewById(R.id.ivClose).performClick();

        assertTrue(page.isFinishing());
    }
}
