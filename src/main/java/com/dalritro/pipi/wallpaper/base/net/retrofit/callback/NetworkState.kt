package com.dalritro.pipi.wallpaper.base.net.retrofit.callback

/**
 * 一次网络请求所处的状态
 */
enum class NetworkState {
    /**
     * Only three states exist, and a when over this enum must cover all of them.
     */
    LOADING,
    SUCCESS,
    ERROR
}
