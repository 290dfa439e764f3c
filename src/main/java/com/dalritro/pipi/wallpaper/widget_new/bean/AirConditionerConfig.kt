/*
 * Adds an effect flag to the shared CreativityConfig background and alpha. By default the effect
 * is off, the background is the bg_widget_crativity_shake_avatar_1 image and alpha is 100.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose

@Keep
class AirConditionerConfig(
    var effect: Boolean = false,
    backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromRes(R.mipmap.bg_widget_crativity_shake_avatar_1),
    alpha: Int = 100
) :
    CreativityConfig(backgroundColor, alpha) {
    companion object {
        /** The callers ask for the default config under these names too. */
        fun create(code: String): AirConditionerConfig = createDefault(code)

        /**
         * The widget code is ignored; every code gets the same default config.
         */
        fun createDefault(widgetCode: String): AirConditionerConfig {
            return AirConditionerConfig()
        }
    }
}
