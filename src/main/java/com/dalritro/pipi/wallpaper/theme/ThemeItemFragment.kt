/*
 * Shows one theme tab as a two-column grid that pages through the tab's themes, mixes in ad items,
 * and offers pull-to-refresh and load-more. loadData asks the presenter for the current page of
 * the tab's code. The presenter answers through execThemeListData, which replaces the list on page
 * 1 or appends otherwise, then either advances page or ends loading. Refresh resets page to 1
 * before loading, while load-more calls loadData with page as it stands. tab must be set before
 * loadData, or no request is sent.
 */
package com.dalritro.pipi.wallpaper.theme

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.ListDataHelper
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.theme.guide.ThemeListHintDialog
import kotlinx.android.synthetic.main.fragment_theme_item.*
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.IThemeView
import unnamed.RecyclerViewHelper
import unnamed.StringDecoder
import unnamed.ThemePresenter
import unnamed.UserSession

/**
 * 主题-列表
 */
class ThemeItemFragment : BaseFragment(),IThemeView {

    var tab: ThemeTabBean? = null

    /**
     * JvmName gives this explicit setter another JVM name, since setTab would otherwise clash with
     * the setter Kotlin generates for the tab property.
     */
    @JvmName("assignTab")
    fun setTab(tab: ThemeTabBean?) {
        this.tab = tab
    }
    /**
     * Next page to request; 1 means the next result replaces the list, and it only grows after a
     * full batch arrives.
     */
    var page = 1
    var pageSize = 10

    /**
     * Keeps ad-placement state across pages and is reset whenever page 1 is shown again.
     */
    val listDataHelper = ListDataHelper()
    private var adapter: ThemeListAdapter = ThemeListAdapter()
    /**
     * Created on first use, so the view is attached the first time loadData runs.
     */
    private val presenter by lazy { ThemePresenter().attachView(this@ThemeItemFragment) }

    override fun getLayoutId() = R.layout.fragment_theme_item

    override fun loadData() {
        super.loadData()
        // With no tab or no code nothing is requested, so the refresh indicator is not finished by
        // a callback either.
        tab?.code?.let { presenter.requestThemeList(page, 20, it) }
    }

    override fun initView() {
        super.initView()
        // Clears the root background when the app's natural-status setting is on.
        if (AppManager.isNaturalStatusOn()) {
            csl_root.background = null
        }
        srlTheme.setRefreshHeader(ClassicsHeader(requireContext()))
        rcvThemeList.layoutManager = GridLayoutManager(requireContext(), 2)
        rcvThemeList.adapter = adapter
    }

    override fun initViewEvent() {
        super.initViewEvent()
        srlTheme.setOnRefreshListener {
            resetAndLoad()
        }
        RecyclerViewHelper.setup(rcvThemeList)
        rcvThemeList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tracks only once scrolling settles, not on every scroll state change.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {

                    // 列表停止滚动时上报埋点
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WVlQWlQ="), EventTracker2.buildEventParams(
                            StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                            StringDecoder.decode("yYmO3pOs0aqP0ZGq"),
                            item_name = StringDecoder.decode("yKGk04m/0oqg0ruF")
                        )
                    )
                }
            }
        })
    }

    override fun initAdapterListeners() {
        super.initAdapterListeners()
        adapter.setOnItemClickListener { _: BaseQuickAdapter<*, *>, _: View, i: Int ->
            val bean = adapter.data[i] as ThemeBean
            // 点击上报埋点
            EventTracker2.trackEvent(
                StringDecoder.decode("WVlQWlQ="), EventTracker2.buildEventParams(
                    StringDecoder.decode("yYmO3pOs0aqP0ZGqAxsH"),
                    StringDecoder.decode("yYmO3pOs0aqP0ZGq"),
                    StringDecoder.decode("yLmi35Cc0ImK3pO11IW22KmW"),
                    StringDecoder.decode("yrOM0raP"),
                    ext_id = bean.id.toString()
                )
            )
            // Only items of type 0 open the detail screen; items of other types are tracked but
            // open nothing.
            if (bean.itemType == 0) {
                val intent = Intent(requireContext(), ThemeDetailAct::class.java)
                intent.putExtra(ThemeDetailAct.themeIdKey, bean.id.toString())
                startActivity(intent)
            }
        }
        // Reuses loadData; page was already advanced after the last full batch, so this requests
        // the following one.
        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
    }

    private fun resetAndLoad() {
        page = 1
        loadData()
    }

    override fun onPageSelected(position: Int) {}
    override fun execThemeListData(data: ArrayList<ThemeBean>) {
        // Page 1 means a fresh load: ad placement is reset and the list is replaced rather than
        // appended.
        if (page == 1) {
            finishRefresh9() // 下拉刷新完成
            listDataHelper.reset()
            val newListData = listDataHelper.insertAdItems(data) {
                listDataHelper.createAdItem(it)
            }
            adapter.setList(newListData)
            // The empty view is attached only when the merged list is empty and the fragment still
            // has a context.
            if (newListData.size == 0) {
                if (context != null) {
                    val emptyView: View = LayoutInflater.from(
                        context
                    ).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    adapter.setEmptyView(emptyView)
                }
            }
        } else {
            adapter.addData(
                listDataHelper.insertAdItems(data) {
                    listDataHelper.createAdItem(it)
                })
        }
        // A batch at least pageSize long keeps load-more open and advances page, e.g. 10 items
        // with pageSize 10 moves page from 1 to 2; a shorter batch, including an empty one, ends
        // loading.
        if (data.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }


    /**
     * Any exception from finishing the refresh is caught and dropped, so it does not propagate
     * from the data callback.
     */
    fun finishRefresh9() {
        try {
            srlTheme.finishRefresh()
        } catch (e: Exception) {
        }
    }


    fun showHintDialog() {
        // Shows a non-cancelable hint built from the first item, cast to ThemeBean, only when the
        // list is not empty and the session reports the hint is needed.
        if (adapter.data.size > 0 && UserSession.isHintNeeded()) {
            DialogFactory.DialogBuilder(activity).setCancelable(false).withContent(
                ThemeListHintDialog(
                    requireContext(),
                    adapter.data[0] as ThemeBean
                ),
            ).show()
        }
    }

    override fun onFragmentResume() {
        super.onFragmentResume()
        // Rebinds every row each time the fragment resumes.
        adapter?.notifyDataSetChanged()
    }
}
