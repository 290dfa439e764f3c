package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep
import java.io.Serializable

/**
 * 会员商品支持的支付渠道
 */
@Keep
class PayChannel : Serializable {
    /**
     * Compared with PayType.code to decide which pay types a product offers.
     */
    var channelCode: Int = 0
    var channelName: String? = ""
}
