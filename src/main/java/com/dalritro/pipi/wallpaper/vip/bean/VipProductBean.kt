/*
 * Describes one VIP product for a typed list, where the constructor's type doubles as the item
 * type. Alongside display strings and flags, it carries its pay channels and a list of discount
 * offers.
 */
package com.dalritro.pipi.wallpaper.vip.bean

import androidx.annotation.Keep
import unnamed.TypedItem

@Keep
class VipProductBean(var type: Int) : TypedItem {

    var freeDay: Int = 0
    var signType: Int = 0
    var isPay4Second: Boolean = false
    var payChannel: ArrayList<PayChannel>? = null
    var supperGood: Boolean = false
    var showGoodsId: String = ""
    var checkStatus: Boolean = false

    /**
     * With no arguments, type is 0.
     */
    constructor() : this(0)

    var discountList: ArrayList<VipRealBean>? = null
    var commodityProperty: String? = ""
    var showGoodsName: String? = ""
    var showAmount: String? = ""
    var discountAmount: DiscountBean? = null
    var showDayAmount: String? = ""
    var showDayAmountStr: String? = ""
    var originAmountDoc: String? = ""
    var originAmount: String? = ""
    var goodsExtDoc: String? = ""
    /**
     * Defaults to 1, while the other integer fields start at 0.
     */
    var freeDayType: Int = 1
    var commodityAttention: String? = ""
    var showDoc: String? = ""


    /**
     * Reads the mutable type on each access, so changing type later also changes the item type.
     */
    override val itemType: Int
        get() = type
}
