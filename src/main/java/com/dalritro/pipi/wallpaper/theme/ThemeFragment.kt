/*
 * Hosts the theme tab strip and its ViewPager2 pages. loadData asks the presenter for tabs, and
 * the presenter answers through showTabs. That call builds one ThemeItemFragment per tab, gives
 * them to the adapter and links the tab strip to the pager. Views are fetched through a per-id
 * cache that onDestroyView empties. EventBus is registered in initEvents and unregistered in
 * onDestroy so that login events can swap the avatar, and tab selection restyles the tab and
 * refreshes its page.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout

import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.theme.shortcuts.customize.UserCustomizeQuickIconActivity

import de.hdodenhof.circleimageview.CircleImageView

import java.util.ArrayList

import kotlinx.android.synthetic.main.layout_new_homt_tab_item.view.tvTabItem

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.StringDecoder
import unnamed.LoginEvent
import unnamed.Document
import unnamed.ThemePresenter
import unnamed.ThemeView
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.ImageLoader3

/**
 * 头部tab页面
 */
class ThemeFragment :
    BaseFragment(),
    ThemeView {

    /**
     * ViewPager的fragment列表数据源
     */
    private var fragments = mutableListOf<Fragment>()

    /**
     * Fragment适配器
     */
    private val adapter: ViewPagerFragmentAdapter by lazy {
        // Created on first use with this fragment as host, so initViews and showTabs share one
        // adapter instance.
        ViewPagerFragmentAdapter(this)
    }

    fun getPagerAdapter(): ViewPagerFragmentAdapter = adapter

    /**
     * 主题提供层
     */
    private val themePresenter: ThemePresenter by lazy {
        // setView binds this fragment as the presenter's view, which is how loaded tab data comes
        // back into showTabs.
        ThemePresenter().apply {
            setView(this@ThemeFragment)
        }
    }

    /**
     * tab bean集合
     */
    private var tabBeans: ArrayList<ThemeTabBean> = ArrayList()

    /**
     * tablayout与装载viewpager的布局整合
     */
    private val tabLayoutMediator: TabLayoutMediator by lazy {
        // Built lazily through the view cache, so the first access must come after the view
        // exists; the non-null casts fail if either view is missing.
        TabLayoutMediator(
            findViewById(R.id.tbTheme) as MinAbleTabLayout,
            findViewById(R.id.vpTheme) as ViewPager2
        ) { tab, position ->
            if (position >= tabBeans.size || context == null) {
                return@TabLayoutMediator
            }
            val tabBean = tabBeans[position]
            val tabName = tabBean.name

            // The item is inflated with no parent; the TabLayout adopts it once it is set as the
            // tab's custom view.
            val inflate = LayoutInflater.from(context)
                .inflate(R.layout.layout_new_homt_tab_item, null)
            inflate?.tvTabItem?.text = tabName
            // The tag keeps the tab's index on its custom view.
            inflate?.tag = position
            // The first tab gets the same highlighted style that onTabSelected applies, so the
            // initially shown page starts with a selected-looking tab.
            if (position == 0) {
                inflate?.tvTabItem?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                inflate?.tvTabItem?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
            }
            tab.customView = inflate
        }
    }

    /**
     * Gives Java callers the getter name getTabLayoutMediatorOnce instead of the default.
     */
    @JvmName("getTabLayoutMediatorOnce")
    fun getTabLayoutMediator(): TabLayoutMediator = tabLayoutMediator


    override fun onDestroy() {
        super.onDestroy()
        // Matches the register call in initEvents, so no events reach this fragment after it is
        // destroyed.
        EventBus.getDefault().unregister(this)
    }


    /**
     * Delivered on the main thread because the handler updates the avatar view.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: LoginEvent) {
        // A login loads the user's avatar; otherwise the avatar is reset to the default head
        // picture with no source.
        if (event.isLogin()) {
            loadAvatar(event.userInfo)
            return
        }
        // If the avatar view is not present, the event is ignored.
        val avatar = findViewById(R.id.imgThemePhoto) as CircleImageView? ?: return
        ImageLoader3.with(this)
            .placeholder(R.mipmap.ic_mine_default_head_pic)
            .into(avatar)
    }

    override fun initEvents() {
        super.initEvents()
        EventBus.getDefault().register(this)
    }

    override fun onPageShow() {
        super.onPageShow()
        // Records a page-show event; every label passes through StringDecoder before tracking.
        EventTracker2.trackEvent(
            StringDecoder.decode("WVlQWlQ="),
            EventTracker2.createEvent(
                StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                 StringDecoder.decode("yYmO3pOs0aqP0ZGq"),
                originTab =  StringDecoder.decode("y6qo0rS9"),
            )
        )
    }

    /**
     * 刷新当前数据
     */
    override fun refreshCurrentTab() {
        try {
            // Without a tab layout there is nothing to refresh.
            val tabLayout = findViewById(R.id.tbTheme) as MinAbleTabLayout? ?: return
            val selectedTabPosition = tabLayout.getSelectedTabPosition()
            // Keeps the selected index inside the fragment list; any other failure is swallowed by
            // the catch below.
            if (selectedTabPosition >= fragments.size) {
                return
            }
            val fragment = fragments[selectedTabPosition]
            // Only pages that extend BaseFragment have a refreshData to call.
            if (fragment is BaseFragment) {
                fragment.refreshData()
            }
        } catch (ignored: Exception) {
        }
    }

    /**
     * 使用数据源构造ViewPager2的fragment列表数据源
     */
    override fun showTabs(data: ArrayList<ThemeTabBean>) {
        // Both lists are rebuilt from scratch so that index i in tabBeans and index i in fragments
        // stay paired. For example, 3 beans give 3 pages, and the mediator and refreshCurrentTab
        // rely on this pairing.
        tabBeans.clear() // 缓存tab
        tabBeans.addAll(data)
        fragments.clear()
        tabBeans.forEach {
            fragments.add(ThemeItemFragment().apply {
                setTab(it)
            })
        }
        getPagerAdapter().setFragments(fragments) // fragment数组
        // The adapter is refreshed before attach so the mediator creates one tab per loaded page.
        getPagerAdapter().notifyDataSetChanged() // 刷新Adapter，装载fragment
        // tab 支持联动
        tabLayoutMediator.attach()
    }


    /**
     * Starts the presenter load, which ends in showTabs.
     */
    override fun loadData() {
        super.loadData()
        themePresenter.loadData()
    }

    override fun initViews() {
        super.initViews()
        // Cached user info shows the avatar at startup; when it is null, the avatar the layout
        // supplies stays.
        val document = AppManager.userInfo
        if (document != null) {
            loadAvatar(document)
        }

        (findViewById(R.id.vpTheme) as ViewPager2).adapter = getPagerAdapter() // 设置ViewPager的fragment适配器
        (findViewById(R.id.vpTheme) as ViewPager2).offscreenPageLimit = 2 // 预加载左右各两页fragment

    }

    /**
     * Returns without change when the info or its payload is null; otherwise loads the image at
     * payload.path.
     */
    fun loadAvatar(userInfo: Document?) {
        if (userInfo == null) {
            return
        }
        val payload = userInfo.payload ?: return
        val avatar = findViewById(R.id.imgThemePhoto) as CircleImageView? ?: return
        ImageLoader3.with(this).load(payload.path)
            .into(avatar)
    }

    /**
     * 视图id与视图的缓存
     */
    private val cachedViews = mutableMapOf<Int, View>()

    /**
     * 使用缓存去取View，减少findViewById的开销
     */
    override fun findViewById(id: Int): View? {
        // 在缓存中查找或者根据findViewById实时生成
        var view = cachedViews[id]
        // On a miss, the current root view is searched; ids that are not found are not cached, so
        // later calls retry.
        if (view == null) {
            view = this.view?.findViewById<View>(id)
            if (view == null) {
                return null
            } else {
                // Cached views belong to the current view hierarchy, which is why onDestroyView
                // empties the cache.
                cachedViews[id] = view
            }
        }
        return view
    }

    override fun initListeners() {
        super.initListeners()
        // 设置tab选择
        (findViewById(R.id.tbTheme) as MinAbleTabLayout).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            // The tab is restyled first, then the page at the now-selected position is refreshed.
            override fun onTabSelected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView != null) {
                    customView?.tvTabItem?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    customView?.tvTabItem?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
                refreshCurrentTab()
            }

            // Returns the tab to the unselected style.
            override fun onTabUnselected(tab: TabLayout.Tab) {
                val customView = tab.customView
                if (customView != null) {
                    customView?.tvTabItem?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                    customView?.tvTabItem?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
                }
            }

            override fun onTabReselected(tab: TabLayout.Tab?) {
            }
        })

        (findViewById(R.id.srlCustomize) as FrameLayout).setOnClickListener {

            // Logs the customize click before opening the quick-icon customization screen.
            EventTracker2.trackEvent(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.createEvent(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("yYmO3pOs0aqP0ZGq"),
                    function = StringDecoder.decode("xbaf0p+u0Ii40qqT15Ww"),
                    originTab = StringDecoder.decode("yrOM0raP")
                )
            )
            startActivity(Intent(requireContext(), UserCustomizeQuickIconActivity::class.java))
        }
        (findViewById(R.id.themeUseTheTutorial) as FrameLayout).setOnClickListener {


            // Logs the tutorial click, then shows the theme course dialog.
            EventTracker2.trackEvent(
                StringDecoder.decode("WVlQWlQ="),
                EventTracker2.createEvent(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("yYmO3pOs0aqP0ZGq"),
                    function = StringDecoder.decode("y6Ss0Jm/"),
                    originTab = StringDecoder.decode("yrOM0raP")
                )
            )

            CourseDialogLauncher.showTheme(requireContext(), true)
        }

    }

    override fun getLayoutId(): Int {
        return R.layout.fragment_theme
    }

    /**
     * Left empty; page changes are handled by the tab selection listener.
     */
    override fun onPageSelected(position: Int) {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Emptying the cache stops a recreated view from getting views of the destroyed hierarchy.
        clearViewCache()
    }

    /**
     * 清理当前视图缓存
     */
    override fun clearViewCache() {
        // Removing each key through the iterator leaves the map empty.
        val iterator = cachedViews.keys.iterator()
        while (iterator.hasNext()) {
            iterator.next()
            iterator.remove()
        }
    }

}
