package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

/** 面朝大海超级组件的详情预览：显示本年剩余天数 */
class MainchaoDahaiDetailView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1
) : SuperWidgetDetailView(ctx, attr, defStyleAttr) {
    override fun inflateContent() {
        // Both layouts must be added before tvLeftDay is looked up.
        addLayoutView(R.layout.view_super_widget_mianchaodahai_46_1)
        addLayoutView(R.layout.layout_super_widget_mianchaodahai_46_1)
        // Shows the count with the 天 suffix, for example 120天.
        findViewById<TextView>(R.id.tvLeftDay).text = "${MyAppWidgetHelper.daysLeftInYear}天"
    }
}
