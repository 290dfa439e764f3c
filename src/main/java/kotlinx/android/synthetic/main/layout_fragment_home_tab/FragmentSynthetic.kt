// Generated from layout layout_fragment_home_tab (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_fragment_home_tab

import com.seltarel.hhxq.R

val androidx.fragment.app.Fragment.imgHomeListTop: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.imgHomeListTop)

val androidx.fragment.app.Fragment.listHomeTab: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.listHomeTab)

/**
 * Each read repeats the tree search, so keep a local when configuring the refresh layout in
 * several steps.
 */
val androidx.fragment.app.Fragment.srlHomeTab: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlHomeTab)

val androidx.fragment.app.Fragment.tvEmptyForWallpaperList: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)
