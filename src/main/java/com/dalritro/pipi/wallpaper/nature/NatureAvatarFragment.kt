/*
 * Hosts a tabbed pager of avatar lists with one page per category. loadCategories asks
 * HomePresenter for the list, and onCategoriesLoaded then attaches a TabLayoutMediator and fills
 * the pager adapter with one AvatarListFragment per category. Selecting a tab shows its marker
 * line, hides the marker on the old tab and forwards a refresh to the page at the pager's current
 * item. One SwitchListener is handed to every page as its listener, and the switch button writes
 * its on/off state into it. An empty lifecycle observer is added to the host activity and removed
 * again in onDestroy.
 */
package com.dalritro.pipi.wallpaper.nature

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.Fragment
import androidx.lifecycle.LifecycleObserver

import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.noober.background.view.BLView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.avatar.AvatarListFragment
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter

import kotlinx.android.synthetic.main.nature_fragment_avatar_personalized.*

import unnamed.CategoryLoadListener
import unnamed.StringDecoder
import unnamed.SwitchListener

/**
 * 自然风格的头像 fragment。
 */
class NatureAvatarFragment : BaseFragment(), CategoryLoadListener{
    /**
     * Built lazily with this fragment, which implements CategoryLoadListener, as its argument.
     */
    private val homePresenter by lazy { HomePresenter(this) } // HomePresenter 作为业务层处理器

    /**
     * A single instance shared by all category pages, so one switch state reaches each of them.
     */
    private val switchState = SwitchListener() // 接收开关状态变化的监听器

    /**
     * Lazy, so the pager in initViewPager, the fill in onCategoriesLoaded and the lookup in
     * refreshCurrentPage all use the same adapter.
     */
    private val viewPagerAdapter by lazy { ViewPagerFragmentAdapter(this) } // ViewPager 适配器，负责管理各分类页面

    /**
     * Lazy keeps one instance, so removeObserver in onDestroy removes exactly the object that
     * registerActivityObserver added.
     */
    private val activityObserver by lazy { object : LifecycleObserver {} } // Activity 生命周期观察者

        /**
     * 设置 Tab 的选中样式。
     */
    private fun setTabSelected(tab: TabLayout.Tab, selected: Boolean) {
        // 支持自定义视图时，调整内部标记线的可见性
        val customView = tab.customView ?: return
        // A tab with no custom view yet, because bindTabView has not run for it, is skipped by the
        // return above.
        val selectedView = customView.findViewById<BLView>(R.id.vSelected)
        selectedView.visibility = if (selected) View.VISIBLE else View.GONE
    }

    private fun refreshCurrentPage() {
        // 自然页的刷新同样转发给当前选中的子列表，触发重新加载
        try {
            // vpCategory is a synthetic view lookup and can be null once the view is gone; in that
            // case nothing is refreshed.
            if (vpCategory == null) {
                return
            }
            // Guards the adapter index: before onCategoriesLoaded the item count is 0, so
            // currentItem 0 >= 0 and the method returns.
            if (vpCategory.currentItem >= viewPagerAdapter.itemCount) {
                return
            }
            (viewPagerAdapter.createFragment(vpCategory.currentItem) as? BaseFragment)?.refreshData()
        } catch (e: Exception) {
            // Any failure during the refresh is printed and swallowed, so a tab selection never
            // throws from here.
            e.printStackTrace()
        }
    }

    override fun onPageScrolled(position: Int) {
    }

