// Generated from layout layout_dialog_first_set_wallpaper_hint (the accessors of the kotlinx.android.synthetic plugin): Dialog receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_dialog_first_set_wallpaper_hint

import com.seltarel.hhxq.R

val android.app.Dialog.imgFirstSetWallPaperClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgFirstSetWallPaperClose)

val android.app.Dialog.tvFirstSetWallPaperSure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvFirstSetWallPaperSure)
