// Generated from layout activity_wall_paper_list4_hot (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_wall_paper_list4_hot

import com.seltarel.hhxq.R

/**
 * Each read searches the view tree again. Cache the result in a local when one pass uses it
 * several times.
 */
val android.app.Activity.imgBack: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgBack)

val android.app.Activity.rcvList4Tag: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList4Tag)

val android.app.Activity.srl: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srl)
