// Generated from layout activity_widget_detail (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_widget_detail

import com.seltarel.hhxq.R

val android.app.Activity.imgWidget: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgWidget)

val android.app.Activity.llBackTitle: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llBackTitle)

val android.app.Activity.tvSetWidget: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSetWidget)

/**
 * This is the same R.id.tvTitle as the other tvTitle accessors. Only one of them may be imported
 * per file, or the import conflicts.
 */
val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
