// Generated from layout widget_detail_customization_text_color (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.widget_detail_customization_text_color.view

import com.seltarel.hhxq.R

val android.view.View.colorImageView: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.colorImageView)

val android.view.View.img_widget_config_disable: android.widget.ImageView
    get() = findViewById<android.widget.ImageView>(R.id.img_widget_config_disable)

/**
 * The theme style widget's list also uses the recyclerView id. On a tree holding both widgets, the
 * first match is returned.
 */
val android.view.View.recyclerView: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.recyclerView)
