// Generated from layout guide_ku_yin (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.guide_ku_yin.view

import com.seltarel.hhxq.R

/**
 * Searches only below the receiver, so pass the inflated guide root.
 */
val android.view.View.fullScreenView: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.fullScreenView)

val android.view.View.imgVideo: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgVideo)
