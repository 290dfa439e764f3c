package com.dalritro.pipi.wallpaper.video_community;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalritro.pipi.wallpaper.base.AppManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.util.ReflectionHelpers;

import java.util.ArrayList;
import java.util.List;
import java.util.function.BooleanSupplier;

@RunWith(RobolectricTestRunner.class)
public class VideoCommunityPresenterTest {

    /**
     * Idles the main looper once, then every 10 ms until done holds or five seconds pass. It never
     * fails by itself; the caller's assertions decide.
     */
    private static void runUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 5_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }

    /**
     * Read by reflection. Null is taken to mean no loading dialog is open.
     */
    private static Object loadingDialog() {
        return ReflectionHelpers.getStaticField(AppManager.class, "loadingDialog");
    }

    @Test
    public void theVideoListGivesNullWhenNoServerAnswers() throws InterruptedException {
        List<Object> results = new ArrayList<>();
        VideoCommunityPresenter.INSTANCE.fetchCommunityVideos(1, 10, list -> {
            // A null list is recorded as the string "null", because List.of in the assertion
            // rejects null elements.
            results.add(list == null ? "null" : list);
            return kotlin.Unit.INSTANCE;
        });
        runUntil(() -> !results.isEmpty());
        assertEquals(List.of("null"), results);
    }

    @Test
    public void aFailedDetailRequestClosesItsLoadingDialogAndOpensNothing() throws InterruptedException {
        // the loading dialog shows over the page on top
        Robolectric.buildActivity(VideoCommunityListAct.class).setup();
        shadowOf(Looper.getMainLooper()).idle();
        List<Object> opened = new ArrayList<>();
        VideoCommunityPresenter.INSTANCE.requestByConfigId("42", "", json -> {
            opened.add(json);
            return kotlin.Unit.INSTANCE;
        });
        // no server is set: the request fails at once
        assertNull(loadingDialog());
        assertEquals(List.of(), opened);
    }
}
