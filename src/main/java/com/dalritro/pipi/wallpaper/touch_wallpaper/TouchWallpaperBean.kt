/*
 * Describes a touch wallpaper whose image group supplies a cover from the first image and a
 * background from the second. Its id and VIP feature value are handed to BaseBean through the
 * overridden getters.
 */
package com.dalritro.pipi.wallpaper.touch_wallpaper

import androidx.annotation.Keep
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.BigImageBean

@Keep
class TouchWallpaperBean : BaseBean() {
    var imageGroup: ArrayList<BigImageBean>? = null
    var id: String = ""
    var wallpaperName: String = ""
    var previewImage: String? = ""
    var vipFeatures: Int = 0
    override fun getExecId(): String {
        return id
    }

    override fun getExecVipFeatures(): Int {
        return vipFeatures
    }

    /**
     * 获取 背景图（第二张图）
     */
    val bgUrl: String
        get() = (if (imageGroup?.size ?: 0 >= 2) {
            // With fewer than two images or a null list, the result is an empty string; a null
            // imgUrl also becomes an empty string.
            imageGroup?.get(1)?.imgUrl
        } else {
            ""
        }) ?: ""

    /**
     * 获取 封面图（第一张图）
     */
    val coverUrl: String
        get() = (if (imageGroup?.size?: 0 >= 1) {
            // An empty or null list, or a null first imgUrl, yields an empty string.
            imageGroup?.get(0)?.imgUrl
        } else {
            ""
        }) ?: ""
}
