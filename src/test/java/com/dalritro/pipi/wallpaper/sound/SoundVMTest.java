package com.dalritro.pipi.wallpaper.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.dalritro.pipi.wallpaper.sound.enums.PlaybackState;
import com.dalritro.pipi.wallpaper.sound.list.SoundBean;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SoundVMTest {

    /**
     * Only the name and URL differ. The ".invalid" domain never resolves, so no real server can
     * answer.
     */
    private static SoundBean sound(String name) {
        return new SoundBean("", name, "http://sounds.invalid/" + name + ".mp3", "", List.of());
    }

    @Test
    public void tappingASoundPlaysItTappingItAgainPausesAndAnotherSoundPlaysFromTheStart() {
        SoundVM vm = new SoundVM();
        SoundBean rain = sound("rain");
        SoundBean bell = sound("bell");
        // A new view model starts out stopped.
        assertEquals(PlaybackState.STOPPED, vm.getPlaybackState().getValue());

        vm.togglePlay(rain);
        assertSame(rain, vm.getCurrentSound().getValue());
        assertEquals(PlaybackState.PLAYING, vm.getPlaybackState().getValue());

        // A second tap on the playing sound pauses it, and a third tap resumes it.
        vm.togglePlay(rain);
        assertEquals(PlaybackState.PAUSED, vm.getPlaybackState().getValue());
        vm.togglePlay(rain);
        assertEquals(PlaybackState.PLAYING, vm.getPlaybackState().getValue());

        // Rain is paused first. Tapping bell then makes bell the current sound and plays it.
        vm.togglePlay(rain);
        vm.togglePlay(bell);
        assertSame(bell, vm.getCurrentSound().getValue());
        assertEquals(PlaybackState.PLAYING, vm.getPlaybackState().getValue());

        // changing the tab stops the sound on trial
        vm.onTabChanged();
        assertEquals(PlaybackState.STOPPED, vm.getPlaybackState().getValue());
    }

    @Test
    public void theEndOfASoundStopsItsTrial() {
        SoundVM vm = new SoundVM();
        vm.togglePlay(sound("rain"));
        // Idle the main looper so any posted state change is applied before the check.
        vm.onPlaybackFinished();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(PlaybackState.STOPPED, vm.getPlaybackState().getValue());
    }

    @Test
    public void theTabsAreEmptyWhenNoServerAnswers() {
        SoundVM vm = new SoundVM();
        // With no server the load fails, and the tab list is set to an empty list rather than left
        // null.
        vm.loadTabs();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(List.of(), vm.tabList().getValue());
    }
}
