package unnamed

import com.blankj.utilcode.util.SPUtils

/**
 * The resident notification's switches (OperateNotificationBroadcast, one per PendingIntentEnum entry):
 * each tap flips its switch, and the state is kept so that the notification shows it again next time.
 */
object NotificationSettings {

    private const val soundKey = "notification_sound_enabled"
    private const val switchPreviewKey = "notification_switch_preview"
    private const val timePreviewKey = "notification_time_preview"
    private const val layoutBackgroundKey = "notification_layout_background"

    /** Wallpaper sound, set opposite to the wallpaper's mute flag. */
    @JvmStatic
    fun setSoundEnabled(enabled: Boolean) {
        // Stored exactly as passed; nothing is inverted here.
        SPUtils.getInstance().put(soundKey, enabled)
    }

    /**
     * Each of these flips its own key in the default SPUtils store.
     */
    @JvmStatic
    fun applySwitchPreview() = toggle(switchPreviewKey)

    @JvmStatic
    fun applyTimePreview() = toggle(timePreviewKey)

    @JvmStatic
    fun applyLayoutBackground() = toggle(layoutBackgroundKey)

    private fun toggle(key: String) {
        val sp = SPUtils.getInstance()
        // An unset key reads as false, so the first tap turns the switch on.
        sp.put(key, !sp.getBoolean(key, false))
    }
}
