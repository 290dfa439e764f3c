package com.dalritro.pipi.wallpaper.widget_new.custom_enum

import androidx.annotation.Keep

/** 保存在本地的小组件配置 */
@Keep
class WidgetConfig(val widgetIds: ArrayList<Int> = arrayListOf())
