// Generated from layout fragment_theme_item (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_theme_item

import com.seltarel.hhxq.R

/**
 * The accessor name equals the id, so renaming the id in the layout means renaming every use.
 */
val androidx.fragment.app.Fragment.csl_root: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.csl_root)

val androidx.fragment.app.Fragment.rcvThemeList: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvThemeList)

val androidx.fragment.app.Fragment.srlTheme: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.srlTheme)
