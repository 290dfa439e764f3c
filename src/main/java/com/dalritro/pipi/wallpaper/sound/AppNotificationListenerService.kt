package com.dalritro.pipi.wallpaper.sound

import android.service.notification.NotificationListenerService
import android.service.notification.StatusBarNotification
import android.util.Log
import unnamed.StringDecoder

class AppNotificationListenerService : NotificationListenerService() {
    companion object {
        private val TAG = StringDecoder.decode("")
    }

    override fun onListenerConnected() {
        super.onListenerConnected()
        Log.d(TAG, StringDecoder.decode(""))
    }

    override fun onListenerDisconnected() {
        super.onListenerDisconnected()
        Log.d(TAG, StringDecoder.decode(""))
    }

    override fun onNotificationPosted(sbn: StatusBarNotification?) {
        super.onNotificationPosted(sbn)
        if (sbn == null) return

        val packageName = sbn.packageName
        Log.d(TAG, StringDecoder.decode("") + packageName)

        // 检查该包名是否启用了提示音
        if (NotificationSoundMgr.isSoundEnabledForType(packageName)) {
            // 播放通知提示音
            NotificationSoundMgr.playNotificationSound(applicationContext, packageName)
            Log.d(TAG, StringDecoder.decode("") + packageName)
        }
    }

    override fun onNotificationRemoved(sbn: StatusBarNotification?) {
        super.onNotificationRemoved(sbn)
    }
}
