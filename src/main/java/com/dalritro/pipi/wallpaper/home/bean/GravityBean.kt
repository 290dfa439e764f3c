package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

import java.util.ArrayList

import unnamed.TypedItem

@Keep
class GravityBean(var type: Int = 0) : BaseBean(), TypedItem {

    var id: Int = 0

    var downloadCount: Int = 0

    var likeCount: Int = 0

    var previewImage: String? = null

    var size: Long = 0

    var wallpaperName: String? = null

    var depth: Int = 0

    var imageGroup: ArrayList<GravityGroup>? = null

    var maskAble: Boolean = false

    var sourceType: Int = 0

    var xlist: ArrayList<Float>? = null

    var vipFeatures = 0
        private set

    var fm = true

    var mb = false

    override val itemType: Int
        get() = type

    override fun getExecId(): String = id.toString()

    override fun getExecVipFeatures(): Int = vipFeatures

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun toString(): String {
        return unnamed.StringDecoder.decode("") + type + unnamed.StringDecoder.decode("") + id + unnamed.StringDecoder.decode("") + depth + unnamed.StringDecoder.decode("") + downloadCount + unnamed.StringDecoder.decode("") + likeCount + unnamed.StringDecoder.decode("") + previewImage + unnamed.StringDecoder.decode("") + size + unnamed.StringDecoder.decode("") + wallpaperName + unnamed.StringDecoder.decode("") + imageGroup + unnamed.StringDecoder.decode("") + maskAble + unnamed.StringDecoder.decode("") + sourceType + unnamed.StringDecoder.decode("") + xlist + unnamed.StringDecoder.decode("") + fm + unnamed.StringDecoder.decode("") + mb + unnamed.StringDecoder.decode("") + vipFeatures + ")"
    }

}
