// Generated from layout dialog_permission_for_text_lock (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_permission_for_text_lock.view

import com.seltarel.hhxq.R

/**
 * If the id is duplicated, the first match in a depth-first walk of the receiver's subtree is
 * returned.
 */
val android.view.View.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.view.View.tvAdPermission: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAdPermission)

val android.view.View.tvFloatPermission: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvFloatPermission)
