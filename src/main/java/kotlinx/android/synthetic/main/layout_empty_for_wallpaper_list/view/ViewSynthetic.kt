// Generated from layout layout_empty_for_wallpaper_list (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view

import com.seltarel.hhxq.R

val android.view.View.loadMoreView: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.loadMoreView)

/**
 * This id is shared with the list fragments' empty text, so the receiver alone decides which view
 * is found.
 */
val android.view.View.tvEmptyForWallpaperList: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)
