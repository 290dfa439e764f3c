package com.dalritro.pipi.wallpaper.mine;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class HasSetWallpaperFragmentTest {

    /** The system restores a page through its no-argument constructor and hands it the saved arguments. */
    @Test
    public void theSecondHistoryTabKeepsItsStyleWhenTheSystemRestoresIt() {
        HasSetWallpaperFragment shown = new HasSetWallpaperFragment().withDisplayStyle(1); // as HasSetHistoryActivity makes it
        HasSetWallpaperFragment restored = new HasSetWallpaperFragment();
        restored.setArguments(shown.getArguments());
        assertEquals(1, restored.getDisplayStyle());
    }
}
