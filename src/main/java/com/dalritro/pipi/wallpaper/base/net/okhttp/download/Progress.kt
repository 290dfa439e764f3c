package com.dalritro.pipi.wallpaper.base.net.okhttp.download

/**
 * 下载进度：state 0 等待/开始，1 已连接，2 暂停，3 下载中，4 失败，5 完成；soFar/total 为已下载与总字节数
 */
class Progress {
    /**
     * Byte counts start at 0. Divide soFar by total only when total is above 0.
     */
    var state = 0
    var soFar = 0L
    var total = 0L
}
