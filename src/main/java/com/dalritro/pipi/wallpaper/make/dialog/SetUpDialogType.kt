package com.dalritro.pipi.wallpaper.make.dialog

/**
 * 制作壁纸设置结果弹框类型
 */
enum class SetUpDialogType {
    /**
     * Only two outcomes, with no pending or cancelled state.
     */
    success,
    failure
}
