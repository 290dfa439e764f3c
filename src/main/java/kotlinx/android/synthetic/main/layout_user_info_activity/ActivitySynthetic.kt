// Generated from layout layout_user_info_activity (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_user_info_activity

import com.seltarel.hhxq.R

val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)

/**
 * Each of these is cast to FrameLayout. Changing that view's type in the layout breaks these
 * getters at run time, not at build time.
 */
val android.app.Activity.userInfoAgeInclude: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.userInfoAgeInclude)

val android.app.Activity.userInfoAvatarInclude: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.userInfoAvatarInclude)

val android.app.Activity.userInfoGenderInclude: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.userInfoGenderInclude)

val android.app.Activity.userInfoNameInclude: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.userInfoNameInclude)
