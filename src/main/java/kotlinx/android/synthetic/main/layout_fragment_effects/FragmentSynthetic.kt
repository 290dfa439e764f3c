// Generated from layout layout_fragment_effects (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_fragment_effects

import com.seltarel.hhxq.R

/**
 * Fragment accessors go through view!!. Reading them before onCreateView returns or after
 * onDestroyView throws NullPointerException.
 */
val androidx.fragment.app.Fragment.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout
    get() = view!!.findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clNoNetRoot)

val androidx.fragment.app.Fragment.imgAdd: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.imgAdd)

/**
 * If several views in the fragment's tree carry this id, the first match is returned.
 */
val androidx.fragment.app.Fragment.imgTabItem: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.imgTabItem)

val androidx.fragment.app.Fragment.tbHome: com.google.android.material.tabs.TabLayout
    get() = view!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tbHome)

val androidx.fragment.app.Fragment.tvTabItem: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvTabItem)

val androidx.fragment.app.Fragment.vpHome: androidx.viewpager2.widget.ViewPager2
    get() = view!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome)
