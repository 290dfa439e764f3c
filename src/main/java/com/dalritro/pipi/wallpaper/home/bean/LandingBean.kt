package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean

import java.util.ArrayList

import unnamed.TypedItem

@Keep
class LandingBean(var type: Int = 0) : BaseBean(), TypedItem {

    var auhor: String? = null

    var downloadCount: Int = 0

    var id: Int = 0

    var likeCount: Int = 0

    var previewImage: String? = null

    var size: Int = 0

    var sourceImage: String? = null

    var wallpaperName: String? = null

    var userMake: Boolean = false

    var make: Boolean = false
        private set

    var vipFeatures = 0


    /**
     * 元素组
     *
     */
    var elementGroup: ArrayList<LandingElementGroupBean> = ArrayList()

    override val itemType: Int
        get() = type

    override fun getExecId(): String = id.toString()

    override fun getExecVipFeatures(): Int = vipFeatures

    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun toString(): String {
        return unnamed.StringDecoder.decode("") + type + unnamed.StringDecoder.decode("") + auhor + unnamed.StringDecoder.decode("") + downloadCount + unnamed.StringDecoder.decode("") + elementGroup + unnamed.StringDecoder.decode("") + id + unnamed.StringDecoder.decode("") + likeCount + unnamed.StringDecoder.decode("") + previewImage + unnamed.StringDecoder.decode("") + sourceImage + unnamed.StringDecoder.decode("") + size + unnamed.StringDecoder.decode("") + vipFeatures + unnamed.StringDecoder.decode("") + wallpaperName + unnamed.StringDecoder.decode("") + userMake + unnamed.StringDecoder.decode("") + make + ")"
    }
}
