package com.dalritro.pipi.wallpaper.widget.custom.detail

import android.content.Context
import android.util.AttributeSet
import com.dalritro.pipi.wallpaper.R

/** 漫画风超级组件的详情预览：该样式没有单独的布局，用超级组件的通用模板 */
class ComicStyleDetailView @JvmOverloads constructor(
    ctx: Context, attr: AttributeSet? = null, defStyleAttr: Int = -1
) : SuperWidgetDetailView(ctx, attr, defStyleAttr) {
    override fun inflateContent() {
        // Only the shared template is added; this style has no views of its own to fill.
        addLayoutView(R.layout.layout_super_widget_custom_temple)
    }
}
