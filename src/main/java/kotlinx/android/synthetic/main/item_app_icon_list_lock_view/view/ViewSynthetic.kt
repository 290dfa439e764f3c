// Generated from layout item_app_icon_list_lock_view (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_app_icon_list_lock_view.view

import com.seltarel.hhxq.R

/**
 * Runs a subtree search on every read, and nothing is cached.
 */
val android.view.View.imgIcon: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgIcon)
