package com.dalritro.pipi.wallpaper.widget

import android.content.Context
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import kotlinx.android.synthetic.main.dialog_add_dynamic_widget.*
import unnamed.EventTracker
import unnamed.StringDecoder

class AddDynamicWidgetDialog(mContext: Context): BaseCenterPopupView(mContext) {

    private var mContext = mContext

    fun setMContext(context: Context) {
        mContext = context
    }

    fun getMContext(): Context {
        return mContext
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_add_dynamic_widget
    }

    override fun onCreate() {
        super.onCreate()

        imgClose.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    pageName = StringDecoder.decode(""),
                    position = StringDecoder.decode(""),
                    buttonName = StringDecoder.decode(""),
                    funName = StringDecoder.decode("")
                )
            )
            dismiss()
        }

        tvAdd.setOnClickListener {
            EventTracker.track(
                StringDecoder.decode(""),
                EventTracker.createEvent(
                    pageName = StringDecoder.decode(""),
                    position = StringDecoder.decode(""),
                    buttonName = StringDecoder.decode(""),
                    funName = StringDecoder.decode("")
                )
            )
            dismiss()
            Widget4DynamicWallpaperManager.addWidgetByApp(mContext)
        }
    }


    override fun onShow() {
        super.onShow()

        AppManager.markAgreementAccepted()

        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                pageName = StringDecoder.decode(""),
                position = StringDecoder.decode(""),
                funName = StringDecoder.decode("")
            )
        )
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(32f)
    }
}
