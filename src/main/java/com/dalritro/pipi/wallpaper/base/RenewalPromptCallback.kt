package com.dalritro.pipi.wallpaper.base

import unnamed.ResultCallback2

/**
 * 自动续费签约确认后通知发起方支付成功
 */
class RenewalPromptCallback(private val callback: ResultCallback2<Int, Int>?) : () -> Unit {
    override fun invoke() {
        // Reports success with 0. A null callback makes this a no-op.
        callback?.onSuccess(0)
    }
}
