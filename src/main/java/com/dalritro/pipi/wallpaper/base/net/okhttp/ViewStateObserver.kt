/*
 * Maps network states onto a state view: loading shows loading, success shows normal content and
 * error shows the error view; any other state changes nothing.
 */
package com.dalritro.pipi.wallpaper.base.net.okhttp

import com.dalritro.pipi.wallpaper.base.net.okhttp.interfaces.ViewState
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkObserver
import com.dalritro.pipi.wallpaper.base.net.retrofit.callback.NetworkState
import java.lang.ref.WeakReference
import unnamed.StateView

/**
 * 状态视图监听
 */
class ViewStateObserver(view: StateView) : NetworkObserver<NetworkState> {
    /**
     * Weak so the observer never keeps the view alive; once the view is collected, updates are
     * dropped.
     */
    private val viewRef = WeakReference(view)

    override fun onChanged(value: NetworkState) {
        val stateView = viewRef.get() ?: return
        when (value) {
            NetworkState.LOADING -> {
                stateView.setViewState(ViewState.LOADING)
            }
            NetworkState.SUCCESS -> {
                stateView.setViewState(ViewState.NORMAL)
            }
            NetworkState.ERROR -> {
                stateView.setViewState(ViewState.ERROR)
            }
            else -> {}
        }
    }
}
