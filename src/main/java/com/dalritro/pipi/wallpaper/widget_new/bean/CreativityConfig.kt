package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.StringDecoder

@Keep
open class CreativityConfig(//不需要字体
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
    var alpha: Int = 100
) {

    companion object CreativityConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun create(code: String): CreativityConfig = forWidgetCode(code)
        fun createDefault(code: String): CreativityConfig = forWidgetCode(code)
        fun fromItemCode(code: String): CreativityConfig = forWidgetCode(code)

        fun forWidgetCode(code: String): CreativityConfig {
            return when (code) {
                WidgetType.Creativity_Fan3_22.code -> CreativityConfig(BackgroundColorChoose.原片(R.mipmap.img_widget_creativity_fan3_22_1))
                WidgetType.Creativity_Fan2_22.code -> CreativityConfig(BackgroundColorChoose.原片(R.mipmap.img_widget_creativity_fan2_22_1))
                WidgetType.Creativity_Record1_22.code -> CreativityConfig(BackgroundColorChoose.原片(R.mipmap.img_widget_creativity_record1_22_1))
                WidgetType.Creativity_FlyingSpaceman_22.code -> CreativityConfig(BackgroundColorChoose.原片(android.R.color.transparent))
                WidgetType.Creativity_FerrisWheel_22.code -> CreativityConfig(BackgroundColorChoose.原片(R.mipmap.bg_widget_creativity_ferriswheel_22_2))
                WidgetType.Creativity_AirConditioner_22.code,
                WidgetType.Creativity_AirConditioner_42.code -> CreativityConfig(BackgroundColorChoose.原片(android.R.color.transparent))
                else -> {
                    CreativityConfig(BackgroundColorChoose.原片(R.mipmap.img_widget_creativity_fan1_22_1))
                }
            }
        }
    }

}
