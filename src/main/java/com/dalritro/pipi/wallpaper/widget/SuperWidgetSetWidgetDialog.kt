/*
 * Bottom popup that lists the sub-widgets of one widget group in a vertical RecyclerView and logs
 * tracking events. The adapter is built from the group when the popup is constructed, and initView
 * later fills it with the sub-widgets. initData runs before initView in onCreate, so the open
 * event is logged before the list is shown. Closing logs an event and dismisses the popup, while
 * tapping the guide text logs an event and opens a course dialog.
 */
package com.dalritro.pipi.wallpaper.widget

import android.annotation.SuppressLint
import android.content.Context
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.PayAction
import unnamed.StringDecoder

/**
 * 超级小组件设置中小组件列表展示的弹窗
 */
@SuppressLint("ViewConstructor")
class SuperWidgetSetWidgetDialog(
    context: Context,
    val widgetInfoBean: WidgetInfoBean
) : BaseBottomPopupView(context), PayAction {

    override fun getImplLayoutId(): Int = R.layout.dialog_super_widget_set_widget

    /**
     * This is created when the popup is constructed, before onCreate, so it exists once initView
     * attaches it and calls setList.
     */
    val adapter = WidgetListAdapter(widgetGroup = widgetInfoBean)

    override fun onCreate() {
        super.onCreate()
        initData()
        initView()
        initListeners()
        initViewModel()
    }

    override fun initView() {
        (findCachedView(R.id.rvWidget) as RecyclerView).layoutManager =
            LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
        (findCachedView(R.id.rvWidget) as RecyclerView).adapter = adapter

        // Each sub-widget becomes one row, in the same order; three sub-widgets give three rows. A
        // null subWidgets gives an empty list.
        val listData = widgetInfoBean.subWidgets?.map { it.toWidgetBean() }?.toMutableList() ?: ArrayList()
        adapter.setList(listData)

        // The underline covers the whole decoded guide text, and create() writes the styled text
        // into tvGuide.
        SpanUtils.with(findCachedView(R.id.tvGuide) as TextView).apply {
            append(StringDecoder.decode("yKqL0ZGz0q2b0p+k2Zay1LyE15C72LCT2ouu")).setUnderline()
        }.create()
    }

    override fun initData() {
        // The sub-widget codes are joined with a decoded separator, and a null code becomes an
        // empty entry. For example, codes A, null and C give "A", "" and "C" joined by that
        // separator, and a null subWidgets gives "". A null group widgetCode is also sent as "".
        EventTracker2.trackEvent(
            StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
            EventTracker2.createEventData(
                StringDecoder.decode("xYew0IuT04q104qb"),
                StringDecoder.decode("xZ+L0Iya0YG+0Iqp1Y6B1IiN1pug3pG53YG0046W1oy1yYqD2I29"),
                StringDecoder.decode("xZ+L0Iya0YG+0Iqp1Y6B1IiN1pug3pG53YG0046W1oy1yYqD2I29"),
                StringDecoder.decode("y6qo0rS9"),
                widgetInfoBean.subWidgets?.joinToString(StringDecoder.decode("wo25")) { it.widgetCode ?: "" } ?: "",
                widgetCode = widgetInfoBean.widgetCode ?: ""
            )
        )
    }

    override fun initListeners() {
        (findCachedView(R.id.ivClose) as ImageView).setOnClickListener {
            // The event is logged before dismiss, while widgetInfoBean is still read from this
            // popup.
            EventTracker2.trackEvent(
                StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
                EventTracker2.createEventData(
                    StringDecoder.decode("xYew0IuT04q104qb"),
                    StringDecoder.decode("xZ+L0Iya0YG+0Iqp1Y6B1IiN1pug3pG53YG0046W1oy1yYqD2I29"),
                    StringDecoder.decode("yLSG3qaZ"),
                    StringDecoder.decode("yrOM0raP"),
                    widgetCode = widgetInfoBean.widgetCode ?: ""
                )
            )
            dismiss()
        }
        (findCachedView(R.id.tvGuide) as TextView).setOnClickListener {
            EventTracker2.trackEvent(
                StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="),
                EventTracker2.createEventData(
                    StringDecoder.decode("xYew0IuT04q104qb"),
                    StringDecoder.decode("xZ+L0Iya0YG+0Iqp1Y6B1IiN1pug3pG53YG0046W1oy1yYqD2I29"),
                    StringDecoder.decode("y6Ss0Jm/"),
                    StringDecoder.decode("yrOM0raP"),
                    widgetCode = widgetInfoBean.widgetCode ?: ""
                )
            )
            // The popup stays open underneath the course dialog, because nothing here calls
            // dismiss.
            CourseDialogLauncher.showSuperWidget(context)
        }
    }

    override fun initViewModel() {
    }
}
