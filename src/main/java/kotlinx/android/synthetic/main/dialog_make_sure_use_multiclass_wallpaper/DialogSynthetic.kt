// Generated from layout dialog_make_sure_use_multiclass_wallpaper (the accessors of the kotlinx.android.synthetic plugin): Dialog receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_make_sure_use_multiclass_wallpaper

import com.seltarel.hhxq.R

val android.app.Dialog.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.app.Dialog.tvApply: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvApply)

val android.app.Dialog.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)
