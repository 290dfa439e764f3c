/*
 * A full-screen popup that sends one tracking event when it is created and then wires two image
 * buttons. Each button sends a click event with its own label and then dismisses the dialog. The
 * exchange button also starts the exchange flow through DialogHelper with the application context.
 * Views are looked up through findCachedView, which fills a per-dialog cache lazily; onDestroy
 * empties that cache.
 */
package com.dalritro.pipi.wallpaper.mission.integral

import android.app.Activity
import android.view.View
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import unnamed.DialogHelper
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 积分弹窗
 */
class MoveIntegralDialog(var mContext: Activity) : BaseFullScreenPopupView(mContext) {
    /**
     * Maps a view id to its view. Only non-null results are stored, so an id that is not in the
     * layout is searched again on every call.
     */
    private val viewCache = mutableMapOf<Int, View?>()

    override fun onCreate() {
        super.onCreate()
        reportExposure()
        bindClickListeners()
    }

    /**
     * Uses the same event name and first two parameters as reportClick. It passes a type instead
     * of a text, so the third parameter keeps its default.
     */
    private fun reportExposure() {
        // 第三个参数使用默认值
        EventTracker2.track(StringDecoder.decode("QF5XXl1Ra0FeXl9Z"), EventTracker2.buildParams(StringDecoder.decode("ypaO0ruc05ae0rmr14GM1L6cAB8H"), StringDecoder.decode("ypaa0rmy0oWK0ruF1ImO1p6j"), type = StringDecoder.decode("y6qo0rS9")))
    }

    /**
     * Both views are cast to ImageView. If a lookup returns null or a view of another type, the
     * cast throws during onCreate.
     */
    private fun bindClickListeners() {
        (findCachedView(R.id.exchange) as ImageView).setOnClickListener { onExchangeClick(it) }
        (findCachedView(R.id.close) as ImageView).setOnClickListener { onCloseClick(it) }
    }

    private fun onExchangeClick(v: View) {
        reportClick(StringDecoder.decode("yL+O0rSl0ryT"))
        DialogHelper.startExchange(mContext.applicationContext)
        dismissDialog()
    }

    private fun onCloseClick(v: View) {
        reportClick(StringDecoder.decode("yLSG3qaZ"))
        dismissDialog()
    }

    private fun reportClick(text: String) {
        EventTracker2.track(StringDecoder.decode("QF5XXl1Ra0FeXl9Z"), EventTracker2.buildParams(StringDecoder.decode("ypaO0ruc05ae0rmr14GM1L6cAB8H"), StringDecoder.decode("ypaa0rmy0oWK0ruF1ImO1p6j"), text, StringDecoder.decode("yrOM0raP")))
    }

    override fun onDestroy() {
        // Drops the cached views. The next findCachedView call fills the cache again from
        // findViewById.
        viewCache.clear()
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_move_integral
    }

    override fun findCachedView(id: Int): View? {
        val cached = viewCache[id]
        // Null is never stored, so a null here only means this id has not been found yet.
        if (cached != null) return cached
        val v = findViewById<View>(id) ?: return null
        viewCache[id] = v
        return v
    }
}
