package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 每日推荐列表
 */
@Keep
class DayRecommendListBean : Serializable {
    /**
     * The list stays null until set. Readers must handle both null and empty.
     */
    var list: ArrayList<DayRecommendDetailsBean>? = null
}
