// Generated from layout activity_popular_recommend (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_popular_recommend

import com.seltarel.hhxq.R

/**
 * This is typed as FrameLayout, not ProgressBar, and the read cast checks only the container
 * class.
 */
val android.app.Activity.detailProgress: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.detailProgress)

/**
 * The close control is a FrameLayout, so click handling goes on the container.
 */
val android.app.Activity.popularRecommendClose: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.popularRecommendClose)

val android.app.Activity.popularRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.popularRecyclerView)

val android.app.Activity.tvEmptyForWallpaperList: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)
