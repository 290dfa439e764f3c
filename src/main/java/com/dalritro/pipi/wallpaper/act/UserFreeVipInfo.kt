/*
 * Tracks a user's free-VIP progress: how many wallpapers are set against how many are needed, plus
 * a countdown, with @Keep preserving the fields.
 */
package com.dalritro.pipi.wallpaper.act

import androidx.annotation.Keep
import unnamed.StringDecoder

@Keep
class UserFreeVipInfo {
    /**
     *活动标题
     */
    var title: String = ""

    /**
     *已成功设置壁纸的数量
     */
    var alreadySetCount = 0

    /**
     *需要成功设置壁纸的数量
     */
    var needSetCount = 0

    /**
     *活动倒计时
     */
    var countdownTime: Long = 0

    /**
     * Prints needSetCount before alreadySetCount, not in declaration order.
     */
    override fun toString(): String {
        return "${StringDecoder.decode("eEJQRXdGUVRnXkFkX1NYGUBdRV1SDAo=")}$title${StringDecoder.decode("Ch0VWVRRUGJUQ3JCRFtDDA==")}$needSetCount${StringDecoder.decode("ARFUW0NRVVVIZFRZclpCX0AJ")}$alreadySetCount${StringDecoder.decode("ARFWWERaQFVeQF95WFhSDA==")}$countdownTime)"
    }
}
