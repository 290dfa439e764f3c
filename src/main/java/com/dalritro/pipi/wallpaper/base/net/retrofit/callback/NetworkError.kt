package com.dalritro.pipi.wallpaper.base.net.retrofit.callback

/**
 * 网络请求或下载的失败，cause 为失败的原因
 */
class NetworkError(val cause: Throwable)
