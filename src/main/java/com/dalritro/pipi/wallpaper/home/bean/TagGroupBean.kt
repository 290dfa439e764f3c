package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import unnamed.TypedItem

@Keep
class TagGroupBean(override val itemType: Int=0) : TypedItem {
    var id = 0
    var name: String? = ""
    var list: ArrayList<WallPaperBean>? = null
}
