package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep

/**
 * 每日推荐
 */
@Keep
class HomeDayRecommendInfo {

    var recommendDoc: String = ""

    var dayStr: String = ""

    var renew: Boolean = false
}
