package com.dalritro.pipi.wallpaper.theme

import androidx.annotation.Keep
import unnamed.TypedItem
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.AuthorBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/**
 * 主题：壁纸、图标、小组件的组合
 */
@Keep
class ThemeBean : BaseBean(), TypedItem {
    var id: Int = 0
    override var itemType: Int = 0
    var themeTitle: String? = ""
    var coverImg: String? = ""
    var usedCountStr: String? = ""
    var vipFeatures: Int = 0
    var author: Author? = null
    var wps: ArrayList<ThemeWallpaperBean>? = null
    var apps: ArrayList<AppInfoBean>? = null
    var widgets: ArrayList<WidgetBean>? = null
    var carousels: ArrayList<PreImgBean>? = null

    /**
     * The numeric id as a string; for example 12 gives "12".
     */
    override fun getExecId(): String = id.toString()

    /**
     * Always null here, whatever author holds.
     */
    override fun getExecAuthorPhoto(): AuthorBean? = null

    override fun getExecVipFeatures(): Int = vipFeatures
}
