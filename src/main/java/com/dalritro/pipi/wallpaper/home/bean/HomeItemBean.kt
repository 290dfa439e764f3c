package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * 首页list的一样item
 */
@Keep
class HomeItemBean {
    var type = 0
    var data: WallPaperBean? = null
    override fun toString(): String {
        return unnamed.StringDecoder.decode("") + type + unnamed.StringDecoder.decode("") + data + ")"
    }
}
