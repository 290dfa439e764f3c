package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.magic.element.ElementBean

import unnamed.StringDecoder
import unnamed.TypedItem

/**
 * 自定义壁纸bean
 */
@Keep
class MagicBean(var type: Int=0) : BaseBean(), TypedItem {

    override val itemType: Int
        get() = type
    override fun getExecId(): String {
        return id.toString()
    }

    override fun getExecAuthorPhoto(): AuthorBean? {
        return null
    }

    override fun getExecVipFeatures(): Int {
        return vipFeatures
    }
    override fun toString(): String {
        return StringDecoder.decode("") + type +
                StringDecoder.decode("") + auhor +
                StringDecoder.decode("") + downloadCount +
                StringDecoder.decode("") + elementGroup +
                StringDecoder.decode("") + id +
                StringDecoder.decode("") + likeCount +
                StringDecoder.decode("") + previewImage +
                StringDecoder.decode("") + sourceImage +
                StringDecoder.decode("") + size +
                StringDecoder.decode("") + vipFeatures +
                StringDecoder.decode("") + wallpaperName +
                StringDecoder.decode("") + userMake +
                StringDecoder.decode("") + make + ")"
    }

    /**
     * 作者
     */
    var auhor: String? = null
    /**
     * 下载次数
     */
    var downloadCount = 0
    /**
     * 元素组
     */
    var elementGroup = ArrayList<ElementBean>()
    /**
     * 壁纸id
     */
    var id = 0
    /**
     * 喜欢次数
     */
    var likeCount = 0

    var previewImage: String? = null
    var sourceImage: String? = null
    /**
     * 壁纸大小
     */
    var size = 0
    /**
     * 是否VIP
     */
    var vipFeatures = 0
    var wallpaperName: String? = null
    /**
     * 壁纸用户自定义壁纸 true-是 false-否
     */
    var userMake = false
    /**
     * 壁纸自制壁纸 false-否，true-是
     */
    val make = false


}
