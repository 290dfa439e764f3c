/*
 * Shows the quasi-object widget preview by stacking two layouts and then applying a
 * QuasiObjectBinder to this view.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.QuasiObjectBinder

class QuasiObjectDetailView@JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1
) : SuperWidgetDetailView(ctx, attr, defStyleAttr) {
    override fun inflateContent() {
        val binder = QuasiObjectBinder()
        // FrameLayout draws children in the order they were added, so the view layout added next
        // is drawn above this one.
        addLayoutView(R.layout.layout_super_widget_quaiobject_46_1)
        addLayoutView(R.layout.view_super_widget_quaiobject_46_1)
        binder.bind(this)
    }
}
