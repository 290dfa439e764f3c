package com.dalritro.pipi.wallpaper.widget.rv

import android.content.Context
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean

/**
 * 动态壁纸小组件：显示所选样式（MyWidgetAct 里选的 WidgetBean）的封面图，点击打开 MyWidgetAct 换样式
 */
class DynamicWallpaperRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    override fun getLayoutId(): Int = widgetBean.colNum

    override fun getPreviewLayoutId(): Int = 0

    override fun getDefaultHeight(): Int = widgetBean.rowNum

    override fun shouldRefreshOnUpdate(): Boolean = true

    override fun createRemoteViews(): RemoteViews {
        return RemoteViews(context.packageName, R.layout.layout_widget_anim_container_22)
    }

    override fun prepareViews() {
        // The whole background is the click target.
        remoteViews.setOnClickPendingIntent(R.id.bg, createPendingIntent(R.id.bg, 0))
        // A null or empty coverUrl falls back to previewUrl.
        val cover = widgetBean.coverUrl?.takeIf { it.isNotEmpty() } ?: widgetBean.previewUrl
        // updateWidget() runs from the load callback, so the widget is pushed again once the image
        // is ready.
        loadImageWithFallback(cover, R.id.ivBg) { updateWidget() }
    }

    /**
     * Left empty because all view setup happens in prepareViews().
     */
    override fun bindViews() {
    }
}
