package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.text.TextUtils
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.detail.presenter.DetailPresenter
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.AdContainer
import unnamed.AdController
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
下载壁纸成功提示
 */

class DownloadSuccessHintDialog(
    var myContext: Activity,
    var belongType: Int = 0,
    var wallPaperBean: WallPaperBean? = null
) : BaseCenterPopupView(myContext) {

    var hintInfo = ""

    override fun onCreate() {
        super.onCreate()
        WallPaperModuleHelper.instance.decrementSetCount()
        try {
            if (TextUtils.isEmpty(hintInfo)) {
                contentView.findViewById<TextView>(R.id.tvDownloadHintInfo).visibility = View.GONE
            } else {
                contentView.findViewById<TextView>(R.id.tvDownloadHintInfo)
                    .apply {
                        visibility = View.VISIBLE
                        text = hintInfo
                    }
            }

            val dialog = this
            contentView.findViewById<TextView>(R.id.tvDownloadSure)
                .setOnClickListener {
                    onSureClick(dialog, it)
                }
            contentView.findViewById<ImageView>(R.id.imgDownloadClose)
                .setOnClickListener {
                    onCloseClick(dialog, it)
                }
            val letterId = if (belongType == 0) {
                StringDecoder.decode("")
            } else {
                StringDecoder.decode("")
            }
            val adControllerBuilder = AdController.Builder(
                letterId, StringDecoder.decode(""), AdType.FLOW
            ).withBypassChecks()
            //设置广告容器
            val ac = AdContainer()
            ac.setContainer(contentView.findViewById<FrameLayout>(R.id.flDownloadAd))
            val adController = adControllerBuilder.withAdView(ac).build()
            adController.load(myContext)
        } catch (_: Exception) {
        }
    }

    fun withHintInfo(info: String): DownloadSuccessHintDialog {
        hintInfo = info
        return this
    }

    override fun onShow() {
        super.onShow()
        // 添加事件
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildParams(
                page = StringDecoder.decode(""),
                block = StringDecoder.decode(""),
                isInfinitPlay = StringDecoder.decode(""),
                friend = DetailPresenter.instance.getCurrentCategory()?.name ?: "",
                contentId = wallPaperBean?.id?.toString() ?: "",
                userSex = AppManager.instance.getUserSex(),
                popLabel = when (belongType) {
                    0 -> StringDecoder.decode("")
                    1 -> StringDecoder.decode("")
                    else -> ""
                }
            )
        )
    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_download_success_hint
    }

    private fun onSureClick(dialog: DownloadSuccessHintDialog, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildParams(
                page = StringDecoder.decode(""),
                block = StringDecoder.decode(""),
                buttonClick = StringDecoder.decode(""),
                isInfinitPlay = StringDecoder.decode("")
            )
        )
        // 关闭弹框
        dialog.dismiss()

    }

    private fun onCloseClick(dialog: DownloadSuccessHintDialog, view: View) {
        EventTracker2.track(
            StringDecoder.decode(""), EventTracker2.buildParams(
                page = StringDecoder.decode(""),
                block = StringDecoder.decode(""),
                buttonClick = StringDecoder.decode(""),
                isInfinitPlay = StringDecoder.decode("")
            )
        )
        dialog.dismiss()
    }

}
