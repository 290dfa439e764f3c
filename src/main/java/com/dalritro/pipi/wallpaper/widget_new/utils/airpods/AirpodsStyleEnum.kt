package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

import com.dalritro.pipi.wallpaper.R

/**
 * 耳机弹窗的样式：widgetCode 为对应小组件的编号（同 WidgetType，取种类名），resName 为样式名，
 * recordName 为记录在配置里的名字，resId 为样式的封面图
 */
enum class AirpodsStyleEnum(val widgetCode: String, val resName: String, val recordName: String, val resId: Int) {
    /**
     * Each widgetCode equals its entry name, and resName equals recordName for both styles.
     */
    Airpods_Classic("Airpods_Classic", "classic", "classic", R.mipmap.img_airpods_style_classic),
    Airpods_Simple("Airpods_Simple", "simple", "simple", R.mipmap.img_airpods_style_simple)
}
