/*
 * Shows the robot widget preview from one layout whose tvLeftDay text is set once, during
 * construction.
 */
package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

class RobotWidgetDetailView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1
) : SuperWidgetDetailView(ctx, attr, defStyleAttr) {
    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_robot_46_1)
        // If the layout lacks tvLeftDay, findViewById returns null and setting text throws.
        findViewById<TextView>(R.id.tvLeftDay).text = MyAppWidgetHelper.daysLeftInYear.toString()
    }
}
