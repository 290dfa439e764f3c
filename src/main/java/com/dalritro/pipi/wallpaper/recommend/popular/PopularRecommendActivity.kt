/*
 * Shows a single popular recommended wallpaper in a horizontal, page-snapping list and lets the
 * user apply it. initView sets up the list and the close button, and loadData attaches the
 * HomePresenter and asks it for the popular recommendation. The presenter then calls back
 * onRecommendLoaded, onEmptyState or onNoRecommend. onSetWallpaper takes the adapter's first item
 * and applies it if a local file for it exists, or downloads it through DownloadHelper if not. The
 * adapter holds a player that onDestroy releases.
 */
package com.dalritro.pipi.wallpaper.recommend.popular

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.HomePresenter
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import java.io.File
import kotlinx.android.synthetic.main.activity_popular_recommend.*
import unnamed.DownloadCallback
import unnamed.EventTracker2
import unnamed.PopularRecommendView
import unnamed.StringDecoder

/**
 * 推荐壁纸界面
 */
class PopularRecommendActivity : BaseActivity(), PopularRecommendView {

    /**
     * These are companion fields, so their values are shared by every instance of this activity
     * and outlive any one screen.
     */
    companion object {
        var recommendShown = false
        var wallpaperReady = false
        /**
         * This is 2 * 60 * 1000 = 120000; read as milliseconds, that is two minutes.
         */
        var refreshInterval = 2 * 60 * 1000L
    }

    /**
     * One adapter lives for the whole activity, so the empty views, the data and the player all
     * belong to it until onDestroy.
     */
    private val adapter = PopularRecommendAdapter()
    private var presenter = HomePresenter()

