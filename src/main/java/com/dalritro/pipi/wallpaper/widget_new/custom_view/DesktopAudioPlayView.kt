package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.media.MediaPlayer
import android.util.AttributeSet
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioBean
import unnamed.DesktopAudioItem

/**
 * 试听按钮：点击播放/停止条目的声音；播放出错时通知
 */
class DesktopAudioPlayView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ImageView(context, attrs) {

    interface ErrorListener {
        /** 选用这个声音 */
        fun onApply(bean: DesktopAudioBean)

        /** 声音播放失败 */
        fun onPlayError(bean: DesktopAudioBean)
    }

    private var callback: ErrorListener? = null
    private var item: DesktopAudioItem? = null
    private var player: MediaPlayer? = null

    init {
        // A live player means playing or preparing, so a click stops it; otherwise it starts
        // playback.
        setOnClickListener { if (player != null) stop() else play() }
    }

    fun setCallback(callback: ErrorListener) {
        this.callback = callback
    }

    fun bind(item: DesktopAudioItem) {
        // The view is reused for a different item, so the old item's sound stops first.
        if (this.item !== item) stop()
        this.item = item
        // Stays selected only if the same item is still playing.
        isSelected = player != null
    }

    private fun play() {
        val bean = item?.bean ?: return
        val url = bean.voiceUrl
        if (url.isNullOrEmpty()) {
            callback?.onPlayError(bean)
            return
        }
        val mp = MediaPlayer()
        // Stored before setDataSource, so stop() in the catch or in the listeners can release it.
        player = mp
        isSelected = true
        try {
            mp.setDataSource(url)
            mp.setOnPreparedListener { it.start() }
            mp.setOnCompletionListener { stop() }
            mp.setOnErrorListener { _, _, _ ->
                stop()
                callback?.onPlayError(bean)
                // True marks the error as handled, so MediaPlayer does not also call the
                // completion listener.
                true
            }
            mp.prepareAsync()
        } catch (e: Exception) {
            stop()
            callback?.onPlayError(bean)
        }
    }

    private fun stop() {
        player?.release()
        player = null
        isSelected = false
    }

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // Releases the player when the view leaves the window.
        stop()
    }
}
