/*
 * Network-state observer that dismisses its loading dialog once a request ends in success or
 * error.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import android.app.Dialog
import android.content.Context
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState
import java.lang.ref.WeakReference

/**
 * 加载框监听
 */
class LoadDialogObserver(context: Context) :
    NetworkObserver<NetworkState> {
    /**
     * Held weakly so the observer doesn't keep the context alive; once it is collected, every
     * state change is ignored.
     */
    private val contextRef = WeakReference(context)
    private var loadingDialog: Dialog? = null

    override fun onChanged(value: NetworkState) {
        contextRef.get() ?: return
        when (value) {
            NetworkState.SUCCESS, NetworkState.ERROR -> {
                //隐藏加载框
                loadingDialog?.dismiss()
            }
            else -> {}
        }
    }
}
