/*
 * Holds one serialisable wallpaper entry of a theme; through ExecBean it exposes wpId as a string,
 * reports no VIP features and no author photo.
 */
package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep

import com.dalritro.pipi.wallpaper.home.bean.AuthorBean

import java.io.Serializable

import unnamed.ExecBean

@Keep
class ThemeWallpaperBean(
    var wpId: Int = 0,     // 壁纸id
    var wpType: Int = 0,
    var wpUrl: String = "", //	壁纸地址
    var coverUrl: String? = "", //详情封面地址
) : Serializable, ExecBean {

    var isCustom: Boolean = false

    /**
     * For example, wpId 42 yields "42".
     */
    override fun getExecId(): String = wpId.toString()

    override fun getExecVipFeatures(): Int = 0

    override fun getExecAuthorPhoto(): AuthorBean? = null


}
