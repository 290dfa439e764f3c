// Generated from layout activity_multiclass_wallpaper (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_multiclass_wallpaper

import com.seltarel.hhxq.R

/**
 * Despite the cb prefix, the declared type is SelectTextView and the read casts to it.
 */
val android.app.Activity.cbAutoMode: com.dalritro.pipi.wallpaper.base.custom.SelectTextView
    get() = findViewById<com.dalritro.pipi.wallpaper.base.custom.SelectTextView>(R.id.cbAutoMode)

val android.app.Activity.cbVoice: com.dalritro.pipi.wallpaper.base.custom.SelectTextView
    get() = findViewById<com.dalritro.pipi.wallpaper.base.custom.SelectTextView>(R.id.cbVoice)

val android.app.Activity.imgBack: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgBack)

/**
 * imgCol, imgCover, imgDown and imgHistory each repeat the tree search per read. Hold them in
 * locals before wiring several listeners.
 */
val android.app.Activity.imgCol: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgCol)

val android.app.Activity.imgCover: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgCover)

val android.app.Activity.imgDown: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgDown)

val android.app.Activity.imgHistory: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgHistory)

/**
 * rcvList and rcvMultiModeList are separate RecyclerViews. Each needs its own adapter and layout
 * manager before it shows items.
 */
val android.app.Activity.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

val android.app.Activity.rcvMultiModeList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvMultiModeList)

val android.app.Activity.tvCourse: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCourse)

val android.app.Activity.tvSet: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSet)
