// Generated from layout fragment_nature_magic_item_layout (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_nature_magic_item_layout

import com.seltarel.hhxq.R

/**
 * Each read repeats a search of the fragment's view tree. Store the result when a method uses it
 * more than once.
 */
val androidx.fragment.app.Fragment.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clNoNetRoot)

val androidx.fragment.app.Fragment.loadMoreView: android.widget.FrameLayout
    get() = view!!.findViewById<android.widget.FrameLayout>(R.id.loadMoreView)

val androidx.fragment.app.Fragment.recyclerViewMagic: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerViewMagic)

/**
 * Throws if the fragment has no view.
 */
val androidx.fragment.app.Fragment.refreshMagic: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refreshMagic)
