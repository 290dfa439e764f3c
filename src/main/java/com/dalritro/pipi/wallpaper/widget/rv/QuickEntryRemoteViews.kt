/*
 * Builds a home-screen widget with shortcut buttons, a wallpaper count and two wallpaper
 * thumbnails, all drawn into the inherited remoteViews. prepareViews attaches six click areas to
 * broadcasts limited to this app's package, and each broadcast carries an event code. It then
 * writes the repository's wallpaper count and passes the first two wallpapers to loadImageAt.
 * Every image request ends, on success or failure, by writing the bitmap or a bundled default into
 * remoteViews and then calling updateWidget. So the widget is pushed after setup and again as each
 * image request settles.
 */
package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.AppQuickEntryWidget
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import java.util.ArrayList
import unnamed.BitmapTarget
import unnamed.ImageLoader3
import unnamed.StringDecoder
import unnamed.Transition
import unnamed.WallpaperItem
import unnamed.WallpaperRepository

class QuickEntryRemoteViews(context: Context, widgetBean: WidgetBean) :
    BaseRemoteViews(context, widgetBean) {

    override fun getLayoutId(): Int = 4

    override fun getPreviewLayoutId(): Int = BaseRemoteViews.dayUnit / 2

    override fun getDefaultHeight(): Int = 2

    override fun shouldRefreshOnUpdate(): Boolean = true

    override fun createRemoteViews(): RemoteViews {
        // Inflates the quick-entry layout from this app's own package, so the widget host can
        // resolve the resource.
        return RemoteViews(context.packageName, R.layout.layout_rv_quick_entry_widget)
    }

    override fun prepareViews() {
        // Each click target gets its own request code so the pending intents stay distinct per widget.
        remoteViews.setOnClickPendingIntent(
            R.id.llSubject,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId + 1000,
                Intent(StringDecoder.decode("TF9RRV5dUB9QR0FaWFFQVEAaUFJDWEJfG3ZBRGVEWFRaaF9BRUhjXVVWUkU=")).apply {
                    // setPackage limits delivery to receivers inside this app, so other apps never
                    // receive these clicks.
                    setPackage(context.packageName)
                    // The event-code extra is the only thing that separates the six broadcasts,
                    // since they all share one action string.
                    putExtra(StringDecoder.decode("ZH9hcn9ga2VoZ3Q="), AppQuickEntryWidget.EventType.CLICK_SUBJECT.code)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        // Request code appWidgetId + 1001 sits next to the others (+1000 to +1005). Android
        // matches PendingIntents that differ only in extras, so without distinct codes
        // FLAG_UPDATE_CURRENT would overwrite the earlier ones. For widget id 7 the codes are 1007
        // to 1012.
        remoteViews.setOnClickPendingIntent(
            R.id.llHistory,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId + 1001,
                Intent(StringDecoder.decode("TF9RRV5dUB9QR0FaWFFQVEAaUFJDWEJfG3ZBRGVEWFRaaF9BRUhjXVVWUkU=")).apply {
                    setPackage(context.packageName)
                    putExtra(StringDecoder.decode("ZH9hcn9ga2VoZ3Q="), AppQuickEntryWidget.EventType.CLICK_RECORDING.code)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.llSearch,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId + 1002,
                Intent(StringDecoder.decode("TF9RRV5dUB9QR0FaWFFQVEAaUFJDWEJfG3ZBRGVEWFRaaF9BRUhjXVVWUkU=")).apply {
                    setPackage(context.packageName)
                    putExtra(StringDecoder.decode("ZH9hcn9ga2VoZ3Q="), AppQuickEntryWidget.EventType.CLICK_SEARCH.code)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        remoteViews.setOnClickPendingIntent(
            R.id.llCol,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId + 1003,
                Intent(StringDecoder.decode("TF9RRV5dUB9QR0FaWFFQVEAaUFJDWEJfG3ZBRGVEWFRaaF9BRUhjXVVWUkU=")).apply {
                    setPackage(context.packageName)
                    putExtra(StringDecoder.decode("ZH9hcn9ga2VoZ3Q="), AppQuickEntryWidget.EventType.CLICK_COLLECTION.code)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )
        remoteViews.setOnClickPendingIntent(
            com.seltarel.hhxq.R.id.tvChange,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId + 1004,
                Intent(StringDecoder.decode("TF9RRV5dUB9QR0FaWFFQVEAaUFJDWEJfG3ZBRGVEWFRaaF9BRUhjXVVWUkU=")).apply {
                    setPackage(context.packageName)
                    putExtra(StringDecoder.decode("ZH9hcn9ga2VoZ3Q="), AppQuickEntryWidget.EventType.CLICK_CHANGE.code)
                    // The change and image-area clicks also carry appWidgetId in a second extra,
                    // so their broadcasts name which widget instance was tapped.
                    putExtra(StringDecoder.decode("enhxcHRga3h1"), widgetBean.appWidgetId)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        remoteViews.setOnClickPendingIntent(
            R.id.imgLinearLayout,
            PendingIntent.getBroadcast(
                context,
                widgetBean.appWidgetId + 1005,
                Intent(StringDecoder.decode("TF9RRV5dUB9QR0FaWFFQVEAaUFJDWEJfG3ZBRGVEWFRaaF9BRUhjXVVWUkU=")).apply {
                    setPackage(context.packageName)
                    putExtra(StringDecoder.decode("ZH9hcn9ga2VoZ3Q="), AppQuickEntryWidget.EventType.CLICK_IMG_LAYOUT.code)
                    putExtra(StringDecoder.decode("enhxcHRga3h1"), widgetBean.appWidgetId)
                },
                PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
        )

        // When the count is zero or below, the text view keeps what the layout shows. Otherwise it
        // shows the number followed by a decoded suffix.
        val count = WallpaperRepository.getCount()
        if (count > 0) {
            remoteViews.setTextViewText(com.seltarel.hhxq.R.id.tvContent, count.toString() + StringDecoder.decode("yI2V0pK104uJ"))
        }

        // The first slot takes index 0 and the second takes index 1. With a list of one wallpaper,
        // the second slot gets its default image.
        val wallpapers = WallpaperRepository.getWallpapers()
        loadImageAt(wallpapers, 0, onLoaded = { bitmap ->
            remoteViews.setImageViewBitmap(R.id.imgWallpaper1, bitmap)
        }, onFailed = {
            remoteViews.setImageViewResource(R.id.imgWallpaper1, R.mipmap.img_default_quick_entry_widget_1)
        })
        loadImageAt(wallpapers, 1, onLoaded = { bitmap ->
            remoteViews.setImageViewBitmap(R.id.imgWallpaper2, bitmap)
        }, onFailed = {
            remoteViews.setImageViewResource(R.id.imgWallpaper2, R.mipmap.img_default_quick_entry_widget_2)
        })

        // Pushes the click handlers and text at once. Image callbacks that finish later push again
        // with the bitmap.
        updateWidget()
    }

    override fun bindViews() {

    }

    // Loads the image of the item at the given index; falls back to onFailed when it is missing or fails.
    private fun loadImageAt(
        items: ArrayList<WallpaperItem>,
        index: Int,
        onLoaded: (Bitmap) -> Unit,
        onFailed: () -> Unit,
    ) {
        // An index past the end counts as a failure. For example, index 1 with a list of size 1
        // shows the default image.
        if (index >= items.size) {
            onFailed()
            updateWidget()
            return
        }
        val url = items[index].imgUrl
        // A null or empty URL also falls back to the default without starting a load.
        if (!TextUtils.isEmpty(url)) {
            // The loader gets the application object as its context, and the result arrives later
            // through the target's callbacks.
            ImageLoader3.with(MainApplication.getCurrentApp())
                .asBitmap()
                .load(url)
                .into(object : BitmapTarget<Bitmap>() {
                    // Each callback first changes remoteViews and then calls updateWidget, because
                    // the change only shows on screen once it is pushed.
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
