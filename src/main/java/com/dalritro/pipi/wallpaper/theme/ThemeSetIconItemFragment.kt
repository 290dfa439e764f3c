package com.dalritro.pipi.wallpaper.theme

import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment

/**
 * 主题设置页的图标一页：列出主题包含的应用图标
 */
class ThemeSetIconItemFragment : BaseFragment() {

    /**
     * Read once in initViews, so set it before the view is created; later changes are not shown.
     */
    var themeBean: ThemeBean? = null

    private val adapter = IconListAdapter()

    override fun getLayoutId(): Int = R.layout.fragment_theme_set_widget_item

    override fun initViews() {
        super.initViews()
        requireView().findViewById<RecyclerView>(R.id.rcvList).run {
            layoutManager = GridLayoutManager(requireContext(), 4)
            adapter = this@ThemeSetIconItemFragment.adapter
        }
        themeBean?.apps?.let { adapter.setNewData(it) }
    }
}
