package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.MyAppWidgetHelper

internal class YangyangyangDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {


    override fun inflateContent() {
        addLayoutView(R.layout.view_super_widget_yangyangyang_46_1)
        addLayoutView(R.layout.layout_super_widget_yangyangyang_46_1)
        findViewById<TextView>(R.id.tvLeftDay).text = MyAppWidgetHelper.getDaysLeftInYear().toString()
    }
}
