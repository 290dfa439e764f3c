/*
 * Shows the marquee widget preview: two layouts are stacked in this frame, then a MarqueeBinder is
 * applied to this view.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.MarqueeBinder

class MarqueeDetailView @JvmOverloads constructor(ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1)
    : SuperWidgetDetailView(ctx, attr, defStyleAttr) {
    override fun inflateContent() {
        val binder = MarqueeBinder()
        addLayoutView(R.layout.view_super_widget_marquee_46_1)
        addLayoutView(R.layout.layout_super_widget_marquee_46_1)
        // Runs after both addLayoutView calls, so the binder can reach views from either layout.
        binder.bind(this)
    }
}
