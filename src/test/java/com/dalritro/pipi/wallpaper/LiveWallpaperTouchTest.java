package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertEquals;

import android.service.wallpaper.WallpaperService;
import android.view.WindowManager;

import com.dalritro.pipi.wallpaper.magic.core.view.MagicService;
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

/** The touch and magic wallpapers follow the finger, so their engines take the window's touches. */
@RunWith(RobolectricTestRunner.class)
public class LiveWallpaperTouchTest {

    @Test
    public void theTouchAndMagicEnginesAskForTouches() {
        for (Class<? extends WallpaperService> type : java.util.List.of(TouchWallpaperService.class, MagicService.class)) {
            WallpaperService.Engine engine = Robolectric.setupService(type).onCreateEngine();
            // The flags are read only after onCreate, where an engine can turn its touch events on
            // or off.
            engine.onCreate(engine.getSurfaceHolder());
            // mWindowFlags is a hidden field of WallpaperService.Engine. A set FLAG_NOT_TOUCHABLE
            // there means the window gets no touches; the message names the failing service.
            int flags = ReflectionHelpers.getField(engine, "mWindowFlags");
            assertEquals(type.getSimpleName(), 0, flags & WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE);
        }
    }
}
