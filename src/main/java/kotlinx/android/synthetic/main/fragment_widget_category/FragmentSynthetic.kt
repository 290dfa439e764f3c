// Generated from layout fragment_widget_category (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_widget_category

import com.seltarel.hhxq.R

/**
 * view!! makes this throw when the fragment has no view, rather than yield null.
 */
val androidx.fragment.app.Fragment.rvWidget: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWidget)

val androidx.fragment.app.Fragment.srlWidget: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlWidget)
