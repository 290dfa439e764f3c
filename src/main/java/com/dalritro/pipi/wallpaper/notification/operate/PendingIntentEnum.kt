package com.dalritro.pipi.wallpaper.notification.operate

/**
 * 常驻通知栏各按钮的点击类型，id 作为广播的 extra 值
 */
enum class PendingIntentEnum(val id: Int) {
    /**
     * ids go out as broadcast extras, so they must stay unique and unchanged.
     */
    Sound(1),
    SwitchPreview(2),
    TimeSwitchPreview(3),
    LayoutBackground(4)
}
