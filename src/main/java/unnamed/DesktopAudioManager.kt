package unnamed

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.provider.Settings
import com.dalritro.pipi.wallpaper.widget_new.utils.CustomAvatarEnum
import com.dalritro.pipi.wallpaper.widget_new.utils.SpecialEffects
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import org.greenrobot.eventbus.EventBus

/**
 * The desktop sound widgets' effects and messages: the effects a widget may choose, the preset avatars,
 * playing an effect on the desktop (needs the overlay permission) and posting a sound's message as a
 * notification (needs the notification permission). A missing permission opens its settings page.
 */
object DesktopAudioManager {
    private const val CHANNEL_ID = "desktop_audio"
    /**
     * One fixed id means each new message replaces the previous notification instead of adding
     * another.
     */
    private const val NOTIFICATION_ID = 0x0da0

    /** The effects a widget may choose. */
    val defaultEffects: List<SpecialEffects> = SpecialEffects.values().toList()

    fun findAudioAvatarByResName(resName: String): CustomAvatarEnum? =
        CustomAvatarEnum.values().firstOrNull { it.resName == resName }

    fun showEffectWithPermission(context: Context, effectName: String) {
        // Below Android M the overlay permission is granted at install, so no check is made.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) {
            // The effect is not posted after the settings page opens. The user must trigger it
            // again once permission is granted.
            openSettings(context, Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + context.packageName)))
            return
        }
        EventBus.getDefault().post(EffectEvent(effectName))
    }

    fun showAudioMessageWithPermission(context: Context, setting: EditConfig.DesktopAudioSetting) {
        // Without a notification service nothing happens, and no settings page opens.
        val manager = context.getSystemService(Context.NOTIFICATION_SERVICE) as? NotificationManager ?: return
        // Below Android N notifications are treated as enabled.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N && !manager.areNotificationsEnabled()) {
            openSettings(context, Intent(Settings.ACTION_APP_NOTIFICATION_SETTINGS)
                .putExtra(Settings.EXTRA_APP_PACKAGE, context.packageName))
            return
        }
        // The permission check comes first, so a user without permission is sent to settings even
        // when there is no message.
        if (setting.messageText.isEmpty()) return
        val builder = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Creating a channel that already exists does not duplicate it, so doing this on every
            // message is harmless. The id doubles as its visible name.
            manager.createNotificationChannel(NotificationChannel(CHANNEL_ID, CHANNEL_ID, NotificationManager.IMPORTANCE_DEFAULT))
            android.app.Notification.Builder(context, CHANNEL_ID)
        } else {
            @Suppress("DEPRECATION")
            android.app.Notification.Builder(context)
        }
        val notification = builder
            .setSmallIcon(context.applicationInfo.icon)
            .setContentTitle(setting.voice.voiceName ?: "")
            .setContentText(setting.messageText)
            .setAutoCancel(true)
            .build()
        manager.notify(NOTIFICATION_ID, notification)
    }

    private fun openSettings(context: Context, intent: Intent) {
        try {
            // Failure here, such as no activity for the intent, is logged and not rethrown.
            context.startActivity(intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
