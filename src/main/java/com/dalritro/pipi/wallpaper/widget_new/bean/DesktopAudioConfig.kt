/*
 * Builds the settings for the desktop audio widget. These are a nested audio setting, a background
 * choice, a text colour that defaults to white, and an alpha that defaults to 100. The nested
 * setting starts with an empty voice bean and an avatar bean whose type is 1 (default avatar) with
 * empty paths. New instances come from the companion's three factory names, which all lead to
 * createByCode and differ only in which background image they pick.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 桌面声音组件配置
 */
@Keep
class DesktopAudioConfig(

    val desktopAudio: EditConfig.DesktopAudioSetting = EditConfig.DesktopAudioSetting(
        DesktopAudioBean(),
        DesktopAudioAvatarBean(itemType = 1),
        "",
        ""
    ),

    /**
     * 背景颜色
     */
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_desktop_audio_22_1),

    /**
     * 文本颜色
     */
    var textColor: ColorBean = ColorBean.fromColor(Color.WHITE),

    /**
     * 透明度
     */
    var alpha: Int = 100
) {
    companion object ConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun fromItemCode(code: String): DesktopAudioConfig = createByCode(code)
        /**
         * Both aliases return exactly what createByCode returns, so changing it changes all three
         * entry points.
         */
        fun createDefault(code: String): DesktopAudioConfig = createByCode(code)

        /**
         * 根据Code 创建
         */
        fun createByCode(code: String): DesktopAudioConfig {
            // Only the 42 widget code gets the 42 background. Any other code, including an empty
            // or unknown one, gets the 22 image, which is the same as the constructor default.
            return if (code == WidgetType.Creativity_DesktopAudio_42.code) {
                DesktopAudioConfig(
                    backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_desktop_audio_42_1)
                )
            } else {
                DesktopAudioConfig(
                    backgroundColor = BackgroundColorChoose.fromResource(R.mipmap.bg_widget_desktop_audio_22_1)
                )
            }
        }

    }
}
