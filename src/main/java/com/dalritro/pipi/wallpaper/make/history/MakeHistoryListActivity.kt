/*
 * Shows a tabbed screen where a ViewPager2 of history fragments is paired with a TabLayout that
 * uses custom tab views. initData builds the fragment list and the adapter, and initView then
 * binds that adapter and builds the tabs, so initData must run first or the lateinit adapter read
 * fails. Both the fragment list and the title list drop their third entry when AppManager reports
 * isNaturalStatusOn, so the titles stay index-aligned with the pages. The listener set in
 * initListener restyles tabs as the selection changes.
 */
package com.dalritro.pipi.wallpaper.make.history

import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import unnamed.StringDecoder

/**
 * 制作记录列表页
 */
class MakeHistoryListActivity : BaseActivity() {
    lateinit var mediator: TabLayoutMediator
    private val fragments = mutableListOf<Fragment>()
    /**
     * Titles are read by tab position, so their order must match the order in which initData adds
     * fragments.
     */
    private val tabTitles = mutableListOf(
        StringDecoder.decode("yLud0bG10ZKw0IuV"),
        StringDecoder.decode("xKys0bG10ZKw0IuV"),
        StringDecoder.decode("xLa40ruv0ZKw0IuV")
    )

    lateinit var adapter: ViewPagerFragmentAdapter

    override fun getLayoutId(): Int {
        return R.layout.activity_wall_paper_list_mine
    }

    /**
     * The adapter must already exist here, so initData has to run before this method.
     */
    override fun initView() {
        super.initView()
        // This mirrors the condition in initData that skips the third fragment, which keeps
        // tabTitles[position] in range for each page.
        if (AppManager.instance.isNaturalStatusOn()) {
            tabTitles.remove(StringDecoder.decode("xLa40ruv0ZKw0IuV"))
        }
        findViewById<ViewPager2>(R.id.vpMine).adapter = adapter
        // With at most three pages, a limit of 2 keeps every page alive while the user swipes
        // between them.
        findViewById<ViewPager2>(R.id.vpMine).offscreenPageLimit = 2
        mediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tbMine),
            findViewById<ViewPager2>(R.id.vpMine)
        ) { tab, position ->
            //加载自定义tab
            val tabView = LayoutInflater.from(this).inflate(
                R.layout.layout_mine_tab_item, null
            )
            // The title comes from tabTitles at the same index as the page.
            tabView.findViewById<TextView>(R.id.tvTabItem).text = tabTitles[position]
            tabView.tag = position
            //第一个是被选中的
            if (position == 0) {
                tabView.findViewById<TextView>(R.id.tvSelectView)
                    .visibility = View.VISIBLE
                tabView.findViewById<TextView>(R.id.tvTabItem)
                    .setTextColor(Color.parseColor(StringDecoder.decode("DgEFBwEEBA==")))
            }
            tab.customView = tabView
        }
        // attach() fills the TabLayout from the adapter, calling the lambda above once per page.
        mediator.attach()
    }

    override fun initData() {
        super.initData()
        fragments.add(MakeHistoryVideoFragment())
        fragments.add(MakeHistoryPictureFragment())
        if (!AppManager.instance.isNaturalStatusOn()) {
            fragments.add(MakeHistoryLandingFragment())
        }
        adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun initListener() {
        super.initListener()

        findViewById<ImageView>(R.id.imgBack).setOnClickListener {
            finish()
        }

        findViewById<TabLayout>(R.id.tbMine).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // Shows the selection marker and applies the selected text color to the tab's custom
            // view.
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility =
                        View.VISIBLE

                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(StringDecoder.decode("DgEFBwEEBA==")))
                }
            }

            // Hides the marker with INVISIBLE rather than GONE, which keeps the tab's layout size,
            // and applies a second decoded text color.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let {
                    it.findViewById<TextView>(R.id.tvSelectView).visibility =
                        View.INVISIBLE

                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(StringDecoder.decode("DnB0dgZ1Ag==")))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }
        })
    }


}
