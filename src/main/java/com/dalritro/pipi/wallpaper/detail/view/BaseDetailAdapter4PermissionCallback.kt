/*
 * Receives the result of a PermissionUtils request: when granted it passes the wallpaper to the
 * adapter's bridgeChargeSet, and when denied it only shows a short toast and goes no further.
 */
package com.dalritro.pipi.wallpaper.detail.view

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.StringDecoder

internal class BaseDetailAdapter4PermissionCallback(
    private val adapter: BaseDetailAdapter,
    private val bean: WallPaperBean
) : PermissionUtils.SimpleCallback {

    override fun onGranted() {
        adapter.bridgeChargeSet(bean)
    }

    override fun onDenied() {
        ToastUtils.showShort(StringDecoder.decode("xZ6C0o200aGe0bOB14CZ1p6j16y02LSh"))
    }
}
