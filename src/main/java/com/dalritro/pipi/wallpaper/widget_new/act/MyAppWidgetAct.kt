package com.dalritro.pipi.wallpaper.widget_new.act

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget_new.fragment.MyWidgetFragment
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment
import unnamed.AppHolder
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.StringDecoder

class MyAppWidgetAct : BaseActivity() {

    private var tabTitles : Array<String> = arrayOf<String>(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""))

    private var selectedTabIndex : Int = 0

    private lateinit var pagerAdapter : ViewPagerFragmentAdapter

    private lateinit var tabMediator : TabLayoutMediator

    private var fragments : MutableList<Fragment> = mutableListOf<Fragment>()

    override fun getLayoutId () : Int {
        return R.layout.activity_my_app_widget_new
    }

    override fun bindClickListeners() {
        findViewById<ImageView?>(R.id.close)?.setOnClickListener({
            view : View ->
            val reportTracker = EventTracker2
            reportTracker.track(StringDecoder.decode(""), reportTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
            finish()
        })
        findViewById<TextView>(R.id.tvGuide).setOnClickListener({
                view : View ->
            val reportTracker = EventTracker2
            reportTracker.track(StringDecoder.decode(""), reportTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode("")))
            CourseDialogLauncher.showAccessible(this@MyAppWidgetAct)
        })
        findViewById<MinAbleTabLayout>(R.id.myWidgetTab).addOnTabSelectedListener(object :TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab : TabLayout.Tab) {
                tab.customView?.let { customView : View->
                    customView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(this@MyAppWidgetAct, R.color.black))
                    customView.findViewById<ImageView>(R.id.imgTabItem).setVisibility(View.VISIBLE)
                }
                selectedTabIndex = tab.position
                val reportTracker = EventTracker2
                reportTracker.track(StringDecoder.decode(""), reportTracker.buildParams(StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), StringDecoder.decode(""), null, tabTitles[tab.position]))
            }

            override fun onTabUnselected(tab : TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.let { customView : View ->
                    customView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    customView.findViewById<ImageView>(R.id.imgTabItem).setVisibility(View.INVISIBLE)
                }
            }

            override fun onTabReselected(tab : TabLayout.Tab) {
            }
        })
    }

    override fun initPagerAndTabs() {
        pagerAdapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
        tabMediator = TabLayoutMediator(findViewById<MinAbleTabLayout>(R.id.myWidgetTab), findViewById<ViewPager2>(R.id.myWidgetPager), object : TabLayoutMediator.TabConfigurationStrategy {
            override fun onConfigureTab(tab : TabLayout.Tab, position : Int) {
                if (position < tabTitles.size) {
                    tab.setCustomView(LayoutInflater.from(this@MyAppWidgetAct).inflate(R.layout.tab_item_common, null)?. let { tabView : View ->
                        tabView.findViewById<TextView>(R.id.tvTabItem)?.setText(tabTitles[position])
                        tabView.setTag(position)
                        if (position == 0) {
                            tabView.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(this@MyAppWidgetAct, R.color.black))
                            tabView.findViewById<ImageView>(R.id.imgTabItem).setVisibility(View.VISIBLE)
                        }
                        return@let tabView
                    })
                }
            }
        })
    }

    override fun populateFragments() {
        tabMediator.detach()
        fragments.add(MyWidgetFragment().apply{
            sourcePage = StringDecoder.decode("")
        })
        fragments.add(MyWidgetFragment().apply{
            sourcePage = StringDecoder.decode("")
        })
        fragments.add(MyWidgetFragment().apply{
            sourcePage = StringDecoder.decode("")
        })
        fragments.add(MyWidgetFragment().apply{
            sourcePage = StringDecoder.decode("")
        })
        fragments.add(WidgetCategoryFragment().apply{
            categoryCode = StringDecoder.decode("")
            superWidgetMode = true
        })
        pagerAdapter.setFragments(fragments)
        pagerAdapter.notifyItemRangeChanged(0, fragments.size)
        tabMediator.attach()
        findViewById<ViewGroup?>(R.id.myWidgetPager)?.post({
            findViewById<ViewPager2?>(R.id.myWidgetPager)?.setCurrentItem(0, false)
        })
    }

    override fun updateUi()  {
        if (StringDecoder.decode("") == AppHolder.getChannelId() && AppManager.isAuditMode()) {
            findViewById<TextView>(R.id.tvGuide).setVisibility(View.GONE)
        }
        findViewById<ViewPager2>(R.id.myWidgetPager).setAdapter(pagerAdapter)
        findViewById<ViewPager2>(R.id.myWidgetPager).setOffscreenPageLimit(5)
    }

    companion object {
        fun launch(context : Context) {
            context.startActivity(Intent(context, MyAppWidgetAct::class.java))
        }
    }

}
