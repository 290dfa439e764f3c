/*
 * Shows the Taikongren widget preview by stacking two layouts and filling tvLeftDay with the
 * days-left count.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class TaikongrenDetailView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1
) : SuperWidgetDetailView(ctx, attr, defStyleAttr) {
    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_taikongren_46_1)
        addLayoutView(R.layout.layout_super_widget_taikongren_46_1)
        // The count is followed by 天, and it is only set once, during construction.
        findViewById<TextView>(R.id.tvLeftDay).text = "${MyAppWidgetHelper.daysLeftInYear}天"
    }
}
