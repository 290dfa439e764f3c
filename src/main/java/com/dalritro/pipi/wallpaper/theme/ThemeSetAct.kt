package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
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
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import org.greenrobot.eventbus.EventBus
import unnamed.StringDecoder
import unnamed.EventTracker2
import unnamed.ThemeRefreshEvent

class ThemeSetAct : BaseActivity() {

    private val fragments = mutableListOf<Fragment>()
    var currentTheme: ThemeBean? = null
    lateinit var tabLayoutMediator: TabLayoutMediator
    private val tabTitles = mutableListOf<String>(
        StringDecoder.decode(""),
        StringDecoder.decode(""),
        StringDecoder.decode(""),
    )
    val viewPagerAdapter by lazy {
        ViewPagerFragmentAdapter(this)
    }

    companion object {

        private fun configureTab(activity: ThemeSetAct, tab: TabLayout.Tab, position: Int) {
            if (position < activity.tabTitles.size) {
                val tabView =
                    LayoutInflater.from(activity).inflate(R.layout.tab_theme_set, null)
                tabView.findViewById<TextView>(R.id.tvTabItem).text =
                    activity.tabTitles[position]
                tabView.tag = position
                tab.customView = tabView
                // The first tab starts out highlighted
                if (position == 0) {
                    tabView?.findViewById<TextView>(R.id.tvTabItem)
                        ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                    tabView?.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
                }
            }
        }

        private fun onCloseClick(activity: ThemeSetAct, view: View) {
            activity.finish()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == 100) {
            EventBus.getDefault()
                .post(ThemeRefreshEvent())
        }
    }

    override fun onStart() {
        super.onStart()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
    }

    override fun isLightStatusBar(): Boolean = false

    override fun setupListeners() {
        super.setupListeners()
        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(this, it)
        }
        findViewById<TabLayout>(R.id.tbThemeSet).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                tab.customView?.findViewById<View>(R.id.vLine)?.visibility = View.VISIBLE
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) {
                    return
                }
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)
                    ?.setTextColor(Color.parseColor(StringDecoder.decode("")))
                tab.customView?.findViewById<View>(R.id.vLine)?.visibility = View.GONE
            }

            override fun onTabReselected(tab: TabLayout.Tab) {
            }

        })
    }

    override fun setupFragments() {
        super.setupFragments()
        fragments.add(
            ThemeSetImgWallpaperItemFragment().apply {
                themeBean = currentTheme
            }
        )
        fragments.add(
            ThemeSetIconItemFragment().apply {
                themeBean = currentTheme
            }
        )
        fragments.add(
            ThemeSetWidgetItemFragment().apply {
                themeBean = currentTheme
            }
        )

        viewPagerAdapter.setFragments(fragments)
        viewPagerAdapter.notifyDataSetChanged()
        tabLayoutMediator.attach()
    }

    override fun setupViews() {
        super.setupViews()
        findViewById<TextView>(R.id.tvTitle).text = currentTheme?.themeTitle
            ?: StringDecoder.decode("")
        findViewById<ViewPager2>(R.id.vpThemeSet).apply {
            adapter = viewPagerAdapter
            offscreenPageLimit = 3
        }
        tabLayoutMediator = TabLayoutMediator(
            findViewById<TabLayout>(R.id.tbThemeSet),
            findViewById<ViewPager2>(R.id.vpThemeSet)
        ) { tab, position ->
            configureTab(this, tab, position)
        }
    }

    override fun getLayoutId(): Int = R.layout.activity_theme_set

    override fun loadThemeFromIntent() {
        super.loadThemeFromIntent()
        try {
            intent.getSerializableExtra(ThemeDetailAct.idExtraKey)?.apply {
                currentTheme = this.let { it as ThemeBean }

                tabTitles.clear()
                tabTitles.add("" + (currentTheme?.wps?.size ?: StringDecoder.decode("")) +  StringDecoder.decode(""))
                tabTitles.add("" + (currentTheme?.apps?.size ?: StringDecoder.decode("")) +  StringDecoder.decode(""))
                tabTitles.add("" + (currentTheme?.widgets?.size ?: StringDecoder.decode("")) +  StringDecoder.decode(""))
            } ?: run {
                throw NullPointerException(StringDecoder.decode(""))
            }
        } catch (e: Exception) {
        }
    }
}
