/*
 * A FrameLayout that inflates a layout holding a WebView and a no-network panel, sets up the
 * WebView when constructed, and loads whatever address setUrl is given. The WebViewClient error
 * callbacks set the shared loadError flag, and onPageFinished turns that flag into a visible panel
 * and clears it. Tapping the panel hides it and reloads the stored url, so setUrl has to have run
 * for a retry to reach the intended page. Links with one particular scheme, and downloads, are
 * passed to other activities through intents, and goBackIfPossible lets a host pass on the back
 * key.
 */
package com.dalritro.pipi.wallpaper.web

import android.app.Activity
import android.app.AlertDialog
import android.content.Context
import android.content.DialogInterface
import android.content.Intent
import android.net.Uri
import android.net.http.SslError
import android.os.Build
import android.util.AttributeSet
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.webkit.SslErrorHandler
import android.webkit.WebChromeClient
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import android.widget.FrameLayout

import androidx.annotation.RequiresApi
import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag

import unnamed.StringDecoder

class WallpaperWebView : FrameLayout {

    /**
     * 链接地址
     */
    private var url = StringDecoder.decode("")

    /**
     * 页面加载错误标记
     */
    private var loadError = false

    /**
     * Each of the four constructors calls inflateLayout, so the child views and the WebView
     * clients exist whether the view is built from XML or from code.
     */
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        inflateLayout()
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        inflateLayout()
    }
    
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(context, attrs, defStyleAttr, defStyleRes) {
        inflateLayout()
    }

    constructor(context: Context) : super(context) {
        inflateLayout()
    }

    /**
     * The address is stored before it is loaded because the retry handler on the no-network panel
     * reloads from this field, not from the WebView's current page.
     */
    fun setUrl(url: String) {
        this.url = url
        findViewById<WebView>(R.id.seahorseWebview).loadUrl(this.url)
    }

    /**
     * configureWebView has to run after addView, because it finds the WebView and the panel
     * through this view's own hierarchy.
     */
    private fun inflateLayout() {
        val inflateView = LayoutInflater.from(context).inflate(R.layout.layout_wallpaper_web_view, null)
        this.addView(inflateView)
        configureWebView()
    }

    private fun configureWebView() {
        findViewById<WebView>(R.id.seahorseWebview).apply {
            //允许JS执行
            settings.javaScriptEnabled = true
            //允许window.open()
            settings.javaScriptCanOpenWindowsAutomatically = true
            //设置混合内容模式
            settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
            //自适应屏幕
            settings.loadWithOverviewMode = true
            //启用DOM存储
            settings.domStorageEnabled = true
            //允许加载网络图片
            settings.blockNetworkImage = false
            //设置此属性，可任意比例缩放
            settings.useWideViewPort = true
            // Every callback below shares loadError: each error callback can mark the current main
            // load as failed, and onPageFinished for that load then reads the flag and clears it.
            webViewClient = object : WebViewClient() {

                /**
                 * 处理ssl认证
                 * @param handler 向WebView发出响应的对象
                 */
                private fun handleSslError(handler: SslErrorHandler) {
                    // The dialog decides what happens to the handler: the positive button
                    // proceeds, the negative button cancels, and the back key also cancels.
                    val builder = AlertDialog.Builder(this@WallpaperWebView.context)
                    builder.setMessage(StringDecoder.decode(""))
                    builder.setPositiveButton(StringDecoder.decode("")) { _: DialogInterface?, _ -> handler.proceed() }
                    builder.setNegativeButton(StringDecoder.decode("")) { _: DialogInterface?, _ -> handler.cancel() }
                    // Only the key-up of the back key is consumed, so the cancel and dismiss run
                    // once per press rather than on both down and up.
                    builder.setOnKeyListener { dialog, keyCode, event ->
                        if (event.action == KeyEvent.ACTION_UP && keyCode == KeyEvent.KEYCODE_BACK) {
                            handler.cancel()
                            dialog.dismiss()
                            true
                        } else {
                            false
                        }
                    }
                    val dialog = builder.create()
                    dialog.show()
                }

                override fun onPageFinished(view: WebView?, url: String) {
                    super.onPageFinished(view, url)
                    // The flag is reset before the panel is shown, so a later successful load does
                    // not reopen it; the panel is hidden again only by a tap or by
                    // goBackIfPossible.
                    if (loadError) {
                        loadError = false
                        this@WallpaperWebView.findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.VISIBLE
                    }
                }

                /**
                 * API 23 及以上的错误回调，只处理主框架的错误
                 */
                @RequiresApi(Build.VERSION_CODES.M)
                override fun onReceivedError(
                    view: WebView?,
                    request: WebResourceRequest,
                    error: WebResourceError?
                ) {
                    super.onReceivedError(view, request, error)
                    // Failures of subresources, such as a single image, are ignored, so a page
                    // stays on screen when only part of it fails.
                    if (!request.isForMainFrame) return
                    loadError = true
                }

                /**
                 * HTTP 错误回调 如404
                 */
                override fun onReceivedHttpError(
                    view: WebView?,
                    request: WebResourceRequest?,
                    errorResponse: WebResourceResponse?
                ) {
                    super.onReceivedHttpError(view, request, errorResponse)
                    // Unlike the callback above, a null request counts as a main-frame failure:
                    // null?.isForMainFrame == false evaluates to false, so the return is skipped.
                    if (request?.isForMainFrame == false) return
                    loadError = true
                }

                /**
                 * ssl验证
                 * @param view WebView: The WebView that is initiating the callback.
                 * @param handler SslErrorHandler: An SslErrorHandler object that will handle the user's response.
                 * @param error SslError: The SSL error object.
                 */
                override fun onReceivedSslError(
                    view: WebView?,
                    handler: SslErrorHandler,
                    error: SslError?
                ) {
                    handleSslError(handler)
                }

                // Returning true stops the WebView from also loading the link after it has been
                // handed to the intent; any other scheme falls through to the default handling.
                override fun shouldOverrideUrlLoading(
                    view: WebView?,
                    request: WebResourceRequest?
                ): Boolean {
                    Tag.infoTag(StringDecoder.decode("") + request?.url)
                    if (request?.url?.scheme == StringDecoder.decode("")) {
                        val intent = Intent(
                            StringDecoder.decode(""),
                            request.url
                        ).apply {
                            // NEW_TASK allows the activity to start even when the view's context
                            // is not an Activity.
                            flags = Intent.FLAG_ACTIVITY_NEW_TASK
                        }
                        this@WallpaperWebView.context.startActivity(intent)
                        return true
                    }
                    return super.shouldOverrideUrlLoading(view, request)
                }

                // This older callback has no request, so it cannot tell frames apart and sets
                // loadError for any failure it is given.
                override fun onReceivedError(
                    view: WebView?,
                    errorCode: Int,
                    description: String?,
                    failingUrl: String?
                ) {
                    super.onReceivedError(view, errorCode, description, failingUrl)
                    loadError = true
                }

            }
            webChromeClient = object : WebChromeClient() {

                override fun onReceivedTitle(view: WebView, title: String) {
                    super.onReceivedTitle(view, title)
                }

            }
            
            // Only the url, content disposition and mime type are passed on; the user agent and
            // content length are dropped.
            setDownloadListener { url, _, contentDisposition, mimeType, _ ->
                handleDownload(url, contentDisposition, mimeType)
            }
        }
        // A tap on the panel hides it before reloading, so the WebView is visible while it loads
        // again; if that load fails too, onPageFinished shows the panel again.
        findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
            //加载url
            findViewById<WebView>(R.id.seahorseWebview).loadUrl(url)
        }
    }

    /**
     * 处理下载链接
     */
    private fun handleDownload(url: String, contentDisposition: String?, mimeType: String?) {
        Tag.infoTag( StringDecoder.decode("") + url)
        // Nothing is fetched here: the raw url is parsed and given to whichever activity resolves
        // the intent.
        val uri = Uri.parse(url)
        val intent = Intent(StringDecoder.decode(""), uri)
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        context.startActivity(intent)
    }

    /**
     * The method returns false when there is no history, so the caller can carry out its own back
     * handling. The panel is hidden first so that it does not cover the previous page.
     */
    fun goBackIfPossible(): Boolean {
        return if (findViewById<WebView>(R.id.seahorseWebview).canGoBack()) {
            findViewById<ConstraintLayout>(R.id.clNoNetRoot).visibility = View.GONE
            findViewById<WebView>(R.id.seahorseWebview).goBack()
            true
        } else {
            false
        }
    }

    private fun closeActivity() {
        (context as Activity).finish()
    }

}
