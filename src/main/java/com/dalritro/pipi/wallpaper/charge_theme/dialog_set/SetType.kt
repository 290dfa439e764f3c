package com.dalritro.pipi.wallpaper.charge_theme.dialog_set

/**
 * 设置弹框的选择结果：看广告解锁、开通会员解锁、取消
 */
enum class SetType {
    /**
     * The lowercase names are the constant names as written, so name() returns them unchanged.
     */
    watchAd,
    vipUnlock,
    cancel
}
