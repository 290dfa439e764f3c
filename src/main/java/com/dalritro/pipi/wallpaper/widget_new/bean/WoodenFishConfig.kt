package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig
import unnamed.StringDecoder

@Keep
class WoodenFishConfig(
    var textColor: ColorBean = ColorBean(Color.parseColor(StringDecoder.decode(""))),
    var clickText: EditConfig.CustomText = EditConfig.CustomText(StringDecoder.decode(
        ""
    ), StringDecoder.decode(""), 8),
    var specialEffects: EditConfig.SpecialEffects = EditConfig.SpecialEffects("", 0),
    var autoClick: EditConfig.WoodenFishTappingMethod = EditConfig.WoodenFishTappingMethod(false),
    var sound: EditConfig.WoodenFishSound = EditConfig.WoodenFishSound(WoodenFishSound.Crisp.soundName),
    backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromCode(
        StringDecoder.decode(
            ""
        )
    ),
    alpha: Int = 100
) : CreativityConfig(backgroundColor, alpha) {
    companion object WoodenFishConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun fromItemCode(code: String): WoodenFishConfig = createForCode(code)

        /**
         * Returns the default config for the given widget type code.
         */
        fun createForCode(code: String): WoodenFishConfig {
            return when (code) {
                WidgetType.Creativity_WoodenFish2_22.code,
                WidgetType.Creativity_WoodenFish2_42.code -> {
                    WoodenFishConfig(
                        backgroundColor = BackgroundColorChoose.fromCode(
                            StringDecoder.decode(
                                ""
                            )
                        )
                    )
                }

                else -> {
                    WoodenFishConfig()
                }
            }
        }
    }
}
