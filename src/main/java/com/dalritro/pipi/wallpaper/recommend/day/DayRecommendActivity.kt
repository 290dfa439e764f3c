package com.dalritro.pipi.wallpaper.recommend.day

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.TextUtils
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.scwang.smartrefresh.layout.SmartRefreshLayout
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean
import org.json.JSONObject
import unnamed.AdRequest
import unnamed.DayRecommendView
import unnamed.EventTracker2
import unnamed.StringDecoder

class DayRecommendActivity : BaseActivity(), DayRecommendView {

    private val timeAdapter = RecommendTimeAdapter()
    private var page = 1
    private var presenter: HomePresenter = HomePresenter()

    override fun bindListeners() {
        findViewById<ImageView>(R.id.imgBack)?.setOnClickListener {
            onBackPressed()
        }
    }

    override fun loadData() {
        presenter.loadDayRecommendList(page)
    }

    override fun onDataLoaded(bean: DayRecommendListBean) {
        runOnUiThread {
            AppManager.dismissProgressDialog(this)
            if (bean.list == null) {
                return@runOnUiThread
            }
            if (page == 1) {
                stopRefreshing()
                bean.list?.apply {
                    if (isNotEmpty()) {
                        this[0].type = 1
                    }
                }
                timeAdapter.setNewData(bean.list)
            } else {
                timeAdapter.addData(bean.list!!)
            }
            if (bean.list!!.size == 0) {
                timeAdapter.loadMoreModule.loadMoreEnd()
            } else {
                page++
                timeAdapter.loadMoreModule.loadMoreComplete()
            }
        }
    }

    private fun stopRefreshing() {
        try {
            findViewById<SmartRefreshLayout?>(R.id.refreshDayRecommend)?.finishRefresh()
        } catch (e: Exception) {
        }
    }

    private fun getEmptyTip(): String {
        return StringDecoder.decode("")
    }

    private fun getPageName() : String {
        return StringDecoder.decode("")
    }

    override fun initView() {
        super.initView()

        findViewById<RecyclerView>(R.id.timeRecyclerView).apply {
            layoutManager = LinearLayoutManager(this@DayRecommendActivity, RecyclerView.VERTICAL, false)
        }
        AppManager.requestUserMaterial(activity = this)
        findViewById<SmartRefreshLayout>(R.id.refreshDayRecommend).apply {
            setRefreshHeader(ClassicsHeader(this@DayRecommendActivity))
            setOnRefreshListener {
                page = 1
                loadData()
            }
        }
    }

    override fun initData() {
        super.initData()

        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(
                page = StringDecoder.decode(""),
                module = StringDecoder.decode(""),
                moduleDescription = StringDecoder.decode("")
        ))
        presenter.assignDayRecommendListener(this)
        timeAdapter.apply {
            loadMoreModule.setLoadMoreView(AdRequest(this@DayRecommendActivity, getPageName()))
            loadMoreModule.preLoadNumber = 1
            loadMoreModule.setOnLoadMoreListener {
                loadData()
            }
        }
        findViewById<RecyclerView>(R.id.timeRecyclerView).apply {
            adapter = timeAdapter
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_day_recommend
    }

    override fun onLoadError(code: Int) {
        if (page == 1) {
            AppManager.dismissProgressDialog(this)
            stopRefreshing()
            val emptyView = LayoutInflater.from(this).inflate(R.layout.layout_empty_for_wallpaper_list, null)
            emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyTip()
            timeAdapter.setEmptyView(emptyView)
        } else {
            stopRefreshing()
            timeAdapter.loadMoreModule.loadMoreComplete()
        }
    }

    companion object {

        fun start(context: Context, hasWallpaperInner: Boolean = false) {
            val intent = Intent(context, DayRecommendActivity::class.java)
            intent.putExtra(StringDecoder.decode(""), hasWallpaperInner)
            context.startActivity(intent)
        }

        fun hasDayRecommendFlag(intent: Intent): Boolean {
            var json: String? = intent.dataString
            if (TextUtils.isEmpty(json) && intent.extras != null) {
                val bundle: Bundle? = intent.extras
                json = bundle?.getString(StringDecoder.decode(""))
            }
            try {
                if (!TextUtils.isEmpty(json) && JSONObject(json).has(StringDecoder.decode(""))) {
                    val jsonObject = JSONObject(json).getJSONObject(StringDecoder.decode(""))
                    if (jsonObject != null
                            && jsonObject.optBoolean(StringDecoder.decode(""), false)) {
                        return true
                    }
                }
            } catch (e: Exception) {
            }
            return false
        }
    }
}
