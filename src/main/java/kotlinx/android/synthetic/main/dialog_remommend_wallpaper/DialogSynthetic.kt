// Generated from layout dialog_remommend_wallpaper (the accessors of the kotlinx.android.synthetic plugin): Dialog receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_remommend_wallpaper

import com.seltarel.hhxq.R

val android.app.Dialog.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.app.Dialog.imgCover: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgCover)

val android.app.Dialog.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

val android.app.Dialog.tvAdd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAdd)

val android.app.Dialog.tvEmptyForWallpaperList: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)
