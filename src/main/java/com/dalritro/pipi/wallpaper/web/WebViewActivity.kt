package com.dalritro.pipi.wallpaper.web

import android.content.Context
import android.content.Intent
import android.app.Activity
import android.view.View
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.ky.KuYinJsInject
import com.dalritro.pipi.wallpaper.ky.KuYinWebView
import unnamed.ApiRequestSender
import unnamed.KuYinListener

/**
 * 酷音页面：在 KuYinWebView 中打开，页面通过 JS 通知关闭
 */
class WebViewActivity : BaseActivity() {

    private var webView: KuYinWebView<Any>? = null

    override fun createContentView(): View {
        val view = KuYinWebView<Any>(this)
        webView = view
        return view
    }

    override fun initAfterCreate() {
        val inject = KuYinJsInject()
        inject.listener = object : KuYinListener {
            override fun onResult(content: String) {}

            override fun close() {
                // JavaScript interface calls arrive off the UI thread, so finish() is posted to
                // it.
                runOnUiThread { finish() }
            }
        }
        // The interface is added before loadUrl() so the page's first scripts can already call it.
        webView?.addJsInterface<Any>(inject, jsName)
        webView?.loadUrl(url)
    }

    override fun onBackPressed() {
        val view = webView
        // Back moves through the page's own history first, and leaves the activity only from the
        // first page.
        if (view != null && view.canGoBack()) {
            view.goBack()
        } else {
            super.onBackPressed()
        }
    }

    companion object {
        /**
         * Built once, when the companion is first used.
         */
        private val url = ApiRequestSender.urlOf("ky/page")
        private val jsName = "kuyin"

        @JvmStatic
        fun start(context: Context) {
            val intent = Intent(context, WebViewActivity::class.java)
            // Starting an activity from a non-Activity context requires FLAG_ACTIVITY_NEW_TASK.
            if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            context.startActivity(intent)
        }

        @JvmStatic
        fun launch(context: Context) = start(context)
    }
}
