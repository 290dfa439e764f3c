package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.widget_new.act.MyAppWidgetAct
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetSaveInfo

@SuppressLint("ViewConstructor")
class SaveWidgetSuccessAndGuideDialog(
    context: Context,
    private val info: WidgetSaveInfo,
) : BaseCenterPopupView(context) {
    override fun getImplLayoutId(): Int {
        return R.layout.dialog_save_widget_success_and_guide
    }

    override fun getMaxWidth(): Int = ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48F)

    override fun onCreate() {
        super.onCreate()
        SpanUtils.with(findViewById(R.id.tvMessage))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .append(StringDecoder.decode(""))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("")))
            .create()

        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEvent(
                    category = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    label = StringDecoder.decode(""),
                    actionScreen = StringDecoder.decode(""),
                    fromWidgetNameText = info.widgetCode,
                    fromWidgetElementIdText = info.widgetName
                )
            )
            dismiss()
        }

        findViewById<TextView>(R.id.tvMessage).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEvent(
                    category = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    label = StringDecoder.decode(""),
                    actionScreen = StringDecoder.decode(""),
                    fromWidgetNameText = info.widgetCode,
                    fromWidgetElementIdText = info.widgetName
                )
            )
            CourseDialogLauncher.showNewWidget(context)
        }

        findViewById<TextView>(R.id.tvCheck).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEvent(
                    category = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    label = StringDecoder.decode(""),
                    actionScreen = StringDecoder.decode(""),
                    fromWidgetNameText = info.widgetCode,
                    fromWidgetElementIdText = info.widgetName
                )
            )
            MyAppWidgetAct.launch(context)
            dismiss()
        }
    }

    override fun onShow() {
        super.onShow()
        isVisible = true
    }

    override fun onDismiss() {
        super.onDismiss()
        isVisible = false
    }

    companion object VisibilityHolder {
        var isVisible = false

        fun isShown(): Boolean = isVisible
    }
}
