package com.dalritro.pipi.wallpaper.textlock.widget

/**
 * 文字锁屏控件的模式
 */
enum class LockViewMode {
    INPUT_TEXT,
    DRAW_LINE,
    UNLOCK,
    /**
     * In CLOSE mode TextLockerView ignores touches and returns false.
     */
    CLOSE
}
