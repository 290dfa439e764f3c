// Generated from layout dialog_add_dynamic_widget (the accessors of the kotlinx.android.synthetic plugin): Dialog receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_add_dynamic_widget

import com.seltarel.hhxq.R

val android.app.Dialog.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.app.Dialog.tvAdd: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAdd)
