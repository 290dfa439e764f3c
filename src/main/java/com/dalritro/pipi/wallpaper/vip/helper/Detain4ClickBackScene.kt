package com.dalritro.pipi.wallpaper.vip.helper

/**
 * 会员页挽留流程的结果：关闭、支付成功、支付失败
 */
enum class Detain4ClickBackScene {
    CLOSE,
    PAY_SUCCESSFUL,
    PAY_FAIL
}
