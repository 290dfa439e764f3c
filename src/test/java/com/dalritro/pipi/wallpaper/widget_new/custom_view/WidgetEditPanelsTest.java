package com.dalritro.pipi.wallpaper.widget_new.custom_view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.widget.RadioButton;

import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

/** The widget edit panels whose choices are radio buttons in a RadioGroup of their layouts. */
@RunWith(RobolectricTestRunner.class)
public class WidgetEditPanelsTest {

    /**
     * JUnit builds a new instance for each test, so each test gets its own host activity.
     */
    private final Activity host = Robolectric.buildActivity(Activity.class).setup().get();

    @Test
    public void aTappedCycleIsCheckedAndReported() {
        MemorialDaySettingView panel = new MemorialDaySettingView(host);
        List<String> changes = new ArrayList<>();
        panel.setListener(() -> changes.add("changed"));

        panel.findViewById(R.id.rbPreMonth).performClick();
        // Tapping a checked RadioButton leaves it checked, so no second change is reported.
        panel.findViewById(R.id.rbPreMonth).performClick();

        assertTrue(((RadioButton) panel.findViewById(R.id.rbPreMonth)).isChecked());
        assertEquals("a second tap on the checked cycle reports nothing", 1, changes.size());
    }

    @Test
    public void aTappedGenderIsReported() {
        StudentGenderView panel = new StudentGenderView(host);
        List<Integer> genders = new ArrayList<>();
        panel.setListener(genders::add);
        // Presetting gender 0 reports nothing; only taps reach the listener, with rbGril giving 1
        // and rbBoy giving 0.
        panel.selectGender(new EditConfig.StudentGender(0));

        panel.findViewById(R.id.rbGril).performClick();
        panel.findViewById(R.id.rbBoy).performClick();

        assertEquals(List.of(1, 0), genders);
    }
}
