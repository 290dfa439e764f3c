package com.dalritro.pipi.wallpaper.base

import android.content.Context
import android.media.MediaPlayer

/***
 *  跳到系统设置页开权限时播放的语音引导。每种场景的语音为 raw 下同名的音频；没有该音频时不播放。
 */
object VoiceHintHelper {

    /**
     * rawName must match a file in res/raw. A missing file means that scene plays nothing.
     */
    enum class SceneType(val rawName: String) {
        /** 悬浮窗权限 */
        FLOAT("voice_hint_float"),
        /** 无障碍权限 */
        ACCESSIBILITY("voice_hint_accessibility")
    }

    private var player: MediaPlayer? = null

    @JvmStatic
    fun playHint(context: Context, type: SceneType) {
        // getIdentifier returns 0 when no such raw resource exists.
        val resId = context.resources.getIdentifier(type.rawName, "raw", context.packageName)
        if (resId == 0) return
        // Releases the previous hint so that two hints never play at once.
        player?.release()
        // The application context keeps the player from holding an Activity. create returns null
        // on failure, leaving player null.
        player = MediaPlayer.create(context.applicationContext, resId)?.apply {
            setOnCompletionListener {
                it.release()
                // Clears the field only if no newer hint has replaced this player.
                if (player === it) player = null
            }
            start()
        }
    }
}
