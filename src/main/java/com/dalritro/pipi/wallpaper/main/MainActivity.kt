package com.dalritro.pipi.wallpaper.main

import android.graphics.Color
import android.graphics.Typeface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.fragment.app.Fragment
import androidx.lifecycle.lifecycleScope

import com.alibaba.android.arouter.launcher.ARouter
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ColorUtils
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.act.DeskAct
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.PayManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.charge_theme.list.ChargeThemeListActivity
import com.dalritro.pipi.wallpaper.databinding.ActivityMainBinding
import com.dalritro.pipi.wallpaper.detail.elment.ExitDialog
import com.dalritro.pipi.wallpaper.home.fragment.MainFragment
import com.dalritro.pipi.wallpaper.main.ad.MainActivityAdManage
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.mine.MineFragment
import com.dalritro.pipi.wallpaper.nature.NatureHomeFragment
import com.dalritro.pipi.wallpaper.nature.NatureMineFragment
import com.dalritro.pipi.wallpaper.sound.SoundActivity
import com.dalritro.pipi.wallpaper.theme.ThemeFragment
import com.dalritro.pipi.wallpaper.web.WebViewActivity
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetFragment

import kotlinx.coroutines.launch

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.AdEvent
import unnamed.AppHolder
import unnamed.AppInitManager
import unnamed.ChannelInfo
import unnamed.DeviceEvent
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.MainRefreshEvent
import unnamed.MainView
import unnamed.MenuNavigator
import unnamed.NatureHelper
import unnamed.PagePositionEvent
import unnamed.PageNavigator
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder
import unnamed.TabBean
import unnamed.TabBeanFactory
import unnamed.TabSelectEvent
import unnamed.UserSession

class MainActivity : BaseActivity(), MainView {

    private lateinit var binding: ActivityMainBinding

    private var adManage: MainActivityAdManage? = null
    var isStarted: Boolean = false
    private var currentTabName: String? = null
    var isBannerClosed: Boolean = false

    val viewCache: MutableMap<Int, View> = mutableMapOf()

    val fragments: MutableList<Fragment> = mutableListOf()
    private val mainPopHelper: MainPopHelper by lazy { MainPopHelper(this) }
    private val tabBeanList: ArrayList<TabBean> by lazy { TabBeanFactory.createTabBeans() }

    override fun createContentView(): View {
        binding = ActivityMainBinding.inflate(layoutInflater)
        return binding.root
    }

