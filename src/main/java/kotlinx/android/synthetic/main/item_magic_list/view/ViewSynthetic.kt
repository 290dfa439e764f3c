// Generated from layout item_magic_list (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.item_magic_list.view

import com.seltarel.hhxq.R

/**
 * flAd is also in item_magic_list_for_ad. The id is shared, so the receiver's subtree decides
 * which view is found.
 */
val android.view.View.flAd: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.flAd)

val android.view.View.lottieAnimView: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lottieAnimView)

val android.view.View.magicPreviewImage: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.magicPreviewImage)

val android.view.View.magictypeLabel: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.magictypeLabel)
