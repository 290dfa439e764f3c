package com.dalritro.pipi.wallpaper.base.enum_class

/** 支付渠道 */
enum class PayType {
    ALI,
    WX
}
