// Generated from layout layout_dialog_red_package (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_dialog_red_package.view

import com.seltarel.hhxq.R

/**
 * The request float permission dialog also declares imgClose with the same R.id. The import only
 * picks the declared type; the receiver decides which image is found.
 */
val android.view.View.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.view.View.imgCloseStateTitle: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgCloseStateTitle)

val android.view.View.imgOpen: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgOpen)

val android.view.View.llPrice: android.widget.LinearLayout
    get() = findViewById<android.widget.LinearLayout>(R.id.llPrice)

/**
 * Reading these through rlRootView itself works, because findViewById also checks the receiver.
 */
val android.view.View.rlRootView: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlRootView)

val android.view.View.tvHint: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvHint)

val android.view.View.tvOpenStateTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvOpenStateTitle)

val android.view.View.tvPrice: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvPrice)

val android.view.View.tvUse: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvUse)
