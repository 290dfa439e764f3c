package com.dalritro.pipi.wallpaper.widget_new.custom_view

import androidx.annotation.Keep

/**
 * 快捷启动宫格的列数：curNum 为当前列数，可在 min~max 之间调整
 */
@Keep
data class IconColumnNumBean(var curNum: Int = 4, var min: Int = 3, var max: Int = 4)
