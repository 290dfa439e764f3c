// Generated from layout layout_dialog_island_setting_success (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_dialog_island_setting_success.view

import com.seltarel.hhxq.R

/**
 * The receiver must be the dialog's root or an ancestor of it. Reading from an unrelated view
 * finds nothing, and the non-null getter throws.
 */
val android.view.View.flAd: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.flAd)

val android.view.View.imgSettingClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgSettingClose)

val android.view.View.tvSetCallSure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSetCallSure)
