// Generated from layout item_text_lock_main_list (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_text_lock_main_list.view

import com.seltarel.hhxq.R

/**
 * The search repeats on every read, so keep the result when it is reused.
 */
val android.view.View.previewMinImage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.previewMinImage)
