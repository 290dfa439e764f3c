package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ActivityUtils
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.ad.AdType
import unnamed.AdContainer
import unnamed.AdController
import unnamed.StringDecoder

class ExitDialog(
    var activity: Activity,
    var isShowAd:Boolean  = true
) : BaseCenterPopupView(activity) {


    override fun onCreate() {
        super.onCreate()

        val dialog  =this
        contentView.findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onCloseClick(dialog,it)
        }

        findViewById<TextView>(R.id.tvCancel).setOnClickListener {
            onCancelClick(dialog,it)
        }

        findViewById<TextView>(R.id.tvExit).setOnClickListener {
            onExitClick(it)
        }

        if(isShowAd){

            val adControllerBuilder = AdController.Builder(
                StringDecoder.decode(""), StringDecoder.decode(""), AdType.FLOW
            ).withBypassChecks()

            //设置广告容器
            val ac = AdContainer()
            ac.setContainer(findViewById<FrameLayout>(R.id.flAd))
            val adController = adControllerBuilder.withAdView(ac).build()
            adController.load(activity)
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_exit_dialog
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    private fun onCloseClick(dialog: ExitDialog,view:View) {
        dialog.dismiss()
    }

    private fun onCancelClick(dialog: ExitDialog,view:View) {
        dialog.dismiss()
    }

    private fun onExitClick(view:View) {
        ActivityUtils.finishAllActivities()
    }

}
