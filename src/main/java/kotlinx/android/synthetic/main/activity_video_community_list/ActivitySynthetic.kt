// Generated from layout activity_video_community_list (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_video_community_list

import com.seltarel.hhxq.R

/**
 * imgBack and rcvList also exist in other layout packages. The imported package only picks the
 * declared type, and the id is the same.
 */
val android.app.Activity.imgBack: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgBack)

val android.app.Activity.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

val android.app.Activity.srlVideoCommunity: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlVideoCommunity)
