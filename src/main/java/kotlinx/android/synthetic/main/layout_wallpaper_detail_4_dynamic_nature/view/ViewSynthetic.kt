// Generated from layout layout_wallpaper_detail_4_dynamic_nature (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_wallpaper_detail_4_dynamic_nature.view

import com.seltarel.hhxq.R

val android.view.View.clFloat: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clFloat)

val android.view.View.flRoot: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.flRoot)

val android.view.View.ivDetail: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDetail)

/**
 * setWallpaper is also a BoomTextView in the attribution dialog layout, and both are found through
 * one shared R.id. Keep the reference when reading it more than once.
 */
val android.view.View.setWallpaper: com.dalritro.pipi.wallpaper.detail.elment.BoomTextView
    get() = findViewById<com.dalritro.pipi.wallpaper.detail.elment.BoomTextView>(R.id.setWallpaper)

val android.view.View.surfaceView: com.google.android.exoplayer2.ui.StyledPlayerView
    get() = findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.surfaceView)

val android.view.View.tvApplySkin: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvApplySkin)
