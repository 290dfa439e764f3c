package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 热门推荐
 */
@Keep
class PopularRecommendBean : Serializable {
    /**
     * The list stays null until set. Readers must handle both null and empty.
     */
    var wallpaperList: ArrayList<WallPaperBean>? = null
}
