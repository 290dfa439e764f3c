package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;

import com.dalritro.pipi.wallpaper.base.BaseVipActivity;
import com.dalritro.pipi.wallpaper.base.EventHelper;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;
import java.util.List;

import unnamed.ResultCallback2;

/** The pay gate in front of setting a wallpaper: VIP items stay locked for a user without VIP. */
@RunWith(RobolectricTestRunner.class)
public class WallPaperModuleHelperTest {

    /**
     * Builds an event for wallpaper 21; as the tests below use it, 1 marks a VIP item and 0 a free
     * one.
     */
    private static EventHelper helperFor(int vipFeatures) {
        WallPaperBean bean = new WallPaperBean();
        bean.setId(21);
        bean.setVipFeatures(vipFeatures);
        EventHelper helper = new EventHelper();
        helper.setBean(bean);
        return helper;
    }

    /**
     * Every failure path records the same "failed", so a test sees only whether the gate let the
     * item through.
     */
    private static ResultCallback2<Integer, Integer> recording(List<String> results) {
        return new ResultCallback2<Integer, Integer>() {
            @Override public void onSuccess(Integer result) { results.add("success"); }
            @Override public void onFailed(Integer failMsg) { results.add("failed"); }
            @Override public void onFailure(Integer code) { results.add("failed"); }
            @Override public void onError(Integer error) { results.add("failed"); }
            @Override public void onFail(Integer t) { results.add("failed"); }
        };
    }

    @Test
    public void aVipWallpaperOpensTheVipPageInsteadOfUnlocking() throws Exception {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        EventHelper helper = helperFor(1);
        List<String> results = new ArrayList<>();

        // For a VIP item and a user without VIP, the callback hears nothing yet; a VIP page is
        // started instead.
        WallPaperModuleHelper.showUnlockDialog(activity, helper, recording(results));
        assertEquals(List.of(), results);
        Intent next = shadowOf(activity).getNextStartedActivity();
        // Any subclass of BaseVipActivity passes.
        assertTrue(BaseVipActivity.class.isAssignableFrom(Class.forName(next.getComponent().getClassName())));
        // The event reaches the VIP page through the static accessor, not the intent.
        assertSame(helper, BaseVipActivity.helperAccessor.getCurrentEventHelper());

        // With VIP still not bought, the permission check reports a failure.
        WallPaperModuleHelper.checkSetPermissionInt(activity, helper, recording(results));
        assertEquals(List.of("failed"), results);
    }

    @Test
    public void aFreeWallpaperUnlocksAtOnce() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        List<String> results = new ArrayList<>();

        // A free item succeeds at once, without starting any page.
        WallPaperModuleHelper.showUnlockDialog(activity, helperFor(0), recording(results));
        assertEquals(List.of("success"), results);
        assertNull(shadowOf(activity).getNextStartedActivity());
    }

    /** Under the native graphics that the start runs, a downloaded picture is decoded and set. */
    @Test
    @GraphicsMode(GraphicsMode.Mode.NATIVE)
    @Config(shadows = Detail4StaticAdapterTest.RecordingWallpaperManager.class)
    public void aDownloadedPictureBecomesTheWallpaper() throws Exception {
        File file = File.createTempFile("wallpaper", ".png");
        try (FileOutputStream out = new FileOutputStream(file)) {
            // A 4 × 8 picture: since width and height differ, checking the height of the set
            // bitmap tells the two sides apart.
            Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        assertTrue(WallPaperModuleHelper.setWallpaperByPath(RuntimeEnvironment.getApplication(), file.getPath()));
        // The recording shadow keeps the bitmap that was set.
        assertEquals(8, Detail4StaticAdapterTest.RecordingWallpaperManager.wallpaper.getHeight());
    }
}
