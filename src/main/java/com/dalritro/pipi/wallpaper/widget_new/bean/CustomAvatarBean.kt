package com.dalritro.pipi.wallpaper.widget_new.bean

import androidx.annotation.Keep
import unnamed.TypedItem

@Keep
open class CustomAvatarBean(
    var filePath: String = "",
    var resName: String = "",
    var resId: Int = 0,
    override var itemType: Int
): TypedItem {

    /**
     * 设置该item为空，不显示任何头像
     */
    fun disable() {
        itemType = -1
        filePath = ""
        resName = ""
    }

    /**
     * 设置该item为图片资源
     */
    fun picture(filePath: String) {
        itemType = 0
        this.filePath = filePath
        this.resName = ""
    }

    /**
     * 设置该item为其他资源
     */
    fun otherResource(resName: String) {
        itemType = 1
        this.filePath = ""
        this.resName = resName
    }

}
