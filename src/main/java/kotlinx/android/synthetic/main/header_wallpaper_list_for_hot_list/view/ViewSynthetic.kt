// Generated from layout header_wallpaper_list_for_hot_list (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.header_wallpaper_list_for_hot_list.view

import com.seltarel.hhxq.R

/**
 * Call on the inflated header root. A receiver without this id throws.
 */
val android.view.View.rcvListHot: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rcvListHot)
