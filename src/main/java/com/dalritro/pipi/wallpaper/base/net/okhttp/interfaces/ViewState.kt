package com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces

/**
 * 状态视图显示的状态
 */
enum class ViewState {
    /**
     * Only three states exist, and a when over this enum must cover all of them.
     */
    NORMAL,
    LOADING,
    ERROR
}
