/*
 * Runs for a failed download: it shows a short toast, then hides the adapter's download progress
 * so it does not stay on screen.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.ToastUtils
import unnamed.StringDecoder

internal class BaseDetailAdapterExecuteDownloadOnError(
    private val adapter: BaseDetailAdapter
) : () -> Unit {

    override fun invoke() {
        ToastUtils.showShort(StringDecoder.decode("yYm+34yJ0ZWA34WI"))
        adapter.hideDownloadProgressBridge()
    }
}
