package com.dalritro.pipi.wallpaper.charge_theme

import androidx.annotation.Keep
import kotlinx.serialization.Serializable

/**
 * 充电主题：充电动画（lottie）、背景视频和提示音
 */
@Keep
@Serializable
class ChargeAnimBean : java.io.Serializable {
    var id: Int = 0
    var themeTitle: String? = ""
    var chargeText: String? = ""
    var coverImg: String? = ""
    var bgUrl: String? = ""
    var lottieJsonUrl: String? = ""
    var vipFeatures: Int = 0
    var tone: Tone? = null

    /** 充电提示音 */
    @Keep
    @Serializable
    class Tone : java.io.Serializable {
        var resourceUrl: String? = ""
    }
}
