package com.dalritro.pipi.wallpaper.widget_new.bean

import android.graphics.Color
import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 简约天气小组件的配置：地区（来源 0 为未设置，按定位取）、文字颜色、背景与透明度
 */
@Keep
data class XPanelSimpleWeatherConfig(
    var customArea: EditConfig.CustomAreaWeather,
    var textColor: ColorBean = ColorBean.of(Color.WHITE),
    var backgroundColor: BackgroundColorChoose = BackgroundColorChoose.fromResource(android.R.color.black),
    var alpha: Int = 100
) {
    companion object {
        /**
         * Starts with an empty location (names empty, coordinates 0.0), which counts as an unset
         * area; white text on a black, fully opaque background.
         */
        fun fromItemCode(itemCode: String): XPanelSimpleWeatherConfig = XPanelSimpleWeatherConfig(
            EditConfig.CustomAreaWeather(
                LocationBean(latitude = 0.0, longitude = 0.0, province = "", city = "", district = "")
            )
        )
    }
}
