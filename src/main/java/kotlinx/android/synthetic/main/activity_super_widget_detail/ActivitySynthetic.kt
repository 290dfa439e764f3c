// Generated from layout activity_super_widget_detail (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.activity_super_widget_detail

import com.seltarel.hhxq.R

/**
 * If the view under this id is not an AddWidgetButton, the access throws ClassCastException.
 */
val android.app.Activity.abApply: com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton
    get() = findViewById<com.dalritro.pipi.wallpaper.widget_new.custom_view.AddWidgetButton>(R.id.abApply)

val android.app.Activity.bg: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.bg)

val android.app.Activity.cbWallpaper: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.cbWallpaper)

val android.app.Activity.ivClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.ivClose)

/**
 * Before setContentView, or with a layout lacking this id, findViewById returns null and the
 * access throws.
 */
val android.app.Activity.loadingView: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.loadingView)

val android.app.Activity.widgetContainer: android.widget.FrameLayout
    get() = findViewById<android.widget.FrameLayout>(R.id.widgetContainer)
