package com.dalritro.pipi.wallpaper.home.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 落地壁纸的元素
 */
@Keep
class LandingElementBean : Serializable {
    var id: Int = 0
    /**
     * imgUrl may be null despite its empty default.
     */
    var imgUrl: String? = ""
}
