/*
 * Renders the desktop audio widget in its 4x2 or 2x2 form and plays a recorded voice when it is
 * tapped. loadContent styles an inflated view through DesktopAudioViewLogic, captures it as a
 * rounded bitmap, and sets a click that broadcasts ACTION_DESKTOP_AUDIO with the widget id to
 * AppWidget22Provider. handleIntent takes that broadcast, checks the id and the audioPlaying flag,
 * then plays the local voice file and shows a notification message. audioPlaying is the state
 * shared between a play request and the player listener that clears it.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.LayoutInflater
import com.google.android.exoplayer2.Player
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DesktopAudioViewLogic
import unnamed.AppWidgetOptions
import unnamed.AudioPlayer
import unnamed.BaseWidgetAdapter
import unnamed.DesktopAudioManager
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.WidgetHelper

/**
 * 桌面立播4.2  2.2
 */
class DesktopAudioAdapter(
        widgetId: Int,
        widgetInfo: ItemRecord
) : BaseWidgetAdapter(widgetId, widgetInfo, false) {
    /**
     * Set true once playback starts and cleared only when the player reports STATE_ENDED. While it
     * is true, taps are ignored.
     */
    private var audioPlaying = false
    /**
     * The player is created on first use, so widgets that are never tapped do not build one.
     */
    private val audioPlayer by lazy { AudioPlayer() }
    private val viewLogic = DesktopAudioViewLogic()
    override fun loadContent(context: Context, appWidgetManager: AppWidgetManager, newOptions: AppWidgetOptions, itemRecord: ItemRecord) {
        val inflater = LayoutInflater.from(context)
        // Any item code other than the 4x2 type falls through to the 2x2 layouts here and for the
        // RemoteViews template.
        val isSize42 = widgetInfo.itemCode == WidgetType.Creativity_DesktopAudio_42.code

        // 1. 构建 View
        val layoutId = if (isSize42) R.layout.view_widget_desktop_audio_42_1 else R.layout.view_widget_desktop_audio_22_1
        val view = inflater.inflate(layoutId, null)

        // 2. 使用 ViewLogic 进行配置应用 (头像、布局、背景等统一处理)
        val config = widgetInfo.parseConfig(DesktopAudioConfig::class.java) ?: DesktopAudioConfig.fromItemCode(widgetInfo.itemCode)
        // The default config is passed to updateBackground alongside the stored config.
        val defaultConfig = DesktopAudioConfig.fromItemCode(widgetInfo.itemCode)
        viewLogic.updateAvatar(view, config)
        viewLogic.updateBackground(view, context, config, defaultConfig)
        viewLogic.updateTextColors(view, context, config)
        viewLogic.applyBackgroundAlpha(view, context, config)

        // 3. 渲染为 Bitmap
        val bitmap = WidgetHelper.captureRoundedView(view, widgetInfo)

        // 4. 构建 RemoteViews
        val remoteViews = createRemoteViews(context, if (isSize42) R.layout.layout_widget_custom_remote_temple_42 else R.layout.layout_widget_custom_remote_temple_22)
        // The whole styled view reaches the widget as this single bitmap.
        remoteViews.setImageViewBitmap(R.id.bg, bitmap)

        // 点击事件: 播放音频
        remoteViews.setOnClickPendingIntent(R.id.rootView, PendingIntent.getBroadcast(context, widgetId + 1000, Intent(context, AppWidget22Provider::class.java).apply {
            // The request code is offset by the widget id, for example 1007 for widget 7. Each
            // widget therefore gets its own PendingIntent, and FLAG_UPDATE_CURRENT does not
            // overwrite another widget's extras.
            putExtra(StringDecoder.decode("TEFFYFhQU1RFflU="), widgetId)
            action = ACTION_DESKTOP_AUDIO
        }, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE))

        // 8. 更新 Widget
        appWidgetManager.updateAppWidget(widgetId, remoteViews)
    }

    /**
     * This reads widgetInfo held by the adapter, not an argument.
     */
    override fun handleIntent(context: Context, intent: Intent) {
        if (intent.action == ACTION_DESKTOP_AUDIO) {
            // A tap during playback is dropped rather than restarting the audio.
            if (audioPlaying) return
            val widgetId = intent.getIntExtra(StringDecoder.decode("TEFFYFhQU1RFflU="), -1)
            // A missing extra yields -1. Any id other than this adapter's makes the broadcast a
            // no-op here.
            if (widgetId != this.widgetId) return

            val config = widgetInfo.parseConfig(DesktopAudioConfig::class.java)
                    ?: DesktopAudioConfig.fromItemCode(widgetInfo.itemCode)
            val voice = config.desktopAudio.voice
            val voiceUrl = voice.localVoicePath
            // If the local path is empty, nothing plays and audioPlaying stays false.
            if (voiceUrl.isNotEmpty()) {
                audioPlayer.play(context, voiceUrl, object : Player.Listener {
                    override fun onPlaybackStateChanged(playbackState: Int) {
                        // Only the ended state clears the flag. Other state changes leave it set.
                        if (playbackState == Player.STATE_ENDED) {
                            audioPlaying = false
                        }
                    }
                })
                //同时播放通知消息
                val dam = DesktopAudioManager
                // The notification is shown right after play is requested, alongside the audio.
                dam.showAudioMessageWithPermission(context, config.desktopAudio)
                // The flag is set after play is called, so the listener's reset covers this run.
                audioPlaying = true
            }
        }
    }

    /**
     * The action string is shared by the click PendingIntent and the check in handleIntent, so
     * both must use this one constant.
     */
    companion object {
        @JvmField
        val ACTION_DESKTOP_AUDIO: String = StringDecoder.decode("Tl5YGUFEGkZQW11dUEVSQxpVUkVeXkMfUVJCQFtBH1ZESVhaGUFYVUg=")
    }
}
