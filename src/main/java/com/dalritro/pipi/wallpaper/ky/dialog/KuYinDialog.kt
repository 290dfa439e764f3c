package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import android.view.ViewGroup
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFullScreenPopupView
import com.dalritro.pipi.wallpaper.ky.KuYinJsInject
import com.dalritro.pipi.wallpaper.ky.KuYinWebView
import com.dalritro.pipi.wallpaper.ky.ResultBean
import unnamed.ApiRequestSender
import unnamed.KuYinListener
import unnamed.ResultCallback

/**
 * 开通酷音弹窗：打开酷音页面，页面回传开通结果后通知成功或失败，关闭页面视为取消
 */
class KuYinDialog(private val activity: Activity, private val callback: ResultCallback) :
    BaseFullScreenPopupView(activity) {

    /**
     * Set once the page reports a result, so onDismiss reports cancel only when the page was
     * closed without one.
     */
    private var finished = false

    override fun getImplLayoutId(): Int = R.layout.layout_kuyin_web_view

    override fun onCreate() {
        super.onCreate()
        val webView = KuYinWebView<Any>(activity)
        (popupImplView as? ViewGroup)?.addView(webView, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        val inject = KuYinJsInject()
        inject.listener = object : KuYinListener {
            override fun onResult(content: String) {
                // Content that can't be parsed becomes null and counts as failure, not as cancel.
                val result = try {
                    GsonUtils.fromJson(content, ResultBean::class.java)
                } catch (e: Exception) {
                    null
                }
                // Work moves to the UI thread. finished must be set before dismiss(), or onDismiss
                // would also call cancel.
                activity.runOnUiThread {
                    finished = true
                    if (result != null && result.result == successResult) callback.success() else callback.fail()
                    dismiss()
                }
            }

            // Closing without a result leaves finished false, so onDismiss calls cancel.
            override fun close() {
                activity.runOnUiThread { dismiss() }
            }
        }
        webView.addJsInterface<Any>(inject, jsName)
        webView.loadUrl(url)
    }

    override fun onDismiss() {
        super.onDismiss()
        if (!finished) callback.cancel()
    }

    companion object {
        private val url = ApiRequestSender.urlOf("ky/page")
        private val jsName = "kuyin"
        private val successResult = "success"
    }
}
