// Generated from layout dialog_confirm_agreenment (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_confirm_agreenment.view

import com.seltarel.hhxq.R

/**
 * The lookup starts at the receiver and goes down. A view with this id outside that subtree is not
 * found.
 */
val android.view.View.tv1: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv1)

val android.view.View.tvAgree: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAgree)

val android.view.View.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)
