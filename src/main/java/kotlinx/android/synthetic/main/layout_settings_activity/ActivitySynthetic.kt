// Generated from layout layout_settings_activity (the accessors of the kotlinx.android.synthetic plugin): Activity receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_settings_activity

import com.seltarel.hhxq.R

/**
 * Activity accessors search the window content. Before setContentView nothing is found, and the
 * non-null getter throws.
 */
val android.app.Activity.cbSettingSpecial: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.cbSettingSpecial)

val android.app.Activity.rlSettingAbout: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlSettingAbout)

val android.app.Activity.rlSettingClean: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlSettingClean)

val android.app.Activity.rlSettingPolicy: android.widget.RelativeLayout
    get() = findViewById<android.widget.RelativeLayout>(R.id.rlSettingPolicy)

val android.app.Activity.tvCleanAbleSize: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCleanAbleSize)

val android.app.Activity.tvSettingQuit: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSettingQuit)

/**
 * tvTitle shares its R.id with the user info activity and the avatar widget. Whichever tree is
 * searched supplies the view.
 */
val android.app.Activity.tvTitle: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTitle)
