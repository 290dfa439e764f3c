/*
 * Shows previously set wallpapers as three swipeable pages under a tab strip, opening on the page
 * given by an intent extra. Two HasSetWallpaperFragment pages with display styles 0 and 1 and one
 * HasSetGravityWallpaperFragment page go to a ViewPagerFragmentAdapter. TabLayoutMediator links
 * that ViewPager2 to the tab layout and gives each tab a custom view. The selected tab shows a
 * colored label and a visible underline; the mediator styles tab 0 this way at creation, and the
 * listener from initTabListeners moves that styling as the selection changes.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import unnamed.StringDecoder

class HasSetHistoryActivity:BaseActivity() {

    /**
     * Titles are indexed by page position, so their order must match the fragments list; a
     * position with no title gets no custom view.
     */
    var tabTitles:MutableList<String> = mutableListOf(
        StringDecoder.decode("yLud0bG1"),
        StringDecoder.decode("xKys0bG1"),
        StringDecoder.decode("HnU=")
    )
    private val fragments = ArrayList<Fragment>()
    var adapter: ViewPagerFragmentAdapter?= null
    /**
     * Stays 0, the first page, when the intent has no such extra.
     */
    var initialPosition = 0

    override fun getLayoutId(): Int {
        return R.layout.activity_has_set_history
    }

    override fun readIntentExtras() {
        super.readIntentExtras()
        initialPosition = intent.getIntExtra(StringDecoder.decode("XV5GXkVdW18="), 0)
    }

    override fun initViews() {
        super.initViews()
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("y7mk0KWc3I620Kup1Ja21o6M")


        fragments.add(HasSetWallpaperFragment().withDisplayStyle(0))
        fragments.add(HasSetWallpaperFragment().withDisplayStyle(1))
        fragments.add(HasSetGravityWallpaperFragment())
        this.adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
        findViewById<ViewPager2>(R.id.vpHasSet).adapter = this.adapter
        // With three pages, a limit of 3 keeps every page created, so switching tabs does not
        // recreate fragments.
        findViewById<ViewPager2>(R.id.vpHasSet).offscreenPageLimit = 3


        TabLayoutMediator(
            findViewById<MinAbleTabLayout>(R.id.tbHasSet),
            findViewById<ViewPager2>(R.id.vpHasSet)
        ) { tab, position ->
            if (position < tabTitles.size) {
                // Inflated with a null parent; the mediator attaches it through tab.customView.
                val tabView =
                    LayoutInflater.from(this).inflate(R.layout.tab_has_set, null)
                tabView.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
                // The tag records the tab's page index, for example 2 for the third page.
                tabView.tag = position
                // 初始化第一个tab的样式
                if (position == 0) {
                    // Only tab 0 gets selected styling here because the pager starts on page 0
                    // before the posted jump.
                    tabView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        android.graphics.Color.parseColor(StringDecoder.decode("DndzBncFcAAH")))
                    tabView.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }
                tab.customView = tabView
            }
        }.attach()
        // 在视图完全初始化后设置当前页面
        (findViewById<ViewPager2>(R.id.vpHasSet)).post {
            // Passing false jumps straight to the page without a scroll animation.
            findViewById<ViewPager2>(R.id.vpHasSet).setCurrentItem(
                initialPosition, false
            )
        }


    }

    override fun initTabListeners() {
        super.initTabListeners()
        // 添加tab切换监听器
        findViewById<MinAbleTabLayout>(R.id.tbHasSet).addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // Tabs left without a custom view have nothing to restyle.
                    if (tab.customView == null) {
                        return
                    }
                    // 选中时的样式
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        android.graphics.Color.parseColor(StringDecoder.decode("DndzBncFcAAH")))
                    tab.customView?.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    if (tab.customView == null) {
                        return
                    }
                    // 未选中时的样式
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(
                        android.graphics.Color.parseColor(StringDecoder.decode("DndzdnB1A3AH")))
                    tab.customView?.findViewById<View>(R.id.vLine)?.visibility = View.GONE
                }

                // Reselecting leaves the tab's styling unchanged.
                override fun onTabReselected(tab: TabLayout.Tab) {}
            }
        )
    }

    override fun onInitData() {
        super.onInitData()
    }


}
