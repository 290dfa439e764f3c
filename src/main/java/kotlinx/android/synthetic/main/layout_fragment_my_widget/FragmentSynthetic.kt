// Generated from layout layout_fragment_my_widget (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_fragment_my_widget

import com.seltarel.hhxq.R

/**
 * These are valid only between onCreateView and onDestroyView. A later read throws from view!!
 * instead of returning null.
 */
val androidx.fragment.app.Fragment.ivDelete: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivDelete)

val androidx.fragment.app.Fragment.llEmpty: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llEmpty)

/**
 * Every read does a new search, so hold the RecyclerView in a local when setting its adapter and
 * layout manager together.
 */
val androidx.fragment.app.Fragment.rvWidget: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvWidget)

val androidx.fragment.app.Fragment.tvGoToAdd: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvGoToAdd)

val androidx.fragment.app.Fragment.tvInstallation: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvInstallation)

val androidx.fragment.app.Fragment.tvWatchMore: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvWatchMore)
