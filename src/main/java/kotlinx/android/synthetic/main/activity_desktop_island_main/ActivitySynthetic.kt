// Generated from layout activity_desktop_island_main (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_desktop_island_main

import com.seltarel.hhxq.R

/**
 * The cast to AddWidgetButton happens on every read. A view of another class under this id throws
 * ClassCastException.
 */
val android.app.Activity.abIsland: com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
    get() = findViewById<com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton>(R.id.abIsland)

val android.app.Activity.functionViewLayout: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.functionViewLayout)

val android.app.Activity.goRepair: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.goRepair)

/**
 * imgClose is also declared in other layout packages, and importing two of them makes the name
 * ambiguous.
 */
val android.app.Activity.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

/**
 * Every read repeats the tree search but returns the same view instance while the content view
 * stays set.
 */
val android.app.Activity.islandChargeSwitch: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.islandChargeSwitch)

val android.app.Activity.islandFunctionHide: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.islandFunctionHide)

/**
 * The margins, size and top sliders share one class, so swapping their ids would still compile and
 * run.
 */
val android.app.Activity.islandMarginsProgress: com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
    get() = findViewById<com.dalritro.pipi.wallpaper.base.custom.DragProgressBar>(R.id.islandMarginsProgress)

val android.app.Activity.islandMusicSwitch: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.islandMusicSwitch)

val android.app.Activity.islandPetLottie: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.islandPetLottie)

/**
 * The type is plain View, so no cast can fail here. Callers needing a subclass must cast it
 * themselves.
 */
val android.app.Activity.islandPreview: android.view.View
    get() = findViewById<android.view.View>(R.id.islandPreview)

val android.app.Activity.islandSizeProgress: com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
    get() = findViewById<com.dalritro.pipi.wallpaper.base.custom.DragProgressBar>(R.id.islandSizeProgress)

val android.app.Activity.islandTopProgress: com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
    get() = findViewById<com.dalritro.pipi.wallpaper.base.custom.DragProgressBar>(R.id.islandTopProgress)

val android.app.Activity.islandWxSwitch: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.islandWxSwitch)

val android.app.Activity.petLayout: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.petLayout)

val android.app.Activity.tvCloseIsland: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCloseIsland)
