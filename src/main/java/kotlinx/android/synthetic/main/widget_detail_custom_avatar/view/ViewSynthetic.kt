// Generated from layout widget_detail_custom_avatar (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.widget_detail_custom_avatar.view

import com.seltarel.hhxq.R

val android.view.View.ivSelected: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivSelected)

val android.view.View.rvAvatar: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvAvatar)

/**
 * tvTitle shares its R.id with both activity layouts. Through a View receiver, only this widget's
 * tree is searched.
 */
val android.view.View.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
