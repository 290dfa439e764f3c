/*
 * Gives the same mapping as WallpaperListFragmentPerformHomeTabListData2: the object is itself a
 * (ListAdType) -> WallPaperBean function, returning type 9 for BANNER_FIXED_AD, type 10 for
 * BANNER_N21_AD and a default bean otherwise.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

object WallpaperListFragmentPerformHomeTabListDataChangeData2AdList2 : (ListDataHelper.ListAdType) -> WallPaperBean {
    override fun invoke(type: ListDataHelper.ListAdType): WallPaperBean {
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
