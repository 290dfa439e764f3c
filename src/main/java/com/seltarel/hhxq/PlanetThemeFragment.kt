package com.seltarel.hhxq

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import androidx.fragment.app.Fragment
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.databinding.PlanetFragmentThemeBinding
import com.dalritro.pipi.wallpaper.databinding.PlanetLayoutTabItemNatureBinding
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.theme.ThemeItemFragment
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import unnamed.DensityUtils
import unnamed.EventTracker2
import unnamed.IThemeView
import unnamed.StringDecoder
import unnamed.ThemePresenter

class PlanetThemeFragment : BaseFragment(), IThemeView {

    private lateinit var binding: PlanetFragmentThemeBinding
    private val fragments = mutableListOf<Fragment>()
    val pagerAdapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }
    private val themePresenter by lazy { ThemePresenter().also { it.bindView(this) } }
    
    private val tabBeans: ArrayList<ThemeTabBean> = arrayListOf()
    
    // Builds each tab's custom view from the loaded tab beans
    val tabMediator: TabLayoutMediator by lazy {
        TabLayoutMediator(binding.tbTheme, binding.vpTheme) { tab, position ->
            // check position validity and context state
            if (position < tabBeans.size && context != null) {
                val bgtab = tabBeans[position]
                val name = bgtab.name
                
                // Create a custom view using our specific layout
                val tabView = PlanetLayoutTabItemNatureBinding.inflate(LayoutInflater.from(context))
                tabView.tvTab.text = name
                tab.customView = tabView.root
                
                val isFirst = position == 0
                updateTabStyle(tab, isFirst)
            }
        }
    }

    override fun onPositionChanged(position: Int) {
    }

    override fun initBinding() {
        super.initBinding()
        view?.let { binding = PlanetFragmentThemeBinding.bind(it) }
    }

    override fun trackPageShow() {
        super.trackPageShow()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                btnID = StringDecoder.decode(""),
                StringDecoder.decode(""),
                curUI = StringDecoder.decode("")
            )
        )
    }

    override fun getLayoutId(): Int {
        return R.layout.planet_fragment_theme
    }

    override fun loadTabs(beans: ArrayList<ThemeTabBean>) {
        tabBeans.clear()
        tabBeans.addAll(beans)
        fragments.clear()
        tabBeans.forEach { bgtab ->
            fragments.add(ThemeItemFragment().also { it.setTab(bgtab) })
        }
        pagerAdapter.setFragments(fragments).notifyDataSetChanged()
        tabMediator.attach()
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        themePresenter.loadData()
    }

    override fun refreshCurrentTab() {
        try {
            val currentPosition = binding.tbTheme.selectedTabPosition

            // Safe array access check
            if (currentPosition < fragments.size) {
                val currentFragment = fragments[currentPosition]
                when (currentFragment) {
                    is BaseFragment -> {
                        currentFragment.onPageSelected()
                    }
                }
            }
        } catch (e: Exception) {
        }
    }

    override fun setupViewPager() {
        binding.let { safeBinding ->
            safeBinding.vpTheme.adapter = pagerAdapter
            safeBinding.vpTheme.offscreenPageLimit = 2
        }
    }

    override fun setupTabListener() {
        binding.let { safeBinding ->
            safeBinding.tbTheme.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab) {
                    // 关键安全检查: 确保 customView 不为 null
                    val customView = tab.customView ?: return
                    updateTabStyle(tab, true)
                    refreshCurrentTab()
                }

                override fun onTabUnselected(tab: TabLayout.Tab) {
                    // Safe check: ensure customView not null
                    val customView = tab.customView ?: return
                    updateTabStyle(tab, false)
                }

                override fun onTabReselected(tab: TabLayout.Tab?) {
                    // 重复选择时不需要特殊处理
                }
            })
        }
    }

    private fun updateTabStyle(tab: TabLayout.Tab, isSelected: Boolean) {
        val customView = tab.customView ?: return
        val tabBinding = PlanetLayoutTabItemNatureBinding.bind(customView)

        val tabContainer = tabBinding.tabContainer
        val backgroundDrawable = DrawableCreator.Builder()
            .setSolidColor(Color.parseColor(StringDecoder.decode(if (isSelected) "" else "")))
            .setCornersRadius(DensityUtils.dipToPx(100, tabContainer.context).toFloat())
            .build()
        
        tabContainer.background = backgroundDrawable

        // Update text style
        val tabText = tabBinding.tvTab
        tabText.setTextColor(Color.parseColor(StringDecoder.decode(if (isSelected) "" else "")))
        tabText.typeface = Typeface.defaultFromStyle(if (isSelected) Typeface.BOLD else Typeface.NORMAL)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
