// Generated from layout layout_wallpaper_web_view (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_wallpaper_web_view.view

import com.seltarel.hhxq.R

val android.view.View.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clNoNetRoot)

/**
 * The accessor keeps no reference, so the caller owns the WebView's lifecycle.
 */
val android.view.View.seahorseWebview: android.webkit.WebView
    get() = findViewById<android.webkit.WebView>(R.id.seahorseWebview)
