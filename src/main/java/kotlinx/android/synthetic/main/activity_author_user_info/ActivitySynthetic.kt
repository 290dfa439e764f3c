// Generated from layout activity_author_user_info (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_author_user_info

import com.seltarel.hhxq.R

/**
 * Each read searches the view tree again, so keep the result in a local when using it repeatedly.
 * It resolves only after setContentView.
 */
val android.app.Activity.authorClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.authorClose)

val android.app.Activity.tbMine: com.google.android.material.tabs.TabLayout
    get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tbMine)

/**
 * If this id repeats in the tree, findViewById returns only the first match.
 */
val android.app.Activity.tvSelectView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSelectView)

val android.app.Activity.tvTabItem: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTabItem)

val android.app.Activity.vpMine: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpMine)
