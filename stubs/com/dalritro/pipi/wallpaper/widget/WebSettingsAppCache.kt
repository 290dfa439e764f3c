// Stand-in for WebSettings.setAppCacheEnabled(boolean), which the SDK here (35) no longer has: WebView's application cache is gone, so the call changes nothing.
package com.dalritro.pipi.wallpaper.widget

import android.webkit.WebSettings

@Suppress("UNUSED_PARAMETER")
fun WebSettings.setAppCacheEnabled(flag: Boolean) {}
