/*
 * Shows one media type's wallpaper categories as a tab strip over a ViewPager, with one
 * NatureHomeItemFragment page per category. The caller sets the media type with setCurrentPosition
 * before the view is created. setupListeners then asks HomePresenter for the categories, and
 * onCategoriesLoaded rebuilds the category list, the page list and the tabs together. The
 * TabLayoutMediator is built in initView but attached only after each load, so tab creation reads
 * categories that were filled just before. styleTab switches each tab between the selected and
 * unselected looks, driven by the tab selection listener.
 */
package com.seltarel.hhxq

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModel
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.base.BaseVBFragment
import com.dalritro.pipi.wallpaper.databinding.PlanetFragmentSubWallpaperBinding
import com.dalritro.pipi.wallpaper.databinding.PlanetLayoutTabItemNatureBinding
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.lock.parameter.TextLockParameterActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.nature.NatureHomeItemFragment
import unnamed.CategoryLoadListener
import unnamed.DensityUtils
import unnamed.StringDecoder

class PlanetSubWallpaperFragment : BaseVBFragment<PlanetFragmentSubWallpaperBinding, ViewModel>(), CategoryLoadListener {

    // ==================== 数据管理 ====================
    private val categories = ArrayList<CategoryBean>()
    /**
     * Media type sent to the presenter and to every page; a value of 2 also shows the text-lock
     * entry row. initView and setupListeners both read it, so it has to be set before they run.
     */
    private var currentPosition = 0
    private var selectedPosition = 0
    /**
     * Created in initView, attached only in onCategoriesLoaded after the pages are replaced, and
     * detached in onDestroy.
     */
    private var tabMediator: TabLayoutMediator? = null

    // ==================== 懒加载初始化 ====================
    private val presenter: HomePresenter by lazy { HomePresenter(this) }
    private val fragments = mutableListOf<Fragment>()
    /**
     * Built lazily on first access in initView with this list; onCategoriesLoaded refills the list
     * and hands it over again before notifying the adapter.
     */
    private val adapter by lazy { ViewPagerFragmentAdapter(this).setFragments(fragments) }

    companion object {

        /** 打开锁屏参数设置 */
        private fun PlanetSubWallpaperFragment.openLockParameter(view: View) {
            TextLockParameterActivity.launcher.launch(requireContext())
        }

        /** 绑定Tab到TabLayout */
        private fun PlanetSubWallpaperFragment.bindTab(tab: TabLayout.Tab, position: Int) {
            // Returns without a custom view when the fragment has no context; such tabs, and tabs
            // past the end of categories, are then ignored by the styling calls because those
            // check for a custom view.
            val ctx = context ?: return
            if (position < categories.size) {
                val tabBinding = PlanetLayoutTabItemNatureBinding.inflate(LayoutInflater.from(ctx))
                tabBinding.tvTab.text = categories[position].name
                tab.customView = tabBinding.root
                // Only the first tab starts in the selected style; the selection listener restyles
                // tabs when the pager moves, for example to the default category chosen in
                // onCategoriesLoaded.
                styleTab(tab, position == 0)
            }
        }

        /** 选中指定页面 */
        private fun PlanetSubWallpaperFragment.selectPage(position: Int) {
            // Passing false jumps straight to the page without the scroll animation.
            binding.vpHome.setCurrentItem(position, false)
        }

        /** 更新Tab样式 */
        private fun PlanetSubWallpaperFragment.updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
            styleTab(tab, isSelected)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        tabMediator?.detach()
    }

    override fun setupListeners() {
        super.setupListeners()
        presenter.loadCategoryList(currentPosition)
    }

    // ==================== 视图绑定 ====================

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): PlanetFragmentSubWallpaperBinding {
        return PlanetFragmentSubWallpaperBinding.inflate(inflater, container, false)
    }

    // ==================== 初始化 ====================

    override fun initView() {
        binding.vpHome.adapter = adapter
        // Keeps up to two pages on each side of the current one alive.
        binding.vpHome.offscreenPageLimit = 2

        binding.llTextLockEntries.visibility = if (currentPosition == 2) View.VISIBLE else View.GONE
        binding.llSetting.setOnClickListener { openLockParameter(it) }

        tabMediator = TabLayoutMediator(binding.tbHome, binding.vpHome) { tab, position ->
            bindTab(tab, position)
        }

        binding.tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs that bindTab left without a custom view have nothing to restyle.
                if (tab.customView == null) return
                updateTabStyle(tab, true)
                selectedPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
                // 不需要处理
            }
        })
    }

    // ==================== 类型设置 ====================

    fun setCurrentPosition(position: Int): PlanetSubWallpaperFragment {
        this.currentPosition = position
        return this
    }

    // ==================== 回调实现 ====================

    override fun onCategoriesLoaded(categoryList: ArrayList<CategoryBean>) {
        // Picks the first category flagged defaultShow; indexOfFirst gives -1 when none is
        // flagged, and takeIf turns that into 0. For example, flags [false, true, true] select 1,
        // and all false select 0.
        val selectedIndex = categoryList.indexOfFirst { it.defaultShow }.takeIf { it >= 0 } ?: 0
        categories.clear()
        categories.addAll(categoryList)
        // Detached before the pages change and reattached after the adapter is notified, so the
        // mediator builds the tabs again from the new categories.
        tabMediator?.detach()

        fragments.clear()
        // Each category gets a new page fragment that carries that category and the current media
        // type.
        categoryList.forEachIndexed { index, _ ->
            fragments.add(
                NatureHomeItemFragment()
                    .withCategory(categoryList[index])
                    .withMediaType(currentPosition)
            )
        }

        adapter.setFragments(fragments).notifyDataSetChanged()

        tabMediator?.attach()

        // Posted so the jump runs after this callback returns, once the pager has taken the new
        // page count.
        binding.vpHome.post {
            selectPage(selectedIndex)
        }
    }

    override fun onPageSelected(position: Int) {

    }

    // ==================== Tab样式 ====================

    private fun styleTab(tab: TabLayout.Tab, isSelected: Boolean) {
        // A tab without a custom view is left unchanged.
        val customView = tab.customView ?: return
        val tabItemBinding = PlanetLayoutTabItemNatureBinding.bind(customView)
        // The fill colour is one of two encoded strings chosen by selection state and decoded on
        // every call; the corner radius is 100dp converted to pixels for the screen density.
        tabItemBinding.tabContainer.background = DrawableCreator.Builder().apply {
            setSolidColor(
                Color.parseColor(
                    StringDecoder.decode(
                        if (isSelected) {
                            "DgMFBQAGBQ=="
                        } else {
                            "DgEFcXdycnd3"
                        }
                    )
                )
            )
            setCornersRadius(DensityUtils.dp2px(100, requireContext()))
        }.build()
        tabItemBinding.tvTab.setTextColor(
            if (isSelected) {
                Color.WHITE
            } else {
                Color.BLACK
            }
        )
    }
}
