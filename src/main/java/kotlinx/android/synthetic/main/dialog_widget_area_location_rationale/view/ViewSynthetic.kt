// Generated from layout dialog_widget_area_location_rationale (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_widget_area_location_rationale.view

import com.seltarel.hhxq.R

/**
 * This ivClose searches a View subtree, while the Activity accessor of the same name searches the
 * content view.
 */
val android.view.View.ivClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivClose)

val android.view.View.tvOpen: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvOpen)
