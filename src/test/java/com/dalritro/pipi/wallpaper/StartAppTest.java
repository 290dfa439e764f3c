package com.dalritro.pipi.wallpaper;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritro.pipi.wallpaper.base.WallpaperEnumType;
import com.dalritro.pipi.wallpaper.charge.ChargeManager;
import com.dalritro.pipi.wallpaper.base.bean.PageTag;
import com.dalritro.pipi.wallpaper.detail.Detail4StaticAdapterTest;
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper;
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity;
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;

import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.DetailArgs;

@RunWith(RobolectricTestRunner.class)
@Config(application = MainApplication.class,
        shadows = {BlankStringShadows.BlankColor.class, BlankStringShadows.NoDesktopWidgets.class},
        instrumentedPackages = "com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager")
public class StartAppTest {

    /** A start registers its battery receiver on its own app; the next test's start must not unregister it from the new one. */
    @Before
    public void noReceiverOfAnEarlierStart() {
        // ChargeManager.INSTANCE is a singleton that outlives each test's application.
        ChargeManager.INSTANCE.setBatteryReceiver(null);
    }

    @Test
    public void launcherLeadsToTheMainShell() throws Exception {
        Activity shown = StartApp.start();
        assertTrue(shown.getClass().getName(), StartApp.isMainShell(shown));
        assertFalse(shown.isFinishing());
        // the README's screenshot shows the main shell's buttons: each has a size on screen
        for (int button : new int[] {R.id.bottom_bar, R.id.record_button, R.id.desk_button}) {
            View view = shown.findViewById(button);
            // isShown also needs every ancestor visible. The size check catches buttons that are
            // visible but were laid out at 0.
            assertTrue(view.isShown() && view.getWidth() > 0 && view.getHeight() > 0);
        }
    }

    /** Right after the start, whose first run leaves its own values in the preferences, a wallpaper's detail page opens and sets the downloaded picture. */
    @Test
    @Config(shadows = Detail4StaticAdapterTest.RecordingWallpaperManager.class)
    public void afterTheStartTheDetailPageSetsADownloadedWallpaper() throws Exception {
        // The RecordingWallpaperManager shadow stands in for the wallpaper manager in this test
        // only.
        Activity shown = StartApp.start();
        WallPaperBean bean = new WallPaperBean();
        bean.setId(7);
        ArrayList<WallPaperBean> list = new ArrayList<>();
        list.add(bean);
        // Opens the detail page at index 0 of a one-wallpaper list. The started intent is then
        // used to build the page.
        DetailPresenter.openDetail(shown, new DetailArgs(list, 0), PageTag.UNKNOWN, 0, 1);
        DetailActivity detail = Robolectric.buildActivity(DetailActivity.class, shadowOf(shown).getNextStartedActivity()).setup().get();
        ShadowLooper.idleMainLooper();
        // A small PNG at the path the page reads its downloaded picture from, so setting it needs
        // no download.
        try (FileOutputStream out = new FileOutputStream(WallPaperModuleHelper.getLocalWallpaperPath(detail, bean))) {
            Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        // Read before the tap. Exactly one more set is expected.
        int setBefore = WallPaperModuleHelper.getSetCount(WallpaperEnumType.AllWallpaper);

        RecyclerView pages = detail.findViewById(R.id.detailRecyclerView);
        // The first child of the pager's RecyclerView is the page for index 0.
        pages.getChildAt(0).findViewById(R.id.tvSetWallpaper).performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(detail.isFinishing());
        assertEquals(setBefore + 1, WallPaperModuleHelper.getSetCount(WallpaperEnumType.AllWallpaper));
    }
}
