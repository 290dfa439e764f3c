package com.dalritro.pipi.wallpaper.mine

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import unnamed.StringDecoder.sStr

class WallPaperListActivity : BaseActivity() {

    var category = ""

    lateinit var viewPagerAdapter: ViewPagerFragmentAdapter
    lateinit var tabLayoutMediator: TabLayoutMediator

    //生成标题
    private val tabTitles = arrayOf(
        sStr(""),
        sStr("")
    )
    private val fragments: MutableList<Fragment> = mutableListOf()

    override fun getLayoutId(): Int {
        return R.layout.activity_wall_paper_list_mine
    }


    /**
     * 标题适配
     */
    private fun resolveTitle(category: String): String {
        return when (category) {
            sStr("") -> sStr("")
            sStr("") -> sStr("")
            sStr("") -> sStr("")
            sStr("") -> sStr("")
            sStr("") -> sStr("")
            else -> sStr("")
        }
    }

    override fun initViews() {
        super.initViews()

        findViewById<TextView>(R.id.tvTitle).text = resolveTitle(category)

        findViewById<ViewPager2>(R.id.vpMine).apply {
            adapter = viewPagerAdapter
            offscreenPageLimit = 2
        }

        tabLayoutMediator = TabLayoutMediator(
            findViewById(R.id.tbMine),
            findViewById(R.id.vpMine)
        ) { tab, position ->
            configureTab(this@WallPaperListActivity, tab, position)
        }
        tabLayoutMediator.attach()
    }

    private fun onBackClick(view: View) {
        onBackPressed()
    }

    override fun bindListeners() {
        super.bindListeners()

        findViewById<ImageView>(R.id.imgBack).setOnClickListener { onBackClick(it) }

        findViewById<TabLayout>(R.id.tbMine).addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE
                    val selectColor = Color.parseColor(sStr(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(selectColor)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.BOLD)//加粗
                }
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.apply {
                    findViewById<TextView>(R.id.tvSelectView).visibility = View.INVISIBLE
                    val selectColor = Color.parseColor(sStr(""))
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(selectColor)
                    tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.typeface =
                        Typeface.defaultFromStyle(Typeface.NORMAL)
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
    }

    override fun readIntentData() {
        super.readIntentData()
        category = intent.getStringExtra(sStr("")) ?: ""

        fragments.add(WallpaperList4MineFragment().withListType(category).withSourceType(0))
        fragments.add(WallpaperList4MineFragment().withListType(category).withSourceType(1))

        viewPagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    /**
     * 配置TabLayout
     */
    private fun configureTab(activity: WallPaperListActivity, tab: TabLayout.Tab, position: Int) {
        val tabView = LayoutInflater.from(activity).inflate(R.layout.layout_mine_tab_item, null)

        tabView.findViewById<TextView>(R.id.tvTabItem).text = activity.tabTitles[position]

        tabView.tag = position
        //默认选中第一个
        if (position == 0) {
            tabView.also {
                it.findViewById<TextView>(R.id.tvSelectView).visibility = View.VISIBLE

                val selectColor = Color.parseColor(sStr(""))
                tabView.findViewById<TextView>(R.id.tvTabItem).setTextColor(selectColor)
                tabView.findViewById<TextView>(R.id.tvTabItem)?.typeface = Typeface.defaultFromStyle(Typeface.BOLD)//加粗
            }
        } else {
            val defaultColor = Color.parseColor(sStr(""))
            tabView.findViewById<TextView>(R.id.tvTabItem).setTextColor(defaultColor)
        }
        tab.customView = tabView
    }
}
