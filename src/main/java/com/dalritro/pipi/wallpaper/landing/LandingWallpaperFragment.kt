/*
 * Shows a tabbed screen with one tab per category. loadData asks HomePresenter for a category list
 * (argument 4), and onCategoriesLoaded passes the result to updateCategories in BaseTabFragment.
 * onTabConfigure then builds a custom view for each tab, and the tab select and unselect callbacks
 * switch that view between a highlighted style with white text and a plain style with black text.
 * A failed load shows the no-network view through showNoNet.
 */
package com.dalritro.pipi.wallpaper.landing

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import com.google.android.material.tabs.TabLayout
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.BaseTabFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import unnamed.CategoryLoadListener

class LandingWallpaperFragment : BaseTabFragment(), CategoryLoadListener{

    /**
     * Built lazily on the first loadData call and given this fragment, so the category results
     * return through onCategoriesLoaded or onLoadError.
     */
    private val presenter by lazy { HomePresenter(this) }
    override fun getLayoutId(): Int = R.layout.fragment_landing_layout

    override fun createSelectedFragment(bean: CategoryBean): BaseFragment {
        return LandingItemFragment(bean)
    }

    /**
     * Restores the plain background and black text. The null check skips tabs that were never
     * given a custom view.
     */
    override fun onCategoryTabUnselected(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            tab.customView?.findViewById<TextView?>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
            tab.customView?.findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(
                ContextCompat.getColor(requireContext(),R.color.black))
        }
    }

    override fun createFragment(bean: CategoryBean): BaseFragment {
        return LandingItemFragment(bean)
    }

    /**
     * Positions outside categories are left without a custom view. Each tab's view stores its
     * position as the view tag.
     */
    override fun onTabConfigure(tab: TabLayout.Tab, position: Int) {
        if (position < categories.size) {
            val category = categories[position]
            var tabItemView =
                LayoutInflater.from(context)
                    .inflate(R.layout.layout_new_homt_tab_item, null)
            tabItemView?.findViewById<TextView?>(R.id.tvTabItem)?.text = category.name
            tabItemView?.tag = position
            // The first tab starts in the same highlighted style that onCategoryTabSelected
            // applies, so it looks selected from the start.
            if (position == 0) {
                tabItemView?.findViewById<TextView?>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                tabItemView?.findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(
                    ContextCompat.getColor(requireContext(),R.color.white))
            }
            tab.customView = tabItemView
        }
    }

    override fun loadData() {
        presenter.loadCategoryList(4)
    }

    override fun onLoadError(error: Int) {
        showNoNet()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onCategoryTabSelected(tab: TabLayout.Tab) {
        if (tab.customView != null) {
            tab.customView?.findViewById<TextView?>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
            tab.customView?.findViewById<TextView?>(R.id.tvTabItem)?.setTextColor(
                ContextCompat.getColor(requireContext(),R.color.white))
        }
    }

    /**
     * The categories are applied first, so the size check sees the new list. With 4 or fewer
     * categories the more-options icon is hidden: 3 hides it, while 5 leaves it visible.
     */
    override fun onCategoriesLoaded(categoryList: ArrayList<CategoryBean>) {
        updateCategories(categoryList)
        if (categories.size <= 4) {
            requireView().findViewById<ImageView>(R.id.baseTabMoreOptionsIcon).visibility = View.GONE
        }
    }
}
