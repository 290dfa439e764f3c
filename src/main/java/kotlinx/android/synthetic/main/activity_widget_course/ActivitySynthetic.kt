// Generated from layout activity_widget_course (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_widget_course

import com.seltarel.hhxq.R

/**
 * Throws rather than returning null if the content view has no mWebView.
 */
val android.app.Activity.mWebView: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.mWebView)

val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
