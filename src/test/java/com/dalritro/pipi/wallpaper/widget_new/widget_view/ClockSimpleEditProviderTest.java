package com.dalritro.pipi.wallpaper.widget_new.widget_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextClock;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.WidgetType;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.List;

import unnamed.ItemRecord;

/** The simple clock's default text colour is a hidden string, blank here: BlankColor reads it as grey. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class ClockSimpleEditProviderTest {

    /**
     * attach must come before prepare; an empty config gives the widget's defaults.
     */
    private static ClockSimpleEditProvider preview(FrameLayout container, String config) {
        ItemRecord record = new ItemRecord();
        record.setCode(WidgetType.Clock_Simple_22.getCode());
        record.setConfig(config);
        ClockSimpleEditProvider provider = new ClockSimpleEditProvider(record);
        // attach places the preview in the container as its only child.
        provider.attach(container.getContext(), container);
        provider.prepare(container.getContext());
        return provider;
    }

    /**
     * This depth-first walk collects every TextView, TextClocks included, since they are
     * TextViews.
     */
    private static List<TextView> texts(View view, List<TextView> into) {
        if (view instanceof TextView) into.add((TextView) view);
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) texts(group.getChildAt(i), into);
        }
        return into;
    }

    @Test
    public void editsShowInThePreviewAndTheSavedConfigBringsThemBack() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        FrameLayout container = new FrameLayout(host);
        ClockSimpleEditProvider provider = preview(container, "");
        assertEquals(1, container.getChildCount());

        provider.updateTextColor(new ColorBean(Color.RED));
        // After setTimeFormat(false), the reopened clock's 12- and 24-hour formats match, so the
        // shown format no longer follows the device's hour setting.
        provider.setTimeFormat(false);
        List<TextView> shown = texts(provider.getRootView(), new ArrayList<>());
        assertFalse(shown.isEmpty());
        // Every text, the clocks included, takes the chosen colour.
        for (TextView text : shown) assertEquals(Color.RED, text.getCurrentTextColor());

        FrameLayout again = new FrameLayout(host);
        // The saved JSON alone must restore the colour and time format in a fresh preview.
        ClockSimpleEditProvider reopened = preview(again, provider.getConfigJson());
        for (TextView text : texts(reopened.getRootView(), new ArrayList<>())) {
            assertEquals(Color.RED, text.getCurrentTextColor());
        }
        TextClock clock = reopened.getRootView().findViewById(R.id.textClock3);
        TextClock edited = provider.getRootView().findViewById(R.id.textClock3);
        assertEquals(edited.getFormat12Hour().toString(), clock.getFormat12Hour().toString());
        assertEquals(clock.getFormat12Hour().toString(), clock.getFormat24Hour().toString());
    }

    @Test
    public void aDisabledTextColourFallsBackToTheWidgetsDefault() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        ClockSimpleEditProvider provider = preview(new FrameLayout(host), "");
        // The true flag disables the colour: the red is dropped and the default is used.
        provider.updateTextColor(new ColorBean(Color.RED, true));
        List<TextView> shown = texts(provider.getRootView(), new ArrayList<>());
        assertTrue(shown.size() > 0);
        for (TextView text : shown) assertEquals(Color.GRAY, text.getCurrentTextColor());
    }
}
