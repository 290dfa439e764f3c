/*
 * Holds a battery widget's text colour, background choice and alpha, and builds defaults from a
 * widget code. The two expression panels get white text on a transparent background. The milk tea
 * bear panel gets its own background image with a decoded text colour. Every other code gets a
 * decoded text colour on a transparent background.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.StringDecoder

@Keep
data class BatteryCustomConfig(
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int = 100
) {
    companion object {
        /** The callers ask for the default config under these names too. */
        fun getByCode(code: String): BatteryCustomConfig = createForWidgetCode(code)
        fun create(code: String): BatteryCustomConfig = createForWidgetCode(code)

        /**
         * Codes are matched by equality with WidgetType codes. An unknown or empty code reaches
         * the last branch, so a config is always returned.
         */
        fun createForWidgetCode(widgetCode: String): BatteryCustomConfig {
            return if (widgetCode == WidgetType.XPanel_Expression_12.code || widgetCode == WidgetType.XPanel_Expression_21.code) {
                // Alpha keeps its default of 100 in all three branches.
                BatteryCustomConfig(
                    textColor = ColorBean.fromColor(Color.WHITE),
                    backgroundColor = BackgroundColorChoose.fromRes(
                        android.R.color.transparent
                    )
                )
            } else if (widgetCode == WidgetType.XPanel_Mlik_TEA_BEAR_22.code) {
                // Color.parseColor throws IllegalArgumentException unless the decoded text is a
                // colour string it accepts.
                BatteryCustomConfig(
                    textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode("DnRwDwYEBA=="))),
                    backgroundColor = BackgroundColorChoose.fromRes(
                        R.mipmap.bg_widget_milk_tea_bear_22_1
                    )
                )
            } else {
                // This is the fallback branch: it keeps a transparent background like the
                // expression panels but uses a decoded text colour instead of white.
                BatteryCustomConfig(
                    textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode("DgEFBwEEBA=="))),
                    backgroundColor = BackgroundColorChoose.fromRes(
                        android.R.color.transparent
                    )
                )
            }
        }
    }
}