    companion object {
        /**
         * 切换开关按钮的点击处理封装。
         */
        private fun onSwitchClicked(
            self: NatureAvatarFragment,
            view: View,
        ) {
            // Flips the selected state: an unselected switch becomes selected, then picks the
            // matching label and pushes 1 into switchState; the next click sets it back to 0.
            self.tvSwitch.isSelected = !self.tvSwitch.isSelected
            self.tvSwitch.text =
                if (self.tvSwitch.isSelected) StringDecoder.decode("y6eM0oyW") else StringDecoder.decode("yK2z0oyW")
            self.switchState.updateState(if (self.tvSwitch.isSelected) 1 else 0)
        }

        /**
         * 触发一次手动刷新，封装 TabLayout 选中事件中的刷新动作。
         */
        fun triggerRefresh(self: NatureAvatarFragment) {
            self.refreshCurrentPage()
        }

        /**
         * 绑定 TabLayout 的自定义视图，把样式设置逻辑集中在一处。
         */
        private fun bindTabView(
            categories: ArrayList<CategoryBean>,
            self: NatureAvatarFragment,
            tab: TabLayout.Tab,
            position: Int,
        ) {
            // The position comes from the mediator and indexes categories directly, so the list
            // must hold at least as many items as the adapter reports.
            val categoryBean = categories[position]
            val customView =
                LayoutInflater.from(self.context).inflate(R.layout.layout_homt_tab_item_nature, null)
            val tvTab = customView?.findViewById<TextView>(R.id.tvTab)

            // A category with a null name gets an empty label.
            tvTab?.text = categoryBean.name ?: ""
            tab.customView = customView
            // 首个 Tab 默认选中，保证初始状态下有选中态视觉反馈
            self.setTabSelected(tab, position == 0)
        }

        /**
         * 同步 Tab 的选中状态，确保自定义视图的可见性与业务状态保持一致。
         */
        fun updateTabState(
            self: NatureAvatarFragment,
            tab: TabLayout.Tab,
            selected: Boolean,
        ) {
            self.setTabSelected(tab, selected)
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        (activity as? AppCompatActivity)?.lifecycle?.removeObserver(activityObserver)
    }

    public override fun registerActivityObserver() {
        super.registerActivityObserver()
        (activity as? AppCompatActivity)?.lifecycle?.addObserver(activityObserver)
    }

    override fun loadCategories() {
        super.loadCategories()
        homePresenter.loadCategoryList(7)
    }

    override fun initViewPager() {
        super.initViewPager()
        vpCategory.adapter = viewPagerAdapter
        // Keeps up to three pages on each side of the current one alive, so moving between nearby
        // tabs does not rebuild them.
        vpCategory.offscreenPageLimit = 3
    }

    override fun onCategoriesLoaded(categories: ArrayList<CategoryBean>) {
        // Attached before the fragments are set; the mediator adds one tab per adapter item and
        // calls bindTabView for each, and it rebuilds the tabs when notifyDataSetChanged below
        // reports the new items.
        TabLayoutMediator(tbCategory, vpCategory) { tab, position ->
            bindTabView(categories, this, tab, position)
        }.attach()

        val fragments = ArrayList<Fragment>()
        for (category in categories) {
            // One list page per category, in category order, so tab N and page N show the same
            // category.
            fragments.add(AvatarListFragment().apply {
                this.category = category
                listener = switchState
            })
        }
        viewPagerAdapter.setFragments(fragments).notifyDataSetChanged()
    }

    override fun initListeners() {
        super.initListeners()
        // 开关点击事件，统一走局部逻辑
        llSwitch.setOnClickListener {
            // The clicked view is passed along but not used by onSwitchClicked.
            onSwitchClicked(this, it)
        }
        // Tab 选中时的状态管理，封装自定义视图与刷新动作
        tbCategory.addOnTabSelectedListener(object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab?) {
                tab ?: return
                // The marker is updated first, then the page at the pager's current item is asked
                // to reload.
                updateTabState(this@NatureAvatarFragment, tab, true)
                triggerRefresh(this@NatureAvatarFragment)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
                tab ?: return
                updateTabState(this@NatureAvatarFragment, tab, false)
            }

            // Reselecting the current tab neither changes the marker nor refreshes.
            override fun onTabReselected(tab: TabLayout.Tab?) {
                // NOTE: 目前无需处理重复选中
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
    override fun getLayoutId(): Int {
        return R.layout.nature_fragment_avatar_personalized
    }
}
