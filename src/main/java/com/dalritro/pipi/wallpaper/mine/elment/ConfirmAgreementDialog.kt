package com.dalritro.pipi.wallpaper.mine.elment

import android.content.Context

import androidx.core.content.ContextCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.StringUtils
import com.noober.background.drawable.DrawableCreator
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

import kotlinx.android.synthetic.main.dialog_confirm_agreenment.view.*

import unnamed.AppInitManager
import unnamed.Callback2
import unnamed.StringDecoder

class ConfirmAgreementDialog(
    context: Context,
    callback: Callback2<Int>
) : BaseCenterPopupView(context) {

    var customCallBack = callback

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_confirm_agreenment
    }

    override fun setupViews() {
        super.setupViews()
        if(AppInitManager.isReady()){
            tvAgree.background = DrawableCreator.Builder()
                .setSolidColor(ContextCompat.getColor(context, R.color.theme_color_nature))
                .setCornersRadius(500f)
                .build()
        }

        tv1.text = StringDecoder.decode("") + StringUtils.getString(R.string.app_name) +
                StringDecoder.decode("")

        tvAgree.setOnClickListener {
            customCallBack.call(200)
            dismiss()
        }
        tvCancel.setOnClickListener {
            dismiss()
        }
    }
}
