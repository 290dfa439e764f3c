// Generated from layout dialog_make_sure_use_multiclass_wallpaper (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_make_sure_use_multiclass_wallpaper

import com.seltarel.hhxq.R

/**
 * The receiver must be the inflated dialog root or an ancestor of it. Otherwise the lookup misses
 * and throws.
 */
val android.view.View.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.view.View.tvApply: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvApply)

val android.view.View.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)
