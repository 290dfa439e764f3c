/*
 * Shows a row of category tabs above a ViewPager2 whose pages are NatureHomeItemFragment
 * instances, one per category that HomePresenter loads for the media type held in currentPosition.
 * presenter and pagerAdapter are lateinit and created in initData, so loadData and setupViews rely
 * on it having run first. setupViews builds the TabLayoutMediator, and onCategoriesLoaded detaches
 * and reattaches it around rebuilding the page list. The categories list is shared by the
 * mediator's tab configurator and the load callback, while the tab listener and updateTabStyle
 * keep the selected tab bold and larger with its indicator shown.
 */
package com.dalritro.pipi.wallpaper.nature

import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.view.BLView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import kotlinx.android.synthetic.main.layout_fragment_home_nature.*

import unnamed.CategoryLoadListener

class NatureHomeFragment : BaseFragment(), CategoryLoadListener {

    lateinit var presenter: HomePresenter
    private val categories = ArrayList<CategoryBean>()
    /**
     * Position of the most recently selected tab, updated only by the tab listener.
     */
    var selectedTab = 0
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    private val fragments = mutableListOf<Fragment>()
    lateinit var tabMediator: TabLayoutMediator

    /**
     * Media type sent both with the category request and to every page fragment; set it through
     * withCurrentPosition before the fragment loads.
     */
    var currentPosition = 0

    private fun isDefaultPosition(): Boolean {
        return currentPosition == 0
    }

    override fun onDestroy() {
        super.onDestroy()

    }

    /**
     * Returns this so the setter can be chained where the fragment is created.
     */
    fun withCurrentPosition(position: Int): NatureHomeFragment {
        this.currentPosition = position
        return this
    }

    override fun initData() {
        super.initData()
        presenter = HomePresenter(this)
        // The adapter is given the same fragments list that onCategoriesLoaded fills later.
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun loadData() {
        super.loadData()
        presenter.loadCategoryList(mediaType = currentPosition)
    }

    override fun setupViews() {
        super.setupViews()
        vpHome.adapter = pagerAdapter
        // Keeps two pages on each side of the visible one alive.
        vpHome.offscreenPageLimit = 2

        // Runs for each tab the mediator creates on attach; positions past the end of categories
        // are left without a custom view.
        tabMediator = TabLayoutMediator(tbHome, vpHome) { tab, position ->
            if (position >= categories.size) return@TabLayoutMediator

            // Each tab uses a custom view showing the category name
            context?.let {
                val tabView =
                    LayoutInflater.from(it).inflate(R.layout.layout_homt_tab_item_nature, null)
                val tvTab = tabView.findViewById<TextView>(R.id.tvTab)

                tvTab.text = categories[position].name
                tabView.tag = position

                tab.customView = tabView
                // Only tab 0 starts styled as selected; later changes come from the tab listener.
                updateTabStyle(tab, position == 0)
            }
        }
    }

    /**
     * Example: with defaultShow values false, true, true the loop stops at index 1, so pos is 1;
     * if none is set, pos stays 0.
     */
    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        // Start on the first category marked to be shown by default
        var pos = 0
        for (index in categories.indices) {
            if (categories[index].defaultShow) {
                pos = index
                break
            }
        }

        this.categories.clear()
        this.categories.addAll(categories)
        // The mediator is detached while the adapter changes, and reattaching makes it rebuild the
        // tabs from the new categories.
        tabMediator.detach()
        for (cat in categories) {
            fragments.add(NatureHomeItemFragment().withCategory(cat).withMediaType(currentPosition))
        }
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
        // Posting defers the page switch until after the adapter change; the null-checked calls
        // skip it once the view is gone.
        vpHome?.post {
            vpHome?.setCurrentItem(pos, false)
        }
    }


    override fun afterInit() {
        super.afterInit()
    }

    override fun setupTabListener() {
        super.setupTabListener()
        tbHome.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs without a custom view, such as ones the configurator skipped, are ignored.
                tab.customView ?: return
                updateTabStyle(tab, true)
                selectedTab = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                tab.customView ?: return
                updateTabStyle(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_home_nature
    }

    /**
     * Selected shows the indicator with 16sp bold text; unselected hides it with 14sp normal text.
     */
    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        val customView = tab.customView ?: return

        customView.findViewById<BLView>(R.id.vSelected)
            .setVisibility(if (selected) View.VISIBLE else View.GONE)

        val tvTab = customView.findViewById<TextView>(R.id.tvTab)
        tvTab.textSize = if (selected) 16f else 14f
        tvTab.setTypeface(
            Typeface.defaultFromStyle(if (selected) Typeface.BOLD else Typeface.NORMAL)
        )
    }

    override fun onPageChanged(position: Int) {

    }
}
