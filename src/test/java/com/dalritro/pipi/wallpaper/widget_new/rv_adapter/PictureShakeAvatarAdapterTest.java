package com.dalritro.pipi.wallpaper.widget_new.rv_adapter;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.appwidget.AppWidgetManager;
import android.content.ComponentName;
import android.view.View;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.widget_new.WidgetType;
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider;
import com.seltarel.hhxq.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import unnamed.AppWidgetOptions;
import unnamed.ItemRecord;

@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class PictureShakeAvatarAdapterTest {

    /** The desktop applies the widget's RemoteViews, which inflate only the classes RemoteViews allow. */
    @Test
    public void theShakeAvatarWidgetShowsOnTheDesktopAndItsRootOpensItsDetail() {
        Application app = RuntimeEnvironment.getApplication();
        AppWidgetManager manager = AppWidgetManager.getInstance(app);
        // Id 9 must be bound to a provider before the shadow manager can show views for it.
        shadowOf(manager).bindAppWidgetId(9, new ComponentName(app, AppWidget22Provider.class));
        ItemRecord record = new ItemRecord();
        record.setCode(WidgetType.Picture_Shake_Avatar_22.getCode());

        // The options carry the same id 9 as the binding.
        new PictureShakeAvatarAdapter(9, record).loadContent(app, manager, new AppWidgetOptions(9, 1, 0L), record);

        View shown = shadowOf(manager).getViewFor(9);
        // rootView comes from the com.seltarel.hhxq R class. Clicking it must start an activity
        // from the application.
        shown.findViewById(R.id.rootView).performClick();
        assertNotNull(shadowOf(app).getNextStartedActivity());
    }
}
