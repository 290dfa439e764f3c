/*
 * Builds a widget that shows a weekday, a date line, a caption and a cover image taken from
 * TimeWidgetRepository's info. prepareViews writes only the text fields that are non-empty and
 * asks loadCoverImage for the cover. It also makes a tap on the root open an activity through
 * Router's intent, which points at PageTag.DAY_RECOMMEND. prepareViews ends with updateWidget, and
 * the image callbacks call it again, so the widget is pushed again when the image settles.
 */
package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.timing.operation.bean.TimeWidgetsInfo
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.BitmapTarget
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.TimeWidgetRepository
import unnamed.Router
import unnamed.Transition

class WeekRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    override fun getLayoutId(): Int = 4

    override fun getPreviewLayoutId(): Int = 0

    override fun getDefaultHeight(): Int = 2

    override fun shouldRefreshOnUpdate(): Boolean = true

    override fun createRemoteViews(): RemoteViews {
        // Inflates the week layout from this app's package for the widget host.
        return RemoteViews(context.packageName, R.layout.layout_rv_week_widget)
    }

    override fun prepareViews() {
        val info = TimeWidgetRepository.getInfo()
        // When info is null, no text is written and the layout's own text stays. loadCoverImage
        // still runs and shows the bundled default.
        if (info != null) {
            setTextIfPresent(R.id.tvWeekDay, info.week)
            setTextIfPresent(R.id.tvWeekDayEn, info.ymd)
            setTextIfPresent(com.seltarel.hhxq.R.id.tvDes, info.copywritingContent)
        }

        loadCoverImage(info, onLoaded = { bitmap ->
            remoteViews.setImageViewBitmap(com.seltarel.hhxq.R.id.imgCover, bitmap)
        }, onFailed = {
            remoteViews.setImageViewResource(com.seltarel.hhxq.R.id.imgCover, R.mipmap.img_default_week_widget)
        })

        // Request code appWidgetId + 4000 keeps each widget's activity PendingIntent separate. For
        // example, widget id 7 gives 4007. FLAG_IMMUTABLE stops the receiver from changing the
        // intent.
        remoteViews.setOnClickPendingIntent(
            com.seltarel.hhxq.R.id.rootView,
            PendingIntent.getActivity(
                context,
                widgetBean.appWidgetId + 4000,
                Router.getIntent(context).apply {
                    // Router supplies the base intent. The two extras add a boolean flag and the
                    // id of PageTag.DAY_RECOMMEND.
                    putExtra(StringDecoder.decode("enRwfG5jfXV2cmVyYnpiY3dx"), true)
                    putExtra(StringDecoder.decode("eXBncHRga2FwcHQ="), PageTag.DAY_RECOMMEND.id)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        updateWidget()
    }

    override fun bindViews() {

    }

    private fun setTextIfPresent(viewId: Int, value: String?) {
        // Null or empty values are skipped, so the layout's placeholder text is not replaced by a
        // blank.
        if (!TextUtils.isEmpty(value)) {
            remoteViews.setTextViewText(viewId, value)
        }
    }

    // Loads the cover image of the info; falls back to onFailed when it is missing or fails.
    private fun loadCoverImage(
        info: TimeWidgetsInfo?,
        onLoaded: (Bitmap) -> Unit,
        onFailed: () -> Unit,
    ) {
        // With no info there is no URL, so the default cover is set and pushed at once.
        if (info == null) {
            onFailed()
            updateWidget()
            return
        }
        // copywritingImage is the cover URL. An empty value takes the same fallback as a failed
        // load.
        val url = info.copywritingImage
        if (!TextUtils.isEmpty(url)) {
            ImageLoader3.with(MainApplication.getCurrentApp())
                .asBitmap()
                .load(url)
                .into(object : BitmapTarget<Bitmap>() {
                    // Both outcomes write into remoteViews and then call updateWidget, so the
                    // later result reaches the screen.
                    override fun onLoadFailed(errorDrawable: Drawable?) {
                        onFailed()
                        updateWidget()
                    }

                    override fun onResourceReady(resource: Bitmap, transition: Transition<in Bitmap>?) {
                        onLoaded(resource)
                        updateWidget()
                    }
                })
        } else {
            onFailed()
            updateWidget()
        }
    }
}
