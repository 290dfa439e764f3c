// Generated from layout layout_fragment_interact_selection (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_fragment_interact_selection

import com.seltarel.hhxq.R

/**
 * clNoNetRoot shares its R.id with the effects fragment and the web view layout. The receiver's
 * own tree decides which view is returned.
 */
val androidx.fragment.app.Fragment.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clNoNetRoot)

val androidx.fragment.app.Fragment.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

val androidx.fragment.app.Fragment.srlRefresh: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlRefresh)

val androidx.fragment.app.Fragment.tvEmptyForWallpaperList: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvEmptyForWallpaperList)
