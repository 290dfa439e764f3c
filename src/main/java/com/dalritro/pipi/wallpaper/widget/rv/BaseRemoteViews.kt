package com.dalritro.pipi.wallpaper.widget.rv

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.text.TextUtils
import android.view.View
import android.widget.RemoteViews
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.MyWidgetAct
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import unnamed.GlideLoader
import unnamed.ImageTarget
import unnamed.StringDecoder
import unnamed.Transition

abstract class BaseRemoteViews(
    var context: Context, widgetBean: WidgetBean
) {
    var widgetBean: WidgetBean =
        widgetBean
    val remoteViews: RemoteViews by lazy {
        createRemoteViews()
    }
    abstract fun getLayoutId(): Int
    abstract fun getPreviewLayoutId(): Int
    abstract fun getDefaultHeight(): Int
    // 创建RemoteViews
    abstract fun createRemoteViews(): RemoteViews
    // 绑定
    abstract fun bindViews()

    fun refreshAll() {
        prepareViews()
        bindViews()
        updateWidget()
    }

    fun bindAndUpdate() {
        bindViews()
        updateWidget()
    }

    abstract fun prepareViews()

    // 将View按指定宽高绘制成Bitmap
    fun viewToBitmap(view: View, width: Int, height: Int): Bitmap {
        view.measure(
            View.MeasureSpec.makeMeasureSpec(width, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(height, View.MeasureSpec.EXACTLY)
        )
        view.layout(0, 0, view.measuredWidth, view.measuredHeight)
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        return bitmap
    }

    private fun isBitmapWithinLimit(bitmap: Bitmap, divisor: Int): Boolean {
        // 获取屏幕宽度和高度
        val screenWidth: Int = ScreenUtils.getScreenWidth()
        val screenHeight: Int = ScreenUtils.getScreenHeight()
        // 计算允许的最大字节数
        val maxAllowedByteCount = screenWidth * screenHeight * 4 * 1.5
        // 获取Bitmap的字节数
        val bitmapByteCount = bitmap.allocationByteCount
        val refreshSize = maxAllowedByteCount / divisor
        val showType = bitmapByteCount < refreshSize
        Tag.printLog(
            StringDecoder.decode("") + maxAllowedByteCount +
                StringDecoder.decode("") + bitmapByteCount +
                StringDecoder.decode("") + refreshSize +
                StringDecoder.decode("") + showType
        )
        // 判断Bitmap的字节数是否小于按比例缩小后的最大允许字节数
        return bitmapByteCount < maxAllowedByteCount / divisor
    }

    // 加载图片，大小合适时设置到控件并更新
    fun loadImage(
        imageUrl: String?,
        rvViewId: Int,
        downLargeRatio: Int = 1
    ) {
        if (imageUrl == null) return
        try {
            GlideLoader
                .with(MainApplication.currentApp)
                .asBitmap()
                .load(imageUrl)
                .into(object : ImageTarget<Bitmap?>() {
                    override fun onResourceReady(
                        resource: Bitmap,
                        transition: Transition<in Bitmap?>?
                    ) {
                        if (isBitmapWithinLimit(
                                resource,
                                downLargeRatio
                            )
                        ) {
                            remoteViews.setImageViewBitmap(
                                rvViewId,
                                resource
                            )
                            updateWidget()
                        }
                    }

                    override fun onLoadCleared(placeholder: Drawable?) {
                    }
                })
        } catch (e: Exception) {
        }
    }

    open fun shouldRefreshOnUpdate(): Boolean {
        return false
    }

    fun setTextColor2(rvViewId: Int, colorCode: String?) {
        try {
            if (!TextUtils.isEmpty(colorCode)) {
                remoteViews.setTextColor(
                    rvViewId,
                    Color.parseColor(colorCode)
                )
            }
        } catch (_: Exception) {
        }
    }

    fun loadImageWithFallback(
        imageUrl: String?,
        rvViewId: Int,
        divisor: Int = 1,
        onFailure: () -> Unit
    ) {
        try {
            val target = imageUrl?.let {
                GlideLoader
                    .with(MainApplication.currentApp)
                    .asBitmap()
                    .load(it)
                    .into(object : ImageTarget<Bitmap?>() {
                        override fun onResourceReady(
                            resource: Bitmap,
                            transition: Transition<in Bitmap?>?
                        ) {
                            if (isBitmapWithinLimit(resource, divisor)) {
                                remoteViews.setImageViewBitmap(rvViewId, resource)
                                updateWidget()
                            } else {
                                onFailure()
                            }
                        }

                        override fun onLoadFailed(errorDrawable: Drawable?) {
                            super.onLoadFailed(errorDrawable)
                            onFailure()
                        }

                        override fun onLoadCleared(placeholder: Drawable?) {
                        }
                    })
            }
            if (target == null) {
                onFailure()
            }
        } catch (e: Exception) {
            onFailure()
        }
    }
    /**
     * 创建intent
     */
    fun createPendingIntent(rvViewId: Int, position: Int): PendingIntent {
        val intent =
            Intent(context, MyWidgetAct::class.java)
        intent.putExtra(
            StringDecoder.decode(""),
            widgetBean.appWidgetId
        )
        intent.putExtra(
            StringDecoder.decode(""),
            rvViewId
        )
        intent.putExtra(StringDecoder.decode(""), position)
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        return PendingIntent
            .getActivity(
                context, widgetBean.appWidgetId + 1000,
                intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
            )
    }
    companion object {
        var secondUnit =
            1
        var minuteUnit =
            secondUnit * 60
        var hourUnit =
            minuteUnit * 60
        var dayUnit =
            hourUnit * 24
    }
    fun updateWidget() {
        Tag.printLog(StringDecoder.decode("") + widgetBean.appWidgetId)
        AppWidgetManager
            .getInstance(context)
            .updateAppWidget(widgetBean.appWidgetId, remoteViews)
    }
}
