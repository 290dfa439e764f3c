// Generated from layout layout_wallpaper_detail_4_charge (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_wallpaper_detail_4_charge.view

import com.seltarel.hhxq.R

/**
 * This layout and layout_wallpaper_detail_4_dynamic_nature share clFloat, flRoot, ivDetail and
 * surfaceView. The import picks the package, and the receiver picks the view.
 */
val android.view.View.btSetChargeAnim: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btSetChargeAnim)

val android.view.View.btSetWallPaper: android.widget.Button
    get() = findViewById<android.widget.Button>(R.id.btSetWallPaper)

val android.view.View.clFloat: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clFloat)

val android.view.View.flRoot: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.flRoot)

val android.view.View.imgAuthor: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgAuthor)

val android.view.View.imgVipTag4Wallpaper: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgVipTag4Wallpaper)

val android.view.View.ivCollect: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivCollect)

val android.view.View.ivDetail: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDetail)

val android.view.View.ivDownload: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivDownload)

val android.view.View.ivLike: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivLike)

val android.view.View.ivShare: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivShare)

val android.view.View.rcvDetailTag: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvDetailTag)

/**
 * This accessor only finds the ExoPlayer view. Attaching and releasing a player is left to the
 * caller.
 */
val android.view.View.surfaceView: com.google.android.exoplayer2.ui.StyledPlayerView
    get() = findViewById<com.google.android.exoplayer2.ui.StyledPlayerView>(R.id.surfaceView)

val android.view.View.tvCollect: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCollect)

val android.view.View.tvDesc: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvDesc)

/**
 * tv_author and tv_like_count take their underscored ids directly as property names.
 */
val android.view.View.tv_author: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_author)

val android.view.View.tv_like_count: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv_like_count)
