package com.seltarel.hhxq

import android.graphics.Color
import android.graphics.Typeface
import android.view.LayoutInflater
import android.view.View
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.databinding.PlanetFragmentWidgetBinding
import com.dalritro.pipi.wallpaper.databinding.PlanetLayoutTabItemNatureBinding
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.dialog.SaveWidgetSuccessAndGuideDialog
import com.dalritro.pipi.wallpaper.widget_new.fragment.WidgetCategoryFragment
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.DensityUtils
import unnamed.DialogFactory
import unnamed.DtoListener
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetPresenter
import unnamed.WidgetSaveInfo

class PlanetWidgetFragment: BaseFragment(), DtoListener {

    private var visible: Boolean = false

    @JvmField
    var viewCache: MutableMap<Int, View> = mutableMapOf()

    private var currentTabIndex: Int = -1

    private val presenter: WidgetPresenter by lazy {
        WidgetPresenter().apply { setOnDtoListener(this@PlanetWidgetFragment) }
    }

    private val adapter: ViewPagerFragmentAdapter by lazy {
        ViewPagerFragmentAdapter(this)
    }

    private lateinit var binding: PlanetFragmentWidgetBinding

    private fun updateTabStyle(tab: TabLayout.Tab, selected: Boolean) {
        val tabView = tab.customView ?: return
        val tabBinding = PlanetLayoutTabItemNatureBinding.bind(tabView)
        tabBinding.tabContainer.apply {
            background = DrawableCreator.Builder()
                .setSolidColor(Color.parseColor(StringDecoder.decode(if (selected) "" else "")))
                .setCornersRadius(DensityUtils.dpToPx(100, tabBinding.tabContainer.context).toFloat())
                .build()
        }
        tabBinding.tvTab.apply {
            setTextColor(Color.parseColor(StringDecoder.decode(if (selected) "" else "")))
            typeface = Typeface.defaultFromStyle(
                if (selected) Typeface.BOLD else Typeface.NORMAL
            )
        }
    }

    private fun showSaveWidgetDialog(data: WidgetSaveInfo) {
        if (SaveWidgetSuccessAndGuideDialog.isShown()) return
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.createEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                null, null, 0, data.widgetCode, null, null, data.widgetName, 0, null
            )
        )
        DialogFactory.DialogBuilder(requireContext())
            .setDialog(SaveWidgetSuccessAndGuideDialog(requireContext(), data))
            .show()
    }

    private fun loadCurrentCategoryWidgets() {
        try {
            binding.vpCategory ?: return
            if (binding.vpCategory.currentItem >= adapter.itemCount) return
            (adapter.createFragment(binding.vpCategory.currentItem) as? WidgetCategoryFragment)?.refreshData()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onHiddenChanged(hidden: Boolean) {
        if (hidden) {
            visible = false
        } else {
            visible = true
            loadCurrentCategoryWidgets()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(data: WidgetSaveInfo) {
        showSaveWidgetDialog(data)
    }

    override fun onViewReady() {
        super.onViewReady()
        EventBus.getDefault().register(this)
        view?.let { binding = PlanetFragmentWidgetBinding.bind(it) }
    }

    override fun onWidgetListLoaded(widgetList: WidgetListDto) {
        val fragmentList = arrayListOf<Fragment>()
        val pageTitleList = mutableListOf<String>()

        widgetList.widgetCategoryList?.forEach {
            val widgetInfoDto = widgetList.widgetInfoList?.find { info -> info.categoryCode == it.categoryCode } ?: return@forEach
            fragmentList.add(WidgetCategoryFragment().apply {
                categoryCode = it.categoryCode ?: ""
                categoryName = it.categoryName ?: ""
                setWidgetList(widgetInfoDto.widgetList ?: arrayListOf())
            })
            pageTitleList.add(it.categoryName ?: "")
        }

        if (fragmentList.isEmpty() || pageTitleList.isEmpty()) return

        adapter.setFragments(fragmentList).notifyDataSetChanged()

        TabLayoutMediator(binding.tbCategory, binding.vpCategory) { tab, position ->
            if (position < pageTitleList.size) {
                val tabView = PlanetLayoutTabItemNatureBinding.inflate(LayoutInflater.from(context))
                tabView.tvTab.text = pageTitleList[position]
                tab.customView = tabView.root
                updateTabStyle(tab, position == 0)
            }
        }.attach()

        val initialTabIndex = widgetList.widgetCategoryList?.indexOfFirst {
            it.checkStatus == 1
        } ?: -1

        binding.vpCategory.post {
            binding.vpCategory.setCurrentItem(initialTabIndex, false)
            currentTabIndex = initialTabIndex
        }
    }

    override fun loadData() {
        super.loadData()
        presenter.loadWidgetList()
    }

    override fun initView() {
        super.initView()

        binding.vpCategory.adapter = adapter
        binding.vpCategory.offscreenPageLimit = 2


        binding.tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener{
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView ?: return
                updateTabStyle(tab, true)
            }
            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                tab.customView ?: return
                updateTabStyle(tab, false)
            }
            override fun onTabReselected(tab: TabLayout.Tab?) {}
        })

        binding.vpCategory.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {

            override fun onPageScrollStateChanged(state: Int) {
                super.onPageScrollStateChanged(state)
                if (state == ViewPager2.SCROLL_STATE_IDLE && binding.vpCategory.currentItem != currentTabIndex) {
                    if (visible) loadCurrentCategoryWidgets()
                    currentTabIndex = binding.vpCategory.currentItem
                }
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
        clearViewCache()
    }

    override fun getLayoutId(): Int {
        return R.layout.planet_fragment_widget
    }

    override fun findCachedView(id: Int): View? {
        return viewCache[id] ?: view?.findViewById<View>(id)?.also {
            viewCache[id] = it
        }
    }

    override fun clearViewCache() {
        viewCache.clear()
    }

    override fun onAction(action: Int) {}
}
