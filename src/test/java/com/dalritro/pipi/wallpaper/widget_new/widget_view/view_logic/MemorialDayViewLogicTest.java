package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic;

import static org.junit.Assert.assertEquals;

import android.app.Application;
import android.view.View;

import com.dalritro.pipi.wallpaper.widget_new.bean.MemorialDayConfig;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.time.LocalDate;
import java.time.ZoneId;
import java.time.temporal.ChronoUnit;

@RunWith(RobolectricTestRunner.class)
public class MemorialDayViewLogicTest {

    @Test
    public void aMonthlyDayOnThe31stComesBackOnEachMonthsLastDay() {
        Application app = RuntimeEnvironment.getApplication();
        LocalDate first = LocalDate.of(2020, 1, 31);
        MemorialDayConfig config = MemorialDayConfig.Companion.createDefault("");
        config.getMemorialSetting().setCycleTime(2); // every month
        config.getMemorialSetting().setTime(first.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli());
        LocalDate today = LocalDate.now();
        LocalDate next = first;
        for (int months = 1; next.isBefore(today); months++) next = first.plusMonths(months);

        MemorialDayViewLogic logic = new MemorialDayViewLogic();
        logic.updateTexts(new View(app), app, config);

        // e.g. 31 January, 29 February, 31 March, 30 April: not the 29th from February on
        assertEquals(ChronoUnit.DAYS.between(today, next), logic.getDaysRemaining());
    }
}
