package com.dalritro.pipi.wallpaper.widget_new.utils.weather;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import com.dalritro.pipi.wallpaper.widget_new.bean.LocationBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.List;


@RunWith(RobolectricTestRunner.class)
public class WeatherFetcherTest {

    @Test
    public void theWidgetsWeatherQueryReportsFailureWhenNoServerAnswers() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        List<Object> results = new ArrayList<>();
        // The test has no server to reach, so the one answer must be a failure.
        new WeatherFetcher(activity).queryWeather(LocationBean.LocationFactory.createDefault(), 1, results::add);
        // The answer is delivered on the main looper, so that looper is run before counting.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, results.size());
        // A failed result is recognised by its printed form.
        assertTrue(results.get(0).toString().startsWith("Failure("));
    }

    @Test
    public void aClosedPageGetsNoWeatherAnswer() {
        ActivityController<FragmentActivity> controller = Robolectric.buildActivity(FragmentActivity.class).setup();
        WeatherFetcher weather = new WeatherFetcher(controller.get());
        // The activity is destroyed before the query, and the fetcher then delivers nothing, not
        // even a failure.
        controller.pause().stop().destroy();

        List<Object> results = new ArrayList<>();
        weather.queryWeather(LocationBean.LocationFactory.createDefault(), 1, results::add);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, results.size());
    }
}
