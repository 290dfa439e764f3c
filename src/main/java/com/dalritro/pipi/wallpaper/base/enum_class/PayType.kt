package com.dalritro.pipi.wallpaper.base.enum_class

/** 支付渠道 */
enum class PayType(val code: Int, val des: String) {
    /**
     * code and des are fixed per channel: ALI is 1 and WX is 2.
     */
    ALI(1, "ALI"),
    WX(2, "WX")
}
