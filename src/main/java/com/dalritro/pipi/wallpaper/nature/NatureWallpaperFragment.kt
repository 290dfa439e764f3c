package com.dalritro.pipi.wallpaper.nature

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.StringDecoder

class NatureWallpaperFragment : BaseFragment() {
    override fun getLayoutId(): Int {
        return R.layout.fragment_wallpaper_nature
    }

    companion object{
        private fun configureTab(fragment: NatureWallpaperFragment, tab: TabLayout.Tab, i: Int) {
            // 标签名称
            val tabTitle = if (i == 0) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }

            // 设置自定义tab视图
            val tabView = LayoutInflater.from(fragment.context)
                .inflate(R.layout.layout_wallpaper_tab_item_nature, null)

            // 设置标签文本
            tabView.findViewById<TextView>(R.id.tvTabItem).text = tabTitle

            // 保存位置索引
            tabView.tag = i

            tab.customView = tabView

            // 设置默认选中第一项
            if (i == 0) {
                fragment.setTabSelected(tab, true)
            } else {
                fragment.setTabSelected(tab, false)
            }
        }

        fun updateTabState(fragment: NatureWallpaperFragment, tab: TabLayout.Tab, isSelected: Boolean) {
            fragment.setTabSelected(tab, isSelected)
        }
    }

    private fun setTabSelected(tab: TabLayout.Tab, isSelected: Boolean) {
        val tabView = tab.customView ?: return

        // 控制tab下划线显示/隐藏
        val tabIndicator = tabView.findViewById<ImageView>(R.id.vTabItem)
        tabIndicator.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
    private val adapterLazy by lazy {
        ViewPagerFragmentAdapter(this).apply {
            addFragment(NatureHomeFragment().withCurrentPosition(0))
            addFragment(NatureHomeFragment().withCurrentPosition(1))
        }
    }

    private val adapter: ViewPagerFragmentAdapter
        get() = adapterLazy

    override fun initView() {
        super.initView()
        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = adapter
        requireView().findViewById<ViewPager2>(R.id.vpHome).isUserInputEnabled = false
        TabLayoutMediator(requireView().findViewById(R.id.tbHome), requireView().findViewById<ViewPager2>(R.id.vpHome)) { tab, position ->
            configureTab(this, tab, position)
        }.attach()
    }

    override fun initListener() {
        super.initListener()
        requireView().findViewById<TabLayout>(R.id.tbHome).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                // 更新选中状态
                updateTabState(this@NatureWallpaperFragment, tab, true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                if (tab == null) {
                    return
                }
                // 清除未选中状态
                updateTabState(this@NatureWallpaperFragment, tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
                // 可以空实现
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
