package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum

import unnamed.StringDecoder

@Keep
data class QuickStartBarConfig(
    // Item的配置
    var barItems: List<QuickStartApp4DbBean>,
    // Bar中Item的文本颜色
    var textColor: ColorBean,
    // Bar的背景色
    var backgroundColor: BackgroundColorChoose,
    // 透明度
    var alpha: Int
) {
    companion object QuickStartBarConfigFactory {
        /** The callers ask for the default config under these names too. */
        fun fromItemCode(code: String): QuickStartBarConfig = forWidgetType(code)

        // 按小组件类型返回默认配置
        fun forWidgetType(widgetType: String): QuickStartBarConfig {
            return when {
                widgetType == WidgetType.Quick_Start_Bar_12.code -> {
                    val weCharts = QuickStartApp4DbBean(
                        appPackName = AppEnum.WEI_XIN.appPackage,
                        appName = AppEnum.WEI_XIN.appName

                    )

                    QuickStartBarConfig(
                        barItems = listOf(weCharts),
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                        backgroundColor = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                        alpha = 100
                    )
                }
                widgetType == WidgetType.Quick_Start_Bar_21.code -> {
                    val KuaiShou = QuickStartApp4DbBean(
                        appPackName = AppEnum.KUAI_SHOU.appPackage,
                        appName = AppEnum.KUAI_SHOU.appName

                    )
                    QuickStartBarConfig(
                        barItems = listOf(KuaiShou),
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                        backgroundColor = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                        alpha = 100
                    )
                }
                widgetType == WidgetType.Quick_Start_Bar_22.code -> {
                    val weCharts = QuickStartApp4DbBean(
                        appPackName = AppEnum.WEI_XIN.appPackage,
                        appName = AppEnum.WEI_XIN.appName

                    )
                    val netEasyCloudMusic = QuickStartApp4DbBean(
                        appPackName = AppEnum.WANG_YI_YUN_YIN_YUE.appPackage,
                        appName = AppEnum.WANG_YI_YUN_YIN_YUE.appName
                    )

                    val weiBo = QuickStartApp4DbBean(
                        appPackName = AppEnum.WEI_BO.appPackage,
                        appName = AppEnum.WEI_BO.appName
                    )

                    val list = listOf(
                        weCharts,
                        netEasyCloudMusic,
                        weiBo
                    )
                    QuickStartBarConfig(
                        barItems = list,
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                        backgroundColor = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                        alpha = 100
                    )
                }
                else -> {
                    val weCharts = QuickStartApp4DbBean(
                        appPackName = AppEnum.WEI_XIN.appPackage,
                        appName = AppEnum.WEI_XIN.appName

                    )
                    val netEasyCloudMusic = QuickStartApp4DbBean(
                        appPackName = AppEnum.WANG_YI_YUN_YIN_YUE.appPackage,
                        appName = AppEnum.WANG_YI_YUN_YIN_YUE.appName
                    )

                    val weiBo = QuickStartApp4DbBean(
                        appPackName = AppEnum.WEI_BO.appPackage,
                        appName = AppEnum.WEI_BO.appName
                    )

                    val KuaiShou = QuickStartApp4DbBean(
                        appPackName = AppEnum.KUAI_SHOU.appPackage,
                        appName = AppEnum.KUAI_SHOU.appName

                    )

                    val list = listOf(
                        weCharts,
                        netEasyCloudMusic,
                        weiBo,
                        KuaiShou
                    )
                    QuickStartBarConfig(
                        barItems = list,
                        textColor = ColorBean.fromColor(Color.parseColor(StringDecoder.decode(""))),
                        backgroundColor = BackgroundColorChoose.fromValue(StringDecoder.decode("")),
                        alpha = 100
                    )
                }
            }
        }
    }
}
