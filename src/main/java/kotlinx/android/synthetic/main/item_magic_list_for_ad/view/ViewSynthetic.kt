// Generated from layout item_magic_list_for_ad (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_magic_list_for_ad.view

import com.seltarel.hhxq.R

/**
 * Throws if the receiver's subtree has no view with this id.
 */
val android.view.View.flAd: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.flAd)
