/*
 * Shows a two-page pager of HomeFragment pages, with page types 0 and 1, under a tab strip, and
 * passes tab visibility on to whichever page is selected. initData must run before setupViewPager,
 * because setupViewPager reads the lateinit adapter that initData builds. setupViewPager binds the
 * adapter to the ViewPager2 and attaches a TabLayoutMediator whose callback gives each tab a
 * custom title view. bindListeners then restyles tabs when the selection changes, sends
 * onTabHidden to the page being left and onTabVisible to the new one, and wires the add, retry and
 * search controls.
 */
package com.dalritro.pipi.wallpaper.home.fragment

import android.content.Intent
import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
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
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.make.dialog.MakeWallpaperDialog
import com.dalritro.pipi.wallpaper.search.SearchActivity
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * description：首页
 */
class MainFragment : BaseFragment() {
    /**
     * Assigned in initData; reading it before then throws UninitializedPropertyAccessException.
     */
    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter

    /**
     * Created and attached in setupViewPager, which keeps the tabs in step with the adapter's
     * pages.
     */
    lateinit var tabLayoutMediator: TabLayoutMediator

    /**
     * Titles by tab position; configureTab gives a custom view only to positions below this list's
     * size.
     */
    private var tabTitles =
        arrayListOf(StringDecoder.decode("yLud0bG1"), StringDecoder.decode("xKys0bG1"))

    /**
     * Pages in tab order, so the tab position doubles as the index into this list in
     * getCurrentFragment and onTabUnselected.
     */
    private var fragments: MutableList<Fragment> = ArrayList()

    companion object {
        // Lives in the companion object, so every MainFragment instance shares it and it outlasts
        // any one of them; here only onTabSelected writes it.
        private var selectedTabPosition = 0

        fun getSelectedTab(): Int = selectedTabPosition

        fun setSelectedTab(position: Int) {
            selectedTabPosition = position
        }
    }

    override fun getLayoutId(): Int = R.layout.layout_fragment_main

    /**
     * Returns null when the selected index is past the page list, when the page is not a
     * BaseFragment, or when any exception is thrown, such as requireView being called with no
     * view.
     */
    private fun getCurrentFragment(): BaseFragment? {
        return try {
            val tabHome = requireView().findViewById<MinAbleTabLayout>(R.id.tbHome)
            val selectedIndex = tabHome.getSelectedTabPosition()
            if (selectedIndex >= fragments.size) return null
            fragments[selectedIndex] as? BaseFragment
        } catch (e: Exception) {
            null
        }
    }

    override fun initData() {
        super.initData()

        // Page type 0 must stay at index 0, because resetToFirstTab checks for that type at index
        // 0.
        fragments.add(HomeFragment().withPageType(0))
        fragments.add(HomeFragment().withPageType(1))

        viewPagerAdapter = ViewPagerFragmentAdapter(this)
            .setFragments(fragments)
    }


    /**
     * Only forwards visibility while MainActivity reports main tab 0, so a page is not told it is
     * visible while another main tab is showing.
     */
    override fun onTabVisible() {
        val activity = MainActivity.getCurrentTabIndex()
        if (activity == 0) {
            getCurrentFragment()?.onTabVisible()
        }
    }

    /** 无网络页点击重试：重新加载当前页 */
    private fun reload() {
        (getCurrentFragment() as? HomeFragment)?.refreshCurrentFragment()
    }

    /**
     * Jumps to page 0 with no animation, then scrolls that page to its default category if its
     * page type is 0.
     */
    fun resetToFirstTab() {
        val viewPager = requireView().findViewById<ViewPager2>(R.id.vpHome)

        viewPager.setCurrentItem(0, false)

        val firstFragment = fragments[0] as HomeFragment?
        if (firstFragment != null && firstFragment.pageType == 0) {
            firstFragment.scrollToDefaultCategory()
        }
    }

