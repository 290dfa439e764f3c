package com.dalritro.pipi.wallpaper.timing.operation

/**
 * 通知栏运营入口类型，id 作为广播的 extra 值
 */
enum class OperationType(val id: Int) {
    /**
     * The numeric id, not the ordinal, travels in the broadcast, so ids must stay stable and
     * unique.
     */
    brandNewWallpapers(1),
    dailyRecommendation(2),
    timeWidgets(3),
    iconTimeWidgets(4)
}
