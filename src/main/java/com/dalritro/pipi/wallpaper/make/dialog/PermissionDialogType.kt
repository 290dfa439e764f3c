package com.dalritro.pipi.wallpaper.make.dialog

/**
 * 制作壁纸权限弹框类型：首次申请或已拒绝
 */
enum class PermissionDialogType {
    /**
     * There is no granted state. The dialog only covers asking and denial.
     */
    request,
    reject
}
