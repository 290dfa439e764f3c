package unnamed

import android.os.Handler
import android.os.Looper
import android.webkit.JavascriptInterface

/** What the desk web page calls: it tells the [PageCallback], on the main thread, that it has loaded or that its menu was tapped. */
class JsBridge2 {

    private val main = Handler(Looper.getMainLooper())
    private var callback: PageCallback? = null

    fun setCallback(callback: PageCallback?) {
        this.callback = callback
    }

    /**
     * JavaScript calls arrive on a WebView thread, not the main one, so each is posted to the main
     * thread.
     */
    @JavascriptInterface
    fun pageLoaded() {
        // The callback is read when the post runs, not when the page calls.
        main.post { callback?.onPageLoaded() }
    }

    @JavascriptInterface
    fun menuClick() {
        main.post { callback?.onMenuClick() }
    }
}
