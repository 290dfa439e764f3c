// Generated from layout layout_text_lock_view (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_text_lock_view

import com.seltarel.hhxq.R

val android.view.View.cbTextLockHome: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.cbTextLockHome)

val android.view.View.cbTextLockVoice: android.widget.CheckBox
    get() = findViewById<android.widget.CheckBox>(R.id.cbTextLockVoice)

val android.view.View.imgTextLockGuide: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgTextLockGuide)

val android.view.View.imgTextLockSet: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgTextLockSet)

/**
 * The Lottie view is looked up fresh on each read. Keep one reference while an animation is played
 * and cancelled.
 */
val android.view.View.lav: com.airbnb.lottie.LottieAnimationView
    get() = findViewById<com.airbnb.lottie.LottieAnimationView>(R.id.lav)

val android.view.View.rcvListApp: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvListApp)

/**
 * TextLockerView is an app class. The cast fails if the layout declares another type under this
 * id.
 */
val android.view.View.textLockView: com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
    get() = findViewById<com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView>(R.id.textLockView)

val android.view.View.tv1: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tv1)

val android.view.View.tvAddApp: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvAddApp)

val android.view.View.tvHintInfo: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvHintInfo)

val android.view.View.tvSet: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSet)
