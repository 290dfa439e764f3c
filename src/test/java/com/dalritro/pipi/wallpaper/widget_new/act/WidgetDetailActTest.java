package com.dalritro.pipi.wallpaper.widget_new.act;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertFalse;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.MainApplication;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetDetailConfigLayout;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/** The edit previews' default colours are hidden strings, blank here: BlankColor reads them as grey. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class WidgetDetailActTest {

    /** The page's extras are named by hidden strings, all blank here, so the widget's code and name share one extra. */
    @Test
    public void theOpenPageShowsItsWidgetAndHandsItToTheEditPanelsUntilItCloses() {
        // With every extra key blank, this one extra gives the page both the widget's code and the
        // title shown on it.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WidgetDetailAct.class)
                .putExtra(BaseWidgetActivity.typeExtraKey, "Clock_Simple_22");
        // setup() runs create, start and resume, so the pending state is already set when it is
        // read below.
        ActivityController<WidgetDetailAct> controller = Robolectric.buildActivity(WidgetDetailAct.class, intent).setup();
        WidgetDetailAct page = controller.get();

        assertEquals("Clock_Simple_22", ((TextView) page.findViewById(R.id.tvTitle)).getText().toString());
        // The pending state is static; it keeps only a weak reference to the page, plus the
        // current widget's code.
        WidgetDetailAct.State state = WidgetDetailAct.getPendingState();
        assertSame(page, state.getWeakActRef().get());
        assertEquals("Clock_Simple_22", state.getCurrentWidget());

        // Destroying the page clears the static pending state, so no later page sees this one.
        controller.pause().stop().destroy();
        assertNull(WidgetDetailAct.getPendingState());
    }

    @Test
    public void theWidgetsPreviewAndEditPanelAreBuiltAndAddingSavesItsEdits() {
        Application app = RuntimeEnvironment.getApplication();
        MainApplication main = new MainApplication();
        // attachBaseContext is protected in ContextWrapper, hence the reflective call; it gives
        // the new MainApplication the test application as its base.
        ReflectionHelpers.callInstanceMethod(ContextWrapper.class, main, "attachBaseContext", ClassParameter.from(Context.class, app));
        // The preview and edit panel below are built while this instance is the current app.
        MainApplication.Companion.setCurrentApp(main);
        Intent intent = new Intent(app, WidgetDetailAct.class).putExtra(BaseWidgetActivity.typeExtraKey, "Clock_Simple_22");
        WidgetDetailAct page = Robolectric.buildActivity(WidgetDetailAct.class, intent).setup().get();
        // The preview is counted only after the work posted to the main looper has run.
        ShadowLooper.idleMainLooper();

        assertEquals(1, ((ViewGroup) page.findViewById(R.id.flPreview)).getChildCount());
        WidgetDetailConfigLayout panel = page.findViewById(R.id.configLayout);
        assertEquals(View.VISIBLE, panel.findViewById(R.id.textColorView).getVisibility());
        // A fresh record holds an empty config until the widget is added.
        assertEquals("", panel.getBaseAppWidgetEditProvider().getRecord().getConfig());

        // Tapping tvSetWidget writes the panel's edits into its record's config.
        page.findViewById(R.id.tvSetWidget).performClick();
        assertFalse(panel.getBaseAppWidgetEditProvider().getRecord().getConfig().isEmpty());
    }
}
