package com.dalritro.pipi.wallpaper.widget_new.widget_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.widget.FrameLayout;

import com.dalritro.pipi.wallpaper.BlankStringShadows;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.WidgetType;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.air_conditioner.AirConditionerView;
import com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish.WoodenFishPreview22;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import unnamed.BaseEditProvider;
import unnamed.ItemRecord;
import unnamed.WidgetViewFactory;

/** The widget detail page's previews, built as the page builds them: their code looks these views up. */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = BlankStringShadows.BlankColor.class)
public class WidgetPreviewLayoutsTest {

    /**
     * Each test gets a new host activity, since JUnit builds one instance per test.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    private View preview(WidgetType type) {
        ItemRecord record = new ItemRecord();
        record.setCode(type.getCode());
        // The factory picks the edit provider from the record's code.
        BaseEditProvider provider = WidgetViewFactory.INSTANCE.createEditProvider(record);
        FrameLayout container = new FrameLayout(host);
        provider.attach(host, container);
        provider.prepare(host);
        // createView runs after attach and prepare, and the tests inspect the view it returns.
        return provider.createView();
    }

    @Test
    public void theWidgetPreviewsBuildWithThePartsTheirCodeSets() {
        View calendar = preview(WidgetType.Calendar_Worker_42);
        // Only a difference in visibility is checked, so INVISIBLE against GONE would also pass.
        assertNotEquals("one of the workday and weekend blocks shows",
                calendar.findViewById(R.id.clWorkDay).getVisibility(), calendar.findViewById(R.id.clWeekends).getVisibility());

        assertEquals(View.VISIBLE, preview(WidgetType.Creativity_DesktopAudio_22).findViewById(R.id.flAvatar).getVisibility());
        // The woodenFishPreview id must resolve to a WoodenFishPreview22.
        assertTrue(preview(WidgetType.Creativity_WoodenFish_22).findViewById(R.id.woodenFishPreview) instanceof WoodenFishPreview22);
    }

    @Test
    public void theAirConditionerPreviewsBindTheirControls() {
        // The _42 preview's root is the AirConditionerView itself.
        assertTrue(preview(WidgetType.Creativity_AirConditioner_42) instanceof AirConditionerView);
        View small = preview(WidgetType.Creativity_AirConditioner_22);
        // Every control of the _22 preview has a click listener once it is built.
        for (int id : new int[] {R.id.ivState, R.id.ivMode, R.id.ivAdd, R.id.ivReduce, R.id.ivSpeed, R.id.ivSweep}) {
            assertTrue(small.findViewById(id).hasOnClickListeners());
        }
    }
}
