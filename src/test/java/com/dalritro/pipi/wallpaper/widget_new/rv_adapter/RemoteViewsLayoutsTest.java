package com.dalritro.pipi.wallpaper.widget_new.rv_adapter;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.WidgetType;
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAppWidgetManager;

import unnamed.AppWidgetOptions;
import unnamed.ItemRecord;
import unnamed.WidgetItemFactory;

/** Desktop widget layouts that the launcher inflates from RemoteViews: only the view types RemoteViews allows. */
@RunWith(RobolectricTestRunner.class)
public class RemoteViewsLayoutsTest {

    private final Application app = RuntimeEnvironment.getApplication();

    @Test
    public void theGridWidgetIsShownOnTheDesktop() {
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        ShadowAppWidgetManager widgets = shadowOf(manager);
        // Id 9 is bound so the shadow manager renders what the adapter pushes for it.
        widgets.bindAppWidgetId(9, new ComponentName(app, AppWidget22Provider.class));
        ItemRecord record = new ItemRecord();
        record.setCode(WidgetType.Quick_Start_Grid_22.getCode());

        new QuickStartGridAdapter(9, record).loadContent(app, manager, new AppWidgetOptions(9, 1, 0L), record);

        // getViewFor is null when no views were pushed for id 9.
        View shown = widgets.getViewFor(9);
        assertNotNull(shown);
        assertNotNull(shown.findViewById(R.id.tvIndex1));
    }

    @Test
    public void theStackWidgetsRowsShowTheirLabels() {
        // An empty Intent is enough here; onCreate runs before any row is asked for.
        WidgetItemFactory rows = new WidgetItemFactory(app, new Intent());
        rows.onCreate();
        // Row 0 is inflated from its RemoteViews with no parent, the way the launcher applies it,
        // and its label must not be empty.
        View row = rows.getViewAt(0).apply(app, null);
        assertTrue(((TextView) row.findViewById(R.id.widget_item)).getText().length() > 0);
    }
}
