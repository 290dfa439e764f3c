package com.dalritro.pipi.wallpaper.video_community

import android.content.Context
import android.content.Intent
import android.view.View
import androidx.annotation.Keep
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.TimeUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.constants.Tag
import kotlinx.android.synthetic.main.activity_layout_video_community.*
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.StringDecoder

class VideoCommunityDetailAct : BaseActivity() {

    companion object {
        fun start(context: Context, bean: DataBean) {
            setBean(bean)
            context.startActivity(Intent(context, VideoCommunityDetailAct::class.java))
        }

        // 通过静态字段把数据交给新打开的页面
        private var dataBean: DataBean? = null

        fun getBean(): DataBean? = dataBean

        fun setBean(data: DataBean?) {
            dataBean = data
        }
    }

    @Keep
    data class DataBean(var pos: Int = 0, var list: ArrayList<VideoCommunityBean>)

    // 当前位置
    var adapter = 0

    // 视频列表
    var presenter = arrayListOf<VideoCommunityBean>()

    // 视频列表适配器
    var BidReporter: VideoCommunityDetailListAdapter = VideoCommunityDetailListAdapter(this)

    private fun reportCurrentItem() {
        BidReporter.getCurrentItem()?.let { dto ->
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.buildParams(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    stopType = StringDecoder.decode(""),
                    videoId = dto.videoId ?: "",
                    sourceTypes = BidReporter.joinSourceTypes(dto),
                    configIds = BidReporter.joinConfigIds(dto),
                ),
            )
        }
        BidReporter.currentBean?.let { detail ->
            val startTime = detail.startTime
            val now = System.currentTimeMillis()
            Tag.infoTag(
                StringDecoder.decode("") + detail.videoId +
                    StringDecoder.decode("") + TimeUtils.millis2String(now) +
                    StringDecoder.decode("") + TimeUtils.millis2String(
                        startTime,
                    ),
            )
            if (startTime != 0L && now > startTime) {
                val seconds = (now - startTime) / 1000L
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        videoId = detail.videoId ?: "",
                        duration = seconds.toString(),
                        sourceTypes = BidReporter.joinSourceTypes(detail),
                        configIds = BidReporter.joinConfigIds(detail),
                    ),
                )
            }
        }
        val layoutManager = rcvList.layoutManager as LinearLayoutManager
        val position = layoutManager.findFirstCompletelyVisibleItemPosition()
        if (position == -1) return
        adapter = position
        Tag.infoTag(StringDecoder.decode("") + position)
        BidReporter.playVideo()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_layout_video_community
    }

    override fun initData() {
        super.initData()
        adapter = getBean()?.pos ?: 0
        presenter = getBean()?.list ?: arrayListOf()
    }

    override fun initEvent() {
        super.initEvent()
        imgClose.setOnClickListener {
            BidReporter.getCurrentItem()?.let { dto ->
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.buildParams(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        stopAction = StringDecoder.decode(""),
                        stopType = StringDecoder.decode(""),
                        videoId = dto.videoId ?: "",
                        sourceTypes = BidReporter.joinSourceTypes(dto),
                        configIds = BidReporter.joinConfigIds(dto),
                    ),
                )
            }
            finish()
        }
        rcvList.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrollStateChanged(recyclerView: RecyclerView, newState: Int) {
                super.onScrollStateChanged(recyclerView, newState)
                if (newState == RecyclerView.SCROLL_STATE_IDLE) reportCurrentItem()
            }
        })
    }

    override fun initView() {
        super.initView()
        rcvList.layoutManager = LinearLayoutManager(this, RecyclerView.VERTICAL, false)
        rcvList.adapter = BidReporter
        PagerSnapHelper().attachToRecyclerView(rcvList)
        BidReporter.setList(presenter)
        presenter.getOrNull(adapter)?.let { ImageLoader3.with(this).load(it.thumbUrl).into(imgPreView) }
        rcvList?.scrollToPosition(adapter)
        rcvList?.postDelayed({
            imgPreView.visibility = View.GONE
            BidReporter.playVideo()
        }, 300)
    }

    override fun postData() {
        super.postData()
    }

    override fun onStart() {
        super.onStart()
        BidReporter.play2()
    }

    override fun onStop() {
        super.onStop()
        BidReporter.pause2()
    }

    override fun onDestroy() {
        super.onDestroy()
        BidReporter.release2()
    }

}
