package com.dalritro.pipi.wallpaper.video_community;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import androidx.recyclerview.widget.RecyclerView;

import com.dalritro.pipi.wallpaper.R;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class VideoCommunityDetailActTest {

    @Test
    public void theDetailOpensOnTheVideosThatTheTappedListHandsOn() {
        VideoCommunityBean first = new VideoCommunityBean();
        VideoCommunityBean second = new VideoCommunityBean();
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        // as the community list does when a video is tapped
        VideoCommunityDetailAct.Companion.start(host,
                new VideoCommunityDetailAct.DataBean(1, new ArrayList<>(List.of(first, second))));
        Intent started = shadowOf(host).getNextStartedActivity();

        // onCreate runs the set-up, which hands the list to the player list
        VideoCommunityDetailAct page = Robolectric.buildActivity(VideoCommunityDetailAct.class, started).create().get();

        assertEquals(2, ((RecyclerView) page.findViewById(R.id.rcvList)).getAdapter().getItemCount());
    }

    @Test
    public void aRestoredDetailWhoseListIsGoneOpensEmpty() {
        // the process was gone: the list handed on before the start is gone with it
        VideoCommunityDetailAct.Companion.setBean(null);
        VideoCommunityDetailAct page = Robolectric.buildActivity(VideoCommunityDetailAct.class)
                .create(new Bundle()).get();

        assertEquals(0, ((RecyclerView) page.findViewById(R.id.rcvList)).getAdapter().getItemCount());
    }
}
