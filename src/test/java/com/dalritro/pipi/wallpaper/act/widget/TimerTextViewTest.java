package com.dalritro.pipi.wallpaper.act.widget;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;
import android.widget.TextView;

import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Robolectric;

@RunWith(RobolectricTestRunner.class)
public class TimerTextViewTest {

    private static String text(TimerTextView view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    @Test
    public void theOfferCountdownShowsHoursMinutesAndSecondsAndStopsAtZero() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        TimerTextView timer = new TimerTextView(activity);
        activity.setContentView(timer);
        // (25 × 60 + 12) × 60 + 47 = 90,767 s, plus 999 ms. Hours are not wrapped at 24, and the
        // 999 ms are dropped, not rounded up to 48.
        timer.setTime(((25 * 60 + 12) * 60 + 47) * 1000L + 999);
        // The new text is posted, so it shows only after the main looper runs.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("25", text(timer, R.id.tvHour));
        assertEquals("12", text(timer, R.id.tvMinute));
        assertEquals("47", text(timer, R.id.tvSecond));

        timer.setTime(-5000);
        shadowOf(Looper.getMainLooper()).idle();
        // A negative time shows zero. endsWith accepts both "0" and a padded "00".
        assertTrue(text(timer, R.id.tvSecond).endsWith("0"));
        assertTrue(text(timer, R.id.tvHour).endsWith("0"));
    }
}
