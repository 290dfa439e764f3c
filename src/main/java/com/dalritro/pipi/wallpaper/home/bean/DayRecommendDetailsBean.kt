package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.util.ArrayList

import unnamed.TypedItem

@Keep
class DayRecommendDetailsBean(var type: Int = 0) : TypedItem {

    var yyyyStr: String? = null
        private set
    var mmStr: String? = null
        private set
    var ddStr: String? = null
        private set
    var dayStr: String? = null
    var tagDes: String? = null
    var wallpaperList: ArrayList<WallPaperBean>? = null

    override val itemType: Int
        get() = type
}
