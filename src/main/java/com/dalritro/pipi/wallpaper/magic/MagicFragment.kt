/*
 * Shows one pager page and one tab per category. loadData asks a HomePresenter for the category
 * list, and onCategoriesLoaded copies the result into the shared categories list, builds one
 * MagicItemFragment per entry and reattaches the TabLayoutMediator so every tab gets an inflated
 * custom view. It then jumps to the first category marked defaultShow. The categories and
 * fragments lists feed both the tab configurator and the adapter, so both are refilled before the
 * mediator is attached again. A failed load shows the no-network layer, and tapping that layer
 * runs loadData again.
 */
package com.dalritro.pipi.wallpaper.magic

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.elment.CategoryPopLayout
import com.dalritro.pipi.wallpaper.home.elment.MinAbleTabLayout
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode

import unnamed.CategoryLoadListener
import unnamed.MessageEvent

class MagicFragment : BaseFragment(), CategoryLoadListener {

    lateinit var adapter: ViewPagerFragmentAdapter

    /**
     * Last loaded list. The tab configurator reads tab names from it by position, so it has to
     * hold the new data before attach runs.
     */
    private val categories: ArrayList<CategoryBean> = arrayListOf()

    /**
     * Set by onTabSelected and not read anywhere in this class.
     */
    var currentTabPosition: Int = 0

    /**
     * Given to the adapter in initData, then cleared and refilled on every successful load.
     */
    private val fragments: MutableList<Fragment> = mutableListOf()

    lateinit var presenter: HomePresenter

    lateinit var tabLayoutMediator: TabLayoutMediator

    override fun onDestroy() {
        super.onDestroy()
        // Pairs with the register call in initData.
        EventBus.getDefault().unregister(this)
    }

    override fun initData() {
        super.initData()
        EventBus.getDefault().register(this)
        presenter = HomePresenter(this)
        // The fragments list starts empty, so the pager shows no pages until categories arrive.
        adapter = ViewPagerFragmentAdapter(this).setFragments(fragments)
    }

    override fun loadData() {
        super.loadData()
        presenter.loadCategoryList(3)
    }

    override fun setupViews() {
        super.setupViews()
        val vpHome: ViewPager2 = requireView().findViewById(R.id.vpHome)
        vpHome.adapter = adapter
        vpHome.offscreenPageLimit = 2
        // Runs for each tab when the mediator attaches. A position past the end of categories, or
        // a fragment with no context, returns early and leaves that tab without a custom view. Tab
        // 0 gets the selected style here, the same style onTabSelected applies.
        tabLayoutMediator = TabLayoutMediator(requireView().findViewById<MinAbleTabLayout>(R.id.magicTbHome), vpHome) { tab, i ->
            if (i >= categories.size || context == null) return@TabLayoutMediator
            val item: String = categories[i].name ?: ""
            val inflate: View = LayoutInflater.from(context).inflate(R.layout.layout_new_homt_tab_item, null)
            inflate.findViewById<TextView>(R.id.tvTabItem)?.text = item
            inflate.tag = i
            when (i) {
                0 -> {
                    inflate.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                    inflate.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                }
            }
            tab.setCustomView(inflate)
        }
    }

    override fun showError(errorCode: Int) {
        //无网
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.VISIBLE
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        // With a single category the tab bar is hidden and only the pager stays visible.
        if (categories.size == 1) {
            requireView().findViewById<MinAbleTabLayout>(R.id.magicTbHome).visibility = View.GONE
        }
        // Any successful load hides the no-network screen shown by showError.
        view?.findViewById<ConstraintLayout>(R.id.clNoNetRoot)?.visibility = View.GONE
        // Defaults to page 0, and the first flagged entry wins. For example, flags [false, true,
        // true] give index 1.
        var index = 0
        for (i in 0 until categories.size) {
            if (categories[i].defaultShow ) {
                index = i
                break
            }
        }
        this.categories.clear()
        this.categories.addAll(categories)
        view?.findViewById<CategoryPopLayout>(R.id.categoryPopLayout)?.setTabs(categories)
        // Detaching keeps the mediator from building tabs while the lists are half replaced.
        // attach after notifyDataSetChanged builds the tabs again from the new page count.
        tabLayoutMediator.detach()
        fragments.clear()
        for (i in 0 until categories.size) {
            fragments.add(MagicItemFragment(categories[i]))
        }
        adapter.setFragments(fragments).notifyDataSetChanged()
        tabLayoutMediator.attach()
        // Posting waits until the pager has handled the data change before jumping to index,
        // without animation.
        view?.findViewById<ViewPager2>(R.id.vpHome)?.post {
            scrollToPage(index)
        }
    }

    override fun setListeners() {
        super.setListeners()
        requireView().findViewById<MinAbleTabLayout>(R.id.magicTbHome).addOnTabSelectedListener(object :
            TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                // Tabs the configurator skipped have no custom view and keep their default look.
                if (tab.customView == null) return
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_28d4cf_c16)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.white))
                currentTabPosition = tab.position
            }

            override fun onTabUnselected(tab: TabLayout.Tab) {
                if (tab.customView == null) return
                // Turns a tab back to the unselected style, the opposite of onTabSelected.
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setBackgroundResource(R.drawable.bg_f6f7f9_c16)
                tab.customView?.findViewById<TextView>(R.id.tvTabItem)?.setTextColor(ContextCompat.getColor(requireContext(), R.color.black))
            }

            override fun onTabReselected(tab: TabLayout.Tab) {

            }
        })
        // The no-network layer stays visible until a successful load hides it in
        // onCategoriesLoaded.
        requireView().findViewById<ConstraintLayout>(R.id.clNoNetRoot).setOnClickListener {
            //重新加载数据
            loadData()
        }
    }

    private fun scrollToPage(page: Int) {
        view?.findViewById<ViewPager2>(R.id.vpHome)?.setCurrentItem(page, false)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(pb: MessageEvent) {
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_magic
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
