// Generated from layout dialog_add_dynamic_widget (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_add_dynamic_widget

import com.seltarel.hhxq.R

/**
 * Searches the receiver and its descendants only, so call it on the dialog's inflated root view.
 */
val android.view.View.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.view.View.tvAdd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAdd)
