// Generated from layout item_touch_wallpaper_list_adapter (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_touch_wallpaper_list_adapter.view

import com.seltarel.hhxq.R

/**
 * Each read searches the item view again. Read it once per bind.
 */
val android.view.View.imgPreView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgPreView)

val android.view.View.tvWallpaperName: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvWallpaperName)
