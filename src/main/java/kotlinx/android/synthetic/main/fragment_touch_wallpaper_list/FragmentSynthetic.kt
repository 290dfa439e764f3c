// Generated from layout fragment_touch_wallpaper_list (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_touch_wallpaper_list

import com.seltarel.hhxq.R

/**
 * Same ids as the activity_touch_wallpaper_list accessors. These search the fragment's view, while
 * those search the activity's content view.
 */
val androidx.fragment.app.Fragment.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clNoNetRoot)

val androidx.fragment.app.Fragment.loadMoreView: android.widget.FrameLayout
    get() = view!!.findViewById<android.widget.FrameLayout>(R.id.loadMoreView)

val androidx.fragment.app.Fragment.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

/**
 * Throws NullPointerException once the fragment's view is destroyed.
 */
val androidx.fragment.app.Fragment.refreshView: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshView)
