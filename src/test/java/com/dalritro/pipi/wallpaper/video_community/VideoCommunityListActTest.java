package com.dalritro.pipi.wallpaper.video_community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCommunityListActTest {

    private static VideoCommunityBean video(String id) {
        VideoCommunityBean bean = new VideoCommunityBean();
        bean.setVideoId(id);
        return bean;
    }

    @Test
    public void whenNoServerAnswersTheListStaysEmptyAndAsksForPageOneAgain() {
        // the page asks for its first page as it opens; with no server set the request fails at once
        VideoCommunityListAct act = Robolectric.buildActivity(VideoCommunityListAct.class).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, act.getListAdapter().getData().size());
        // getCategory() still gives 1 after the failed first load.
        assertEquals(1, act.getCategory());
    }

    @Test
    public void theReportedIdOfAnItemIsItsVideoIdAndBlankOutsideTheList() {
        VideoCommunityListAdapter adapter = new VideoCommunityListAdapter();
        // Index 1 has a null video id and index 2 is past the end. Both give an empty string,
        // neither null nor an exception.
        adapter.setList(List.of(video("v1"), video(null)));
        assertEquals("v1", adapter.getBeanId(0));
        assertEquals("", adapter.getBeanId(1));
        assertEquals("", adapter.getBeanId(2));
    }
}
