// Generated from layout layout_dialog_attribution_newbie_bootstrap (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_dialog_attribution_newbie_bootstrap.view

import com.seltarel.hhxq.R

/**
 * Each accessor looks the view up again on every read, searching the receiver and its children.
 * Keep a local when the same view is read repeatedly.
 */
val android.view.View.blank: android.view.View
    get() = findViewById<android.view.View>(R.id.blank)

val android.view.View.setSkin: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.setSkin)

val android.view.View.setSkinHint: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.setSkinHint)

val android.view.View.setWallpaper: com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
    get() = findViewById<com.dalritro.pipi.wallpaper.detail.elment.BoomTextView>(R.id.setWallpaper)

val android.view.View.setWallpaperHint: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.setWallpaperHint)
