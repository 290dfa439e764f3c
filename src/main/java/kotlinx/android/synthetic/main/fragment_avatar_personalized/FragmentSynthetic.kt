// Generated from layout fragment_avatar_personalized (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_avatar_personalized

import com.seltarel.hhxq.R

/**
 * view!! throws NullPointerException before onCreateView returns a view and after onDestroyView.
 * Use these accessors only between those callbacks.
 */
val androidx.fragment.app.Fragment.ivClose: android.widget.ImageView
    get() = view!!.findViewById<android.widget.ImageView>(R.id.ivClose)

val androidx.fragment.app.Fragment.llSwitch: android.widget.LinearLayout
    get() = view!!.findViewById<android.widget.LinearLayout>(R.id.llSwitch)

val androidx.fragment.app.Fragment.tbCategory: com.google.android.material.tabs.TabLayout
    get() = view!!.findViewById<com.google.android.material.tabs.TabLayout>(R.id.tbCategory)

val androidx.fragment.app.Fragment.tvSwitch: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSwitch)

/**
 * Searches the fragment's root view only.
 */
val androidx.fragment.app.Fragment.vpCategory: androidx.viewpager2.widget.ViewPager2
    get() = view!!.findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpCategory)
