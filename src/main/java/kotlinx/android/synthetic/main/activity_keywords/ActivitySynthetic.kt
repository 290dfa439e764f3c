// Generated from layout activity_keywords (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_keywords

import com.seltarel.hhxq.R

val android.app.Activity.keywordsRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.keywordsRecyclerView)

/**
 * This is typed to the scwang SmartRefreshLayout class. A layout using another refresh widget
 * under this id throws on read.
 */
val android.app.Activity.srlWallPaperList: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlWallPaperList)

val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
