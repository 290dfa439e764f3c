package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.AppEnum
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 快捷启动宫格小组件的配置：格子里的应用、列数、图标圆角、背景与透明度
 */
@Keep
data class QuickStartGridConfig(
    var appList: List<QuickStartApp4DbBean>,
    var iconColumnNum: IconColumnNumBean,
    var iconCorner: EditConfig.IconCorner = EditConfig.IconCorner(),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromResource(android.R.color.white),
    var alpha: Int = 100
) {
    companion object {
        /** 按小组件尺寸给出默认配置：2x2 可选 3~4 列，4x2 可选 5~6 列，4x4 为 5 列 */
        fun createDefault(itemCode: String): QuickStartGridConfig {
            // Four preset apps fill the first cells in this order. The list is padded to 25, so 21
            // cells start empty. More than 25 presets would give List() a negative size, which
            // throws.
            val apps = listOf(AppEnum.WEI_XIN, AppEnum.DOU_YIN, AppEnum.KUAI_SHOU, AppEnum.WEI_BO)
                .map { QuickStartApp4DbBean(appPackName = it.appPackage, appName = it.appName) }
            // Any code other than the two listed gets the 4x4 default of 5 columns.
            val columns = when (itemCode) {
                WidgetType.Quick_Start_Grid_22.code -> IconColumnNumBean(3, 3, 4)
                WidgetType.Quick_Start_Grid_42.code -> IconColumnNumBean(5, 5, 6)
                else -> IconColumnNumBean(5, 5, 5)
            }
            // The editor shows the first cells of this list, up to 25 (a 4x4 grid of 5 columns):
            // cells past the preset apps start empty.
            return QuickStartGridConfig(apps + List(25 - apps.size) { QuickStartApp4DbBean(appPackName = "", appName = "") }, columns)
        }
    }
}
