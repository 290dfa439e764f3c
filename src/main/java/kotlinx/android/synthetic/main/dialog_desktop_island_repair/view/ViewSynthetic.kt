// Generated from layout dialog_desktop_island_repair (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_desktop_island_repair.view

import com.seltarel.hhxq.R

/**
 * If the receiver's subtree lacks this id, the access throws rather than returning null.
 */
val android.view.View.tvAccessible: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAccessible)

val android.view.View.tvFloat: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvFloat)
