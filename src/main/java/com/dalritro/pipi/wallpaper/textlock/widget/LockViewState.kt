package com.dalritro.pipi.wallpaper.textlock.widget

/**
 * 文字锁屏控件回调的状态
 */
enum class LockViewState {
    CLICK_TEXT_CELL,
    CELL_TEXT_CHANGE,
    /**
     * Sent after the first drawing; the second drawing must match it.
     */
    FINISH_DRAW_LINE_FOR_FIRST,
    FINISH_DRAW_LINE_FOR_SECOND,
    ERROR_DRAW_LINE_FOR_SECOND,
    FINISH_UNLOCK,
    ERROR_UNLOCK
}
