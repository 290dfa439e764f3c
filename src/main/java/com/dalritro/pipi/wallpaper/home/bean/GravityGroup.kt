package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 重力壁纸的一层图片
 */
@Keep
class GravityGroup : Serializable {
    /**
     * imgUrl and maskUrl may be null despite their empty defaults.
     */
    var imgUrl: String? = ""
    var index: Int = 0
    var maskUrl: String? = ""
}
