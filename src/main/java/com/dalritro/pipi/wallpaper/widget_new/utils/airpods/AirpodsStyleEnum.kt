package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

/** 耳机弹窗的样式，widgetCode 为对应小组件的编号 */
enum class AirpodsStyleEnum(val widgetCode: String)
