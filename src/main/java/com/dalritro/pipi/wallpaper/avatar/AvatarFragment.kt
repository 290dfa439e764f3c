/*
 * Shows avatar categories as tabs over a pager, with one AvatarListFragment per category. loadData
 * asks HomePresenter for the list, and onCategoriesLoaded builds the tabs and pages from it. One
 * SwitchStateHolder is shared by every page and set by the llSwitch toggle. The current page is
 * refreshed when a tab is selected and each time the host activity resumes.
 */
package com.dalritro.pipi.wallpaper.avatar

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.OnLifecycleEvent
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import kotlinx.android.synthetic.main.fragment_avatar_personalized.*
import unnamed.CategoryLoadListener
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.SwitchStateHolder

class AvatarFragment : BaseFragment(), CategoryLoadListener {
    /**
     * Created on first use with this fragment as its CategoryLoadListener, so the loaded
     * categories arrive in onCategoriesLoaded.
     */
    private val homePresenter by lazy {
        HomePresenter(this)
    }

    /**
     * One instance is handed to every AvatarListFragment as its listener; the switch sets it to 1
     * when selected and 0 otherwise.
     */
    private val switchState = SwitchStateHolder()

    private val viewPagerAdapter by lazy {
        ViewPagerFragmentAdapter(this@AvatarFragment)
    }

    /**
     * Added to the host activity's lifecycle, not the fragment's, so each activity ON_RESUME
     * refreshes whichever page is current.
     */
    private val activityObserver: LifecycleObserver by lazy {
        object : LifecycleObserver {
            @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
            fun onResume() {
                refreshPage()
            }
        }
    }

    @JvmName("getViewPagerAdapterOnce")
    private fun getViewPagerAdapter() = viewPagerAdapter

    @JvmName("getActivityObserverOnce")
    private fun getActivityObserver() = activityObserver

    override fun registerActivityObserver() {
        super.registerActivityObserver()
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.addObserver(getActivityObserver())
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_avatar_personalized
    }

    override fun loadData() {
        super.loadData()
        // The result comes back through onCategoriesLoaded; loading states reach
        // onLoadingStateChanged, which ignores them.
        getHomePresenter().loadCategoryList(7)
    }

    @JvmName("getHomePresenterOnce")
    private fun getHomePresenter() = homePresenter

    override fun setupViewPager() {
        super.setupViewPager()
        vpCategory.adapter = getViewPagerAdapter()
        // Keeps up to three pages on each side of the current one alive instead of recreating
        // them.
        vpCategory.offscreenPageLimit = 3
    }


    /**
     * Removing the observer stops the activity from calling refreshPage on this destroyed
     * fragment.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (activity is AppCompatActivity) {
            (activity as AppCompatActivity).lifecycle.removeObserver(getActivityObserver())
        }
    }

    override fun onCategoriesLoaded(list: ArrayList<CategoryBean>) {
        // The mediator reruns this lambda for each tab when notifyDataSetChanged fires below, so
        // list[position] relies on the list size matching the page count; position 0 starts
        // highlighted as the first selected page.
        TabLayoutMediator(tbCategory, vpCategory) { tab, position ->
            // 设置 Tab 标题
            val item = list[position]
            val layoutInflater = LayoutInflater.from(context)
            val itemView = layoutInflater.inflate(R.layout.tab_item_common, null)
            val tText = itemView?.findViewById<TextView>(R.id.tvTabItem)
            tText?.text = item.name ?: ""
            tab.customView = itemView
            updateTab(
                tab, position == 0
            )
        }.attach()
        val fragments = ArrayList<Fragment>()
        list.forEach {
            val fragment = AvatarListFragment()
            fragment.category = it
            fragment.listener = switchState
            fragments.add(fragment)
        }
        getViewPagerAdapter().setFragments(fragments).notifyDataSetChanged()
    }

    override fun bindListeners() {
        super.bindListeners()
        ivClose.setOnClickListener {
            activity?.finish()
        }

        // Flips the selection, swaps the label, pushes 1 or 0 to switchState, then records an
        // event whose last parameter follows the new state.
        llSwitch.setOnClickListener {
            tvSwitch.isSelected = !tvSwitch.isSelected
            tvSwitch.text = if (tvSwitch.isSelected) StringDecoder.decode("y6eM0oyW") else StringDecoder.decode("yK2z0oyW")
            switchState.setState(if (tvSwitch.isSelected) 1 else 0)

            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"), EventTracker2.buildParams(
                    StringDecoder.decode("yJWB0rK70buu37KQ"),
                    StringDecoder.decode("yLmi35Cc3ZCE"),
                    StringDecoder.decode("yIyX0LuC0bm20byP"),
                    StringDecoder.decode("yrOM0raP"),
                    if (tvSwitch.isSelected) StringDecoder.decode("yK2z0oyW") else StringDecoder.decode("y6eM0oyW")
                )
            )
        }

        // Selecting a tab recolors it and refreshes the page it leads to; reselecting does
        // nothing.
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTab(tab, true)
                refreshPage()
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTab(tab, false)
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })
    }


    override fun onLoadingStateChanged(state: Int) {

    }

    /**刷新当前页面*/
    private fun refreshPage() {
        try {
            if (vpCategory == null) return
            // Before categories load the adapter has 0 items, so currentItem 0 is out of range and
            // nothing is refreshed.
            if (vpCategory.currentItem >= getViewPagerAdapter().itemCount) return
            // Takes the fragment the adapter returns for the current position and calls
            // refreshData only when it is a BaseFragment; any exception is printed and dropped.
            val currentFragment = getViewPagerAdapter().createFragment(vpCategory.currentItem)
            if (currentFragment is BaseFragment) {
                currentFragment.refreshData()
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Tabs without a custom view are skipped; an unselected tab gets the parsed color and an
     * INVISIBLE image, which keeps its space so the tab does not change size.
     */
    private fun updateTab(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView ?: return
        val tvTabItem = customView.findViewById<TextView>(R.id.tvTabItem)
        tvTabItem.setTextColor(if (isSelected) Color.BLACK else Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
        val imgTabItem = customView.findViewById<ImageView>(R.id.imgTabItem)
        imgTabItem.visibility = if (isSelected) View.VISIBLE else View.INVISIBLE
    }
}
