package com.dalritro.pipi.wallpaper.textlock.widget

/**
 * 文字锁屏格子文字的样式
 */
enum class TextLockStyle(val code: Int) {
    /**
     * TextLockerView always passes NORMAL's code to the cell text renderer.
     */
    NORMAL(0),
    RESET(1)
}
