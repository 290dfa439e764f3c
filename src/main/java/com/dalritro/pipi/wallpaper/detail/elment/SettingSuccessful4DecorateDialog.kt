package com.dalritro.pipi.wallpaper.detail.elment

import android.app.Activity
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.EventTracker2
import unnamed.ExecBean
import unnamed.StringDecoder

/**
 * 设置成功回调Dialog.
 */
class SettingSuccessful4DecorateDialog(
    var activity: Activity,
    var sceneType: SetSuccessScene,
    var bean: ExecBean? = null,
    var callback: (btnClick: Int) -> Unit = {}
) : BaseCenterPopupView(activity) {

    var closeState = 0

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_setting_callback_for_decorate
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun dismiss() {
        super.dismiss()
        if (closeState == 0) {
            callback.invoke(200)
        }
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tv2).post {
            SpanUtils.with(findViewById<TextView>(R.id.tv2))
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .append(StringDecoder.decode(""))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
                .create()
        }

        findViewById<ImageView>(R.id.imgSettingClose).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEventParams(
                    pager = StringDecoder.decode(""),
                    element = StringDecoder.decode(""),
                    paramValue = StringDecoder.decode(""),
                    action = StringDecoder.decode("")
                )
            )
            dismiss()
        }
        findViewById<TextView>(R.id.tvSure).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEventParams(
                    pager = StringDecoder.decode(""),
                    element = StringDecoder.decode(""),
                    paramValue = StringDecoder.decode(""),
                    action = StringDecoder.decode("")
                )
            )
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.createEventParams(
                pager = StringDecoder.decode(""),
                element = StringDecoder.decode(""),
                action = StringDecoder.decode("")
            )
        )
        WallPaperModuleHelper.decrementSetCount()
    }

}
