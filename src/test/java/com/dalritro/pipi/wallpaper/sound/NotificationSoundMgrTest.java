package com.dalritro.pipi.wallpaper.sound;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.dalritro.pipi.wallpaper.sound.enums.SoundType;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.IOException;

import unnamed.PrivacyManager;

@RunWith(RobolectricTestRunner.class)
public class NotificationSoundMgrTest {

    private Application app;

    /**
     * Runs before each test, so the PrivacyManager is initialized ahead of any
     * NotificationSoundMgr call.
     */
    @Before
    public void setUp() {
        app = RuntimeEnvironment.getApplication();
        PrivacyManager.initialize(app);
    }

    /**
     * An empty file is enough. The tests below count a sound as on as long as its file exists.
     */
    private File soundFile(String name) throws IOException {
        File file = new File(app.getFilesDir(), name);
        file.createNewFile();
        return file;
    }

    @Test
    public void aWechatSoundPlaysOnlyForWechatAndClearingRemovesItsFile() throws IOException {
        File wechat = soundFile("wechat.mp3");
        NotificationSoundMgr.setSoundPath(SoundType.wechat, wechat.getAbsolutePath());

        // The wechat sound turns on for the "com.tencent.mm" package only. The qq package and
        // unknown packages stay off.
        assertTrue(NotificationSoundMgr.isSoundEnabledForType("com.tencent.mm"));
        assertFalse(NotificationSoundMgr.isSoundEnabledForType("com.tencent.mobileqq"));
        assertFalse(NotificationSoundMgr.isSoundEnabledForType("com.example.other"));

        // Clearing deletes the sound file itself, not just the saved path.
        NotificationSoundMgr.clearAllSounds();
        assertFalse(wechat.exists());
        assertFalse(NotificationSoundMgr.isSoundEnabledForType("com.tencent.mm"));
    }

    @Test
    public void aSavedSoundWhoseFileIsGoneIsOff() throws IOException {
        File qq = soundFile("qq.mp3");
        NotificationSoundMgr.setSoundPath(SoundType.qq, qq.getAbsolutePath());
        assertTrue(NotificationSoundMgr.isSoundEnabledForType("com.tencent.mobileqq"));
        // Deleting only the file, with the path still saved, is enough to turn the sound off.
        qq.delete();
        assertFalse(NotificationSoundMgr.isSoundEnabledForType("com.tencent.mobileqq"));
    }

    @Test
    public void theListenerIsOnOnlyWhenAndroidListsThisAppsService() {
        assertFalse(NotificationSoundMgr.isNotificationListenerEnabled(app));
        String service = new android.content.ComponentName(app, AppNotificationListenerService.class).flattenToString();
        // Settings.Secure keeps enabled listeners as ':'-separated flattened component names.
        // Another app's entry comes first, so this app's service must be found inside the list,
        // not only as the whole value.
        android.provider.Settings.Secure.putString(app.getContentResolver(), "enabled_notification_listeners",
                "com.example/.Listener:" + service);
        assertTrue(NotificationSoundMgr.isNotificationListenerEnabled(app));
    }
}
