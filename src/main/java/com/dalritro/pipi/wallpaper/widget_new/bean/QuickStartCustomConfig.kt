package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean

import unnamed.StringDecoder

@Keep
data class QuickStartCustomConfig(
    // 文本颜色
    var textColor: ColorBean,
    // 背景颜色
    var backgroundColor: BackgroundColorChoose,
    // 透明度
    var alpha: Int
) {
    companion object QuickStartCustomConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun defaultFor(code: String): QuickStartCustomConfig = forWidgetType(code)
        fun createForCode(code: String): QuickStartCustomConfig = forWidgetType(code)

        // 按小组件类型返回默认配置
        fun forWidgetType(widgetType: String): QuickStartCustomConfig {
            return when {
                widgetType == WidgetType.Quick_Start_Alipay_22.code || widgetType == WidgetType.Quick_Start_Alipay_42.code || widgetType == WidgetType.Quick_Start_Alipay_44.code -> {

                    QuickStartCustomConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromValue(
                            StringDecoder.decode("")),
                        alpha = 100
                    )
                }
                widgetType == WidgetType.Quick_Start_WeChat_22.code || widgetType == WidgetType.Quick_Start_WeChat_42.code || widgetType == WidgetType.Quick_Start_WeChat_44.code -> {
                    QuickStartCustomConfig(
                        textColor = ColorBean.fromColor(Color.WHITE),
                        backgroundColor = BackgroundColorChoose.fromValue(
                            StringDecoder.decode("")
                        ),
                        alpha = 100
                    )
                }
                else -> {
                    QuickStartCustomConfig(
                        textColor = ColorBean.fromColor(Color.BLACK),
                        backgroundColor = BackgroundColorChoose.fromValue(
                            StringDecoder.decode("")),
                        alpha = 100
                    )
                }
            }
        }
    }
}
