/*
 * Builds a two-page background picker for a theme screen: a ViewPager2 holds two
 * ThemeBgItemFragment pages and is linked to a MinAbleTabLayout whose tabs use a custom view. Each
 * page gets the same ThemeBean and its own position. When one page reports a chosen
 * ThemeWallpaperBean, the other page is refreshed before the bean reaches the outer callback. Tab
 * views switch between a filled and a transparent background as selection changes, and the pager
 * ignores swipes.
 */
package com.dalritro.pipi.wallpaper.theme.v

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.ThemeBgItemFragment
import com.dalritro.pipi.wallpaper.theme.ThemeWallpaperBean

import unnamed.BaseThemeView
import unnamed.Callback2
import unnamed.StringDecoder

/**
 * 主题内部的背景
 */
class ThemeBgView constructor(
        var activity: AppCompatActivity,
        var rootView: View,
        var themeBean: ThemeBean,
        var callback: Callback2<ThemeWallpaperBean>
) : BaseThemeView() {

    /**
     * There is one title per page, and configureTab builds a tab view only for positions below
     * this list's size.
     */
    var tabTitles = listOf(StringDecoder.decode("yLud0bG1"), StringDecoder.decode("xKys0bG1"))
    /**
     * 定义ViewPager2适配器
     */
    var pagerAdapter: ViewPagerFragmentAdapter = ViewPagerFragmentAdapter(activity)
    private val fragments: ArrayList<Fragment> by lazy { ArrayList() }
    var firstFragment: ThemeBgItemFragment? = null
    var secondFragment: ThemeBgItemFragment? = null

    /**
     * Kotlin runs property initializers and init blocks in declaration order, so the titles,
     * adapter and fragment fields above already exist when execute runs.
     */
    init {
        execute()
    }

    private fun createFirstFragment(): Fragment {
        // Returns the cached page if there is one. Otherwise it builds the page at position 0 and
        // stores it in firstFragment, so repeated calls give the same instance.
        return firstFragment ?: ThemeBgItemFragment().apply {
            setPosition(0)
            setThemeBean(themeBean)
            setCallback(object : Callback2<ThemeWallpaperBean> {
                override fun call(bean: ThemeWallpaperBean) {
                    // The other page is refreshed before the outer callback gets the bean. The
                    // safe call skips the refresh if the second page was never built.
                    secondFragment?.refresh()
                    callback.call(bean)
                }
            })
            firstFragment = this
        }
    }

    private fun createSecondFragment(): Fragment {
        // Mirrors createFirstFragment for position 1, and its callback refreshes the first page
        // instead.
        return secondFragment ?: ThemeBgItemFragment().apply {
            setPosition(1)
            setThemeBean(themeBean)
            setCallback(object : Callback2<ThemeWallpaperBean> {
                override fun call(bean: ThemeWallpaperBean) {
                    firstFragment?.refresh()
                    callback.call(bean)
                }
            })
            secondFragment = this
        }
    }

    private fun configureTab(view: ThemeBgView, tab: TabLayout.Tab, i: Int) {
        // Positions past the title list get no custom view, and the tab listener then skips those
        // tabs through its null check.
        if (i < view.tabTitles.size) {
            view.activity?.let {
                val inflate = LayoutInflater.from(it).inflate(R.layout.tab_theme_bg, null)
                inflate.findViewById<TextView>(R.id.tvTabItem).also {
                    it.text = view.tabTitles[i]
                }
                inflate.tag = i
                // Tab 0 gets the selected background and text colour when it is built, the same
                // pair that onTabSelected applies.
                if (i == 0) {
                    inflate.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_201d16_c12)
                    inflate.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(StringDecoder.decode("DldTUVdSUg==")))
                }
                tab.customView = inflate
            }
        }

    }

    /**
     * 监听Tab切换
     */
    override fun addTabListener() {
        val tabLayout = rootView.findViewById<MinAbleTabLayout>(R.id.tabLayout)
        tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_201d16_c12)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringDecoder.decode("DldTUVdSUg==")))
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_transparent)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringDecoder.decode("DgMFBnUFAg==")))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    /**
     * 创建 fragment, 并加入到集合中
     */
    override fun populateFragments() {
        // Insertion order sets the page index: the first fragment sits at 0 and the second at 1,
        // matching their setPosition values and the tabTitles order.
        fragments.add(createFirstFragment())
        fragments.add(createSecondFragment())
        pagerAdapter.setFragments(fragments)
    }

    /**
     * 设置viewpager2
     */
    override fun setupViewPager() {
        rootView.findViewById<ViewPager2>(R.id.viewPager).adapter = pagerAdapter
        // Swiping is disabled, so the page changes only when a tab is tapped.
        rootView.findViewById<ViewPager2>(R.id.viewPager).isUserInputEnabled =false

        val view = this
        // attach throws if the ViewPager2 has no adapter, so the adapter must be set above first.
        // The mediator then calls configureTab once for each adapter position.
        TabLayoutMediator(
            rootView.findViewById<MinAbleTabLayout>(
                R.id.tabLayout
            ), rootView.findViewById<ViewPager2>(R.id.viewPager)
        ) { tab, position ->
            configureTab(
                view,
                tab,
                position
            )
        }.attach()
    }

    /**
     * Nothing is released here, and both fragments stay cached in their fields and in the list.
     */
    override fun onRelease() {
    }
}
