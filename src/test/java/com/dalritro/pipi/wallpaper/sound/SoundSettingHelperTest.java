package com.dalritro.pipi.wallpaper.sound;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.dalritro.pipi.wallpaper.sound.enums.SoundType;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.List;

import unnamed.PrivacyManager;
import unnamed.SoundCallback;

@RunWith(RobolectricTestRunner.class)
public class SoundSettingHelperTest {

    @Test
    public void aWechatSoundWhoseDownloadFailsReportsFailureAndTurnsTheOldSoundOff() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        PrivacyManager.initialize(app);
        File old = new File(app.getFilesDir(), "old.mp3");
        old.createNewFile();
        NotificationSoundMgr.setSoundPath(SoundType.wechat, old.getAbsolutePath());

        List<Boolean> results = new ArrayList<>();
        // Nothing is expected to listen on port 9 of the local host, so the download fails without
        // touching the network.
        SoundSettingHelper.setSoundByType(app, SoundType.wechat, "http://127.0.0.1:9/none.mp3", "none",
                new SoundCallback() {
                    @Override
                    public void onResult(boolean success, String message) {
                        results.add(success);
                    }
                });
        // The result comes from a worker and is posted to the main looper. Idle the looper until
        // the callback runs, for at most ten seconds.
        long end = System.currentTimeMillis() + 10_000;
        while (results.isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        // Exactly one callback, and it reports failure.
        assertEquals(List.of(false), results);
        // The sound set before the attempt no longer counts as enabled.
        assertFalse(NotificationSoundMgr.isSoundEnabledForType("com.tencent.mm"));
    }
}
