/*
 * Renders the creativity recorder widget. It inflates a view, applies the configured background
 * colour and alpha, and draws the view to a bitmap at the widget's size. That bitmap and fixed
 * record images are set on RemoteViews, which are nested in an animation container before the
 * update is pushed.
 */
package com.dalritro.pipi.wallpaper.widget_new.rv_adapter

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.CreativityConfig
import unnamed.AppWidgetOptions
import unnamed.BackgroundColorHelper
import unnamed.BaseWidgetAdapter
import unnamed.ItemRecord
import unnamed.ViewAlphaHelper
import unnamed.WidgetHelper

/**
 * 创意录音机2.2
 */
class CreativityRecordAdapter(
        widgetId: Int,
        widgetInfo: ItemRecord
) : BaseWidgetAdapter(widgetId, widgetInfo, false) {

    override fun loadContent(context: Context, appWidgetManager: AppWidgetManager, newOptions: AppWidgetOptions, itemRecord: ItemRecord) {
        val view = LayoutInflater.from(context)
                .inflate(R.layout.view_widget_creativity_record_22_1, null)
        // The safe call skips this step if the inflated layout has no ivFanBase view.
        view.findViewById<ImageView>(R.id.ivFanBase)?.setImageResource(R.mipmap.img_widget_creativity_record1_22_4)
        // Stored config is parsed from the item record. If parsing yields null, defaults for the
        // item code are used.
        var config = itemRecord.parseConfig(CreativityConfig::class.java)
        if (config == null) {
            config = CreativityConfig.fromItemCode(itemRecord.itemCode)
        }
        // A separate default config is built for the fallback lambda below, which sets the default
        // background resource.
        val defaultConfig = CreativityConfig.fromItemCode(itemRecord.itemCode)

        // 应用背景
        val ivBg = view.findViewById<ImageView>(R.id.ivBg)
        // Background and alpha are applied before drawing, so both are baked into the bitmap.
        BackgroundColorHelper.applyBackground(context, ivBg, config.backgroundColor) {
            ivBg.setImageResource(defaultConfig.backgroundColor.resId)
        }
        // 应用透明度
        ViewAlphaHelper.applyAlpha(ivBg, config.alpha)

        // 使用 WidgetHelper 获取尺寸
        val widgetSize = WidgetHelper.getWidgetSizeFor(context, itemRecord)

        // 渲染为 Bitmap
        val bitmap = WidgetHelper.measureAndDrawView(
                view,
                widgetSize[0],
                widgetSize[1]
        )

        // 2. 创建带 Bitmap 的 RemoteViews
        val remoteViews = createRemoteViews(context, R.layout.layout_widget_creativity_record_22_1)
        // Only bg receives the rendered bitmap. The record images are set as resources on their
        // own views, outside the bitmap.
        remoteViews.setImageViewBitmap(R.id.bg, bitmap)
        remoteViews.setImageViewResource(R.id.ivRecordBase, R.mipmap.img_widget_creativity_record1_22_2)
        remoteViews.setImageViewResource(R.id.ivRecord, R.mipmap.img_widget_creativity_record1_22_3)
        remoteViews.setImageViewResource(R.id.ivRecordLayer, R.mipmap.img_widget_creativity_record1_22_4)
        // A click anywhere on rootView opens the detail intent for this widget id.
        remoteViews.setOnClickPendingIntent(R.id.rootView, createDetailIntent(context, widgetId))

        // 3. 创建动画容器，将内容嵌套进去以支持动画
        val animContainerViews = createRemoteViews(context, R.layout.layout_widget_anim_container_22)
        // The container is cleared before adding, so repeated loads do not stack copies of the
        // content.
        animContainerViews.removeAllViews(R.id.flAnimationContainer)
        // Only the container is pushed, so the content reaches the widget through it.
        animContainerViews.addView(R.id.flAnimationContainer, remoteViews)

        // 4. 更新 Widget
        appWidgetManager.updateAppWidget(widgetId, animContainerViews)
    }


}
