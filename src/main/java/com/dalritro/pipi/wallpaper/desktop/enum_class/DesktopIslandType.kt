package com.dalritro.pipi.wallpaper.desktop.enum_class

/**
 * 灵动岛展示内容：日期或充电
 */
enum class DesktopIslandType {
    /**
     * Declaration order fixes the ordinals: DATE is 0 and CHARGE is 1.
     */
    DATE,
    CHARGE
}
