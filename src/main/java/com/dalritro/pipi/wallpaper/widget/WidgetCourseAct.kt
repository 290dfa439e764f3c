package com.dalritro.pipi.wallpaper.widget

import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import kotlinx.android.synthetic.main.activity_widget_course.*
import unnamed.AppHolder
import unnamed.JsBridge
import unnamed.StringDecoder.decode

class WidgetCourseAct : BaseActivity() {

    var jsBridgeName: String = decode("TEFFYFhQU1RF")

    var onlineUrl: String = decode("RUVBR0IOGx5FUkJZWFtZH15dVVhWX0lYVFkfV1oe")
    var offlineUrl: String = decode("RUVBR0IOGx5YWV8AUEVeH15dVVhWX0lYVFkfV1oe")
    var pageUrl: String =
        decode("RF9bWEdVQFQcUUNCX0FSX1AZQlRFR0RSUBhGVVhdQVZBSEMaQVhQUV5lQkVCQ1xWXQ==")

    override fun getLayoutId(): Int {
        return R.layout.activity_widget_course
    }

    private fun initWebView() {
        mWebView.webChromeClient = WebChromeClient()
        WebView.setWebContentsDebuggingEnabled(AppHolder.isDebugMode())

        mWebView.settings.apply {
            javaScriptEnabled = true
            javaScriptCanOpenWindowsAutomatically = true
            setAppCacheEnabled(true)
            domStorageEnabled = true//DOM Storage
            useWideViewPort = true
            loadWithOverviewMode = true
            setSupportZoom(true)
            builtInZoomControls = true
            displayZoomControls = false
            loadsImagesAutomatically = true
            cacheMode = WebSettings.LOAD_DEFAULT//根据cache-control决定是否从网络上取数据。
            setSupportMultipleWindows(false)
        }
        mWebView.addJavascriptInterface(JsBridge(), jsBridgeName)
    }

    override fun loadPage() {
        super.loadPage()
        val url = if (AppHolder.isDebugMode()) {
            onlineUrl + pageUrl
        } else {
            offlineUrl + pageUrl
        }
        mWebView.loadUrl(url)
    }

    override fun initView() {
        super.initView()
        tvTitle.text = decode("y4aO0ruU0YG+0Iqp1Y6B16Gt1pm8")
        initWebView()
    }

    override fun onReady() {
        super.onReady()
    }
}
