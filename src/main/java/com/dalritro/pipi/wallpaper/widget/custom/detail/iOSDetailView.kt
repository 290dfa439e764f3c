package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R
import unnamed.IosWidgetBinder

internal class iOSDetailView @JvmOverloads constructor(
    context: Context,
    attr: AttributeSet? = null,
    defStyleAttr: Int = -1
) : SuperWidgetDetailView(context, attr, defStyleAttr) {

    override fun inflateContent() {
        val binder = IosWidgetBinder()
        addLayoutView(R.layout.view_super_widget_ios_46_1)
        addLayoutView(R.layout.layout_super_widget_ios_46_1)
        binder.updateView(this)
    }
}
