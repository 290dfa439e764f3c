package com.dalritro.pipi.wallpaper.widget_new;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.View;

import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase;
import com.dalritro.pipi.wallpaper.MainApplication;
import com.dalritro.pipi.wallpaper.widget.WidgetService;
import com.dalritro.pipi.wallpaper.widget_new.act.AppWidgetSelectAct;
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider;
import com.dalritro.pipi.wallpaper.widget_new.step.StepService;
import com.seltarel.hhxq.R;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

import java.lang.reflect.Field;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.Executor;
import java.util.concurrent.TimeUnit;

import kotlin.Lazy;
import unnamed.ItemRecord;

@RunWith(RobolectricTestRunner.class)
public class NewAppWidgetManagerTest {

    private Application app;
    private AppWidgetManager manager;
    private ShadowAppWidgetManager widgets;

    /**
     * The widget database's file name is a hidden string, blank here, and Room builds no database by a blank name:
     * the app's lazy instance is handed an in-memory one (its queries are hidden strings too, so they fail).
     */
    @Before
    public void setUp() throws Exception {
        app = RuntimeEnvironment.getApplication();
        // Room's Builder is given a null name, which makes it build an in-memory database.
        RoomDatabase.Builder<AppWidgetDatabase> builder = ReflectionHelpers.callConstructor(RoomDatabase.Builder.class,
                ClassParameter.from(Context.class, app), ClassParameter.from(Class.class, AppWidgetDatabase.class),
                ClassParameter.from(String.class, null));
        // Main-thread queries are allowed because the test calls into the database from the main
        // thread.
        AppWidgetDatabase db = builder.allowMainThreadQueries().build();
        // Kotlin stores a "by lazy" property in a field named after it with "$delegate" appended.
        Field holder = AppWidgetDatabase.class.getDeclaredField("instanceHolder$delegate");
        holder.setAccessible(true);
        Object lazy = holder.get(null);
        // The in-memory database is put in only if no instance exists yet; one already created in
        // this process is kept. This relies on the lazy's "_value" field.
        if (!((Lazy<?>) lazy).isInitialized()) ReflectionHelpers.setField(lazy, "_value", db);
        manager = AppWidgetManager.getInstance(app);
        widgets = shadowOf(manager);
    }

    /**
     * Live queries run on Room's single query thread and post their result to main: a mark queued after them shows
     * they have ended (bounded), then the main looper runs what they posted.
     */
    private static void awaitLiveQueries() throws InterruptedException {
        CountDownLatch done = new CountDownLatch(1);
        Executor queries = ReflectionHelpers.getStaticField(InvalidationTracker.class, "QUERY_EXECUTOR");
        // The mark runs only after every query queued before it on that single thread.
        queries.execute(done::countDown);
        assertTrue("the widget's live query never ended", done.await(10, TimeUnit.SECONDS));
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void anUpdatedWidgetOpensItsPickerAndStartsTheWidgetServices() throws InterruptedException {
        widgets.bindAppWidgetId(7, new ComponentName(app, AppWidget22Provider.class));

        new AppWidget22Provider().onUpdate(app, manager, new int[]{7});
        // The update's work comes back through a live query, so services and views are read only
        // after it ends.
        awaitLiveQueries();

        // WidgetService must start first and StepService second.
        assertEquals(WidgetService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        assertEquals(StepService.class.getName(), shadowOf(app).getNextStartedService().getComponent().getClassName());
        View shown = widgets.getViewFor(7);
        assertNotNull(shown);
        // Tapping the root view must open the widget picker.
        shown.findViewById(R.id.rootView).performClick();
        Intent picker = shadowOf(app).getNextStartedActivity();
        assertEquals(AppWidgetSelectAct.class.getName(), picker.getComponent().getClassName());
    }

    @Test
    public void anUpdateWithoutAManagerTouchesNothing() {
        // With a null manager, no service is started.
        NewAppWidgetManager.INSTANCE.onUpdateWidgets(app, null, new int[]{7});
        assertNull(shadowOf(app).getNextStartedService());
    }

    @Test
    public void aWidgetIsPinnedOnlyWhereTheLauncherCanPin() {
        // A bare MainApplication gets the test app as its base context and is made the current app
        // for requestPinWidget.
        MainApplication main = new MainApplication();
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, main, "attachBaseContext",
                ClassParameter.from(Context.class, app));
        MainApplication.Companion.setCurrentApp(main);
        // Only the launcher's pin support changes between the two calls, and a blank ItemRecord is
        // used both times.
        widgets.setRequestPinAppWidgetSupported(false);
        assertFalse(NewAppWidgetManager.INSTANCE.requestPinWidget(app, new ItemRecord()));
        widgets.setRequestPinAppWidgetSupported(true);
        assertTrue(NewAppWidgetManager.INSTANCE.requestPinWidget(app, new ItemRecord()));
    }
}
