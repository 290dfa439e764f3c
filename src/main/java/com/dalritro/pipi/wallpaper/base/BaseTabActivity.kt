/*
 * Hosts a tab strip over a ViewPager2 of fragments, one page per CategoryBean, plus a pop-up
 * category picker and a no-network panel. setupTabs stores the list in presenter, builds the
 * fragments in category, refreshes the shared adapter and rebinds the tab strip through
 * BidReporter. Tab selection, the picker and page swipes stay in sync: the picker selects a tab,
 * the mediator moves the pager, and the tab listener restyles tabs and records selectedPosition
 * for the picker. initView must run before setupTabs, because the mediator can only attach once
 * the pager has its adapter.
 */
package com.dalritro.pipi.wallpaper.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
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

abstract class BaseTabActivity: BaseActivity() {

    override fun initEvent() {
        super.initEvent()

        findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).setOnClickListener {
            // selectedPosition is kept by the tab listener, so the picker opens with the current
            // tab marked.
            findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout).selectPosition(selectedPosition).visibility =
                View.VISIBLE
        }

        findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.apply {
            setOnSelectListener(object : OnSelectListener {
                override fun onSelect(position: Int) {
                    // Selecting the tab is enough; the mediator turns the pager to the same
                    // position.
                    findViewById<MinAbleTabLayout>(R.id.baseTabOptions).selectTab(
                        findViewById<MinAbleTabLayout>(R.id.baseTabOptions).getTabAt(
                            position
                        )
                    )
                }
            })
        }

        findViewById<MinAbleTabLayout>(R.id.baseTabOptions).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {

                // Tabs get a custom view only while their position is below presenter.size, so a
                // tab without one is left unstyled.
                if (tab.customView == null) {
                    return
                }

                tab.customView?.let { view ->
                    view.findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        ContextCompat.getColor(this@BaseTabActivity, R.color.text_color_sel_home_tab)
                    )
                }

                // The picker reads this value the next time it opens.
                selectedPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {

                if (tab.customView == null) {
                    return
                }

                tab.customView?.let { view ->
                    view.findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        ContextCompat.getColor(this@BaseTabActivity, R.color.text_color_no_sel_home_tab)
                    )
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })

        // Tapping the no-network panel reruns initData to try loading again.
        findViewById<View>(R.id.baseTabNoNetRoot).setOnClickListener {
            initData()
        }
    }

    override fun initView() {
        super.initView()
        setupTitle()
        findViewById<ViewPager2>(R.id.baseTabViewPager).adapter = adapter
        // Keeps two pages on each side of the current one alive, so nearby fragments are not
        // rebuilt on every swipe.
        findViewById<ViewPager2>(R.id.baseTabViewPager).offscreenPageLimit = 2
        findViewById<ViewPager2>(R.id.baseTabViewPager).registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                this@BaseTabActivity.onPageSelected(position)
            }
        })
    }

    /** 设置页面标题 */
    open fun setupTitle() {}

    /** 切换到第 position 页 */
    open fun onPageSelected(position: Int) {}

    /**
     * Returns presenter itself, so callers see and can change the live list.
     */
    fun setCategories(list: ArrayList<CategoryBean>) = setupTabs(list)

    fun getCategories(): ArrayList<CategoryBean> = presenter

    /** 按当前页重设各标签的选中样式 */
    fun updateTabState() {
        val tabs = findViewById<MinAbleTabLayout>(R.id.baseTabOptions) ?: return
        // Styling follows the pager's current item, not selectedPosition; the method stops early
        // if either view is missing.
        val current = findViewById<ViewPager2>(R.id.baseTabViewPager)?.currentItem ?: return
        for (i in 0 until tabs.tabCount) {
            val view = tabs.getTabAt(i)?.customView ?: continue
            val selected = i == current
            view.findViewById<ImageView>(R.id.imgTabItem)?.visibility = if (selected) View.VISIBLE else View.INVISIBLE
            view.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                ContextCompat.getColor(
                    this,
                    if (selected) R.color.text_color_sel_home_tab else R.color.text_color_no_sel_home_tab
                )
            )
        }
    }

    var category: MutableList<Fragment> = mutableListOf()
    /**
     * Lazy, so initView and setupTabs share one adapter built over the same category list.
     */
    val adapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this).setFragments(category) }
    var presenter: ArrayList<CategoryBean> = arrayListOf()
    var selectedPosition = 0

    fun setupTabs(list: ArrayList<CategoryBean>) {

        // Falls back to 0 when no category is flagged; for flags on entries 1 and 2 of three, v
        // becomes 1.
        var v = 0

        // the first category flagged as defaultShow becomes the initial page
        for ((i,it) in list.withIndex()) {
            if (it.defaultShow) {
                v = i
                break
            }
        }

        presenter.clear()
        presenter.addAll(list)

        findViewById<CategoryPopLayout>(R.id.baseTabMoreOptionsLayout)?.setTabs(presenter)

        // Detaching before the fragments are replaced and attaching after the adapter is notified
        // lets the mediator rebuild every tab from the new presenter.
        BidReporter.detach()

        category.clear()

        // Only the page at v comes from createItemFragment; with v = 1 and three categories the
        // pages are category, item, category.
        for ((i, bean) in presenter.withIndex()) {
            if (i == v) {
                category.add(createItemFragment(bean))
            } else {
                category.add(createCategoryFragment(bean))
            }
        }

        adapter.setFragments(category).notifyDataSetChanged()

        BidReporter.attach()

        // The jump is posted to run after the pending adapter change, and without animation so
        // intermediate pages are not scrolled through.
        findViewById<ViewGroup>(R.id.baseTabViewPager)?.post {
            findViewById<ViewPager2>(R.id.baseTabViewPager)?.run {
                setCurrentItem(v, false)
            }
        }

        // A successful load hides the no-network panel that showNoNet reveals.
        findViewById<View>(R.id.baseTabNoNetRoot).visibility = View.GONE
    }

    fun showNoNet() {
        findViewById<View>(R.id.baseTabNoNetRoot).visibility = View.VISIBLE
    }

    abstract fun createItemFragment(bean: CategoryBean): BaseFragment
    abstract fun createCategoryFragment(bean: CategoryBean): BaseFragment

    /**
     * Lazy so the views are looked up only on first use in setupTabs, after the layout exists.
     */
    val BidReporter: TabLayoutMediator by lazy {
        TabLayoutMediator(
            findViewById<MinAbleTabLayout>(R.id.baseTabOptions),
            findViewById<ViewPager2>(R.id.baseTabViewPager)
        ) { tab, position ->
            if (position < presenter.size) {
                val customView: View =
                    LayoutInflater.from(this).inflate(R.layout.layout_homt_tab_item, null)
                presenter[position].also {
                    customView.findViewById<TextView>(R.id.tvTabItem).setText(it.name)
                }
                // Each custom view carries its position as its tag and shows the name of the
                // category at that index.
                customView.tag = position
                tab.customView = customView
            }
        }
    }
}
