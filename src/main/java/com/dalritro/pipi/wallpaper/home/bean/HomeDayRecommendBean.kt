package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 首页每日推荐
 */
@Keep
class HomeDayRecommendBean : Serializable {
    /**
     * Both fields stay null until filled, and either may be missing.
     */
    var info: HomeDayRecommendInfo? = null
    var list: ArrayList<WallPaperBean>? = null
}
