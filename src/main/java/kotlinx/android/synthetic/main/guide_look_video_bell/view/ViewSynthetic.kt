// Generated from layout guide_look_video_bell (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.guide_look_video_bell.view

import com.seltarel.hhxq.R

val android.view.View.closeBtn: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.closeBtn)

/**
 * If the id is missing from the receiver's subtree, the access throws rather than returning null.
 */
val android.view.View.imgVideoBell: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgVideoBell)
