package com.dalritro.pipi.wallpaper.vip.dialog

import unnamed.LoginCallback

/**
 * @des：登录回调
 */
class OpenVipLoginCallback(private val callback: () -> Unit) : LoginCallback {

    override fun onSuccess(data: Any?) {
        callback()
    }

    override fun onFailed() {
    }
}
