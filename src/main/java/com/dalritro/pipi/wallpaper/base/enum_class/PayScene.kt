package com.dalritro.pipi.wallpaper.base.enum_class

/** 发起支付的场景 */
enum class PayScene {
    /** 开通会员页 */
    PAY_VIEW,
    /** 开通会员弹窗 */
    PAY_DIALOG,
    /** 单次购买 */
    SINGLE_PAY;

    /** 上报用的场景名 */
    val info: String get() = name
}
