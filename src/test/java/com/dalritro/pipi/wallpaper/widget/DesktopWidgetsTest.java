package com.dalritro.pipi.wallpaper.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RemoteViews;
import android.widget.TextView;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity;
import com.dalritro.pipi.wallpaper.base.AppManager;
import com.dalritro.pipi.wallpaper.home.act.HotSubjectWallpaperListAct;
import com.dalritro.pipi.wallpaper.mine.HasSetHistoryActivity;
import com.dalritro.pipi.wallpaper.mine.WallPaperListActivity;
import com.dalritro.pipi.wallpaper.search.SearchActivity;
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean;
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean;
import com.dalritro.pipi.wallpaper.widget_new.WidgetType;
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct;
import com.dalritro.pipi.wallpaper.widget_new.dialog.AirpodsPermissionDialog;
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider;
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager;
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum;
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig;
import com.dalritro.pipi.wallpaper.widget_new.widget_view.MemorialEditProvider;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import unnamed.AirpodsWidgetBean;
import unnamed.AppWidgetOptions;
import unnamed.BaseWidgetAdapter;
import unnamed.ImageLoader3;
import unnamed.ItemRecord;
import unnamed.Router;

/** The desktop widgets, updated as Android does: an id bound to the provider, then its update. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = {BlankStringShadows.BlankColor.class, DesktopWidgetsTest.UpdateByProvider.class})
public class DesktopWidgetsTest {

    /** Android redraws every widget of a provider that is updated by its name; Robolectric's manager takes ids only. */
    @Implements(AppWidgetManager.class)
    public static class UpdateByProvider extends ShadowAppWidgetManager {
        @Implementation
        protected void updateAppWidget(ComponentName provider, RemoteViews views) {
            // This updates every id bound to the provider with the same views. A provider with no
            // bound ids updates nothing.
            updateAppWidget(getAppWidgetIds(provider), views);
        }
    }

    private final Application app = RuntimeEnvironment.getApplication();
    private final AppWidgetManager manager = AppWidgetManager.getInstance(app);
    private final ShadowAppWidgetManager widgets = shadowOf(manager);

    /** What the app's start does for the widgets (MainApplication registers the router). */
    @Before
    public void startAsTheAppDoes() {
        Utils.init(app);
        // Saved preferences are cleared so that one test's widget state does not carry into the
        // next.
        SPUtils.getInstance().clear();
        Router.init(app);
    }

    // This does what the system does: it registers the provider, binds the id, delivers onUpdate
    // and runs posted work. It returns the view drawn for the id, which is null if nothing was
    // set.
    private View update(AppWidgetProvider provider, int id) {
        AppWidgetProviderInfo installed = new AppWidgetProviderInfo();
        installed.provider = new ComponentName(app, provider.getClass());
        widgets.addInstalledProvider(installed);
        widgets.bindAppWidgetId(id, installed.provider);
        provider.onUpdate(app, manager, new int[]{id});
        ShadowLooper.idleMainLooper();
        return widgets.getViewFor(id);
    }

    @Test
    public void eachWidgetKindDrawsWhenUpdatedAndTheWidgetDataServiceRuns() {
        // WidgetDataService must already be the next started service before any widget is updated
        // here.
        assertEquals(WidgetDataService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        AppWidgetProvider[] kinds = {new AppWidget1(), new AppWidget2(), new AppWidget3(), new AppWidget4(), new AppWidget5(),
                new AppWidget6(), new AppWidget7(), new AppWidget8(), new AppWidget9(), new AppHotListWidget(),
                new AppIconWidget(), new AppMoodWidget(), new AppQuickEntryWidget(), new AppWeekWidget()};
        // Ids run from 1 to 14 in array order. The class name labels whichever kind drew nothing.
        for (int i = 0; i < kinds.length; i++) assertNotNull(kinds[i].getClass().getName(), update(kinds[i], i + 1));
        // Ids 1, 2 and 5 belong to AppWidget1, AppWidget2 and AppWidget5, and each must show a
        // storage count.
        for (int id : new int[]{1, 2, 5}) {
            TextView storage = widgets.getViewFor(id).findViewById(R.id.tvStorageNum);
            assertFalse(storage.getText().toString().isEmpty());
        }
    }

    @Test
    public void eachQuickEntryOpensItsPageAndThePictureAreaOpensTheApp() {
        View widget = update(new AppQuickEntryWidget(), 21);
        int[] entries = {R.id.llSubject, R.id.llHistory, R.id.llSearch, R.id.llCol, R.id.imgLinearLayout};
        Class<?>[] pages = {HotSubjectWallpaperListAct.class, HasSetHistoryActivity.class, SearchActivity.class,
                WallPaperListActivity.class, MyLauncherActivity.class};
        for (int i = 0; i < entries.length; i++) {
            // Each click's posted work runs before its start is read, so the starts line up with
            // the clicks in order.
            widget.findViewById(entries[i]).performClick();
            ShadowLooper.idleMainLooper();
            assertEquals(pages[i].getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());
        }
    }

    /**
     * Waits, bounded, until the image loader's threads have ended every load started so far (a mark queued for each
     * thread runs only once all of them are free), then runs on the main thread what those loads handed back.
     */
    private static void awaitImageLoads() throws InterruptedException {
        // This is the static pool that ImageLoader3 runs its loads on.
        ThreadPoolExecutor loads = ReflectionHelpers.getStaticField(ImageLoader3.class, "executor");
        CountDownLatch marked = new CountDownLatch(loads.getMaximumPoolSize());
        CountDownLatch release = new CountDownLatch(1);
        for (int i = 0; i < loads.getMaximumPoolSize(); i++) {
            loads.execute(() -> {
                marked.countDown();
                try {
                    release.await();
                } catch (InterruptedException e) {
                    // The interrupt flag is kept for the pool thread.
                    Thread.currentThread().interrupt();
                }
            });
        }
        // The wait is bounded at 10 s. The marks are released even on a timeout, so their threads
        // are freed before the test fails.
        boolean ended = marked.await(10, TimeUnit.SECONDS);
        release.countDown();
        assertTrue("the image loads never ended", ended);
        // What the loads posted back runs only after the threads are known to have finished.
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void theDynamicWallpaperWidgetOpensTheStylePageAndRedrawsWithTheChosenStyle() throws InterruptedException {
        update(new AppWidgetDynamicWallpaper(), 31).findViewById(R.id.bg).performClick();
        assertEquals(MyWidgetAct.class.getName(), shadowOf(app).getNextStartedActivity().getComponent().getClassName());

        WidgetBean chosen = new WidgetBean();
        chosen.setName("Neon");
        // This redraws every dynamic wallpaper widget with the chosen style. The name saved for id
        // 31 shows that widget was included.
        Widget4DynamicWallpaperManager.INSTANCE.updateAllWidgets(app, chosen);
        assertEquals("Neon", Widget4DynamicWallpaperManager.INSTANCE.getWidgetName(31));
        // Each drawing loads the style's cover on the image loader's threads (where an earlier start left the app's
        // instance; the blank cover fails), and a failed load redraws the widget from the main thread: let those
        // redraws happen in this test.
        awaitImageLoads();
    }

    @Test
    public void aMemorialDayWidgetDrawsItsDayCard() {
        // The id is only bound here. The adapter is then created and bound directly, not through
        // onUpdate.
        widgets.bindAppWidgetId(41, new ComponentName(app, AppWidget22Provider.class));
        ItemRecord record = new ItemRecord();
        record.setCode(WidgetType.Memorial_Love_22.getCode());
        AppWidgetOptions options = new AppWidgetOptions(41, 0, 0L);
        BaseWidgetAdapter.AdapterFactory.INSTANCE.createAdapter(app, options, record).bindWidget(app, manager, options, record);
        // The card's id comes from the com.seltarel.hhxq R class, not the app's own.
        ImageView card = widgets.getViewFor(41).findViewById(com.seltarel.hhxq.R.id.ivBg);
        assertNotNull(card.getDrawable());
    }

    @Test
    public void aMemorialDaysNameTypedInItsPanelShowsInThePreview() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ItemRecord record = new ItemRecord();
        record.setCode(WidgetType.Memorial_Love_22.getCode());
        MemorialEditProvider preview = new MemorialEditProvider(record);
        preview.attach(host, new FrameLayout(host));
        preview.prepare(host);
        ((EditConfig.CustomText) preview.getEditConfigs().get(0)).setText("Wedding");
        preview.updateCustomText(); // what the panel's name field calls on each change
        assertEquals("Wedding", ((TextView) preview.getRootView().findViewById(R.id.tvTitle)).getText().toString());
    }

    @Test
    public void theWidgetCoursePageLoadsItsPage() {
        WidgetCourseAct page = Robolectric.buildActivity(WidgetCourseAct.class).setup().get();
        WebView web = page.findViewById(R.id.mWebView);
        assertNotNull(shadowOf(web).getLastLoadedUrl());
    }

    @Test
    public void anAirpodsStyleChosenAfterTheAdIsSaved() {
        // The overlay permission is granted before the page starts.
        ShadowSettings.setCanDrawOverlays(true);
        AirpodsMainAct page = Robolectric.buildActivity(AirpodsMainAct.class).setup().get();
        WidgetInfoBean classic = GsonUtils.fromJson("{\"widgetCode\":\"Airpods_Classic\",\"vipStatus\":2}", WidgetInfoBean.class);
        ArrayList<AirpodsWidgetBean> styles = new ArrayList<>();
        styles.add(new AirpodsWidgetBean(classic, AirpodsStyleEnum.Airpods_Classic));
        // One style is handed to the page in place of a loaded list.
        page.onAirpodsLoaded(styles);

        page.findViewById(R.id.abSetting).performClick();
        ShadowLooper.idleMainLooper();
        ViewGroup shown = (ViewGroup) page.getWindow().getDecorView();
        // The last child of the decor view is taken to be the dialog that was just shown.
        View dialog = shown.getChildAt(shown.getChildCount() - 1);
        assertTrue(dialog instanceof AirpodsPermissionDialog);
        // This is the dialog's own abSetting button, not the page's.
        dialog.findViewById(R.id.abSetting).performClick();
        assertEquals("Airpods_Classic", AirpodsManager.Companion.getLazyInstance().loadConfig().getWidgetCode());
    }

    @Test
    public void theAirpodsPageClosesItsLoadingDialogWhenTheStylesFailToLoad() throws InterruptedException {
        Robolectric.buildActivity(AirpodsMainAct.class).setup();
        // no server is set: the style list request fails
        long end = System.currentTimeMillis() + 5_000;
        // This polls for up to 5 s, sleeping 10 ms and running main-thread work each round, and
        // stops as soon as the dialog field is cleared.
        while (ReflectionHelpers.getStaticField(AppManager.class, "loadingDialog") != null && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            ShadowLooper.idleMainLooper();
        }
        // Reading the field again after the loop makes a timeout fail here.
        assertNull(ReflectionHelpers.getStaticField(AppManager.class, "loadingDialog"));
    }
}
