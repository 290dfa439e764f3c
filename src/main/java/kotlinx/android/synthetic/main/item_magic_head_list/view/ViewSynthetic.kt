// Generated from layout item_magic_head_list (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_magic_head_list.view

import com.seltarel.hhxq.R

val android.view.View.magicHeadPreviewImage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.magicHeadPreviewImage)

/**
 * Typed ImageView, as in item_magic_list. Both read the same R.id.magictypeLabel.
 */
val android.view.View.magictypeLabel: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.magictypeLabel)
