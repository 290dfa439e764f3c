package com.dalritro.pipi.wallpaper.widget

import android.content.Intent
import android.view.LayoutInflater
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ToastUtils
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import kotlinx.android.synthetic.main.activity_my_widget.*
import unnamed.AdRequest
import unnamed.Callback2
import unnamed.EventTracker2
import unnamed.Router
import unnamed.StringDecoder
import unnamed.ThemePresenter
import unnamed.WidgetView

class MyWidgetAct : BaseActivity(), WidgetView {

    var widgetId = -1 //小组件id
    var colNum = 2 //列数
    var rowNum = 2 //行数

    private var presenter = ThemePresenter()
    var page = 1
    var pageSize = 20
    private val itemExposureOnScrollListener = object : ItemExposureOnScrollListener<Int>() {
        override fun onItemExposed(position: Int, data: Int) {
            if (position < 0 || position >= adapter.data.size) return
            val item = adapter.data[position]
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    size = item.colNum.toString() + "*" + item.rowNum,
                    code = item.code ?: ""
                )
            )
        }

        override fun getExposureLimit(): Int { return adapter.data.size }

        override fun getItemForPosition(position: Int): Pair<Boolean, Int?> {
            return if (position >= 0 && position < adapter.data.size) Pair(true, position) else Pair(false, null)
        }
    }
    val adapter: WidgetListAdapter by lazy {
        WidgetListAdapter()
    }

    private val tagName: String get() = StringDecoder.decode("")

    override fun getLayoutId(): Int { return R.layout.activity_my_widget }

    override fun isSwipeBackEnabled(): Boolean { return false }

    override fun onStateChanged(newState: Int) {  }

    override fun onBackPressed() {
        super.onBackPressed()
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
    }

    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        adapter.setList(arrayListOf())
        parseIntent(intent)
        resetAndLoad()
    }

    override fun initListener() {
        super.initListener()
        srlMyWidget.setOnRefreshListener {
            itemExposureOnScrollListener.clearExposedItems()
            resetAndLoad()
        }
        adapter.loadMoreModule.setOnLoadMoreListener { loadData() }
        adapter.callback = object : Callback2<Int> {
            override fun call(state: Int) {
                if (state == 300) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    finish()
                }
            }
        }
        findViewById<LinearLayout>(R.id.llBackTitle).setOnClickListener { onBackPressed() }
        rcvList.addOnScrollListener(itemExposureOnScrollListener)
    }

    override fun loadData() {
        super.loadData()
        presenter.requestWidgetList(colNum.toString(), rowNum.toString(), page.toString(), pageSize.toString())
    }

    private fun resetAndLoad() {
        page = 1
        loadData()
    }

    override fun onDataLoaded(list: ArrayList<WidgetBean>) {
        if (page == 1) {
            finishRefreshing()
            adapter.setList(list)
            if (list.size == 0) {
                try {
                    val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
                    emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text =
                        StringDecoder.decode("")
                    adapter.setEmptyView(emptyView)
                } catch (_: Exception) { }
            }
            itemExposureOnScrollListener.scheduleRefresh(rcvList)
        }
        else adapter.addData(list)

        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            page++
        }
        else adapter.loadMoreModule.loadMoreEnd()
    }

    private fun finishRefreshing() { srlMyWidget?.finishRefresh() }

    override fun initView() {
        super.initView()
        adapter.loadMoreModule.loadMoreView = AdRequest(this, tagName)
        findViewById<View>(R.id.titleLine).visibility = View.GONE
        findViewById<TextView>(R.id.tvTitle).text = StringDecoder.decode("")
        srlMyWidget.setRefreshHeader(ClassicsHeader(this))
        rcvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcvList.adapter = adapter
    }

    override fun initData() {
        super.initData()
        Router.init(this)
        parseIntent(intent)
        presenter.attachView(this)
    }

    private fun parseIntent(intent: Intent?) {
        widgetId = intent?.getIntExtra(StringDecoder.decode(""), -1) ?: -1
        colNum = intent?.getIntExtra(StringDecoder.decode(""), 2) ?: 2
        rowNum = intent?.getIntExtra(StringDecoder.decode(""), 2) ?: 2
        Tag.infoTag(
            StringDecoder.decode("") + colNum +
                StringDecoder.decode("") + rowNum +
                StringDecoder.decode("") + widgetId
        )
        adapter.position = widgetId
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildParams(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
        )
        itemExposureOnScrollListener.scheduleRefresh(rcvList)
    }
}
