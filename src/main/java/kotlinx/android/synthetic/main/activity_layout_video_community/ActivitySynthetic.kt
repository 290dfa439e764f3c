// Generated from layout activity_layout_video_community (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_layout_video_community

import com.seltarel.hhxq.R

val android.app.Activity.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

/**
 * R.id.imgPreView must match the layout id's spelling, capital V included, or this file stops
 * compiling.
 */
val android.app.Activity.imgPreView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgPreView)

val android.app.Activity.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)
