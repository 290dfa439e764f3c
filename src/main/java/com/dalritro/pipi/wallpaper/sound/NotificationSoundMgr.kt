package com.dalritro.pipi.wallpaper.sound

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.media.MediaPlayer
import android.provider.Settings
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import java.io.File
import unnamed.PrivacyManager

/**
 * 微信、QQ 的通知提示音：收到这两个应用的通知时播放设置的音效
 */
object NotificationSoundMgr {

    private val wechatPackage = "com.tencent.mm"
    private val qqPackage = "com.tencent.mobileqq"

    private var player: MediaPlayer? = null

    /**
     * For example SoundType.wechat gives "notification_sound_wechat"; setSoundPath and
     * clearAllSounds use the same key.
     */
    private fun keyOf(type: SoundType): String = "notification_sound_" + type.name

    /** 保存某类通知的音效文件 */
    @JvmStatic
    fun setSoundPath(type: SoundType, path: String?) {
        PrivacyManager.put(keyOf(type), path)
    }

    /**
     * Any package other than WeChat or QQ maps to null, so it never gets a sound.
     */
    private fun typeOf(packageName: String): SoundType? = when (packageName) {
        wechatPackage -> SoundType.wechat
        qqPackage -> SoundType.qq
        else -> null
    }

    private fun pathOf(packageName: String): String? {
        val type = typeOf(packageName) ?: return null
        return PrivacyManager.getString(keyOf(type), null)
    }

    @JvmStatic
    fun isSoundEnabledForType(packageName: String): Boolean {
        val path = pathOf(packageName)
        return !path.isNullOrEmpty() && File(path).exists()
    }

    @JvmStatic
    fun playNotificationSound(context: Context, packageName: String) {
        val path = pathOf(packageName) ?: return
        player?.release()
        player = try {
            MediaPlayer().apply {
                setDataSource(path)
                // Clears the field only if it still holds this player, so a player started later
                // is not dropped.
                setOnCompletionListener { it.release(); if (player === it) player = null }
                prepare()
                start()
            }
        } catch (e: Exception) {
            null
        }
    }

    @JvmStatic
    fun clearAllSounds() {
        player?.release()
        player = null
        // Deletes each saved file before clearing its key, because the key is the only record of
        // the path.
        listOf(SoundType.wechat, SoundType.qq).forEach { type ->
            PrivacyManager.getString(keyOf(type), null)?.let { File(it).delete() }
            PrivacyManager.put(keyOf(type), null)
        }
    }

    /** 是否已允许本应用读取通知 */
    @JvmStatic
    fun isNotificationListenerEnabled(context: Context): Boolean {
        val enabled = Settings.Secure.getString(context.contentResolver, "enabled_notification_listeners") ?: return false
        val component = ComponentName(context, AppNotificationListenerService::class.java).flattenToString()
        // The setting is a colon-separated list of flattened component names; exact matching
        // rejects a name that only contains ours.
        return enabled.split(":").any { it == component }
    }

    /** 打开通知使用权设置页 */
    @JvmStatic
    fun openNotificationSettings(activity: Activity) {
        try {
            activity.startActivity(Intent(Settings.ACTION_NOTIFICATION_LISTENER_SETTINGS))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
