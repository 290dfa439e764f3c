package com.dalritro.pipi.wallpaper.home.elment

import android.content.Context
import android.util.AttributeSet
import com.google.android.material.tabs.TabLayout

/**
 * 不限制最小宽度的 TabLayout：每个 tab 按自己的内容宽度排开
 */
class MinAbleTabLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TabLayout(context, attrs) {

    override fun addTab(tab: Tab, setSelected: Boolean) {
        // The minimum width is cleared before the tab is added, so its width follows its content.
        tab.view.minimumWidth = 0
        super.addTab(tab, setSelected)
    }
}
