package com.dalritro.pipi.wallpaper.magic.element

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 魔法壁纸的素材
 */
@Keep
class ElementBean : Serializable {
    /**
     * Defaults are "", but both fields accept null.
     */
    var materialNo: String? = ""
    var imgUrl: String? = ""
}
