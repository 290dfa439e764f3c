/*
 * Holds one discount offer for a product, with its amounts kept as strings and a numeric discount
 * id.
 */
package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep

@Keep
class VipRealBean {
    //商品id
    var actualGoodsId: String = ""

    //实际支付价格
    var actualAmount: String = ""

    //减免金额
    var discountAmount: String = ""

    //折扣文案
    var discountDoc: String = ""

    var discountId: Int = 0
}
