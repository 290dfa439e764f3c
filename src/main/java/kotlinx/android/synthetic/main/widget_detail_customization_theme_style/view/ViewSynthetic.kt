// Generated from layout widget_detail_customization_theme_style (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.widget_detail_customization_theme_style.view

import com.seltarel.hhxq.R

/**
 * This has the same R.id as the text color widget's list. Search from this widget's own root to
 * get this one.
 */
val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)

val android.view.View.themeStyleImageView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.themeStyleImageView)
