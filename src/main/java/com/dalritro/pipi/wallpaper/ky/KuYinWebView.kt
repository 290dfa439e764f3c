/*
 * Wraps a WebView, inflated from a layout, in a RelativeLayout that sets it up for scripted pages,
 * loads URLs with one extra header and maps the back key to page history. Construction inflates
 * the layout, configures the WebView and then registers key handling, in that order. Every WebView
 * access goes through findCachedView, which remembers id lookups in viewCache. Back presses reach
 * handleKeyEvent through onKey before API 28, or through the unhandled-key callback from API 28
 * on.
 */
package com.dalritro.pipi.wallpaper.ky

import android.annotation.SuppressLint
import android.content.Context
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.CookieManager
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.RelativeLayout
import androidx.core.view.ViewCompat
import com.dalritro.pipi.wallpaper.R
import java.util.HashMap
import java.util.LinkedHashMap
import unnamed.AppHolder
import unnamed.StringDecoder

class KuYinWebView<E> @JvmOverloads constructor(context: Context, attr: AttributeSet? = null) :
    RelativeLayout(context, attr), View.OnKeyListener,
    ViewCompat.OnUnhandledKeyEventListenerCompat {

    @JvmField
    val viewCache: MutableMap<Int, View> = LinkedHashMap()

    /**
     * Inflation must come first, because setupWebView casts the mWebView lookup directly and that
     * cast fails if the layout is not yet attached.
     */
    init {
        inflateLayout()
        setupWebView()
        registerKeyListener()
    }

    private fun inflateLayout() {
        LayoutInflater.from(context).inflate(R.layout.layout_kuyin_web_view, this)
    }

    //初始化webView
    private fun setupWebView() {
        val webView = findCachedView(R.id.mWebView) as WebView
        webView.apply {
            // A zero colour and zero background alpha leave the WebView transparent over whatever
            // the layout draws behind it.
            setBackgroundColor(0)
            background.alpha = 0
            webViewClient = createViewClient()
            webChromeClient = createChromeClient()
            this.setInitialScale(100)
            settings.apply {
                applySettings(this)
            }

            // 设置 cookie
            CookieManager.getInstance().apply {
                // Cookie acceptance set through CookieManager applies to the whole process, while
                // third-party cookies are enabled only for this WebView.
                setAcceptCookie(true)
                setAcceptThirdPartyCookies(webView, true)
            }

            requestFocus()
            WebView.setWebContentsDebuggingEnabled(AppHolder.isDebugMode())

        }
    }

    //设置webView的客户端
    private fun createViewClient(): WebViewClient {
        return WebViewClient()
    }

    //设置webView的辅助客户端
    private fun createChromeClient(): WebChromeClient {
        return WebChromeClient()
    }

    private fun registerKeyListener() {
        // From API 28 the unhandled-key callback is used; on older versions an OnKeyListener on
        // this layout receives keys instead.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            ViewCompat.addOnUnhandledKeyEventListener(this, this)
        } else {
            this.setOnKeyListener(this)
        }
    }

    private fun applySettings(settings: WebSettings) {
        settings.apply {
            javaScriptEnabled = true
            useWideViewPort = true
            loadWithOverviewMode = true
            domStorageEnabled = true
            setSupportMultipleWindows(true)

        }
    }

    /**
     * Consumes only the back key, and only while the page has history. For example, back DOWN
     * returns true without navigating, and back UP goes back and returns true. With no history
     * both return false, so the host handles back.
     */
    private fun handleKeyEvent(event: KeyEvent?): Boolean {
        return event?.let {
            it.keyCode == KeyEvent.KEYCODE_BACK && canGoBack().let { canGoBack ->
                if (canGoBack && it.action == KeyEvent.ACTION_UP) goBack()
                canGoBack
            }
        } ?: false
    }

    override fun onKey(v: View?, keyCode: Int, event: KeyEvent?): Boolean {
        return handleKeyEvent(event)
    }

    override fun onUnhandledKeyEvent(v: View, event: KeyEvent): Boolean {
        return handleKeyEvent(event)
    }

    fun goBack() {
        findCachedView(R.id.mWebView)?.let {
            (it as WebView).goBack()
        }
    }

    fun canGoBack(): Boolean {
        return findCachedView(R.id.mWebView)?.let {
            (it as WebView).canGoBack()
        } ?: false
    }

    /**
     * Sends one extra header, named by a decoded string, whose value is the URL itself; nothing
     * loads if mWebView is not found.
     */
    fun loadUrl(url: String) {
        HashMap<String, String>().apply {
            put(StringDecoder.decode("f1RTUkNRRg=="), url)
        }.let { headers ->
            findCachedView(R.id.mWebView)?.let {
                (it as WebView).loadUrl(url, headers)
            }
        }
    }

    @SuppressLint("JavascriptInterface")
    fun <T> addJsInterface(jsInterface: Any, name: String) {

        (findCachedView(R.id.mWebView) as WebView).addJavascriptInterface(jsInterface,name)
    }

    /**
     * Remembers lookups by id. Misses are not stored, so a later successful lookup is still
     * cached, and clearViewCache forces fresh lookups.
     */
    fun findCachedView(id: Int): View? {
        var view = viewCache[id]
        if (view == null) {
            view = findViewById(id)
            if (view != null) {
                viewCache[id] = view
            }
        }
        return view
    }

    fun clearViewCache() {
        viewCache.clear()
    }


}
