package com.dalritro.pipi.wallpaper.widget_new.utils

/** 摇摇头像小组件可选的预置头像：resName 为记录在配置里的名字，previewResId 为预览图，resId 为摇动时显示的头像图 */
enum class ShakeAvatarEnum(val resName: String, val previewResId: Int, val resId: Int) {
    /**
     * The only avatar, recorded in configs as "type1".
     */
    Type1("type1", 0, 0)
}
