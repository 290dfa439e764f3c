package com.dalritro.pipi.wallpaper.charge_theme.dialog_set

import android.app.Activity
import android.app.AlertDialog

/**
 * 充电主题、音效的解锁方式选择：看广告解锁、开通会员解锁或取消
 */
object ChargeThemeSetDialog {

    /**
     * @param isAlreadyUnlocked 已解锁时不再弹出，直接按看广告解锁的结果回调
     * @param isSoundSetting 是否为音效设置
     */
    @JvmStatic
    fun show(
        activity: Activity,
        isAlreadyUnlocked: Boolean = false,
        isSoundSetting: Boolean = false,
        callback: (SetType?) -> Unit
    ) {
        // A finishing activity returns with no callback at all.
        if (activity.isFinishing) return
        if (isAlreadyUnlocked) {
            // Reported synchronously, without showing any dialog.
            callback(SetType.watchAd)
            return
        }
        // A button click runs before the dialog's dismiss. This flag keeps a real choice from also
        // being reported as cancel.
        var chosen = false
        AlertDialog.Builder(activity)
            .setTitle(if (isSoundSetting) "Set this sound" else "Set this charge theme")
            .setPositiveButton("Watch an ad to unlock") { _, _ ->
                chosen = true
                callback(SetType.watchAd)
            }
            .setNeutralButton("Unlock with VIP") { _, _ ->
                chosen = true
                callback(SetType.vipUnlock)
            }
            .setNegativeButton("Cancel") { _, _ -> }
            .setOnDismissListener {
                // Cancel, back and touching outside all end here, so the cancel result is reported
                // exactly once.
                if (!chosen) callback(SetType.cancel)
            }
            .show()
    }
}
