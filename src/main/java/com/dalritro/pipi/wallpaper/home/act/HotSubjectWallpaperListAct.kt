/*
 * Shows hot subjects as a paged vertical list of tag groups, each holding wallpapers, with
 * pull-to-refresh, load-more and a flex-wrapped header of tag chips. initData creates a
 * HomePresenter and attaches this screen as its HotSubjectView. loadData and requestPage then ask
 * it for groups using the shared page and pageSize counters. Results come back through
 * onTagListLoaded, which replaces the list on page 1, appends on later pages and advances page.
 * While the screen is alive, WallPaperStatusEvent messages from EventBus patch like and collect
 * counts in place on the loaded wallpapers.
 */
package com.dalritro.pipi.wallpaper.home.act

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.adapter.HotListHeaderAdapter
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.activity_wall_paper_list4_hot.*
import kotlinx.android.synthetic.main.header_wallpaper_list_for_hot_list.view.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.EventTracker2
import unnamed.HotSubjectView
import unnamed.StringDecoder
import unnamed.WallPaperStatusEvent

class HotSubjectWallpaperListAct : BaseActivity(), HotSubjectView {


    /**
     * Null until initData creates and attaches it, so the safe calls in loadData and requestPage
     * do nothing before then.
     */
    var presenter: HomePresenter? = null
    var subjectAdapter: HotSubjectAdapter = HotSubjectAdapter(this)
    private var headerAdapter = HotListHeaderAdapter()
    /**
     * Next page to request, starting at 1; refreshData resets it, onTagListLoaded advances it only
     * after a full page, and a value of 1 decides between replacing and appending results.
     */
    var page = 1
    /**
     * A response with fewer groups than this is treated as the last page and ends load-more.
     */
    var pageSize = 4


    override fun getLayoutId(): Int {
        return R.layout.activity_wall_paper_list4_hot
    }

    override fun isSwipeEnabled(): Boolean = false

