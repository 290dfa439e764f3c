// Generated from layout activity_multi_wallpaper_detail (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_multi_wallpaper_detail

import com.seltarel.hhxq.R

val android.app.Activity.imgBack: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgBack)

/**
 * This casts to ExoPlayer's StyledPlayerView on read. Switching the layout to another player view
 * type throws ClassCastException.
 */
val android.app.Activity.playerView: com.google.android.exoplayer2.ui.StyledPlayerView
    get() = findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.playerView)

val android.app.Activity.tvAdd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAdd)
