/*
 * Shows guest mode's wallpapers in a two-column grid filled by a single request in loadData. A
 * failed request shows the no-network view, and tapping that view calls loadData again. A
 * successful request replaces the grid's items and appends a footer whose button opens the privacy
 * dialog. Tapping a wallpaper opens the detail screen with a copy of all loaded items, the tapped
 * position and the guest page tag. Pressing back shows an exit dialog.
 */
package com.dalritro.pipi.wallpaper.guest

import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.detail.elment.ExitDialog
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.adapter.WallPaperListAdapter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import kotlinx.android.synthetic.main.activity_guest_mode_wallpaper_list.*
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.DetailArgs
import unnamed.DialogFactory
import unnamed.StringDecoder

/**
 * 游客模式
 */
class GuestModeWallpaperListAct : BaseActivity() {

    /**
     * Created on first use and starts with an empty list. Items arrive only through setNewData in
     * loadData.
     */
    val adapter by lazy {
        WallPaperListAdapter(this, arrayListOf(), false)
    }

    override fun getLayoutId() = R.layout.activity_guest_mode_wallpaper_list

    override fun initView() {
        super.initView()
        llBackTitle.visibility = View.GONE
        // The title text is produced at runtime by StringDecoder rather than read from resources.
        tvTitle.text = StringDecoder.decode("yLud0bG10ZKw0IuV")

        //初始化列表
        rcvList.layoutManager = GridLayoutManager(this, 2, RecyclerView.VERTICAL, false)
        // The grid shows nothing until loadData's success callback fills the adapter.
        rcvList.adapter = adapter
    }

    override fun initListener() {
        super.initListener()
        // The position is the adapter index of the tapped item, so it lines up with the copied
        // list.
        adapter.setOnItemClickListener { _, _, position ->
            val tempList = arrayListOf<WallPaperBean>()
            // The detail screen is given a separate ArrayList holding the current items, not the
            // adapter's own list.
            tempList.addAll(adapter.data)
            DetailPresenter.Companion.start(
                this@GuestModeWallpaperListAct,
                DetailArgs(
                    tempList,
                    position
                ),
                pageTag = PageTag.GUEST
            )
        }

        clNoNetRoot.setOnClickListener {
            loadData()
        }
    }

    /**
     * 构建FootView
     */
    private fun createFootView(): View {
        // Inflated with a null parent, so layout params declared on the layout's root are not
        // applied.
        val footView: View = LayoutInflater.from(this)
            .inflate(R.layout.layout_guest_mode_foot_view, null)
        footView.findViewById<TextView>(R.id.tvGetMore).setOnClickListener {
            //引导隐私弹窗
            AppManager.showPrivacyDialog(this)
        }
        return footView
    }

    override fun loadData() {
        super.loadData()
        AppManager.requestUserMaterial(activity = this)
        ApiRequestSender().requestData(object : ApiCallbacks.JsonResponseListener {
            // The progress dialog is dismissed on both outcomes. Here the grid keeps whatever it
            // showed before.
            override fun onFailure(response: JSONObject?) {
                AppManager.dismissProgressDialog(this@GuestModeWallpaperListAct)
                clNoNetRoot.visibility = View.VISIBLE
            }

            override fun onSuccess(response: JSONObject?) {
                clNoNetRoot.visibility = View.GONE
                AppManager.dismissProgressDialog(this@GuestModeWallpaperListAct)
                // A null response leaves dataList null. Otherwise the JSON array read from the
                // decoded field is parsed into WallPaperBean items.
                val dataList: ArrayList<WallPaperBean>? = response?.let {
                    GsonUtils.fromJson<ArrayList<WallPaperBean>>(
                        it.optString(StringDecoder.decode("SVBBVg==")),
                        GsonUtils.getListType(
                            WallPaperBean::class.java
                        )
                    )
                }
                adapter.setNewData(dataList)
                // The footer is added after the new data is set.
                adapter.addFooterView(createFootView())
            }
        })
    }

    /**
     * super is not called, so back alone never closes the activity. The exit dialog decides
     * instead.
     */
    override fun onBackPressed() {
        DialogFactory.DialogBuilder(this)
            .setContent(
                ExitDialog(
                    this,
                    false
                )
            )
            .show()
    }
}