    override fun initAfterCreate() {
        sTabsReady = true
        AppManager.syncAbGroup()
        adManage = MainActivityAdManage(this)
        EventBus.getDefault().register(this)
        handleUserMaterialProcess()
    }
    override fun setupViewPager() {
        if (isNatureSupported()) {
            binding.tabLayout.visibility = View.GONE
            binding.viewPager.adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
            binding.viewPager.isUserInputEnabled = false
            binding.viewPager.offscreenPageLimit = 1
            binding.viewPager.post { refreshFirstFragment(this) }
            return
        }

        binding.bottomBar.visibility = if (AppManager.isNaturalStatusOn) View.VISIBLE else View.GONE
        binding.viewPager.adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
        binding.viewPager.isUserInputEnabled = false
        binding.viewPager.offscreenPageLimit = 10

        if (ChannelInfo.getChannel() == StringDecoder.decode("") && AppInitManager.isReady()) {
            binding.extraTabButton.visibility = View.VISIBLE
            binding.extraTabButton.setOnClickListener { onNatureTabClick(this, it) }
        }

        binding.tabLayout.setBackgroundColor(
            if (AppManager.isNaturalStatusOn) ColorUtils.getColor(R.color.nature_main_tab_layout_background) else Color.WHITE
        )

        TabLayoutMediator(binding.tabLayout, binding.viewPager, TabLayoutMediator.TabConfigurationStrategy { tab, position ->
            configureTab(this, tab, position)
        }).also {
            binding.tabLayout.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    if (tab.customView == null) return
                    binding.viewPager.setCurrentItem(tab.position, false)
                    setCurrentTabIndex(tab.position)
                    val bean = tab.customView?.tag as TabBean

                    bean.fragment?.let {
                        showFragment(it)
                    }

                    currentTabName = tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.text.toString()

                    (tab.customView?.findViewById<ImageView>(R.id.main_iv_item_icon))?.setImageResource(bean.selectedIcon)
                    val color = if (AppManager.isNaturalStatusOn)
                        ColorUtils.getColor(R.color.nature_main_tab_text_color_selected)
                    else
                        Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.setTextColor(color)
                    val selView = tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)
                    selView?.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD))
                    if (bean.fragment is ThemeFragment) {
                        binding.themeTip.visibility = View.GONE
                        UserSession.refresh()
                    } else if (bean.fragment is WidgetFragment) {
                        (bean.fragment as WidgetFragment).onHiddenChanged(false)
                    }

                    if (bean.fragment is MineFragment || bean.fragment is NatureMineFragment) {
                        RecyclerViewHelper.onMineTab()
                    } else {
                        RecyclerViewHelper.onNonMineTab()
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    val bean = tab.customView?.tag as TabBean
                    (bean.fragment as? BaseFragment)?.onTabHidden()
                    (tab.customView?.findViewById<ImageView>(R.id.main_iv_item_icon))?.setImageResource(bean.unselectedIcon)
                    val color = if (AppManager.isNaturalStatusOn)
                        ColorUtils.getColor(R.color.nature_main_tab_text_color_unselect)
                    else
                        Color.parseColor(StringDecoder.decode(""))
                    tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.setTextColor(color)
                    tab.customView?.findViewById<TextView>(R.id.main_tv_item_name)?.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL))

                    if (bean.fragment is WidgetFragment) {
                        (bean.fragment as WidgetFragment).onHiddenChanged(true)
                    }
                }

                override fun onTabReselected(tab: TabLayout.Tab) {}
            })
        }.attach()

        binding.tabLayout.getTabAt(0)?.select()

        binding.viewPager.post { initAfterLayout(this) }

        if (!AppManager.shouldShowVipGuide()) {
            RecyclerViewHelper.attach(binding.adContainer.root)
        }

        setupNatureEntry()
    }
    override fun bindClickListeners() {
        super.bindClickListeners()
        binding.recordButton.setOnClickListener { onRecordClick(this, it) }
        binding.deskButton.setOnClickListener { onDeskClick(this, it) }
        binding.dismissAdButton.setOnClickListener { onDismissAdClick(this, it) }
        binding.closeBannerButton.setOnClickListener { onCloseBannerClick(this, it) }
        binding.bottomBar.setOnClickListener { onMenuClick(this, it) }
    }

    private fun showFragment(fragment: Fragment) {
        if (fragment is BaseFragment) {
            fragment.onPageShow()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(wc: PagePositionEvent) {
        try {
            val position = wc.getPosition()
            binding.viewPager.setCurrentItem(position, false)
        } catch (ignored: Exception) {
        }
        ActivityUtils.finishToActivity(this, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ac: AdEvent) {
        getPopHelper().onPageChanged(ac)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(bc: MainRefreshEvent) {
        getPopHelper().maybeShowInterstitialAd()
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(zb: DeviceEvent) {
        if (isBannerClosed) return
        if (AppManager.isNaturalStatusOn) return

        val bean = AdManager.getAdConfig()
        if (bean == null || bean.customerSwitch != 1) return

        val userInfo = zb.getUserInfo() ?: return
        if (userInfo.vip == 0) {
            binding.adBanner.visibility = View.VISIBLE
            binding.vipBanner.visibility = View.GONE
        } else {
            binding.adBanner.visibility = View.GONE
            binding.vipBanner.visibility = View.VISIBLE
        }
    }

    override fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onThemeChanged(theme: Int) {}

    fun selectMainTab() {
        binding.tabLayout.post { selectMainFragmentTab(this) }
    }

    private fun updateTabSelection() {
        val index = TabBeanFactory.findTabIndex(getTabBeans())
        Tag.infoTag(StringDecoder.decode("") + index)

        binding.tabLayout.getTabAt(index)?.select()
    }

    private fun isNatureSupported(): Boolean {
        return ChannelInfo.getChannel() == StringDecoder.decode("") && AppManager.isNaturalStatusOn
    }

    private fun reportPayStatus() {
        val isAliInstalled = PayManager.isAliInstalled()
        val params = EventTracker2.createEvent(
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            StringDecoder.decode(""),
            if (isAliInstalled) StringDecoder.decode("") else StringDecoder.decode("")
        )
        EventTracker2.trackEvent(StringDecoder.decode(""), params)
    }

    private fun handleUserMaterialProcess() {
        if (AppManager.isNaturalStatusOn) return
        if (!AppManager.isAbGroupEnabled()) return

        lifecycleScope.launch {
            val userMaterial = AppManager.getUserMaterial()
            if (userMaterial.isEmpty() || userMaterial == StringDecoder.decode("")) {
                // no material to route to
            } else if (userMaterial.contains(StringDecoder.decode(""))) {
                ChargeThemeListActivity.start(this@MainActivity)
            } else if (userMaterial.contains(StringDecoder.decode(""))) {
                SoundActivity.start(this@MainActivity)
            }
        }
    }
    /** What other screens read of the main page: the current tab's type, numbered from 1 in tab order. */
    object accessor {
        fun currentTabType(): Int = sCurrentTabIndex + 1
    }

    companion object {
        private var sTabsReady: Boolean = false
        private var sCurrentTabIndex: Int = 0
        private var sCreatedCount: Int = 0

        /** True while a main page is created and not yet destroyed. */
        @JvmStatic
        fun isRunning(): Boolean = sCreatedCount > 0

        @JvmStatic
        fun isAlive(): Boolean = isRunning()

        @JvmStatic
        fun setTabsReady(value: Boolean) {
            sTabsReady = value
        }

        @JvmStatic
        fun getCurrentTabIndex(): Int {
            return sCurrentTabIndex
        }

        @JvmStatic
        fun setCurrentTabIndex(value: Int) {
            sCurrentTabIndex = value
        }

        @JvmStatic
        fun isTabsReady(): Boolean {
            return sTabsReady
        }

        @JvmStatic
        private fun refreshFirstFragment(activity: MainActivity) {
            if (activity.fragments.isNotEmpty() && activity.fragments[0] is BaseFragment) {
                (activity.fragments[0] as BaseFragment).onPageShow()
            }
        }

        @JvmStatic
        private fun selectMainFragmentTab(activity: MainActivity) {
            val tabIndex = activity.getTabBeans().indexOfFirst { it.fragment is MainFragment }
            if (tabIndex < 0) return

            activity.binding.tabLayout.getTabAt(tabIndex)?.select()
            (activity.getTabBeans()[tabIndex].fragment as? MainFragment)?.resetToFirstTab()
        }

        @JvmStatic
        private fun openWebView(view: ImageView, v: View) {
            val context = view.context
            WebViewActivity.launch(context)
        }

        @JvmStatic
        private fun onDeskClick(activity: MainActivity, v: View) {
            DeskAct.start(activity)
        }

        @JvmStatic
        private fun onNatureTabClick(activity: MainActivity, v: View) {
            NatureHelper.getHelper()?.execExtraTabAction(activity) ?: return
        }

        @JvmStatic
        private fun onRecordClick(activity: MainActivity, v: View) {
            PageNavigator.navigate(activity, EventHelper())
        }

        @JvmStatic
        private fun onMenuClick(activity: MainActivity, v: View) {
            MenuNavigator.openMenu(activity)
        }

        @JvmStatic
        private fun onDismissAdClick(activity: MainActivity, v: View) {
            activity.isBannerClosed = true
            activity.binding.adBanner.visibility = View.GONE
        }

        @JvmStatic
        private fun onCloseBannerClick(activity: MainActivity, v: View) {
            activity.isBannerClosed = true
            activity.binding.vipBanner.visibility = View.GONE
        }

        @JvmStatic
        private fun configureTab(activity: MainActivity, tab: TabLayout.Tab, position: Int) {
            val tabBean = activity.getTabBeans()[position]
            val view: View = LayoutInflater.from(activity).run {
                inflate(
                    if (AppManager.isNaturalStatusOn) {
                        R.layout.nature_main_tab_item
                    } else {
                        R.layout.main_tab_item
                    },
                    null
                )
            }

            val iconView = view.findViewById<ImageView>(R.id.main_iv_item_icon)
            val nameView = view.findViewById<TextView>(R.id.main_tv_item_name)

            iconView.setImageResource(tabBean.unselectedIcon)
            nameView.text = tabBean.title
            view.tag = tabBean

            tab.setCustomView(view)

            nameView.setTextColor(
                when (position) {
                    0 -> {
                        if (AppManager.isNaturalStatusOn) {
                            ColorUtils.getColor(com.dalritro.pipi.wallpaper.R.color.nature_main_tab_text_color_selected)
                        } else {
                            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD)) //加粗
                            Color.parseColor(StringDecoder.decode(""))
                        }
                    }
                    else -> {
                        if (AppManager.isNaturalStatusOn) {
                            ColorUtils.getColor(com.dalritro.pipi.wallpaper.R.color.nature_main_tab_text_color_unselect)
                        } else {
                            nameView.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL)) //恢复平常样式
                            Color.parseColor(StringDecoder.decode(""))
                        }
                    }
                }
            )
        }

        @JvmStatic
        private fun initAfterLayout(activity: MainActivity) {
            activity.getPopHelper().showNextPopup()
            activity.updateTabSelection()
        }
    }

    private fun showCurrentTab() {
        try {
            getTabBeans()[sCurrentTabIndex].fragment?.let { showFragment(it) }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun getTabBeans(): ArrayList<TabBean> = tabBeanList

    override fun setupFragments() {
        if (isNatureSupported()) {
            fragments.add(loadTabFragment())
            return
        }

        for (bean in getTabBeans()) {
            bean.fragment?.let { fragments.add(it) }
        }
    }

    // Prefers the routed fragment, falls back to a local NatureHomeFragment
    private fun loadTabFragment(): Fragment {
        val routed = ARouter.getInstance()
            .build(StringDecoder.decode("")).navigation()
        if (routed is Fragment) {
            return routed
        }
        return NatureHomeFragment().withCurrentPosition(0)
    }

    private fun setupNatureEntry() {
        val isFirstChannel = ChannelInfo.getChannel() == StringDecoder.decode("")
        val isSecondChannel = ChannelInfo.getChannel() == StringDecoder.decode("")
        if (!isFirstChannel && !isSecondChannel) return

        val enabled = AppManager.getVideoRingtoneConfig().natureEnable != 0
        if (!enabled) return

        binding.natureEntry.apply {
            visibility = View.VISIBLE
            setOnClickListener { openWebView(this, it) }
        }
    }

    override fun onBackPressed() {
        DialogFactory.DialogBuilder(this)
            .setDialog(ExitDialog(this))
            .show()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        Tag.infoTag(StringDecoder.decode(""))
        super.onCreate(savedInstanceState)
        sCreatedCount++
    }

    override fun onDestroy() {
        super.onDestroy()
        sCreatedCount--
        EventBus.getDefault().unregister(this)
    }

    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    fun onMessageEvent(ob: TabSelectEvent) {
        Tag.infoTag(StringDecoder.decode("") + ob)
        EventBus.getDefault().removeStickyEvent(ob)
        if (ob.tabName == StringDecoder.decode("")) {
            if (ob.state == 0 || ob.state == 1) {
                Tag.infoTag(StringDecoder.decode("") + ob.state)
                getPopHelper().onKuYinSuccess()
            }
        }
    }

    override fun onStart() {
        super.onStart()
        isStarted = true
        showCurrentTab()
        reportPayStatus()

        val tabBean = (binding.tabLayout
            .getTabAt(binding.tabLayout.selectedTabPosition)
            ?.customView
            ?.tag) as? TabBean
        val fragment = tabBean?.fragment
        if (fragment is WidgetFragment) {
            fragment.onHiddenChanged(false)
        }
    }

    override fun onStop() {
        super.onStop()
        isStarted = false
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        if(hasFocus) {
            AppHolder.showFloatView(this)
        }
    }

    private fun getPopHelper(): MainPopHelper = mainPopHelper
}
