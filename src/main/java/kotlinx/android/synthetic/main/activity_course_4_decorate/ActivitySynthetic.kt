// Generated from layout activity_course_4_decorate (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_course_4_decorate

import com.seltarel.hhxq.R

/**
 * The declared type is non-null, so a layout lacking imgBack fails when the property is read, not
 * at compile time.
 */
val android.app.Activity.imgBack: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgBack)

val android.app.Activity.rcvList: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvList)

val android.app.Activity.tvInfo: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvInfo)
