package com.dalritro.pipi.wallpaper.base

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.annotation.NonNull
import androidx.core.view.ViewCompat
import com.dalritro.pipi.wallpaper.R
import unnamed.AppHolder

class SmartWebView<E> @JvmOverloads constructor(context: Context, attributeSet: AttributeSet? = null)
    : RelativeLayout(context, attributeSet), View.OnKeyListener, ViewCompat.OnUnhandledKeyEventListenerCompat{

    var webView : WebView? = null

    init {
        inflateLayout()
        configureWebView()
        registerKeyListener()
    }

    private fun inflateLayout(){
        LayoutInflater.from(context).inflate(R.layout.layout_smart_web_view, this)
        webView = findViewById(R.id.wb)
    }

    @SuppressLint("SetJavaScriptEnabled")
    private fun configureWebView(){
        webView?.let {
            it.webViewClient = createWebViewClient()
            it.webChromeClient = createChromeClient()
            val setting = it.settings
            setting.applySettings()
            WebView.setWebContentsDebuggingEnabled(AppHolder.isDebug())
        }
    }

    private fun WebSettings.applySettings(){
        javaScriptEnabled = true
        javaScriptCanOpenWindowsAutomatically = true
        useWideViewPort = true
        loadWithOverviewMode = true
        setSupportZoom(true)
        builtInZoomControls = true
        displayZoomControls = false
        loadsImagesAutomatically = true
        cacheMode = WebSettings.LOAD_DEFAULT
        setSupportMultipleWindows(true)

    }

    private fun registerKeyListener(){
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            setOnKeyListener(this)
        }
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return handleBackKey(event)
    }

    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        return handleBackKey(event)
    }

    private fun handleBackKey(event: KeyEvent?): Boolean{
        if (event == null || event.keyCode != KeyEvent.KEYCODE_BACK) return false
        if (canGoBackInWebView()){
            if (event.action == KeyEvent.ACTION_UP) goBackInWebView()
            return true
        }
        return false
    }

    private fun createWebViewClient(): WebViewClient {
        return WebViewClient()
    }

    private fun createChromeClient(): WebChromeClient{
        return WebChromeClient()
    }

    fun loadUrl(url: String){
        webView?.loadUrl(url)
    }

    fun goBackInWebView(){
        webView?.goBack()
    }

    fun canGoBackInWebView(): Boolean{
        return webView?.canGoBack() ?: false
    }

    @SuppressLint("JavascriptInterface")
    fun <T> addJsInterface(@NonNull any: Any, @NonNull name: String){
        webView?.addJavascriptInterface(any, name)
    }

}
