package com.seltarel.hhxq;

import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.LoginEvent;

@RunWith(RobolectricTestRunner.class)
public class PlanetMineFragmentTest {

    private static PlanetMineFragment open() {
        FragmentActivity host = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        PlanetMineFragment page = new PlanetMineFragment();
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        shadowOf(Looper.getMainLooper()).idle();
        return page;
    }

    @Test
    public void aLoginWithoutADocumentLeavesTheNextOpeningWorking() {
        PlanetMineFragment first = open();
        // a sign-in that hands on no document: the page caches it as JSON null
        EventBus.getDefault().post(new LoginEvent(null, true));
        EventBus.getDefault().unregister(first);

        PlanetMineFragment next = open();
        assertNotNull(next.getView());
        EventBus.getDefault().unregister(next);
    }
}
