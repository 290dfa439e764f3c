// Generated from layout fragment_wall_paper_list_mine (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_wall_paper_list_mine

import com.seltarel.hhxq.R

/**
 * Declared RecyclerView. A different view class under this id throws ClassCastException on access,
 * and a missing id throws too.
 */
val androidx.fragment.app.Fragment.rcvWallpaperListFrag: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvWallpaperListFrag)

val androidx.fragment.app.Fragment.srlWallPaperList: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlWallPaperList)

val androidx.fragment.app.Fragment.tvEmptyForWallpaperList: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)
