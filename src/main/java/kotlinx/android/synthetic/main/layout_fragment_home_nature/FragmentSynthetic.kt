// Generated from layout layout_fragment_home_nature (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_fragment_home_nature

import com.seltarel.hhxq.R

/**
 * These names also exist in layout_fragment_effects. The import chooses the package, and the
 * shared R.id finds the view.
 */
val androidx.fragment.app.Fragment.tbHome: com.google.android.material.tabs.TabLayout
    get() = view!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tbHome)

val androidx.fragment.app.Fragment.vpHome: androidx.viewpager2.widget.ViewPager2
    get() = view!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpHome)
