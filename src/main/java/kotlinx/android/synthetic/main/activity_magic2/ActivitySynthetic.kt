// Generated from layout activity_magic2 (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_magic2

import com.seltarel.hhxq.R

/**
 * The lookup runs over the activity's whole tree, so an id inside an included layout is found too.
 */
val android.app.Activity.baseTabMoreOptionsIcon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.baseTabMoreOptionsIcon)

val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
