package com.dalritro.pipi.wallpaper.widget_new.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.dalritro.pipi.wallpaper.widget_new.bean.AirConditionerWidgetState;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class AirConditionerWidgetManagerTest {

    public static class Receiver {
        final List<AirConditionerWidgetState> states = new ArrayList<>();

        @Subscribe
        public void onState(AirConditionerWidgetState state) {
            states.add(state);
        }
    }

    @Test
    public void buttonsChangeTheSavedStateAndTellSubscribers() {
        // The manager is a shared singleton, so every check is relative to the state loaded first.
        AirConditionerWidgetManager manager = AirConditionerWidgetManager.Companion.getInstance();
        Receiver receiver = new Receiver();
        EventBus.getDefault().register(receiver);
        try {
            AirConditionerWidgetState start = manager.loadState();
            // This relies on the loaded state being on and under 30, since otherwise raising posts
            // nothing. Each accepted press posts one state.
            manager.increaseTemperature();
            manager.changeWindSpeed();
            AirConditionerWidgetState saved = manager.loadState();
            assertEquals(start.getTemperature() + 1, saved.getTemperature());
            // Wind speed cycles 1, 2, 3 and back to 1: 3 goes to 1, and 2 goes to 3.
            assertEquals(start.getWindSpeed() == 3 ? 1 : start.getWindSpeed() + 1, saved.getWindSpeed());
            assertEquals(2, receiver.states.size());
            assertEquals(saved, receiver.states.get(1));

            // Switching off posts the third state; raising while off changes nothing and posts
            // nothing.
            manager.togglePower();
            assertFalse(manager.loadState().getState());
            manager.increaseTemperature();
            assertEquals(saved.getTemperature(), manager.loadState().getTemperature());
            assertEquals(3, receiver.states.size());
        } finally {
            EventBus.getDefault().unregister(receiver);
        }
    }

    @Test
    public void temperatureStaysWithinSixteenToThirty() {
        AirConditionerWidgetManager manager = AirConditionerWidgetManager.Companion.getInstance();
        // The first argument is the power state and the fourth the temperature. At 30, raising
        // gives null; at 16, lowering gives null.
        assertNull(manager.raiseTemperatureState(new AirConditionerWidgetState(true, 1, 3, 30, 1)));
        assertNull(manager.lowerTemperature(new AirConditionerWidgetState(true, 1, 3, 16, 1)));
        assertEquals(17, manager.lowerTemperature(new AirConditionerWidgetState(true, 1, 3, 18, 1)).getTemperature());
        assertTrue(manager.togglePowerState(new AirConditionerWidgetState(false, 1, 3, 20, 1)).getState());
        // While off, a mode change gives null, but power can still be toggled.
        assertNull(manager.toggleModeState(new AirConditionerWidgetState(false, 1, 3, 20, 1)));
    }
}
