package com.dalritro.pipi.wallpaper.mine.desk

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.os.Message
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.webkit.JsResult
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.FrameLayout

import com.dalritro.pipi.wallpaper.R

import kotlinx.android.synthetic.main.layout_wallpaper_web_view.view.*

import unnamed.AppHolder
import unnamed.DeskWebClient
import unnamed.JsBridge2
import unnamed.PageCallback
import unnamed.StringDecoder

class DeskWebView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    private val url = AppHolder.isDebugMode().let {
        if (it) StringDecoder.decode("")
        else StringDecoder.decode("")
    }

    private var callback: PageCallback? = null

    init {
        addWebLayout()
    }


    private fun addWebLayout() {
        val view = LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_web_view, null)
        addView(view)
    }

    private fun finishHost() {
        (context as Activity).finish()
    }

    private fun configureSettings(settings: WebSettings) {
        settings.javaScriptEnabled = true
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.setSupportZoom(true)
        settings.builtInZoomControls = true
        settings.displayZoomControls = false
        settings.loadsImagesAutomatically = true
        settings.cacheMode = android.webkit.WebSettings.LOAD_DEFAULT
        settings.setSupportMultipleWindows(true)
    }

    fun setupWeb(call: PageCallback?) {
        callback = call

        // 配置WebView设置
        configureSettings(seahorseWebview.settings)

        seahorseWebview.webViewClient = DeskWebClient()

        seahorseWebview.webChromeClient = object : WebChromeClient() {
            override fun onCreateWindow(
                view: WebView?,
                isDialog: Boolean,
                isUserGesture: Boolean,
                resultMsg: Message?
            ): Boolean {
                // 创建新的 WebView 用于加载新页面
                val newWebView = WebView(context).also {
                    configureSettings(it.settings)
                    it.webChromeClient = this
                }

                // 将新 WebView 交给 resultMsg 携带的 WebViewTransport
                val transport = resultMsg!!.obj
                (transport as WebView.WebViewTransport).setWebView(newWebView)
                resultMsg.sendToTarget()

                return true
            }

            override fun onJsAlert(view: WebView?, url: String?, message: String?, result: JsResult?): Boolean {
                // Alert 出现时继续执行 JS
                val builder = AlertDialog.Builder(view!!.context)
                    .setMessage(message)
                    .setCancelable(true)
                builder.show()
                result!!.confirm()
                return true
            }
        }

        seahorseWebview.addJavascriptInterface(
            JsBridge2().apply {
                setCallback(call)
            },
            StringDecoder.decode("")
        )

        clNoNetRoot.setOnClickListener {
            clNoNetRoot.visibility = View.GONE
            seahorseWebview.loadUrl(url)
        }
        seahorseWebview.loadUrl(url)
    }

    fun handleBackPress(): Boolean {
        if (seahorseWebview.canGoBack()) {
            clNoNetRoot.visibility = View.GONE
            seahorseWebview.goBack()
            return true
        }
        return false
    }
}
