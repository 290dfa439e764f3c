package com.dalritro.pipi.wallpaper.sound

import android.content.Context
import android.media.MediaPlayer
import java.io.File
import unnamed.PrivacyManager
import unnamed.StringDecoder

/**
 * 充电提示音：插上、拔下电源时播放 setChargeSound / setUnchargeSound 保存的音效
 */
object ChargeSoundMgr {

    private val chargePathKey = StringDecoder.decode("")
    private val unchargePathKey = StringDecoder.decode("")

    private var player: MediaPlayer? = null

    /** 下载的音效所在目录，与 downloadSound 一致 */
    @JvmStatic
    fun getSoundDir(context: Context): File = File(context.filesDir, StringDecoder.decode(""))

    @JvmStatic
    fun getChargeSoundPath(): String? = PrivacyManager.getString(chargePathKey, null)

    @JvmStatic
    fun getUnchargeSoundPath(): String? = PrivacyManager.getString(unchargePathKey, null)

    /** 插上电源 */
    @JvmStatic
    fun playSound(context: Context) = play(getChargeSoundPath())

    /** 拔下电源 */
    @JvmStatic
    fun stopSound(context: Context) = play(getUnchargeSoundPath())

    /**
     * Releases any earlier player first, so only one sound plays at a time; an empty path or a
     * missing file plays nothing.
     */
    private fun play(path: String?) {
        release()
        if (path.isNullOrEmpty() || !File(path).exists()) return
        try {
            player = MediaPlayer().apply {
                setDataSource(path)
                setOnCompletionListener { release() }
                prepare()
                start()
            }
        } catch (e: Exception) {
            release()
        }
    }

    private fun release() {
        player?.release()
        player = null
    }

    /** 清除充电、拔电提示音 */
    @JvmStatic
    fun clearAllSounds() {
        // Stops playback before deleting the files it may be reading, then clears both saved
        // paths.
        release()
        listOf(getChargeSoundPath(), getUnchargeSoundPath()).forEach { path ->
            if (!path.isNullOrEmpty()) File(path).delete()
        }
        PrivacyManager.put(chargePathKey, null)
        PrivacyManager.put(unchargePathKey, null)
    }
}
