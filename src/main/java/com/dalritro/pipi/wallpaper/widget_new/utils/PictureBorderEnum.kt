package com.dalritro.pipi.wallpaper.widget_new.utils

/** 相框小组件可选的边框：borderName 为显示名，recordName 为记录在配置里的名字，previewResId 为预览图 */
enum class PictureBorderEnum(val borderName: String, val recordName: String, val previewResId: Int)
