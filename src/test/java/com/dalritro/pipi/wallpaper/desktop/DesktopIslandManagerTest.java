package com.dalritro.pipi.wallpaper.desktop;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.os.IBinder;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.dalritro.pipi.wallpaper.R;
import com.dalritro.pipi.wallpaper.desktop.bean.DesktopIsLandBean;
import com.dalritro.pipi.wallpaper.desktop.enum_class.DesktopIslandType;
import com.dalritro.pipi.wallpaper.desktop.service.DesktopIslandServices;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class DesktopIslandManagerTest {

    private final Application app = RuntimeEnvironment.getApplication();
    private final DesktopIslandManager island = DesktopIslandManager.INSTANCE;

    /**
     * The island type is a field of the singleton, so each test starts from DATE.
     */
    @Before
    public void freshStore() {
        Utils.init(app);
        SPUtils.getInstance().clear();
        island.setIslandType(DesktopIslandType.DATE);
    }

    /**
     * The timer, battery receiver and binder reference live in the singleton. Cancelling and
     * unregistering them stops them firing into the next test. Nulling them lets initFromActivity
     * start again.
     */
    @After
    public void stopTimer() {
        if (island.getRefreshTimer() != null) island.getRefreshTimer().cancel();
        if (island.getBatteryReceiver() != null) app.unregisterReceiver(island.getBatteryReceiver());
        island.setRefreshTimer(null);
        island.setBatteryReceiver(null);
        island.setBinderRef(null);
    }

    @Test
    public void turningTheIslandOnBindsItsServiceAndListensToTheBattery() {
        IBinder binder = Robolectric.buildService(DesktopIslandServices.class).create().get()
                .onBind(new Intent(app, DesktopIslandServices.class));
        // Registering the real service's binder makes Robolectric's bindService connect, so the
        // manager's reference can be compared with it.
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, DesktopIslandServices.class), binder);
        Activity page = Robolectric.buildActivity(Activity.class).setup().get();
        assertFalse(island.isIslandEnabled());

        island.initFromActivity(page);
        // The service connection arrives on the main looper.
        shadowOf(Looper.getMainLooper()).idle();

        assertTrue(island.isIslandEnabled());
        assertSame(binder, island.getBinderRef().get());
        // The receiver the manager holds must be one of those registered on the application.
        assertTrue(shadowOf(app).getRegisteredReceivers().stream()
                .anyMatch(wrapper -> wrapper.getBroadcastReceiver() == island.getBatteryReceiver()));
    }

    @Test
    public void theIslandShowsTheDateAndTheChargeWhileChargingUnlessTheChargeDisplayIsOff() {
        // With DATE set, inflating shows the date and makes the charge view INVISIBLE, not GONE,
        // so the charge view keeps its layout space.
        ViewGroup root = island.inflateFloatBackground(app);
        View date = root.findViewById(com.seltarel.hhxq.R.id.islandTypeDate);
        View charge = root.findViewById(com.seltarel.hhxq.R.id.islandTypeCharge);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(View.INVISIBLE, charge.getVisibility());

        island.switchIslandType(DesktopIslandType.CHARGE);
        assertEquals(View.VISIBLE, charge.getVisibility());
        assertEquals(View.INVISIBLE, date.getVisibility());

        island.switchIslandType(DesktopIslandType.DATE);
        // After disableAutoShow, a switch to CHARGE leaves the date showing.
        island.disableAutoShow();
        island.switchIslandType(DesktopIslandType.CHARGE);
        assertEquals(View.VISIBLE, date.getVisibility());
        assertEquals(View.INVISIBLE, charge.getVisibility());
    }

    @Test
    public void theSavedPlaceAndSizeAreGivenToTheFloatingIsland() {
        // The first two values come back as the view's x and y, and the last as both scales.
        island.setIslandBean(new DesktopIsLandBean(40f, 120f, 300, 90, 0.8f));

        View view = island.inflateFloatBackground(app).findViewById(R.id.desktopIslandRootView);

        // A delta of 0 requires the saved values to reach the view unchanged.
        assertEquals(0.8f, view.getScaleX(), 0f);
        assertEquals(0.8f, view.getScaleY(), 0f);
        assertEquals(40f, view.getX(), 0f);
        assertEquals(120f, view.getY(), 0f);
    }
}
