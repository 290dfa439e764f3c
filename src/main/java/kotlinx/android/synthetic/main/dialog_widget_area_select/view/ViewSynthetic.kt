// Generated from layout dialog_widget_area_select (the accessors of the kotlinx.android.synthetic plugin): View receivers.
@file:Suppress("unused")

package kotlinx.android.synthetic.main.dialog_widget_area_select.view

import com.seltarel.hhxq.R

val android.view.View.cl1: androidx.constraintlayout.widget.ConstraintLayout
    get() = findViewById<androidx.constraintlayout.widget.ConstraintLayout>(R.id.cl1)

/**
 * Typed as the custom edit text. If the layout puts a plain EditText under this id, the access
 * throws ClassCastException.
 */
val android.view.View.etSearch: com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText
    get() = findViewById<com.dalritro.pipi.wallpaper.widget_new.custom_view.CustomEditText>(R.id.etSearch)

/**
 * ConstraintLayout applies a Group's visibility to its referenced views. The Group itself is a
 * helper, not a parent of those views.
 */
val android.view.View.gpHot: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.gpHot)

val android.view.View.gpSearch: androidx.constraintlayout.widget.Group
    get() = findViewById<androidx.constraintlayout.widget.Group>(R.id.gpSearch)

val android.view.View.rvHot: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvHot)

val android.view.View.rvSearch: androidx.recyclerview.widget.RecyclerView
    get() = findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.rvSearch)

val android.view.View.tvCancel: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCancel)

val android.view.View.tvCurrent: android.widget.TextView
    get() = findViewById<android.widget.TextView>(R.id.tvCurrent)
