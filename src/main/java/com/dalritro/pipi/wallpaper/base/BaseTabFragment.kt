package com.dalritro.pipi.wallpaper.base

import android.view.View
import android.widget.ImageView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.OnSelectListener

/***
 *  分类标签页 Fragment 的基类：上方分类标签，下方每个分类一页，与 BaseTabActivity 相同。
 */
abstract class BaseTabFragment : BaseFragment() {

    var categories: ArrayList<CategoryBean> = arrayListOf()
    var fragments: MutableList<Fragment> = mutableListOf()
    var selectedPosition = 0
    /**
     * Kept so that the next updateCategories can detach it before attaching a new one.
     */
    private var mediator: TabLayoutMediator? = null

    /**
     * The adapter is built on first use and holds the fragment list given here.
     */
    val adapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this).setFragments(fragments) }

    override fun initEvent() {
        super.initEvent()
        // Views are looked up through view, so nothing is bound if there is no view yet.
        view?.findViewById<ImageView>(R.id.baseTabMoreOptionsIcon)?.setOnClickListener {
            // The pop-up is shown with the current tab preselected.
            view?.findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)
                ?.selectPosition(selectedPosition)?.visibility = View.VISIBLE
        }
        view?.findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.setOnSelectListener(object : OnSelectListener {
            override fun onSelect(position: Int) {
                val tabs = view?.findViewById<MinAbleTabLayout>(R.id.baseTabOptions) ?: return
                tabs.selectTab(tabs.getTabAt(position))
            }
        })
        view?.findViewById<MinAbleTabLayout>(R.id.baseTabOptions)?.addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tracks the selected tab; the pop-up preselects it and refreshPage uses it.
                selectedPosition = tab.position
                onCategoryTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                onCategoryTabUnselected(tab)
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Tapping the no-network view retries loading the categories (BaseFragment's start runs the same two).
        view?.findViewById<View>(R.id.baseTabNoNetRoot)?.setOnClickListener { loadData(); loadCategories() }
    }

    /** 设置分页 */
    override fun setupViewPager() {
        super.setupViewPager()
        view?.findViewById<ViewPager2>(R.id.baseTabViewPager)?.apply {
            adapter = this@BaseTabFragment.adapter
            // Keeps two pages on each side of the visible one alive.
            offscreenPageLimit = 2
            registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
                override fun onPageSelected(position: Int) {
                    // Forwards to this class's onPageSelected(position), which is empty unless
                    // overridden.
                    this@BaseTabFragment.onPageSelected(position)
                }
            })
        }
    }

    /** 取分类，取到后调用 updateCategories（BaseFragment 在 loadData 之后调用一次） */
    override fun loadCategories() {}

    override fun onPageSelected(position: Int) {}

    /** 给第 position 个标签设置视图 */
    open fun onTabConfigure(tab: TabLayout.Tab, position: Int) {
        getCategoryTab(tab, position)
    }

    open fun getCategoryTab(tab: TabLayout.Tab, index: Int) {}

    open fun onCategoryTabSelected(tab: TabLayout.Tab) {}

    open fun onCategoryTabUnselected(tab: TabLayout.Tab) {}

    /** 默认显示的分类页 */
    open fun createSelectedFragment(bean: CategoryBean): BaseFragment = createTabFragment(bean)

    open fun createTabFragment(bean: CategoryBean): BaseFragment = createFragment(bean)

    abstract fun createFragment(bean: CategoryBean): BaseFragment

    /** 按分类重建标签与分页；第一个标为 defaultShow 的分类为初始页 */
    fun updateCategories(list: ArrayList<CategoryBean>) {
        // Returns before changing anything when there is no view.
        val root = view ?: return
        // No defaultShow category gives -1, which is taken as 0, so the first tab opens. Example:
        // defaultShow only on item 2 gives index 2.
        val defaultIndex = list.indexOfFirst { it.defaultShow }.coerceAtLeast(0)

        categories.clear()
        categories.addAll(list)
        root.findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.setTabs(categories)

        fragments.clear()
        for ((i, bean) in categories.withIndex()) {
            // Only the default page is built through createSelectedFragment; the rest use
            // createFragment.
            fragments.add(if (i == defaultIndex) createSelectedFragment(bean) else createFragment(bean))
        }
        adapter.setFragments(fragments).notifyDataSetChanged()

        val tabs = root.findViewById<MinAbleTabLayout>(R.id.baseTabOptions)
        val pager = root.findViewById<ViewPager2>(R.id.baseTabViewPager)
        if (tabs != null && pager != null) {
            // Detached first so a repeated call can attach again and rebuild every tab.
            mediator?.detach()
            mediator = TabLayoutMediator(tabs, pager) { tab, position -> onTabConfigure(tab, position) }
                .also { it.attach() }
            // Posted, so the jump happens after this call returns and the new data is in place.
            // false skips the scroll animation.
            pager.post { pager.setCurrentItem(defaultIndex, false) }
        }

        // A successful setup hides the no-network view shown by showNoNet.
        root.findViewById<View>(R.id.baseTabNoNetRoot)?.visibility = View.GONE
    }

    fun showNoNet() {
        // Stays visible until a later updateCategories hides it.
        view?.findViewById<View>(R.id.baseTabNoNetRoot)?.visibility = View.VISIBLE
    }

    /** 刷新当前分类页 */
    fun refreshPage() {
        (fragments.getOrNull(selectedPosition) as? BaseFragment)?.refreshData()
    }
}
