package com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RemoteViews
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.bean.PictureAlbumConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import unnamed.BackgroundColorHelper
import unnamed.ItemRecord
import unnamed.ViewAlphaHelper

/**
 * 滚动相册小组件的视图逻辑：第一组照片排在上面一行，其余各组排在下面一行；边框、背景与透明度。
 */
class PictureScrollViewLogic {

    /**
     * Group 0 goes in the top row. Every other index shares the bottom row, so each later call
     * replaces what the previous one put there.
     */
    private fun rowOf(index: Int): Int = if (index == 0) R.id.llTop else R.id.llBottom

    private fun photoPaths(config: PictureAlbumConfig, index: Int): List<String> =
        config.photos.photos.getOrNull(index)?.photos?.map { it.fileUrl }?.filter { it.isNotEmpty() } ?: emptyList()

    /** 把第 photoIndex 组照片排进它所在的一行 */
    fun updatePhotoScroll(rootView: View, config: PictureAlbumConfig, photoIndex: Int) {
        val row = rootView.findViewById<ViewGroup>(rowOf(photoIndex)) ?: return
        // The row is cleared first so a rebind doesn't add duplicate images.
        row.removeAllViews()
        photoPaths(config, photoIndex).forEach { path ->
            row.addView(ImageView(rootView.context).apply {
                scaleType = ImageView.ScaleType.CENTER_CROP
                // The file is decoded at full size. A file that can't be decoded gives a null
                // bitmap and an empty cell.
                setImageBitmap(BitmapFactory.decodeFile(path))
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.MATCH_PARENT, 1f))
        }
    }

    fun updateBackgroundColor(rootView: View, record: ItemRecord, choose: BackgroundColorChoose) {
        val bg = rootView.findViewById<ImageView>(R.id.bg) ?: return
        BackgroundColorHelper.applyBackground(rootView.context, bg, choose) {
            bg.setImageResource(android.R.color.transparent)
        }
    }

    fun updateBackgroundAlpha(rootView: View, alpha: Int) {
        val bg = rootView.findViewById<ImageView>(R.id.bg) ?: return
        ViewAlphaHelper.applyAlpha(bg, alpha)
    }

    /** 边框画在整个小组件之上 */
    fun updateBorder(rootView: View, record: ItemRecord, config: PictureAlbumConfig) {
        val root = rootView.findViewById<View>(R.id.rootView) ?: return
        val resId = config.border.borderBean.resId
        // resId 0 means no border and clears any earlier one.
        if (resId != 0) root.setBackgroundResource(resId) else root.background = null
    }

    /** 桌面上的小组件：第 index 组照片的第一张放进它所在的一行 */
    fun updateRemoteImage(views: RemoteViews, context: Context, config: PictureAlbumConfig, index: Int) {
        val path = photoPaths(config, index).firstOrNull() ?: return
        val bitmap = decodeForRemote(context, path) ?: return
        val photo = RemoteViews(context.packageName, R.layout.layout_widget_custom_remote_temple_22)
        photo.setImageViewBitmap(R.id.bg, bitmap)
        // The row is cleared so repeated updates don't stack images.
        views.removeAllViews(rowOf(index))
        views.addView(rowOf(index), photo)
    }

    /** 按屏幕像素缩小采样；两行各一张，合计不超过一屏 */
    private fun decodeForRemote(context: Context, path: String): Bitmap? {
        val bounds = BitmapFactory.Options().apply { inJustDecodeBounds = true }
        BitmapFactory.decodeFile(path, bounds)
        val metrics = context.resources.displayMetrics
        // Each photo gets half a screen, as two rows share the widget. Example: 1080x2400 gives
        // 1,296,000 pixels. A 4000x3000 photo halves to 2000x1500, then 1000x750 (750,000), so
        // sample is 4.
        val maxPixels = metrics.widthPixels.toLong() * metrics.heightPixels / 2
        var sample = 1
        // The sample grows by powers of two, which inSampleSize uses. An unreadable file reports a
        // size of -1 by -1, so the loop doesn't run and the decode returns null.
        while ((bounds.outWidth / sample).toLong() * (bounds.outHeight / sample) > maxPixels) sample *= 2
        return BitmapFactory.decodeFile(path, BitmapFactory.Options().apply { inSampleSize = sample })
    }

    fun updateRemoteBorder(views: RemoteViews, context: Context, record: ItemRecord, config: PictureAlbumConfig) {
        val resId = config.border.borderBean.resId
        // With resId 0 nothing is sent, so a border from an earlier update stays.
        if (resId != 0) views.setInt(R.id.rootView, "setBackgroundResource", resId)
    }
}
