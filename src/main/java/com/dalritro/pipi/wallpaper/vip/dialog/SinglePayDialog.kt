package com.dalritro.pipi.wallpaper.vip.dialog

/**
 * 单次购买：SinglePayConfirmDialog 用它的场景区分从哪里发起购买
 */
class SinglePayDialog {

    /** 发起单次购买的场景 */
    enum class Scene {
        SINGLE_PAY,
        DETAIL,
        MULTICLASS_WALLPAPER
    }
}
