package com.dalritro.pipi.wallpaper.widget

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import com.dalritro.pipi.wallpaper.widget.rv.BaseRemoteViews
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.RemoteViewsFactory
import unnamed.StringDecoder.decode
import java.util.Collections
import java.util.HashMap

object Widget4DynamicWallpaperManager {

    private val remoteViews: MutableMap<Int, BaseRemoteViews> =
        Collections.synchronizedMap(HashMap())

    private fun refreshAllWidgets(context: Context) {
        CourseDialogLauncher.showWidget(context)
    }

    @JvmField
    val widgetIdsKey = decode("")

    private fun saveWidgetId(id: Int) {
        val appWidgetId = id.toString()
        val widgetIds = SPUtils.getInstance()
            .getString(widgetIdsKey)
        if (TextUtils.isEmpty(widgetIds)) {
            //初次添加
            val list = ArrayList<String>()
            list.add(appWidgetId)
            val toJson = GsonUtils.toJson(list)
            SPUtils.getInstance().put(widgetIdsKey, toJson)
        } else {
            //追加添加
            val fromJson = GsonUtils.fromJson<ArrayList<String>>(
                widgetIds,
                GsonUtils.getListType(String::class.java)
            )
            if (fromJson.contains(appWidgetId)) {
                return
            } else {
                fromJson.add(appWidgetId)
            }
            val toJson = GsonUtils.toJson(fromJson)
            SPUtils.getInstance().put(widgetIdsKey, toJson)
        }
    }

    private fun loadSavedWidgets(context: Context) {
        if (remoteViews.isEmpty()) {
            val widgetIds = SPUtils.getInstance().getString(widgetIdsKey)
            Tag.infoTag(decode("") + widgetIds)
            if (!TextUtils.isEmpty(widgetIds)) {
                val fromJson =
                    GsonUtils.fromJson<ArrayList<String>>(
                        widgetIds,
                        GsonUtils.getListType(String::class.java)
                    )
                for (id in fromJson) {
                    val idInt = id.toInt()
                    Tag.infoTag(decode("") + idInt)
                    remoteViews[idInt] = RemoteViewsFactory.create(context, loadWidgetBean().apply {
                        appWidgetId = idInt
                    })
                }
            }
        }
    }

    private fun requestPinWidget(context: Context, addResultCall: (Int) -> Unit) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            val appWidgetManager = context.getSystemService(AppWidgetManager::class.java)!!
            val pinWidget =
                ComponentName(context, AppWidgetDynamicWallpaper::class.java)
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val requestCode = AddWidgetRequestCode.PUSH.code
                val intent = Intent().apply {
                    `package` = context.packageName
                    action = decode("")
                    putExtra(decode(""), AddWidgetRequestCode.PUSH.code)
                }
                appWidgetManager.requestPinAppWidget(
                    pinWidget,
                    null,
                    PendingIntent.getBroadcast(context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                )
                //埋点
                EventTracker2.trackEvent(
                    decode(""),
                    EventTracker2.buildEvent(
                        pageType = decode(""),
                        pageName = decode(""),
                        actionName = decode(""),
                        valueRaw = AddWidgetRequestCode.PUSH.des.toString()
                    )
                )
                addResultCall.invoke(200)
            }
        }
    }


    fun addWidgetByApp(
        context: Context,
        addResultCall: (Int) -> Unit = {},
    ) {
        if (android.os.Build.VERSION.SDK_INT >= 26) {
            when {
                RomUtils.isHuawei() -> {
                    requestPinWidget(context, addResultCall)
                }
                RomUtils.isOppo() -> {
                    requestPinWidget(context, addResultCall)
                }
                RomUtils.getRomInfo().name == decode("") -> {
                    requestPinWidget(context, addResultCall)
                }
            }
        }
    }

    fun restoreWidgets(context: Context) {
        loadSavedWidgets(context)
    }

    fun getWidgetName(appWidgetId: Int): String {
        return remoteViews[appWidgetId]?.widgetBean?.name ?: ""
    }

    fun removeWidget(appWidgetId: Int) {
        remoteViews.remove(appWidgetId)

        val widgetIds = SPUtils.getInstance().getString(widgetIdsKey)
        if (!TextUtils.isEmpty(widgetIds)) {
            val fromJson = GsonUtils.fromJson<ArrayList<String>>(
                widgetIds,
                GsonUtils.getListType(String::class.java)
            )
            val id = appWidgetId.toString()
            if (fromJson.contains(id)) {
                fromJson.remove(id)
                val toJson = GsonUtils.toJson(fromJson)
                SPUtils.getInstance().put(widgetIdsKey, toJson)
            }
        }
    }

    fun updateAllWidgets(context: Context, widgetBean: WidgetBean) {
        Tag.infoTag(decode(""))
        //存储数据
        saveWidgetBean(widgetBean)
        //更新所有维度数据
        if (remoteViews.isNotEmpty()) {
            remoteViews.keys.forEach {
                Tag.infoTag(decode("") + it)
                val remoteViewsT = remoteViews[it] ?: return@forEach
                Tag.infoTag(decode("") + remoteViewsT.widgetBean)
                val remoteViewsBean = loadWidgetBean().apply {
                    appWidgetId = it
                    customBean = widgetBean.customBean
                }
                remoteViewsT
                    .apply {
                        this@Widget4DynamicWallpaperManager.remoteViews[it] =
                            RemoteViewsFactory.create(context, widgetBean = remoteViewsBean).apply {
                                refreshAll()
                            }
                    }
            }
        }
    }

    @JvmField
    val widgetBeanKey = decode("")

    fun saveWidgetBean(widgetBean: WidgetBean) {
        val toJson = GsonUtils.toJson(widgetBean)
        SPUtils.getInstance().put(widgetBeanKey, toJson)
    }

    fun addWidget(context: Context, appWidgetId: Int) {
        if (remoteViews.containsKey(appWidgetId)) {
            remoteViews[appWidgetId]?.refreshAll()
            return
        }
        //处理数据
        val widgetBean = loadWidgetBean().apply {
            this.appWidgetId = appWidgetId
        }
        Tag.infoTag(decode("") + widgetBean.appWidgetId)
        remoteViews[appWidgetId] =
            RemoteViewsFactory.create(context, widgetBean).apply {
                refreshAll()
            }
        saveWidgetId(appWidgetId)
    }

    fun loadWidgetBean(): WidgetBean {
        var widgetBean = WidgetBean()
        val widgetBeanJson = SPUtils.getInstance().getString(widgetBeanKey)
        if (!TextUtils.isEmpty(widgetBeanJson)) {
            try {
                widgetBean = GsonUtils.fromJson(widgetBeanJson, WidgetBean::class.java)
            } catch (e: Exception) {
                Tag.infoTag(decode(""))
            }
        }
        return widgetBean
    }
}