    override fun initEvent() {
        super.initEvent()
        imgBack.setOnClickListener {
            onBackPressed()
        }
        srl.setOnRefreshListener {
            refreshData()
        }


        // Asks for the current page without changing it, because the previous full response has
        // already advanced page.
        subjectAdapter.loadMoreModule.setOnLoadMoreListener {
            requestPage()
        }

        // Each tag chip click is tracked, then opens the tag list screen with the tag's id and
        // name passed as extras.
        headerAdapter.setOnItemClickListener { adapter, view, i ->


            val tagBean = adapter.data[i] as TagGroupBean
            EventTracker2.trackEvent(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.createEvent(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("yrKY3qac0ZKw0IuV1Y2k2Jas"),
                    StringDecoder.decode("y5Gy0JyK"),
                    StringDecoder.decode("yrOM0raP"),
                    "${tagBean.name}",
                )
            )

            var intent = Intent(this, WallPaperListByTagActivity::class.java)
            intent.putExtra(StringDecoder.decode("WVBHUFRAa11YREVyRVRQbl1Q"), tagBean.id)
            intent.putExtra(StringDecoder.decode("WVBHUFRAa11YREVyRVRQblpVXFQ="), tagBean.name)
            startActivity(intent)
        }

        rcvList4Tag.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                // Tracks one event each time scrolling comes to rest, not once per scroll step.
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    EventTracker2.trackEvent(
                        StringDecoder.decode("WlBZW0FVRFRD"),
                        EventTracker2.createEvent(
                            StringDecoder.decode("yJK00IuMBR8B"),
                            StringDecoder.decode("yrKY3qac0ZKw0IuV1Y2k2Jas"),
                            null,
                            StringDecoder.decode("y4qk0ruc"),
                        )
                    )
                }
            }
        })
    }

    override fun loadData() {
        super.loadData()
        presenter?.loadHotSubjects(page, pageSize)
    }


    override fun initView() {
        super.initView()
        srl.setRefreshHeader(ClassicsHeader(this))


        subjectAdapter.addHeaderView(View(this))


        rcvList4Tag.layoutManager = LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false)
        rcvList4Tag.adapter = subjectAdapter
    }

    private fun setupHeader() {
        val header = LayoutInflater.from(this).inflate(R.layout.header_wallpaper_list_for_hot_list, null)


        //flex layout manager, tags wrap onto new lines
        val flexboxLayoutManager = FlexboxLayoutManager(this)
        flexboxLayoutManager.flexDirection = FlexDirection.ROW
        flexboxLayoutManager.flexWrap = FlexWrap.WRAP
        flexboxLayoutManager.justifyContent = JustifyContent.FLEX_START
        header.rcvListHot.layoutManager = flexboxLayoutManager
        header.rcvListHot.adapter = headerAdapter
        subjectAdapter.addHeaderView(header)
    }

    private fun refreshData() {
        page = 1
        loadData()
    }

    private fun requestPage() {
        presenter?.loadHotSubjects(page, pageSize)
    }

    override fun onTagListLoaded(list: ArrayList<TagGroupBean>) {
        // Each group's wallpaper list, when it is not null, gets an extra WallPaperBean(4)
        // appended at its end before display.
        list.forEach {
            it.list?.add(WallPaperBean(4))
        }
        // Page 1 stops the refresh spinner and replaces all data, with the placeholder group
        // possibly inserted; later pages append as returned.
        if (page == 1) {
            srl?.finishRefresh()
            subjectAdapter.setNewInstance(addPlaceholderGroup(list))
        } else {
            subjectAdapter.addData(list)
        }
        // The size is checked after any placeholder insertion on page 1, so with pageSize 4, three
        // groups plus the placeholder count as a full page and load-more stays open.
        if (list.size >= pageSize) {
            subjectAdapter.loadMoreModule.loadMoreComplete()
            page++;
        } else {
            subjectAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onExtraLoaded(list: ArrayList<TagGroupBean>) {
    }

    override fun onLoadError(errorCode: Int) {
        // The refresh spinner is stopped; a failed later page marks load-more as failed.
        srl?.finishRefresh()
        if (page > 1) {
            subjectAdapter.loadMoreModule.loadMoreFail()
        }
    }

    override fun initData() {
        super.initData()
        EventTracker2.trackEvent(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.createEvent(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("yrKY3qac0ZKw0IuV1Y2k2Jas"),
                null,
                StringDecoder.decode("y6qo0rS9"),
            )
        )

        // Registered here and unregistered in onDestroy, so onMessageEvent receives events only
        // while the screen exists.
        EventBus.getDefault().register(this)
        presenter = HomePresenter()
        presenter?.attachView(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    /**
     * 当点赞数或者收藏数有变化时，更新对应的数据
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WallPaperStatusEvent) {

        //update adapter wallpapers
        //foreach subjectAdapter
        for (item in subjectAdapter.data) {
            // Groups with a null wallpaper list are skipped.
            val wallpapers = item.list ?: continue
            for (wallpaper in wallpapers) {
                // The break stops after the first match within a group, but every group holding a
                // wallpaper with this id gets updated.
                if (wallpaper.id == event.wallpaperId) {

                    // The checks are exclusive, so the first one that holds is applied; an event
                    // matching none leaves the wallpaper's counts and flags unchanged.
                    if (event.isCollectAdded()) {
                        wallpaper.collectNum++
                        wallpaper.collectStatus = true
                    } else if (event.isLikeAdded()) {
                        wallpaper.likeNum++
                        wallpaper.likeStatus = true
                    } else if (event.isCollectRemoved()) {
                        wallpaper.collectNum--
                        wallpaper.collectStatus = false
                    } else if (event.isLikeRemoved()) {
                        wallpaper.likeNum--
                        wallpaper.likeStatus = false
                    }
                    break
                }
            }
        }
        // Redraws every row because the changed positions are not tracked.
        subjectAdapter.notifyDataSetChanged()
    }

    private fun addPlaceholderGroup(list: java.util.ArrayList<TagGroupBean>): java.util.ArrayList<TagGroupBean> {
        // The list is changed in place and returned. For example, five groups become six with the
        // placeholder at index 2, two groups become three with it last, and an empty list stays
        // empty.
        if (!AppManager.instance.shouldShowAgreement()) {
            // 插入到第三个位置，不足三项时添加在最后
            if (list.size != 0) {
                if (list.size < 3) {
                    list.add(TagGroupBean(1))
                } else {
                    list.add(2, TagGroupBean(1))
                }
            }
        }
        return list
    }

}
