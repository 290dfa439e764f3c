/*
 * Shows a paged, pull-to-refresh list of subject groups loaded through WallpaperListPresenter,
 * with this activity as the view that receives the results. A pull-to-refresh resets page to 1 and
 * loads, and reaching the list end loads the current page. onSubjectsLoaded replaces the adapter
 * data on page 1 and appends it otherwise, and moves page forward only after a full page arrived.
 * onLoadError stops the refresh and clears the list.
 */
package com.dalritro.pipi.wallpaper.mine

import android.view.LayoutInflater
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.adapter.HotSubjectAdapter
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.activity_my_attention_subject.*
import kotlinx.android.synthetic.main.layout_empty_for_wallpaper_list.view.*
import unnamed.AdRequest
import unnamed.StringDecoder
import unnamed.WallpaperListPresenter
import unnamed.WallpaperListView

class MyAttentionSubjectAct : BaseActivity(), WallpaperListView {


    private val minePresenter by lazy { WallpaperListPresenter(this) }
    override fun getLayoutId(): Int = R.layout.activity_my_attention_subject

    /**
     * Next page to request; set to 1 by a pull-to-refresh and moved forward in onSubjectsLoaded
     * after a full page.
     */
    var page = 1
    /**
     * Groups asked for per request; a reply with fewer groups than this ends load-more.
     */
    var pageSize = 4
    private val hotSubjectAdapter by lazy { HotSubjectAdapter(this) }
    override fun initView() {
        super.initView()
        srl.setRefreshHeader(ClassicsHeader(this))
        rcvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcvList.adapter = this.hotSubjectAdapter
        this.hotSubjectAdapter.loadMoreModule.loadMoreView =
            AdRequest(this, StringDecoder.decode("ABHTv6DQj53Xr57LrbzSi6HTi47Qq6kRGA=="))
    }

    override fun initData() {
        super.initData()
    }

    override fun initEvent() {
        super.initEvent()
        imgBack.setOnClickListener {
            finish()
        }
        srl.setOnRefreshListener {
            resetPage()
        }
        this.hotSubjectAdapter.loadMoreModule.setOnLoadMoreListener {
            loadData()
        }
    }

    private fun resetPage() {
        page = 1
        loadData()
    }

    override fun loadData() {
        super.loadData()
        minePresenter.fetchPage(page, pageSize)
    }

    override fun onSubjectsLoaded(subjectList: ArrayList<TagGroupBean>?) {
        // every group gets one extra trailing item of type 4
        subjectList?.forEach {
            // Groups whose list is null are skipped and get no extra item.
            val list = it.list ?: return@forEach
            list.add(WallPaperBean(4))
        }
        // page still holds the number that was requested, since it only moves forward below, so
        // page 1 here means the reply replaces the shown data.
        if (page == 1) {
            stopRefreshing()
            this.hotSubjectAdapter.setNewData(subjectList);
            // The empty view is set only for a non-null empty list on the first page; a null list
            // skips it.
            if (subjectList?.isEmpty() == true) {
                val view = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                view.tvEmptyForWallpaperList.text = StringDecoder.decode("y6u30aaU0IqK04y42ZuH1Imh")
                this.hotSubjectAdapter.setEmptyView(view)
            }
        } else {
            subjectList?.let { this.hotSubjectAdapter.addData(it) }
        }
        // Example: with pageSize 4, a reply of 4 groups completes the load and moves page from 1
        // to 2; a reply of 3, or a null list counted as 0, calls loadMoreEnd so no further page is
        // requested.
        if ((subjectList?.size ?: 0) >= pageSize) {
            this.hotSubjectAdapter.loadMoreModule.loadMoreComplete()
            page++
        } else {
            this.hotSubjectAdapter.loadMoreModule.loadMoreEnd()
        }
    }

    override fun onLoadError(errorCode: Int) {
        stopRefreshing()
        // Any error clears all shown data, even while loading a later page, and page is left as it
        // was.
        this.hotSubjectAdapter.setNewData(null);
    }

    private fun stopRefreshing() {
        // srl is read with ?. so nothing is called if the view reference is null.
        srl?.finishRefresh()
    }

}
