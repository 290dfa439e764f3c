package com.dalritro.pipi.wallpaper.widget_new.utils

/** 智能面板可选的预置头像：resName 为记录在配置里的名字，resId 为头像图 */
enum class CustomAvatarEnum(val resName: String, val resId: Int) {
    /**
     * The only avatar, recorded in configs as "default".
     */
    Default("default", 0)
}
