/*
 * Builds a photo-album widget from a PictureAlbumConfig parsed from the item. It paints background
 * colour and alpha onto an inflated view and captures that view as a rounded bitmap background.
 * Then it fills a remote image slot for each photo and adds a border. The result is nested inside
 * an animation-container RemoteViews and pushed to AppWidgetManager in one update. The adapter is
 * constructed with false as its third argument.
 */
package unnamed

import android.appwidget.AppWidgetManager
import android.content.Context
import android.view.LayoutInflater
import com.seltarel.hhxq.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.PictureScrollViewLogic

class PictureScrollWidget(widgetId: Int, item: ItemRecord) :
    BaseWidgetAdapter(widgetId, item, false) {
    private val pictureScrollLogic = PictureScrollViewLogic()

    override fun loadContent(
        context: Context, appWidgetManager: AppWidgetManager, newOptions: AppWidgetOptions, item: ItemRecord
    ) {
        val fixedView = LayoutInflater.from(context).inflate(R.layout.layout_widget_custom_remote_temple_42, null)
        // If parsing the stored config gives null, a config derived from item.itemCode is used, so
        // config is never null below.
        val config: PictureAlbumConfig = item.parseConfig(PictureAlbumConfig::class.java)
            ?: PictureAlbumConfig.fromItemCode(item.itemCode)
        pictureScrollLogic.updateBackgroundColor(fixedView, item, config.backgroundColor)
        pictureScrollLogic.updateBackgroundAlpha(fixedView, config.alpha)
        val packageNameRv = createRemoteViews(context, R.layout.layout_widget_picture_scroll_42_1)
        packageNameRv.setImageViewBitmap(R.id.bg, WidgetViewUtils.captureRoundedView(fixedView, item))
        // Runs once per photo with that photo's index, so three photos give calls for 0, 1 and 2.
        // An empty list fills no slots.
        config.photos.photos.forEachIndexed { index, photo ->
            pictureScrollLogic.updateRemoteImage(packageNameRv, context, config, index)
        }
        pictureScrollLogic.updateRemoteBorder(packageNameRv, context, this.getWidgetInfo(), config)
        //点击图片相册
        packageNameRv.setOnClickPendingIntent(
            R.id.rootView,
            createDetailIntent(context, widgetId)
        )
        val finalRv =
            createRemoteViews(context, R.layout.layout_widget_anim_container_42)
        // Clears the container before adding the new views, so each update replaces the earlier
        // content rather than stacking on top of it.
        finalRv.removeAllViews(R.id.flAnimationContainer)
        finalRv.addView(R.id.flAnimationContainer, packageNameRv)
        AppWidgetManager.getInstance(context)
            .updateAppWidget(widgetId, finalRv)
    }
}
