package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.graphics.BitmapFactory
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.ShakeAvatarConfig
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.ItemRecord
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper
import unnamed.WidgetOptions

/**
 * 摇摇头像小组件：头像（相册图片或预置图）叠在背景上，按透明度画成图放到桌面；点击打开小组件详情。
 */
class PictureShakeAvatarAdapter(widgetId: Int, widgetInfo: ItemRecord) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    override fun loadContent(context: Context, awm: AppWidgetManager, options: WidgetOptions, widgetInfo: ItemRecord) {
        val defaultConfig = ShakeAvatarConfig.forWidgetType(widgetInfo.itemCode)
        // A config that fails to parse falls back to the default for this widget type.
        val config = widgetInfo.parseConfig(ShakeAvatarConfig::class.java) ?: defaultConfig

        val view = LayoutInflater.from(context).inflate(R.layout.layout_widget_creativity_shake_avatar_22_1_preview, null)
        val avatar = config.avatar.customAvatarBean
        view.findViewById<ImageView>(R.id.ivAvatar)?.let {
            // A file path wins over a preset resource. With neither, the layout's own image stays.
            when {
                avatar.filePath.isNotEmpty() -> it.setImageBitmap(BitmapFactory.decodeFile(avatar.filePath))
                avatar.resId != 0 -> it.setImageResource(avatar.resId)
            }
        }
        view.findViewById<ImageView>(R.id.bg)?.let { bg ->
            BackgroundColorHelper.setBackground(context, bg, config.backgroundColor) {
                bg.setImageResource(defaultConfig.backgroundColor.resId)
            }
            ViewAlphaHelper.applyAlpha(bg, config.alpha)
        }

        val size = WidgetHelper.getWidgetSizeFor(context, widgetInfo)
        val remoteViews = createRemoteViews(context, R.layout.layout_widget_custom_remote_temple_22)
        // The inflated view cannot go into RemoteViews, so it is measured and drawn into a bitmap
        // of width size[0] and height size[1].
        remoteViews.setImageViewBitmap(R.id.bg, WidgetHelper.measureAndDrawView(view, size[0], size[1]))
        remoteViews.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context, widgetId))
        awm.updateAppWidget(widgetId, remoteViews)
    }
}
