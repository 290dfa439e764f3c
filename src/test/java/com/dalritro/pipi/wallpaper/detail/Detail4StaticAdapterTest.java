package com.dalritro.pipi.wallpaper.detail;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.WallpaperInfo;
import android.app.WallpaperManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.MainApplication;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.base.AppManager;
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType;
import com.dalritro.pipi.wallpaper.base.bean.PageTag;
import com.dalritro.pipi.wallpaper.detail.activity.DetailActivity;
import com.dalritro.pipi.wallpaper.detail.elment.SetSuccessRecommendDialog;
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter;
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean;
import com.dalritro.pipi.wallpaper.nature.FingerTipDetail4StaticAdapter;

import com.blankj.utilcode.util.SPUtils;

import org.junit.Before;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayList;

import unnamed.DetailArgs;

/** The static wallpaper's detail page: its counts, collecting, and the set button behind the VIP gate. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlankStringShadows.BlankColor.class, Detail4StaticAdapterTest.RecordingWallpaperManager.class})
public class Detail4StaticAdapterTest {

    /** The preferences outlive a test here, and the blank hidden keys make one's values clash with another's. */
    @Before
    @After
    public void freshPreferences() {
        SPUtils.getInstance().clear();
    }

    /**
     * Robolectric's own WallpaperManager shadow names a class that SDK 35 lacks (WallpaperDescription) and fails to
     * load; this one keeps the bitmap last set as the wallpaper and has no live wallpaper.
     */
    @Implements(WallpaperManager.class)
    public static class RecordingWallpaperManager {
        static Bitmap wallpaper;

        @Implementation
        protected void setBitmap(Bitmap bitmap) {
            wallpaper = bitmap;
        }

        @Implementation
        protected WallpaperInfo getWallpaperInfo() {
            return null;
        }
    }

    @Before
    public void noWallpaperYet() {
        RecordingWallpaperManager.wallpaper = null;
    }

    private DetailActivity detail;

    private View openPageOf(WallPaperBean bean) {
        ArrayList<WallPaperBean> list = new ArrayList<>();
        list.add(bean);
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        DetailPresenter.openDetail(host, new DetailArgs(list, 0), PageTag.UNKNOWN, 0, 1);
        Intent intent = shadowOf(host).getNextStartedActivity();
        detail = Robolectric.buildActivity(DetailActivity.class, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        RecyclerView recycler = detail.findViewById(R.id.detailRecyclerView);
        return recycler.getChildAt(0);
    }

    private static WallPaperBean wallpaper(int id, int vipFeatures) {
        WallPaperBean bean = new WallPaperBean();
        bean.setId(id);
        bean.setVipFeatures(vipFeatures);
        return bean;
    }

    /** Puts a downloaded picture where the page looks for the wallpaper's file. */
    private void downloaded(WallPaperBean bean) throws Exception {
        File file = new File(WallPaperModuleHelper.getLocalWallpaperPath(detail, bean));
        try (FileOutputStream out = new FileOutputStream(file)) {
            Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    private Bitmap systemWallpaper() {
        return RecordingWallpaperManager.wallpaper;
    }

    private SetSuccessRecommendDialog shownSetSuccess() {
        ViewGroup decor = (ViewGroup) detail.getWindow().getDecorView();
        for (int i = 0; i < decor.getChildCount(); i++) {
            if (decor.getChildAt(i) instanceof SetSuccessRecommendDialog) {
                return (SetSuccessRecommendDialog) decor.getChildAt(i);
            }
        }
        return null;
    }

    @Test
    public void collectingCountsUpAndShowsTensOfThousandsAsW() {
        WallPaperBean bean = wallpaper(1, 0);
        bean.setCollectNum(9999);
        View page = openPageOf(bean);
        TextView count = page.findViewById(R.id.tvCollect);
        assertEquals("9999", count.getText().toString());

        page.findViewById(R.id.ivCollect).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(bean.getCollectStatus());
        assertEquals("1.0w", count.getText().toString());
        assertTrue(page.findViewById(R.id.ivCollect).isSelected());
    }

    @Test
    public void aFreeDownloadedWallpaperIsSetAndTheSetSuccessDialogOpens() throws Exception {
        WallPaperBean bean = wallpaper(2, 0);
        View page = openPageOf(bean);
        downloaded(bean);
        int setBefore = WallPaperModuleHelper.getSetCount(WallpaperEnumType.AllWallpaper);

        page.findViewById(R.id.tvSetWallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNotNull(systemWallpaper());
        assertEquals(setBefore + 1, WallPaperModuleHelper.getSetCount(WallpaperEnumType.AllWallpaper));
        assertNotNull(shownSetSuccess());
        assertEquals(View.GONE, page.findViewById(R.id.rlProgress).getVisibility());
    }

    @Test
    public void aVipWallpaperIsNotSetForAUserWithoutVip() throws Exception {
        WallPaperBean bean = wallpaper(3, 1);
        View page = openPageOf(bean);
        downloaded(bean);
        assertEquals(View.VISIBLE, page.findViewById(R.id.tvVipTag4Wallpaper).getVisibility());

        page.findViewById(R.id.tvSetWallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertNull(systemWallpaper());
        assertNull(shownSetSuccess());
    }

    @Test
    public void theDownloadIconDownloadsTheWallpaperAndTheShareIconDoesNot() {
        WallPaperBean bean = wallpaper(5, 0);
        View page = openPageOf(bean);

        page.findViewById(R.id.ivDownload).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Download failed", ShadowToast.getTextOfLatestToast());

        // the share reaches WeChat's API through the app's instance
        MainApplication app = new MainApplication();
        ReflectionHelpers.callInstanceMethod(app, "attachBaseContext",
                ReflectionHelpers.ClassParameter.from(Context.class, RuntimeEnvironment.getApplication()));
        MainApplication.Companion.setInstance(app);
        page.findViewById(R.id.ivShare).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, ShadowToast.shownToastCount());
    }

    @Test
    public void theAdModesDownloadIconDownloadsTheWallpaper() {
        ReflectionHelpers.setStaticField(AppManager.class, "modeStatus", 1);
        try {
            View page = openPageOf(wallpaper(6, 0));
            assertTrue(((RecyclerView) detail.findViewById(R.id.detailRecyclerView)).getAdapter()
                    instanceof FingerTipDetail4StaticAdapter);
            page.findViewById(R.id.ivDownload).performClick();
            shadowOf(Looper.getMainLooper()).idle();
            assertEquals("Download failed", ShadowToast.getTextOfLatestToast());
        } finally {
            AppManager.INSTANCE.resetAppMode();
        }
    }

    @Test
    public void aWallpaperThatCannotBeDownloadedEndsTheProgressWithAToast() {
        WallPaperBean bean = wallpaper(4, 0);
        View page = openPageOf(bean);

        page.findViewById(R.id.tvSetWallpaper).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, page.findViewById(R.id.rlProgress).getVisibility());
        assertEquals(1, ShadowToast.shownToastCount());
        assertNull(systemWallpaper());
    }
}
