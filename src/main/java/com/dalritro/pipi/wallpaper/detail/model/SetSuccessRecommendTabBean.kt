package com.dalritro.pipi.wallpaper.detail.model

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 设置成功推荐弹框的 tab
 */
@Keep
class SetSuccessRecommendTabBean : Serializable {
    /**
     * Fields start as empty strings but are nullable, so readers still check for null.
     */
    var tabCode: String? = ""
    var tabName: String? = ""
}