    /**
     * Unlike onTabVisible, this forwards without checking MainActivity's current tab.
     */
    override fun onTabHidden() {
        getCurrentFragment()?.onTabHidden()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun setupViewPager() {
        super.setupViewPager()
        requireView().findViewById<ViewPager2>(R.id.vpHome).apply {
            adapter = viewPagerAdapter
            // A limit of 2 with only two pages keeps both pages alive while switching.
            offscreenPageLimit = 2
        }
        tabLayoutMediator = TabLayoutMediator(
            requireView().findViewById(R.id.tbHome),
            requireView().findViewById(R.id.vpHome)
        ) { tab, position ->
            configureTab(tab, position)
        }
        // attach builds one tab per adapter item and calls configureTab for each position.
        tabLayoutMediator.attach()
    }

    /**
     * 配置Tab项
     * @param tab TabLayout.Tab
     * @param position Int
     */
    private fun configureTab(tab: TabLayout.Tab, position: Int) {
        // The context check guards the requireContext calls below while the fragment is detached.
        if (position < tabTitles.size && context != null) {
            val tabView = LayoutInflater.from(requireContext())
                .inflate(R.layout.tab_item_main, null)
            val titleView = tabView.findViewById<TextView>(R.id.tvTabItem)
            titleView.text = tabTitles[position]
            tabView.tag = position
            tab.customView = tabView

            // 初始化选中状态
            if (position == 0) {
                handleTabSelectedState(tabView)
            } else {
                handleTabNormalState(tabView)
            }
        }
    }

    /**
     * 处理Tab选中状态
     * @param tabView View
     */
    private fun handleTabSelectedState(tabView: View) {
        val titleView = tabView.findViewById<TextView>(R.id.tvTabItem)
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
        titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_common_button))
        // The same bold, colour and 22 size are repeated in onTabSelected, so both places must
        // change together.
        titleView.setTextSize(22f)
    }

    /**
     * 处理Tab未选中状态
     * @param tabView View
     */
    private fun handleTabNormalState(tabView: View) {
        val titleView = tabView.findViewById<TextView>(R.id.tvTabItem)
        titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
        // Color.parseColor throws IllegalArgumentException if the decoded text is not a colour
        // string it accepts.
        titleView.setTextColor(Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
        titleView.setTextSize(18f)
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    override fun bindListeners() {
        super.bindListeners()
        requireView().findViewById<ImageView>(R.id.imgAdd).setOnClickListener {
            DialogFactory.DialogBuilder(requireContext())
                .asCustom(MakeWallpaperDialog(requireActivity()))
                .show()
        }

        requireView().findViewById<MinAbleTabLayout>(R.id.tbHome).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs with no custom view, meaning positions past tabTitles, return early, so
                // their position is never recorded.
                if (tab.customView == null) return
                setSelectedTab(tab.getPosition())
                tab.customView?.let { tabView ->
                    val titleView = tabView.findViewById<TextView>(R.id.tvTabItem)
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    titleView.setTextColor(ContextCompat.getColor(requireContext(), R.color.bg_common_button))
                    titleView.setTextSize(22f)
                }
                // The old page got onTabHidden in onTabUnselected, and the newly selected page
                // gets onTabVisible here. getCurrentFragment reads the selected position at call time.
                onTabVisible()
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.let { tabView ->
                    val titleView = tabView.findViewById<TextView>(R.id.tvTabItem)
                    titleView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))
                    titleView.setTextColor(Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
                    titleView.setTextSize(18f)
                }
                (fragments.getOrNull(tab.position) as? BaseFragment)?.onTabHidden()
            }

            // Reselecting the current tab does nothing.
            override fun onTabReselected(tab: TabLayout.Tab) {}
        })
        // Tapping the no-network area reloads the page at the selected tab.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            reload()
        }
        requireView().findViewById<FrameLayout>(R.id.flSearch).setOnClickListener {
            // The tracking event is sent before the search screen is started.
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("xJej3pCB"),
                    StringDecoder.decode("y6Gp0IWW0bSU0r6O"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            startActivity(Intent(requireContext(), SearchActivity::class.java))
            // Applies the enter and exit animations to the activity that startActivity just
            // launched.
            requireActivity().overridePendingTransition(R.anim.activity_enter, R.anim.activity_exit)
        }
    }
}
