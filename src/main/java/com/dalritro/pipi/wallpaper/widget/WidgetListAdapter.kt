package com.dalritro.pipi.wallpaper.widget

import android.os.Build
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.RomUtils
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.tutoria.ThemeSetupTutorialDialog
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import unnamed.Callback2
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.ImageLoader3
import unnamed.LoadMoreAdapter
import unnamed.StringDecoder

class WidgetListAdapter(
    var position: Int = -1,
    var callback: Callback2<Int>? = null,
    var theme: ThemeBean? = null,
    var widgetGroup: WidgetInfoBean? = null
) : BaseQuickAdapter<WidgetBean,
        BaseViewHolder>(R.layout.item_widget_list), LoadMoreAdapter {

    private fun requestPinWidget(bean: WidgetBean) {
        Widget4DynamicWallpaperManager.saveWidgetBean(bean)
        Widget4DynamicWallpaperManager.addWidgetByApp(context) { callback?.call(it) }
    }

    /**
     * 华为、OPPO 及特定 ROM 直接请求固定小组件，其余情况弹出教程弹窗
     */
    private fun addWidgetByRom(bean: WidgetBean) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (RomUtils.isHuawei() || RomUtils.isOppo() || StringDecoder.decode("") == RomUtils.getRomInfo().name) {
                requestPinWidget(bean)
            } else {
                showTutorialDialog()
            }
        } else {
            showTutorialDialog()
        }
    }

    private fun showTutorialDialog() {
        DialogFactory.DialogBuilder(context)
            .setView(ThemeSetupTutorialDialog(context))
            .show()
    }

    override fun convert(holder: BaseViewHolder, item: WidgetBean) {
        holder.itemView.findViewById<TextView>(R.id.tvWidgetName).text = item.name ?: StringDecoder.decode("")
        item.previewUrl?.let { previewUrl ->
            ImageLoader3.with(context).load(previewUrl).into(holder.itemView.findViewById<ImageView>(R.id.imgWidgetPre))
        }
            holder.itemView.findViewById<TextView>(R.id.tvAddWidget).setOnClickListener {
                //记录日志
                EventTracker2.track(
                    StringDecoder.decode(""), EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        params1 = (theme?.id ?: "").toString())
                )
                if (theme == null && widgetGroup == null) {
                    EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        StringDecoder.decode(""),
                        params1 = "${item.colNum}*${item.rowNum}",
                        params5 = item.code ?: "",
                        ))
                }
                if (position != -1) {
                    Widget4DynamicWallpaperManager.updateAllWidgets(context, item)
                    callback?.call(300)
                } else {
                    widgetGroup?.run {
                        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            widgetGroup?.subWidgets?.joinToString(StringDecoder.decode("")) { e -> e.widgetCode ?: "" } ?: "",
                            item.code ?: "",
                            params5 = widgetGroup?.widgetCode ?: "",
                            ))
                    }
                    addWidgetByRom(item)
                }
            }
    }
}
