// Generated from layout fragment_theme_download_widget_item (the accessors of the kotlinx.android.synthetic plugin): Fragment receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.fragment_theme_download_widget_item

import com.seltarel.hhxq.R

/**
 * Usable only between onCreateView and onDestroyView. Outside that window view!! throws
 * NullPointerException.
 */
val androidx.fragment.app.Fragment.tvSave: android.widget.TextView
    get() = view!!.findViewById<android.widget.TextView>(R.id.tvSave)

val androidx.fragment.app.Fragment.widgetDownloadRecyclerView: androidx.recyclerview.widget.RecyclerView
    get() = view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.widgetDownloadRecyclerView)
