package com.dalritro.pipi.wallpaper.widget_new.fragment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.main.adapter.ViewPagerFragmentAdapter
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import unnamed.DtoListener
import unnamed.WidgetPresenter

/**
 * 首页的小组件标签页：上方为小组件分类，下方每个分类一页（WidgetCategoryFragment，拿到列表里该分类的小组件）。
 * 初始显示服务端标为选中的分类；重新显示本页时当前分类页按可见处理。
 */
class WidgetFragment : BaseFragment(), DtoListener {

    private val presenter: WidgetPresenter by lazy {
        WidgetPresenter().apply { setOnDtoListener(this@WidgetFragment) }
    }
    private val adapter: ViewPagerFragmentAdapter by lazy { ViewPagerFragmentAdapter(this) }
    private var tabs: TabLayout? = null
    private var pager: ViewPager2? = null
    private var mediator: TabLayoutMediator? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        val tabLayout = TabLayout(context)
        val viewPager = ViewPager2(context)
        tabs = tabLayout
        pager = viewPager
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(tabLayout, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT))
            addView(viewPager, LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 1f))
        }
    }

    override fun initView() {
        super.initView()
        pager?.adapter = adapter
        // Keeps up to two pages on each side alive, so nearby categories are not rebuilt while
        // swiping.
        pager?.offscreenPageLimit = 2
    }

    override fun loadData() {
        super.loadData()
        presenter.loadWidgetList()
    }

    override fun onWidgetListLoaded(widgetList: WidgetListDto) {
        // A result arriving after onDestroyView finds the views null and is dropped.
        val pagerView = pager ?: return
        val tabLayout = tabs ?: return
        val fragments = arrayListOf<Fragment>()
        val titles = mutableListOf<String>()
        widgetList.widgetCategoryList?.forEach { category ->
            fragments.add(WidgetCategoryFragment().apply {
                categoryCode = category.categoryCode ?: ""
                categoryName = category.categoryName ?: ""
                // Each page gets the widget list whose categoryCode matches, or an empty list if
                // none does. A null code or name becomes an empty string.
                setWidgetList(widgetList.widgetInfoList?.firstOrNull { it.categoryCode == categoryCode }?.widgetList ?: emptyList())
            })
            titles.add(category.categoryName ?: "")
        }
        // An empty or missing category list leaves the current pages and tabs as they are.
        if (fragments.isEmpty()) return
        adapter.setFragments(fragments).notifyDataSetChanged()
        // The old mediator is detached first, so a reload never leaves two mediators bound to the
        // same tabs and pager.
        mediator?.detach()
        mediator = TabLayoutMediator(tabLayout, pagerView) { tab, position ->
            tab.text = titles.getOrNull(position) ?: ""
        }.also { it.attach() }
        // Opens on the first category with checkStatus 1, and stays on the current page if there
        // is none. The switch is posted so it runs after the pager has taken in the new adapter
        // data, and it is not animated.
        val initial = widgetList.widgetCategoryList?.indexOfFirst { it.checkStatus == 1 } ?: -1
        if (initial >= 0) pagerView.post { pagerView.setCurrentItem(initial, false) }
    }

    override fun onError(code: Int) {}

    /** 重新显示时刷新当前分类的小组件 */
    override fun onHiddenChanged(hidden: Boolean) {
        super.onHiddenChanged(hidden)
        if (hidden) return
        val index = pager?.currentItem ?: return
        if (index < adapter.itemCount) {
            (adapter.createFragment(index) as? BaseFragment)?.onVisible()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Views are released because the fragment outlives its view. Clearing them is what makes
        // the null checks in onWidgetListLoaded and onHiddenChanged apply.
        mediator?.detach()
        mediator = null
        tabs = null
        pager = null
    }
}
