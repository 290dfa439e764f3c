package com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.dalritro.pipi.wallpaper.R

/**
 * 22: 挂件预览
 */

class WoodenFishPreview22 @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = -1
) : WoodenFishPreview(context, attrs, defStyleAttr) {
    // 按 id 缓存已查找到的视图
    private val viewCache = mutableMapOf<Int, View>()

    override fun getLayoutRes() = R.layout.layout_widget_woodenfish_preview_22_1
    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    override fun clearCachedViews() {
        viewCache.clear()
    }
}
