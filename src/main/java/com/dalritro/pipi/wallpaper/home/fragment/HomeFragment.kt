/*
 * Shows wallpaper categories as tabs over a ViewPager2, with one WallpaperListFragment page per
 * category. initData registers with EventBus, creates the presenter and binds the adapter to the
 * shared fragments list. initViews then reads that adapter, so initData has to run first. Each
 * onFragmentResume asks the presenter for categories of pageType, and the onCategoriesLoaded
 * callback rebuilds the pages and tabs. A failed load shows the no-network view, whose click
 * retries the load. Tab listeners keep currentCategory and selectedTabPosition in step, restyle
 * tab views, report exposure and refresh the visible page.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CategoryLoadListener
import unnamed.EventTracker2
import unnamed.MessageEvent
import unnamed.OnSelectListener
import unnamed.StringDecoder

class HomeFragment : BaseFragment(), CategoryLoadListener {
    /**
     * pageType 0 is the default type and 1 the other; it picks the tabName sent in the click
     * report of initListeners.
     */
    private fun isDefaultType(): Boolean = pageType == 0

    override fun getLayoutId(): Int = R.layout.layout_fragment_home

    lateinit var presenter: HomePresenter
    lateinit var pagerAdapter: ViewPagerFragmentAdapter
    /**
     * Copy of the last loaded list. Tab positions and the tags on tab views index into it.
     */
    private val categories = ArrayList<CategoryBean>()
    /**
     * Set to the first category on each non-empty load, then to the category of each selected tab.
     * Reports send its name, or an empty string while it is null.
     */
    var currentCategory: CategoryBean? = null
    lateinit var tabLayoutMediator: TabLayoutMediator
    /**
     * Remembered so the category popup opens with the current tab preselected.
     */
    var selectedTabPosition = 0
    /**
     * Set through withPageType. It is passed to the presenter on each load and to every page
     * through withTabMode.
     */
    var pageType = 0
    /**
     * One list instance, handed to the adapter in initData and again after every rebuild.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    /**
     * 获取当前显示的 Fragment
     */
    private fun getCurrentFragment(): BaseFragment? {
        return try {
            // The position is read from the tab layout, not the pager. Once the view is gone,
            // requireView throws, and the catch turns that into null.
            val currentPosition = requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectedTabPosition
            if (currentPosition < fragments.size) {
                // A page that is not a BaseFragment also yields null, so refreshCurrentFragment
                // then does nothing.
                fragments[currentPosition] as? BaseFragment
            } else {
                null
            }
        } catch (e: Exception) {
            null
        }
    }

    override fun initViews() {
        super.initViews()
        requireView().findViewById<ViewPager2>(R.id.vpHome).adapter = pagerAdapter
        // Keeps up to two pages on each side of the visible one alive.
        requireView().findViewById<ViewPager2>(R.id.vpHome).offscreenPageLimit = 2
        // The mediator calls this for every tab when attach() runs. Each tab gets a custom view
        // whose tag is its position, which onTabSelected reads back.
        tabLayoutMediator = TabLayoutMediator(requireView().findViewById<MinAbleTabLayout>(R.id.tbHome), requireView().findViewById<ViewPager2>(R.id.vpHome)) { tab, position ->
            val ctx = context ?: return@TabLayoutMediator
            if (position < categories.size) {
                val category = categories[position]
                val commonView = LayoutInflater.from(ctx).inflate(R.layout.tab_item_common, null)?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.text = category.name
                    tag = position
                    // Tab 0 is styled as selected up front, the same styling that onTabSelected
                    // applies.
                    if (position == 0) {
                        findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                        findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                    }
                }
                tab.customView = commonView
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Paired with the register in initData. It sits in onDestroy rather than onDestroyView, so
        // the subscription outlives the view.
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        presenter = HomePresenter(this)
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun showError(code: Int) {
        // code is not used. Only pageType 0 and 1 have a tab name, and any other value reports an
        // empty one.
        val currentTabName = when(pageType) {
            0 -> StringDecoder.decode("yLud0bG1")
            1 -> StringDecoder.decode("xKys0bG1")
            else -> ""
        }
        EventTracker2.report(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("xJej3pCB"),
                elements = StringDecoder.decode("yLmz0ICP3J6G0YCv1Im11IyM"),
                action = StringDecoder.decode("xbaf0ruc3JaX0r68"),
                tabName = currentTabName
            )
        )
        // view is null-checked because the callback can arrive after the view is destroyed.
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
    }

    override fun reportTabExposure() {
        super.reportTabExposure()
        // 只在主页当前选中的 tab 与本页类型一致时上报曝光
        if (MainFragment.getSelectedTab() == 0 && pageType == 0) {
            // Both branches send the same event and differ only in tabName.
            EventTracker2.report(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("xJej3pCB"),
                    action = StringDecoder.decode("y6qo0rS9"),
                    content = currentCategory?.name ?: "",
                    tabName = StringDecoder.decode("yLud0bG1")
                )
            )
        } else if (MainFragment.getSelectedTab() == 1 && pageType == 1) {
            EventTracker2.report(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("xJej3pCB"),
                    action = StringDecoder.decode("y6qo0rS9"),
                    content = currentCategory?.name ?: "",
                    tabName = StringDecoder.decode("xKys0bG1")
                )
            )
        }
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE
        // The first category flagged defaultShow wins, else position 0. For a list [A,
        // B(defaultShow), C(defaultShow)] the loop stops at i = 1.
        var scrollPosition = 0
        // Here categories is the parameter, which shadows the field. Only this.categories refers
        // to the stored copy.
        for (i in categories.indices) {
            if (categories[i].defaultShow) {
                scrollPosition = i
                break
            }
        }
        this.categories.clear()
        this.categories.addAll(categories)
        // An empty list leaves currentCategory at whatever it held before.
        if (categories.isNotEmpty()) {
            currentCategory = categories[0]
        }
        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.setTabs(categories)
        fragments.clear()
        categories.indices.forEach {
            // Each load rebuilds this list with one page per category, so a second load (every
            // resume, or a retry from the no-network view) replaces the pages as the categories
            // list is replaced.
            fragments.add(WallpaperListFragment().withCategory(categories[it]).withTabMode(pageType))
        }
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        // attach() is called on every load. TabLayoutMediator rejects a second attach while it is
        // already attached, so it is detached first.
        tabLayoutMediator.detach()
        tabLayoutMediator.attach()
        // The jump waits until the pager has taken in the adapter change, and false moves there
        // without animation. For the example above, it lands on B.
        view?.findViewById<ViewPager2>(R.id.vpHome)?.post {
            view?.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(scrollPosition, false)
        }
    }

    /**
     * 滚动到指定名称的分类
     */
    fun scrollToDefaultCategory() {
        // Selects the first category whose name equals one fixed decoded name. With no match, the
        // pager stays where it is.
        for (i in categories.indices) {
            val category = categories[i]
            if (StringDecoder.decode("y6210aeE") == category.name) {
                view?.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(i, false)
                break
            }
        }
    }

    override fun refreshCurrentFragment() {
        getCurrentFragment()?.refreshAdapter()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Runs on every resume, so the tabs and pages are rebuilt each time.
        presenter.loadCategoryList(pageType)
    }

    override fun initTabListeners() {
        super.initTabListeners()
        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.setOnSelectListener(object : OnSelectListener {
            override fun onSelect(position: Int) {
                requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).selectTab(requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).getTabAt(position))
            }
        })
        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs built without a context have no custom view and are skipped entirely.
                if (tab.customView == null) {
                    return
                }
                try {
                    // If the tag is missing or not an Int, the exception is swallowed and
                    // currentCategory keeps its old value.
                    val index = tab.customView?.tag as Int
                    currentCategory = if (index < categories.size) {
                        categories[index]
                    } else null
                } catch (e: Exception) {
                }
                // Reported after currentCategory is updated, so the report carries the newly
                // selected category.
                reportTabExposure()
                val view = tab.customView
                view?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.apply {
                        setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                    }
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.VISIBLE
                }
                // tab.position rather than the tag is stored, and the popup reuses it.
                selectedTabPosition = tab.position
                // Refreshes the page that getCurrentFragment finds at the newly selected tab
                // position.
                refreshCurrentFragment()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                val view = tab.customView
                view?.apply {
                    findViewById<TextView>(R.id.tvTabItem)?.apply {
                        // Color.parseColor throws IllegalArgumentException for a string that is
                        // not a color.
                        setTextColor(Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
                    }
                    findViewById<ImageView>(R.id.imgTabItem).visibility = View.INVISIBLE
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
        // Tapping the no-network view retries the load through the same path as a resume.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            onFragmentResume()
        }

    }

    override fun initListeners() {
        super.initListeners()
        requireView().findViewById<ImageView>(R.id.imgHomeMore).setOnClickListener { v ->
            EventTracker2.report(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildEvent(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("xJej3pCB"),
                    elements = StringDecoder.decode("y6qB0pWu0bm30ICW"),
                    action = StringDecoder.decode("yrOM0raP"),
                    tabName = StringDecoder.decode(if (isDefaultType()) "yLud0bG1" else "xKys0bG1")
                )
            )
            // Reports the click first, then shows the popup with the tab from selectedTabPosition
            // marked.
            requireView().findViewById<CategoryPopLayout>(R.id.categoryPopLayout).selectPosition(selectedTabPosition).visibility = View.VISIBLE
        }
    }

    /**
     * Builder-style setter that returns this. It has to run before the first load for pageType to
     * reach the presenter and the pages.
     */
    fun withPageType(pageType: Int): HomeFragment {
        this.pageType = pageType
        return this
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: MessageEvent) {
    }
}
