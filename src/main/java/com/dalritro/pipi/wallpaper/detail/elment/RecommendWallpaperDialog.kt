package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.TextView

import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ToastUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.activity.MulticlassWallpaperAct
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean

import kotlinx.android.synthetic.main.dialog_remommend_wallpaper.*

import org.greenrobot.eventbus.EventBus
import org.json.JSONObject

import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import unnamed.StringDecoder
import unnamed.RefreshEvent

class RecommendWallpaperDialog(mContext: Context) : BaseBottomPopupView(mContext) {

    var mContext: Context

    init {
        this.mContext = mContext
    }


    /**
     * page参数
     */
    var pageNo: Int = 1
    var pageSize = 100

    val adapter by lazy { Adapter() }


    override fun onCreate() {
        super.onCreate()
        initRecycler()
        requestWallpapers()
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                state = StringDecoder.decode("")
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_remommend_wallpaper
    }

    private fun initRecycler() {
        rcvList.layoutManager = androidx.recyclerview.widget.GridLayoutManager(context, 2, androidx.recyclerview.widget.GridLayoutManager.VERTICAL, false)

        rcvList.adapter = adapter
    }

    override fun bindListeners() {
        imgClose.setOnClickListener { view ->
            EventTracker2.track(
                StringDecoder.decode(""), EventTracker2.buildEvent(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )
            dismiss()
        }

        adapter.loadMoreModule.setOnLoadMoreListener {
            requestWallpapers()
        }
    }

    private fun requestWallpapers() {
        val cmd = StringDecoder.decode("")
        val params = JSONObject()
        params.put(StringDecoder.decode(""),pageNo)
        params.put(StringDecoder.decode(""),pageSize)
        params.put(StringDecoder.decode(""),0)
        ApiRequestSender().sendRequest(params, cmd,object: ApiCallbacks.JsonResponseListener{
            override fun onSuccess(response: JSONObject?) {
                if (null != response) {
                    val listString = response.optString(StringDecoder.decode(""))
                    val list  = GsonUtils.fromJson<ArrayList<WallPaperBean>>(listString,  GsonUtils.getListType(WallPaperBean::class.java))
                    showWallpapers(list ?: arrayListOf())
                }
            }

            override fun onFailure(response: JSONObject?) {
                adapter.loadMoreModule.loadMoreFail()
            }
        })
    }

    private fun showWallpapers(list: ArrayList<WallPaperBean>) {
        if (pageNo == 1) {
            adapter.setNewData(list)
            if (list.size == 0) {
                val emptyView = LayoutInflater.from(context)
                    .inflate(R.layout.layout_empty_for_wallpaper_list, null)
                emptyView.findViewById<TextView>(R.id.tvEmptyForWallpaperList).text = StringDecoder.decode("")
                adapter.setEmptyView(emptyView)
            }
        }else{
            adapter.addData(list)
        }
        if (list.size >= pageSize) {
            adapter.loadMoreModule.loadMoreComplete()
            pageNo ++
        } else {
            adapter.loadMoreModule.loadMoreEnd()
        }
    }

    class Adapter : BaseQuickAdapter<WallPaperBean, BaseViewHolder>(R.layout.item_recommend_mutil_wallpaper_list), LoadMoreAdapter {
        override fun convert(holder: BaseViewHolder, item: WallPaperBean) {
            ImageLoader3.with(context).load(item.reSizeImg).into(holder.itemView.findViewById<ImageView>(R.id.imgCover))
            holder.itemView.findViewById<TextView>(R.id.tvAdd).setOnClickListener {
                EventTracker2.track(
                    StringDecoder.decode(""), EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        id = item.id.toString()
                    )
                )
                if(!MulticlassWallpaperAct.canAdd(1)) return@setOnClickListener

                AppManager.openPage(StringDecoder.decode(""))
                EventBus.getDefault().post(RefreshEvent(false, ArrayList<WallPaperBean>().apply {
                    add(item)
                }, 0))
                Handler(Looper.getMainLooper()).postDelayed({
                    ToastUtils.showShort(StringDecoder.decode(""))
                    AppManager.exitApp()
                },1000)

            }
        }
    }
}
