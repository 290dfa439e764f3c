package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import unnamed.StringDecoder

/**
 * 页面小部件用户自定义配置数据
 * [widget-new] 小部件数据类，用于保存用户自定义的配置数据
 */

/**
 * 日历小部件
 */
@Keep
data class CalendarCustomConfig(
    var textColor: ColorBean,
    var backgroundColor: BackgroundColorChoose,
    var alpha: Int// 透明度
) {


    companion object CalendarConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun createDefault(code: String): CalendarCustomConfig = forWidgetCode(code)
        fun fromJson(code: String): CalendarCustomConfig = forWidgetCode(code)

        fun forWidgetCode(code: String): CalendarCustomConfig {
            return when (code) {
                WidgetType.Calendar_Regular_1.code ->
                    CalendarCustomConfig(
                        ColorBean.原色(Color.parseColor(StringDecoder.decode(""))),
                        BackgroundColorChoose.原片(R.mipmap.bg_widget_non_mainstream_red_22_1),
                        100
                    )
                WidgetType.Calendar_Regular_2.code ->
                    CalendarCustomConfig(
                        ColorBean.原色(Color.parseColor(StringDecoder.decode(""))),
                        BackgroundColorChoose.原片(R.mipmap.bg_widget_cute_clouds_22_1),
                        100
                    )
                else -> CalendarCustomConfig(
                    ColorBean.原色(Color.BLACK),
                    BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                    100
                )
            }
        }
    }
}