    /**
     * This wraps DownloadHelper.startDownload. onStart hides the spinner that onSetWallpaper
     * showed and shows a toast. onProgress does nothing. onSuccess hides the spinner again and
     * resolves where the bean is stored locally.
     */
    private fun downloadWallpaper(item: WallPaperBean) {
        DownloadHelper.startDownload(
            applicationContext, item,
            object : DownloadCallback<WallPaperBean> {
                override fun onStart() {
                    // The views and the toast are touched only inside runOnUiThread, so this
                    // callback can safely be delivered from another thread.
                    runOnUiThread {
                        detailProgress.visibility = View.GONE
                        Toast.makeText(
                            applicationContext,
                            StringDecoder.decode("yYm+34yJ0ZKw0IuV1LKN2KCt3o272YKG0p+80aS/2LC8xZ6g"),
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }

                override fun onProgress(current: Int, total: Int) {}

                override fun onSuccess(bean: WallPaperBean) {
                    detailProgress.visibility = View.GONE
                    // This resolves the same helper path that onSetWallpaper checks, so the next
                    // tap finds the file and applies it without a download.
                    val file = WallPaperModuleHelper.getLocalWallpaperPath(
                        application, bean
                    )
                    val isFile = File(file).isFile
                }
            })
    }

    override fun onDestroy() {
        super.onDestroy()
        // The adapter's player is released after the base teardown, so it does not outlive the
        // screen.
        adapter.releasePlayer()
    }

    override fun loadData() {
        // The view is attached before the request, so the presenter has a target for whichever
        // callback it makes.
        presenter.setView(this)
        presenter.loadPopularRecommend()
    }

    override fun initView() {
        super.initView()
        // The list is horizontal and, with the PagerSnapHelper attached below, each fling settles
        // on exactly one whole item.
        popularRecyclerView.layoutManager = LinearLayoutManager(
            this, LinearLayoutManager.HORIZONTAL, false)
        popularRecyclerView.adapter = adapter
        AppManager.requestUserMaterial(activity = this)
        PagerSnapHelper().attachToRecyclerView(popularRecyclerView)

        // 关闭按钮
        popularRecommendClose.setOnClickListener {
            // The event is logged first and the screen is closed only afterwards.
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y7+d37yk07Kc3qaF1Ja21o6M"),
                    StringDecoder.decode("yLSG3qaZ"),
                    StringDecoder.decode("yrOM0raP"),
                )
            )
            finish()
        }

        // 滚动状态变化时打印日志
        popularRecyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                // This appends the raw RecyclerView state constant, where 0 is idle, 1 is dragging
                // and 2 is settling.
                Tag.logMessage(StringDecoder.decode("Ql9mVENbWF1iQ1BZVHZfUFpTVFUX") + newState)
            }
        })
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_popular_recommend
    }

    private fun getEmptyMessage(): String {
        return StringDecoder.decode("y6u30aaU3J+B0oy41KaRTw==")
    }

    /**
     * The error code is not used; every code gets the same empty message. The progress dialog is
     * dismissed first, so it does not stay over the empty view.
     */
    override fun onEmptyState(code: Int) {
        AppManager.dismissProgressDialog(this)
        val v = LayoutInflater.from(this)
            .inflate(R.layout.layout_empty_for_wallpaper_list, null)
        v.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyMessage()
        adapter.setEmptyView(v)
    }

    /**
     * The presenter view and the list adapter are also set here again; they are first set when
     * the screen loads.
     */
    override fun onNoRecommend() {
        EventTracker2.track(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildParams(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("y7+d37yk07Kc3qaF1Ja21o6M"),
                actionType = StringDecoder.decode("y6qo0rS9"),
            )
        )
        // This stores false under a fixed preference key before the presenter and adapter are
        // attached again.
        SPUtils.getInstance()
            .put(StringDecoder.decode("REJmX15DZF5BQl1MQ2dSUltZXFRZVQ=="), false)
        presenter.setView(this)
        popularRecyclerView.adapter = adapter
    }

    override fun onRecommendLoaded(popular: PopularRecommendBean) {
        AppManager.dismissProgressDialog(this)
        // Only a non-null, non-empty list reaches the return. For example, a list of five beans
        // puts only element 0 into the adapter. A null or empty list falls through to the same
        // empty view that onEmptyState builds.
        if (popular.wallpaperList!=null) {
            if (popular.wallpaperList!!.size>0) {
                // 只显示第一条数据
                val oneDatas = ArrayList<WallPaperBean>()
                oneDatas.add(popular.wallpaperList!![0])
                adapter.setNewData(oneDatas)
                return
            }
        }
        val v = LayoutInflater.from(this)
            .inflate(R.layout.layout_empty_for_wallpaper_list, null)
        v.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = getEmptyMessage()
        adapter.setEmptyView(v)
    }

    // 设为壁纸
    fun onSetWallpaper(view: View) {
        // The adapter's data holds at most the single item set by onRecommendLoaded, so index 0 is
        // that recommendation.
        if (adapter.data.size>0) {
            EventTracker2.track(
                StringDecoder.decode("WlBZW0FVRFRD"),
                EventTracker2.buildParams(
                    StringDecoder.decode("yJK00IuMBR8B"),
                    StringDecoder.decode("y7+d37yk07Kc3qaF1Ja21o6M"),
                    StringDecoder.decode("xZ+L04mO0buZ0bGs1Ja21o6M"),
                    StringDecoder.decode("yrOM0raP"),
                )
            )
            val item = adapter.data[0]
            val wallpaperFile = File(
                WallPaperModuleHelper.getLocalWallpaperPath(
                    application, item
                )
            )
            // A download starts only when no local file exists at the path; if the file is already
            // there, it is set as the wallpaper.
            if (!wallpaperFile.exists()) {
                // The spinner is shown before the download starts. The download callbacks hide it
                // again.
                detailProgress.visibility = View.VISIBLE
                downloadWallpaper(item)
            } else {
                WallPaperModuleHelper.setWallpaperByType(this, 0, item)
            }
        } else {
            // With no item loaded, nothing is downloaded or applied, and only a toast is shown.
            Toast.makeText(
                applicationContext,
                StringDecoder.decode("y6u30aaU0ZKw0IuV1LqY1Y+R2Z+J1pCf"),
                Toast.LENGTH_SHORT
            ).show()
        }
    }
}
