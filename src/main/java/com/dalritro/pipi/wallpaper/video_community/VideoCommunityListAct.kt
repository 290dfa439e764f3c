/*
 * Shows community videos in a two-column grid that loads one page at a time, with pull-to-refresh
 * and load-more. Both refresh and load-more call postData, which requests page `category` of size
 * `adapter` and passes the result to handleList. handleList replaces the list on page 1 and
 * appends on later pages. It moves to the next page only when a full page comes back. The
 * presenter is attached to the list adapter; its callback reports each bean id through
 * trackBeanClick, and its reported ids are cleared on every refresh.
 */
package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.content.Intent
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.ListDataEventHelper
import kotlinx.android.synthetic.main.activity_video_community_list.*
import unnamed.EventTracker2
import unnamed.StringDecoder

class VideoCommunityListAct : BaseActivity() {

    /**
     * Page number to request next: starts at 1, goes back to 1 on refresh, and advances only after
     * a full page arrives.
     */
    var category = 1
    /**
     * Page size sent with each request; a page at least this long keeps load-more open, so 10
     * items continue and 7 end the list.
     */
    var adapter = 10
    var presenter = ListDataEventHelper()

    companion object Launcher {

        fun start(context: Context) {
            context.startActivity(Intent(context, VideoCommunityListAct::class.java))
        }
    }

    /**
     * Example: page 1 returns 10 items, so the grid is replaced, the refresh header closes and
     * category becomes 2. Page 2 then returns 4 items, which are appended, and load-more ends
     * without advancing.
     */
    private fun handleList(list: ArrayList<VideoCommunityBean>) {
        if (category == 1) {
            srlVideoCommunity?.finishRefresh()
            listAdapter.setList(list)
            // report the visible items once the new list has been laid out
            rcvList?.postDelayed({
                presenter.reportVisibleItems()
            }, 100)
        } else {
            listAdapter.addData(list)
        }

        if (list.size >= adapter) {
            listAdapter.loadMoreModule.loadMoreComplete()
            category++
        } else {
            listAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    /**
     * Clearing the reported ids before refetching page 1 lets items that are already shown be
     * reported again after a refresh.
     */
    private fun resetAndPostData() {
        presenter.clearReportedIds()
        category = 1
        postData()
    }

    private fun onEmpty() {

    }

    override fun onStart() {
        super.onStart()
        EventTracker2.track(
            StringDecoder.decode("WUNcVFpH"),
            EventTracker2.buildParams(
                StringDecoder.decode("xYeW0qCH07+Y0YK4"),
                StringDecoder.decode("xZaz3pOl0bmm35CF"),
                action = StringDecoder.decode("y6qo0rS9")
            )
        )
    }

    var listAdapter = VideoCommunityListAdapter()

    override fun initEvent() {
        super.initEvent()
        imgBack.setOnClickListener {
            EventTracker2.track(
                StringDecoder.decode("WUNcVFpH"),
                EventTracker2.buildParams(
                    StringDecoder.decode("xYeW0qCH07+Y0YK4"),
                    StringDecoder.decode("xZaz3pOl0bmm35CF"),
                    StringDecoder.decode("xY6h0qqq"),
                    StringDecoder.decode("yrOM0raP")
                )
            )
            finish()
        }
        srlVideoCommunity.setOnRefreshListener {
            resetAndPostData()
        }
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.track(
                        StringDecoder.decode("WUNcVFpH"),
                        EventTracker2.buildParams(
                            StringDecoder.decode("xYeW0qCH07+Y0YK4"),
                            StringDecoder.decode("xZaz3pOl0bmm35CF"),
                            action = StringDecoder.decode("y4qk0ruc")
                        )
                    )
                }
            }
        })
        listAdapter.setOnItemClickListener { adapter, view, position ->
            val beans = ArrayList(listAdapter.data)
            // Reports the click only for a position that exists in the snapshot.
            if (position < beans.size) {
                val bean = beans[position]
                EventTracker2.track(
                    StringDecoder.decode("WUNcVFpH"),
                    EventTracker2.buildParams(
                        StringDecoder.decode("xYeW0qCH07+Y0YK4"),
                        StringDecoder.decode("xZaz3pOl0bmm35CF"),
                        StringDecoder.decode("xZaz3pOl0YGw3qyP"),
                        StringDecoder.decode("yrOM0raP"),
                        bean.videoId ?: ""
                    )
                )
            }
            VideoCommunityDetailAct.start(this, VideoCommunityDetailAct.DataBean(position, beans))
        }
        // The callback receives an item carrying beanId and reports it through trackBeanClick.
        presenter.attach(listAdapter) {
            trackBeanClick(it.beanId)
        }
    }

    override fun postData() {
        super.postData()
        VideoCommunityPresenter.fetchCommunityVideos(category, adapter) {
            // A null result goes to onEmpty and never reaches handleList.
            if (it == null) onEmpty() else handleList(it)
        }
    }

    fun trackBeanClick(cid: String) {
        EventTracker2.track(
            StringDecoder.decode("WUNcVFpH"),
            EventTracker2.buildParams(
                StringDecoder.decode("xYeW0qCH07+Y0YK4"),
                StringDecoder.decode("xZaz3pOl0bmm35CF"),
                StringDecoder.decode("xZaz3pOl0YGw3qyP"),
                StringDecoder.decode("y6qo0rS9"),
                cid
            )
        )
    }

    override fun initView() {
        super.initView()
        srlVideoCommunity.setRefreshHeader(ClassicsHeader(this))
        rcvList.layoutManager = GridLayoutManager(this, 2)
        rcvList.adapter = listAdapter
        // Load-more reuses postData, so it requests whatever page handleList last advanced
        // category to.
        listAdapter.loadMoreModule.setOnLoadMoreListener { postData() }
    }

    override fun initData() {
        super.initData()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_video_community_list
    }
}
