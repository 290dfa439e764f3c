// Generated from layout layout_new_homt_tab_item (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.layout_new_homt_tab_item.view

import com.seltarel.hhxq.R

/**
 * Use this on a view inflated from this tab item layout.
 */
val android.view.View.tvTabItem: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvTabItem)
