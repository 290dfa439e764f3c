// Generated from layout dialog_remommend_wallpaper (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_remommend_wallpaper

import com.seltarel.hhxq.R

/**
 * These read the receiver's subtree. Before the dialog content is inflated, every accessor here
 * throws.
 */
val android.view.View.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.view.View.imgCover: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgCover)

val android.view.View.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

val android.view.View.tvAdd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAdd)

/**
 * Shares its id with tvEmptyForWallpaperList in the fragment and activity layouts.
 */
val android.view.View.tvEmptyForWallpaperList: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)
