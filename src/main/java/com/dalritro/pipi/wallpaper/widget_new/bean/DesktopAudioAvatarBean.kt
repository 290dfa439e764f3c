/*
 * Holds the avatar or picture choice for the desktop audio widget, and itemType tags the mode: 0
 * is a picture, 1 a default avatar, 2 another resource and -1 disabled. Each switch method sets
 * the type and rewrites both path fields to match it.
 */
package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.TypedItem

/**
 * 形象或者图片配置
 */
@Keep
class DesktopAudioAvatarBean(
    var filePath: String = "",
    var resName: String = "",
    override var itemType: Int
) : TypedItem {


    /**
     * 切换为图片
     */
    fun picture(filePath: String) {
        itemType = 0
        this.filePath = filePath
        this.resName = ""
    }

    /**
     * 切换为默认头像
     */
    fun defaultAvatar(filePath: String, resName: String) {
        itemType = 1
        this.filePath = filePath
        this.resName = resName
    }

    /**
     * 禁用
     */
    fun disable() {
        // Only the type changes here, so filePath and resName keep whatever the previous mode
        // stored.
        itemType = -1
    }

    /**
     * 切换为其它资源
     */
    fun otherResource(resName: String) {
        itemType = 2
        this.filePath = ""
        this.resName = resName
    }
}
