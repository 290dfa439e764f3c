package com.dalritro.pipi.wallpaper.widget.bean

import androidx.annotation.Keep

/**
 * 小组件列表：分类与每个分类下的小组件
 */
@Keep
data class WidgetListDto(
    val widgetCategoryList: ArrayList<WidgetCategoryDto>? = arrayListOf(),
    val widgetInfoList: ArrayList<WidgetInfoDto>? = arrayListOf()
)
