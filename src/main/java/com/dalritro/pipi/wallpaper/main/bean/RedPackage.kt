package com.dalritro.pipi.wallpaper.main.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 红包
 */
@Keep
class RedPackage : Serializable {
    /**
     * Amount is kept as text, not as a number.
     */
    var amount: String? = ""
    var redPackageDes: String? = ""
}
