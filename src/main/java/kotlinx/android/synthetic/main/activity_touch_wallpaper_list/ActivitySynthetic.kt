// Generated from layout activity_touch_wallpaper_list (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_touch_wallpaper_list

import com.seltarel.hhxq.R

/**
 * The declared type is non-null, so a missing view never comes back as null. The access throws
 * instead, and a null check on the result never runs.
 */
val android.app.Activity.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clNoNetRoot)

val android.app.Activity.imgBack: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgBack)

val android.app.Activity.loadMoreView: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.loadMoreView)

val android.app.Activity.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

/**
 * Every read repeats the tree search.
 */
val android.app.Activity.refreshView: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshView)
