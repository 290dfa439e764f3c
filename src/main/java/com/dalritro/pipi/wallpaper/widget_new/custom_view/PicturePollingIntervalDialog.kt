package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.annotation.SuppressLint
import android.content.Context
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView

/**
 * 图片轮播间隔的选择弹窗：列出可选的间隔，选中后回调并关闭
 */
@SuppressLint("ViewConstructor")
class PicturePollingIntervalDialog(
    context: Context,
    private val onSelected: (PollingIntervalEnum) -> Unit
) : BaseBottomPopupView(context) {

    /** 可选的轮播间隔：time 为毫秒，enumName 为显示的名字 */
    enum class PollingIntervalEnum(val time: Long, val enumName: String) {
        /**
         * time is in milliseconds, e.g. FiveMinute is 5 × 60 × 1000 = 300000.
         */
        ThreeSecond(3_000L, "3s"),
        FiveSecond(5_000L, "5s"),
        TenSecond(10_000L, "10s"),
        OneMinute(60_000L, "1min"),
        FiveMinute(300_000L, "5min")
    }

    override fun getImplLayoutId(): Int = 0

    override fun onCreate() {
        super.onCreate()
        val list = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val padding = (16 * resources.displayMetrics.density).toInt()
        // Rows appear in declaration order, shortest first.
        PollingIntervalEnum.values().forEach { item ->
            list.addView(TextView(context).apply {
                text = item.enumName
                setPadding(padding, padding, padding, padding)
                setOnClickListener {
                    onSelected(item)
                    dismiss()
                }
            })
        }
        ((popupContentView as? ViewGroup) ?: this).addView(list)
    }
}
