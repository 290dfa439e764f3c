/*
 * Maps a list ad type to a WallPaperBean by implementing the function type itself, so this object
 * can be passed wherever a (ListAdType) -> WallPaperBean is expected.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

object WallpaperListFragmentPerformHomeTabListData2 : (ListDataHelper.ListAdType) -> WallPaperBean {
    override fun invoke(type: ListDataHelper.ListAdType): WallPaperBean {
        // BANNER_FIXED_AD gives type 9, BANNER_N21_AD gives type 10, and any other ad type gives a
        // default bean.
        return when (type) {
            ListDataHelper.ListAdType.BANNER_FIXED_AD -> {
                WallPaperBean(type = 9)
            }
            ListDataHelper.ListAdType.BANNER_N21_AD -> {
                WallPaperBean(type = 10)
            }
            else -> WallPaperBean()
        }
    }
}
