// Generated from layout activity_my_widget (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_my_widget

import com.seltarel.hhxq.R

/**
 * Reading before setContentView throws rather than returning null, because the type is non-null.
 */
val android.app.Activity.llBackTitle: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llBackTitle)

val android.app.Activity.loadMoreView: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.loadMoreView)

val android.app.Activity.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

val android.app.Activity.srlMyWidget: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlMyWidget)

/**
 * tvEmptyForWallpaperList is also declared in activity_popular_recommend's package. Both resolve
 * the same R.id, and importing both makes the name ambiguous.
 */
val android.app.Activity.tvEmptyForWallpaperList: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)

val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
