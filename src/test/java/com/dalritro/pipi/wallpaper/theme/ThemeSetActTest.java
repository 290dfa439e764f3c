package com.dalritro.pipi.wallpaper.theme;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.widget.ImageView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class ThemeSetActTest {

    @Rule
    public TemporaryFolder folder = new TemporaryFolder();

    @Test
    public void theWallpaperTabPreviewsTheThemesFirstWallpaper() throws Exception {
        // A small but valid PNG, written to a folder that JUnit deletes after the test.
        File picture = folder.newFile("wallpaper.png");
        try (FileOutputStream out = new FileOutputStream(picture)) {
            Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ThemeBean theme = new ThemeBean();
        // The theme carries one wallpaper, built from the picture's local path. The list is
        // mutable.
        theme.setWps(new ArrayList<>(List.of(new ThemeWallpaperBean(1, 1, picture.getPath(), ""))));
        // as the theme's detail page does when "set" is tapped
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ThemeSetAct.class)
                .putExtra(ThemeDetailAct.idExtraKey, theme);

        ThemeSetAct page = Robolectric.buildActivity(ThemeSetAct.class, intent).setup().get();

        ImageView preview = page.findViewById(R.id.imgPre);
        // Up to 250 rounds of 20 ms, about five seconds, waiting for the decoded picture to be
        // set.
        for (int i = 0; i < 250 && preview.getDrawable() == null; i++) {
            Thread.sleep(20); // the picture is decoded off the main thread
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertNotNull(preview.getDrawable());
    }
}
