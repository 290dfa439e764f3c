// Generated from layout activity_search (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_search

import com.seltarel.hhxq.R

val android.app.Activity.clTransparent: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clTransparent)

val android.app.Activity.edtSearch: android.widget.EditText
    get() = findViewById<android.widget.EditText>(R.id.edtSearch)

val android.app.Activity.flAd: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.flAd)

/**
 * groupGuessList and groupHistory are ConstraintLayout Groups. Setting a Group's visibility
 * applies it to every referenced view, overriding each view's own setting.
 */
val android.app.Activity.groupGuessList: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.groupGuessList)

val android.app.Activity.groupHistory: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.groupHistory)

val android.app.Activity.imgSearchHistoryDelete: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgSearchHistoryDelete)

val android.app.Activity.imgSearchInputClear: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgSearchInputClear)

val android.app.Activity.imgSetTransparentWallpaper: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgSetTransparentWallpaper)

/**
 * If this id is set on an include tag, it replaces the included root's id, and that root must then
 * be a FrameLayout.
 */
val android.app.Activity.includeSearchPreView: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.includeSearchPreView)

val android.app.Activity.rcvGuessList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvGuessList)

val android.app.Activity.rcvSearchHistoryList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvSearchHistoryList)

/**
 * tbSearch and vpSearch are separate lookups, and nothing here links the tabs to the pages.
 */
val android.app.Activity.tbSearch: com.google.android.material.tabs.TabLayout
    get() = findViewById<com.google.android.material.tabs.TabLayout>(R.id.tbSearch)

val android.app.Activity.tvGuessTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGuessTitle)

val android.app.Activity.tvSearchCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSearchCancel)

/**
 * tvSelectView and tvTabItem are also declared for activity_author_user_info. If the id repeats in
 * the tree, only the first match is returned.
 */
val android.app.Activity.tvSelectView: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSelectView)

val android.app.Activity.tvTabItem: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTabItem)

val android.app.Activity.vpSearch: androidx.viewpager2.widget.ViewPager2
    get() = findViewById<androidx.viewpager2.widget.ViewPager2>(R.id.vpSearch)
