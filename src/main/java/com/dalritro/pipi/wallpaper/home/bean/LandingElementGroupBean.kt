package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import java.io.Serializable
import java.util.ArrayList

/**
 * 元素组
 *
 */
@Keep
class LandingElementGroupBean : Serializable {
    var groupName: String? = null
    var imgUrl: String? = null
    var groupCode: String? = null
    var elements: ArrayList<LandingElementBean> = ArrayList()
    var elementTotal: Int = 0
}
