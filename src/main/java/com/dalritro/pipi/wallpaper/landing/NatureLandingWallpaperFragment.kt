/*
 * Shows a tabbed screen of wallpaper categories. The category list comes from HomePresenter and is
 * handed to the base tab class through updateCategories. Each category gets its own
 * NatureLandingItemFragment and a custom tab view whose look changes when the tab is selected or
 * unselected. A header holds a title and the tabNatureVip icon, which is shown depending on
 * AppManager; clicking it opens PageNavigator and sends a tracking event.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.google.android.material.tabs.TabLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout

import unnamed.CategoryLoadListener
import unnamed.EventTracker2
import unnamed.PageNavigator
import unnamed.StringDecoder

class NatureLandingWallpaperFragment : BaseTabFragment(), CategoryLoadListener {

    /**
     * The presenter is built lazily, so HomePresenter is only constructed on first use, which is
     * in loadCategories.
     */
    private val presenterLazy = lazy {
        HomePresenter(this)
    }
    private val presenter by presenterLazy

    override fun getLayoutId(): Int {
        return R.layout.fragment_landing_layout_nature
    }

    override fun setupViewPager() {
        super.setupViewPager()
        requireView().findViewById<TextView>(R.id.tabNatureTitle).text =
            StringDecoder.decode("xLa40ruv0ZKw0IuV")
        // The icon is hidden when isNaturalTabEligible() returns true and visible otherwise.
        requireView().findViewById<ImageView>(R.id.tabNatureVip).visibility =
            if (AppManager.instance.isNaturalTabEligible()) View.GONE else View.VISIBLE
        // A click navigates with an EventHelper whose fromPage is set, then sends one tracking
        // event built from four decoded strings.
        requireView().findViewById<ImageView>(R.id.tabNatureVip).setOnClickListener {
            PageNavigator.navigate(
                requireContext(),
                EventHelper().apply { fromPage = StringDecoder.decode("WVBX3pCB0bSU0r6O") })
            EventTracker2.sendEvent(
                StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildEvent(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y6eF3ra50buq0pKs1o+P"),
                    StringDecoder.decode("yoWV0ayk"),
                    StringDecoder.decode("yLS40oiL0aC70rSI1LqU")
                )
            )
        }
    }

    override fun onPageSelected(position: Int) {
        // Every page change refreshes, whatever the position.
        refreshPage()
    }


    override fun loadCategories() {
        // Passes 4 to the presenter; the result comes back through onCategoriesLoaded.
        presenter.loadCategoryList(4)
    }

    override fun onCategoriesLoaded(list: ArrayList<CategoryBean>) {
        // The list is stored first so the size checks below see the new categories.
        updateCategories(list)
        // With 4 or fewer categories the more-options icon is hidden; for example, 3 hides it,
        // while 5 leaves it as it was.
        if (categories.size <= 4) {
            requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility = View.GONE
        }
        // A single category also hides the whole tab strip.
        if (categories.size == 1){
            requireView().findViewById<MinAbleTabLayout>(R.id.baseTabOptions).visibility = View.GONE
            requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility = View.GONE
        }
    }

    override fun getCategoryTab(tab: TabLayout.Tab, index: Int) {
        // An index past the end leaves the tab without a custom view.
        if (index < categories.size) {
            tab.customView = LayoutInflater.from(activity?.applicationContext)
                .inflate(R.layout.layout_homt_tab_item, null).apply {
                    val title = (categories[index]).name
                    (this.findViewById<TextView>(R.id.tvTabItem)).text = title
                    tag = index
                }
        }
    }

    override fun onCategoryTabSelected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<ImageView>(
            R.id.imgTabItem
        )?.visibility = View.VISIBLE
        // The `!!` throws if the fragment is no longer attached to an activity.
        tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
            ContextCompat.getColor(activity?.applicationContext!!, R.color.text_color_sel_home_tab) )
    }

    override fun onCategoryTabUnselected(tab: TabLayout.Tab) {
        tab.customView?.findViewById<ImageView>(
            R.id.imgTabItem
        )?.visibility = View.INVISIBLE

        tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
            ContextCompat.getColor(activity?.applicationContext!!, R.color.text_color_no_sel_home_tab) )
    }

    override fun createFragment(category: CategoryBean): BaseFragment {
        // Both factory methods return the same fragment type for a category.
        return NatureLandingItemFragment(category)
    }

    override fun createTabFragment(category: CategoryBean): BaseFragment {
        return NatureLandingItemFragment(category)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
