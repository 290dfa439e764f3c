/*
 * Forwards JavaScript calls from the page to the current listener; while no listener is set, both
 * calls are ignored.
 */
package com.dalritro.pipi.wallpaper.ky

import android.webkit.JavascriptInterface
import androidx.annotation.Keep
import unnamed.KuYinListener

@Keep
class KuYinJsInject {

    var listener: KuYinListener? = null

    @JavascriptInterface
    fun subscribeResult(content:String){
        listener?.onResult(content)
    }

    @JavascriptInterface
    fun closeWebView(){
        listener?.close()
    }
}
