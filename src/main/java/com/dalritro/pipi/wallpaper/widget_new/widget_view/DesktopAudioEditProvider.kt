/*
 * Backs the editor for a desktop audio widget item. It lazily builds one DesktopAudioConfig from
 * the item record, lists its parts as edit entries, and on each edit stores the new value in that
 * config before asking DesktopAudioViewLogic to redraw only the matching part of rootView.
 * initialize draws every part once. getConfigJson serializes the same edited instance.
 * refreshDesktopAudio also reports a tracking event built from the current voice, avatar type,
 * texts and page source.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.view.View
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.bean.DesktopAudioConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.DesktopAudioViewLogic
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.StringDecoder

class DesktopAudioEditProvider(
    gr: ItemRecord
) : BaseEditProvider(gr) {
    private val viewLogic = DesktopAudioViewLogic()

    /**
     * Parsing runs once, on the first read of config. Every method then reads and edits that one
     * instance. If parsing yields null, a default keyed by the record's itemCode is used.
     */
    private val configLazy = lazy {
        getItemRecord().parseConfig(DesktopAudioConfig::class.java)
            ?: DesktopAudioConfig.createDefault(getItemRecord().itemCode)
    }
    private val config by configLazy


    override fun getLayoutRes(widgetType: String): Int {
        // Only the 42 widget type gets the 42 layout. Any other code, unknown ones included, falls
        // back to the 22 layout.
        return if (widgetType == WidgetType.Creativity_DesktopAudio_42.code) {
            R.layout.view_widget_desktop_audio_42_1
        } else R.layout.view_widget_desktop_audio_22_1
    }

    /**
     * The first entry is config.desktopAudio itself, passed unwrapped. The other entries wrap the
     * current colour and alpha values.
     */
    override fun getEditConfigs(): List<EditConfig> {
        return listOf<EditConfig>(
            config.desktopAudio,
            EditConfig.BackgroundColor(config.backgroundColor),
            EditConfig.Alpha(config.alpha),
            EditConfig.TextColor(config.textColor),
        )
    }

    override fun initialize(context: Context) {
        // A fresh default is built on every call and passed next to config, so updateBackground
        // gets the item's default values as well as the edited ones.
        val defaultConfig = DesktopAudioConfig.createDefault(getItemRecord().itemCode)
        viewLogic.updateAvatar(rootView, config)
        viewLogic.updateBackground(rootView, context, config, defaultConfig)
        viewLogic.updateTextColors(rootView, context, config)
        viewLogic.applyBackgroundAlpha(rootView, context, config)
    }

    override fun applyAlpha(alpha: Int) {
        // The config is updated before the redraw because the view logic reads its values from
        // config rather than from the argument.
        config.alpha = alpha
        viewLogic.applyBackgroundAlpha(rootView, rootView.context, config)
    }

    override fun applyBackgroundColor(bean: BackgroundColorChoose) {
        config.backgroundColor = bean
        val defaultConfig = DesktopAudioConfig.createDefault(getItemRecord().itemCode)
        viewLogic.updateBackground(rootView, rootView.context, config, defaultConfig)
    }

    override fun applyTextColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColors(rootView, rootView.context, config)
    }

    override fun getConfigJson(): String {
        return GsonUtils.toJson(config)
    }

    override fun applyConfig() {
        // Only the avatar is redrawn here. Colours and alpha are left as they are.
        viewLogic.updateAvatar(rootView, config)
    }

    /**
     * 添加上报点
     */
    override fun refreshDesktopAudio() {
        super.refreshDesktopAudio()
        val desktopAudio = config.desktopAudio
        // A local voice always reports the same fixed label. Otherwise voiceName is used, and a
        // null name becomes "".
        val voiceLabel = if (desktopAudio.voice.localVoice) {
            StringDecoder.decode("y62Z0q2E3a6C3pO8")
        } else {
            desktopAudio.voice.voiceName ?: ""
        }

        // itemType -1, 0 and 1 each map to their own label. Any other value, for example 5, takes
        // the else label.
        val avatarType = when (desktopAudio.avatar.itemType) {
            -1 -> {
                StringDecoder.decode("xKul36a7")
            }

            0 -> {
                StringDecoder.decode("xbaf0p+u0Ii4")
            }

            1 -> {
                StringDecoder.decode("xIqt35+Q")
            }

            else -> {
                StringDecoder.decode("yKqL0oun")
            }
        }

        // Both texts are sent as one string with a fixed separator between them.
        val combinedText = desktopAudio.componentText + StringDecoder.decode("ARE=") + desktopAudio.messageText

        val eventKey = StringDecoder.decode("XkRFUkNrQ1hVUFRZQg==")
        // Source reported by the currently open detail screen, if any
        val pageSource = WidgetDetailAct.currentHolder?.activityRef?.get()?.getEventSource() ?: ""
        val itemCode = getItemRecord().itemCode

        // The event is made of four fixed labels followed by the voice and avatar labels, plus the
        // named page source, content and item code.
        EventTracker2.trackEvent(eventKey, EventTracker2.buildEvent(
            StringDecoder.decode("xYew0IuT04q104qb"),
            StringDecoder.decode("yoqx04qC3ZCE3qyP"),
            StringDecoder.decode("xK6G3pOl0I6s0py1172n1L6r"),
            StringDecoder.decode("xbaf0ruc3JaX0r68"),
            voiceLabel,
            avatarType,
            pageSource = pageSource,
            content = combinedText,
            itemCode = itemCode
        ))
    }
}
