// Generated from layout layout_dialog_first_set_wallpaper_hint (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_dialog_first_set_wallpaper_hint

import com.seltarel.hhxq.R

/**
 * The view is found under the receiver view. A view of another type under this id fails the cast
 * here.
 */
val android.view.View.imgFirstSetWallPaperClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgFirstSetWallPaperClose)

val android.view.View.tvFirstSetWallPaperSure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvFirstSetWallPaperSure)
