// Generated from layout activity_guest_mode_wallpaper_list (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_guest_mode_wallpaper_list

import com.seltarel.hhxq.R

/**
 * The ConstraintLayout cast is checked on each read. A different view type under clNoNetRoot
 * throws ClassCastException.
 */
val android.app.Activity.clNoNetRoot: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.clNoNetRoot)

/**
 * llBackTitle is also declared, with the same LinearLayout type, in activity_my_widget's package.
 */
val android.app.Activity.llBackTitle: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llBackTitle)

val android.app.Activity.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

val android.app.Activity.tvGetMore: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvGetMore)

val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
