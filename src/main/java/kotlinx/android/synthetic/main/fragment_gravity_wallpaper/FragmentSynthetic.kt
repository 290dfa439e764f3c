// Generated from layout fragment_gravity_wallpaper (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_gravity_wallpaper

import com.seltarel.hhxq.R

/**
 * Same ids as fragment_gravity_wallpaper_nature. The import picks the package, but each name
 * resolves to one shared R.id value.
 */
val androidx.fragment.app.Fragment.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clNoNetRoot)

val androidx.fragment.app.Fragment.recyclerView4D: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView4D)

val androidx.fragment.app.Fragment.refresh4D: com.scwang.smartrefresh.layout.SmartRefreshLayout
    get() = view!!.findViewById<com.scwang.smartrefresh.layout.SmartRefreshLayout>(R.id.refresh4D)
