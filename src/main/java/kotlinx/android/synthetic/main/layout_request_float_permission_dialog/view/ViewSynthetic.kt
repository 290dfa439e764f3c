// Generated from layout layout_request_float_permission_dialog (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_request_float_permission_dialog.view

import com.seltarel.hhxq.R

/**
 * This shares R.id.imgClose with the red package dialog, so the receiver decides which image is
 * found.
 */
val android.view.View.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.view.View.tvOpen: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvOpen)
