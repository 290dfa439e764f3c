// Generated from layout dialog_ky_success (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_ky_success.view

import com.seltarel.hhxq.R

/**
 * Each accessor here searches the subtree on its own, so repeated reads in one method repeat the
 * search.
 */
val android.view.View.imgClose: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.imgClose)

val android.view.View.tvInfo: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvInfo)

val android.view.View.tvNum: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvNum)

val android.view.View.tvSure: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvSure)
