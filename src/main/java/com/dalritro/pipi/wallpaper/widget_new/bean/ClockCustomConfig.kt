package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.StringDecoder

@Keep
open class ClockCustomConfig(
    var textColor: ColorBean = ColorBean.原色(Color.BLACK),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
    var alpha: Int = 100,
    var is24HourFormat: Boolean = true
) {

    companion object ClockConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun createDefault(code: String): ClockCustomConfig = forWidgetCode(code)
        fun fromCode(code: String): ClockCustomConfig = forWidgetCode(code)
        fun fromItemCode(code: String): ClockCustomConfig = forWidgetCode(code)
        fun create(code: String): ClockCustomConfig = forWidgetCode(code)

        fun forWidgetCode(code: String): ClockCustomConfig{
            return if (code == WidgetType.Clock_Kulomi_22.code) {
                ClockCustomConfig(
                    ColorBean.原色(Color.WHITE),
                    BackgroundColorChoose.原片(R.mipmap.bg_widget_kulomi_clock_22_1),
                    100
                )
            } else if (code == WidgetType.Clock_Kulomi_42.code) {
                ClockCustomConfig(
                    ColorBean.原色(Color.WHITE),
                    BackgroundColorChoose.原片(R.mipmap.bg_widget_kulomi_clock_42_1),
                    100
                )
            } else if (code == WidgetType.Clock_Simple_22.code
                || code == WidgetType.Clock_Simple_42.code
                || code == WidgetType.Clock_Simple_44.code) {
                ClockCustomConfig(
                    ColorBean.原色(Color.parseColor(StringDecoder.decode(""))),
                    BackgroundColorChoose.原片(
                        if (code == WidgetType.Clock_Simple_42.code) {
                            R.mipmap.bg_widget_simple_clock_42_1
                        } else if (code == WidgetType.Clock_Simple_44.code) {
                            R.mipmap.bg_widget_simple_clock_44_1
                        } else {
                            R.mipmap.bg_widget_simple_clock_22_1
                        }
                    ),
                    100
                )
            } else if (code == WidgetType.Clock_Vitality_22.code || code == WidgetType.Clock_Vitality_42.code) {
                ClockCustomConfig(
                    ColorBean.原色(Color.WHITE),
                    BackgroundColorChoose.原片(
                        if (code == WidgetType.Clock_Vitality_42.code) {
                            R.mipmap.bg_widget_vitality_clock_42_1
                        } else {
                            R.mipmap.bg_widget_vitality_clock_22_1
                        }
                    ),
                    100
                )
            } else {
                ClockCustomConfig()
            }
        }
    }

}
