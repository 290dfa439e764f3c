package com.dalritro.pipi.wallpaper.widget_new

import android.app.PendingIntent
import android.appwidget.AppWidgetManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.os.Build
import android.util.ArrayMap
import androidx.lifecycle.LiveData
import androidx.lifecycle.Observer
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget.WidgetService
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.monitor.DeviceStatusMonitor
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget12Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget21Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget22Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget42Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget44Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.AppWidget46Provider
import com.dalritro.pipi.wallpaper.widget_new.receiver.PinAppWidgetReceiver
import com.dalritro.pipi.wallpaper.widget_new.step.StepService
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager
import com.dalritro.pipi.wallpaper.widget_new.utils.distinctUntilChanged
import unnamed.AppWidgetOptions
import unnamed.BaseWidgetAdapter
import unnamed.ItemRecord
import unnamed.Logger2
import unnamed.SimpleWidgetAdapter
import unnamed.StringDecoder
import unnamed.WallpaperSettings
import kotlin.jvm.JvmStatic

object NewAppWidgetManager {

    private val logTag: String = StringDecoder.decode("")
    private var initialized = false

    //存储所有回调
    private val handlers: ArrayMap<Int, BaseWidgetAdapter> = ArrayMap<Int, BaseWidgetAdapter>()

    private val observers = androidx.collection.ArrayMap<Int, ErrorListener>()

    private val deviceStatusMonitor: Lazy<DeviceStatusMonitor> =
        lazy(LazyThreadSafetyMode.SYNCHRONIZED) { DeviceStatusMonitor() }

    private fun getDeviceStatusMonitor(): DeviceStatusMonitor = deviceStatusMonitor.value


    private fun startServices(context: Context) {
        try {
            context.startService(Intent(context, WidgetService::class.java))
            startStepService(context)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun startStepService(context: Context) {
        try {
            context.startService(Intent(context, StepService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun stopServices(context: Context) {
        context.stopService(Intent(context, WidgetService::class.java))
        context.stopService(Intent(context, StepService::class.java))
    }


    @JvmStatic
    fun refreshDeviceStatus() {
        getDeviceStatusMonitor().notifyRefresh()
    }

    /**
     * 通过ID更新指定小部件
     * @param context Context
     * @param appWidgetManager AppWidgetManager
     * @param appWidgetId Int
     */
    private fun updateAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        val appWidgetOld: AppWidgetOptions =
            AppWidgetDatabase.getInstance().widgetDao.queryById(appWidgetId) ?: return
        val settings: ItemRecord =
            AppWidgetDatabase.getInstance().settingsDao.queryById(appWidgetOld.rowId) ?: return
        var handler: BaseWidgetAdapter? = handlers[appWidgetId]
        if(handler==null){
            handler = BaseWidgetAdapter.AdapterFactory.createAdapter(context, appWidgetOld, settings)
            handler.onAttach()
            handlers[appWidgetId] = handler
        }
        Tag.printInfo(StringDecoder.decode("") + handler, logTag)
        handler.bindWidget(context, appWidgetManager, appWidgetOld, settings)

    }

    private fun listenDesktopAppWidget(context: Context, appWidgetManager: AppWidgetManager, appWidgetId: Int) {
        var listener: ErrorListener? = observers[appWidgetId]
        listener?.removeObserver()
        observers.remove(appWidgetId)
        val data = AppWidgetDatabase.getInstance().widgetDao.queryLiveById(appWidgetId).distinctUntilChanged()
        val observer = object : Observer<AppWidgetOptions> {
            override fun onChanged(option: AppWidgetOptions?) {
                if (option == null) {
                    Logger2.log(logTag, StringDecoder.decode(""))
                    Logger2.log(logTag, StringDecoder.decode("") + appWidgetId + StringDecoder.decode("") + listener)
                    return
                }
                Logger2.log(logTag, StringDecoder.decode(""))
                Logger2.log(logTag, StringDecoder.decode("") + option.widgetId + StringDecoder.decode("") + appWidgetId + StringDecoder.decode("") + listener.toString())
                if (option.widgetId == appWidgetId) {
                    updateAppWidget(context, appWidgetManager, appWidgetId)
                }
            }

        }
        listener = ErrorListener(data, observer)
        Logger2.log(logTag, StringDecoder.decode(""))
        Logger2.log(logTag, StringDecoder.decode("") + appWidgetId + StringDecoder.decode("") + listener)
        listener.observeForever()
        observers[appWidgetId] = listener
    }

    /**
     * 刷新桌组件，仅限ipc小组件
     * @param context  Context
     * @param widgetTypeCode String 小部件类型码类型
     * @param appWidgetId Int 小部件应用ID
     * @param userId  Int 用户ID
     */
    fun refreshWidget(context: Context, widgetTypeCode: String, appWidgetId: Int, userId: Int) {
        val ipcAppWidgetTypes: List<String> = listOf(
            WidgetType.Creativity_Fan1_22.code,
            WidgetType.Creativity_Fan2_22.code,
            WidgetType.Creativity_Fan3_22.code,
            WidgetType.Creativity_Record1_22.code,
            WidgetType.XPanel_Dial_Macaron.code,
            WidgetType.XPanel_Dial_Taikongren.code,
            WidgetType.Picture_Shake_Avatar_22.code,
            WidgetType.Picture_Scroll_42.code,
            WidgetType.XPanel_Dial_Vintage.code,
            WidgetType.XPanel_Dial_Broken_Screen.code
        )
        //仅仅检察ipc小组件
        if (!ipcAppWidgetTypes.contains(widgetTypeCode)) {
            return
        }
        val handler = handlers[appWidgetId] ?: return

        val appWidgetManager = AppWidgetManager.getInstance(context)
        updateAppWidget(context, appWidgetManager, appWidgetId)
    }

    /**
     * 添加App小部件到桌面
     * @param backSettings ItemRecord
     * @return Boolean
     */
    fun requestPinWidget(context: Context, backSettings: ItemRecord): Boolean {
        val appWidgetManager = AppWidgetManager.getInstance(MainApplication.getCurrentApp())

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            if (appWidgetManager.isRequestPinAppWidgetSupported) {
                val widgetType = backSettings.category
                //查询组件提供器
                val widgetProvider = when (widgetType) {
                    StringDecoder.decode("") -> AppWidget46Provider::class.java
                    StringDecoder.decode("") -> AppWidget44Provider::class.java
                    StringDecoder.decode("") -> AppWidget42Provider::class.java
                    StringDecoder.decode("") -> AppWidget12Provider::class.java
                    StringDecoder.decode("") -> AppWidget21Provider::class.java
                    //其它都是22
                    else -> AppWidget22Provider::class.java
                }
                //固定在桌面的组件器
                val myProvider = ComponentName(context, widgetProvider)
                // 创建小部件被添加后回调广播
                val callbackIntent = Intent(context, PinAppWidgetReceiver::class.java)
                callbackIntent.putExtra(StringDecoder.decode(""), backSettings.itemName)
                callbackIntent.putExtra(StringDecoder.decode(""), backSettings.rowId)
                callbackIntent.action = StringDecoder.decode("")
                val pendingIntent = PendingIntent.getBroadcast(context, 20000, callbackIntent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_MUTABLE)
                appWidgetManager.requestPinAppWidget(myProvider, null, pendingIntent)
                return true
            }
        }
        return false
    }

    /**
     * 保存widget与设置信息
     * @param settingId Int
     * @param appWidgetId Int
     */
    fun saveWidgetInfo(settingId: Int, appWidgetId: Int) {
        val settings = AppWidgetDatabase.getInstance().settingsDao.queryById(settingId) ?: return
        val appWidget = AppWidgetOptions(appWidgetId, settingId, System.currentTimeMillis())
        AppWidgetDatabase.getInstance().widgetDao.insert(appWidget)
    }

    /**
     * 移除当前ID的widget，从数据库里面移除
     * @param context Context
     * @param appWidgetIds IntArray
     */
    fun removeWidgets(context: Context, appWidgetIds: IntArray) {
        appWidgetIds.forEach {
            val appWidget = AppWidgetDatabase.getInstance().widgetDao.queryById(it)
            if (appWidget != null) AppWidgetDatabase.getInstance().widgetDao.delete(appWidget)
            observers[it]?.removeObserver()
            observers.remove(it)
            handlers.remove(it)?.onDetach()
        }
        if (AppWidgetDatabase.getInstance().widgetDao.queryAll().isEmpty()) {
            stopServices(context)
        }
    }

    /**
     * 界面中添加Widget
     * @param context Context
     * @param backSettings ItemRecord
     * @param appWidgetId Int
     * @return Boolean
     */
    fun addWidget(context: Context, backSettings: ItemRecord, appWidgetId: Int): Boolean {
        saveWidgetInfo(backSettings.rowId, appWidgetId)
        return true
    }

    /**
     * 处理更新逻辑
     * @param context Context?
     * @param appWidgetManager AppWidgetManager?
     * @param appWidgetIds IntArray?
     */
    fun onUpdateWidgets(context: Context?, appWidgetManager: AppWidgetManager?, appWidgetIds: IntArray?) {
        if (context == null) return
        if (appWidgetManager == null) return
        appWidgetIds?.forEach { listenDesktopAppWidget(context, appWidgetManager, it) }
        startServices(context)
    }

    /**
     * 初始化小部件，这个主要目的：绑定回调/更新小部件
     * @param context Context
     */
    fun initialize(context: Context) {
        if (initialized) {
            return
        }
        getDeviceStatusMonitor().register(context)
        val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
        //小部件库中保存的所有组件
        val allAppWidget: List<AppWidgetOptions> = AppWidgetDatabase.getInstance().widgetDao.queryAll()
        Logger2.log(logTag, StringDecoder.decode(""))
        Logger2.log(logTag, StringDecoder.decode("") + allAppWidget.asSequence().map { it.widgetId }.joinToString(StringDecoder.decode("")))
        //当前系统中所有的组件
        val systemAllWidgetIds: MutableList<Int> = mutableListOf()
        val widgetClasses = mapOf(
            AppWidget12Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget12Provider::class.java)),
            AppWidget21Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget21Provider::class.java)),
            AppWidget22Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget22Provider::class.java)),
            AppWidget42Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget42Provider::class.java)),
            AppWidget44Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget44Provider::class.java)),
            AppWidget46Provider::class.java to appWidgetManager.getAppWidgetIds(ComponentName(context, AppWidget46Provider::class.java))
        )
        widgetClasses.keys.forEach {
            val contains: List<Int> = widgetClasses.get(it)?.toList() ?: return@forEach
            systemAllWidgetIds.addAll(contains)
        }
        Logger2.log(logTag, StringDecoder.decode(""))
        Logger2.log(logTag, StringDecoder.decode("") + systemAllWidgetIds.joinToString(StringDecoder.decode("")))
        val we = allAppWidget.filterNot { systemAllWidgetIds.contains(it.widgetId) }
        //删除不存在于系统中的小部件
        we.forEach { AppWidgetDatabase.getInstance().widgetDao.delete(it) }
        Logger2.log(logTag, StringDecoder.decode("") + we.asSequence().map { it.widgetId }.joinToString(StringDecoder.decode("")))
        //删除后重新读取库中的小部件，逐个监听并更新
        val remainingAppWidgets: List<AppWidgetOptions> = AppWidgetDatabase.getInstance().widgetDao.queryAll()
        remainingAppWidgets.forEach {
            listenDesktopAppWidget(context, appWidgetManager, it.widgetId)
            updateAppWidget(context, appWidgetManager, it.widgetId)
        }
        //按提供器刷新库中没有记录的系统小部件
        widgetClasses.keys.forEach {
            val appWidgetIds = widgetClasses[it] ?: return@forEach
            val refreshCategory = when (it) {
                AppWidget22Provider::class.java -> StringDecoder.decode("")
                AppWidget21Provider::class.java -> StringDecoder.decode("")
                AppWidget12Provider::class.java -> StringDecoder.decode("")
                AppWidget42Provider::class.java -> StringDecoder.decode("")
                AppWidget44Provider::class.java -> StringDecoder.decode("")
                else -> ""
            }
            if (refreshCategory.isEmpty()) return@forEach
            refreshDefaultAppWidget(context, refreshCategory, remainingAppWidgets, appWidgetIds)
        }

        AirpodsManager.getInstance().restoreService()
        
        startStepService(context)
        initialized = true
    }

    private fun refreshDefaultAppWidget(context: Context, refreshCategory: String, allAppWidget: List<AppWidgetOptions>, appWidgetIds: IntArray) {
        val manager  = AppWidgetManager.getInstance(context)
        val dbWidgetId = HashMap<Int, AppWidgetOptions>()
        allAppWidget.forEach { dbWidgetId[it.widgetId] = it }
        //库中不存在的小部件
        val idsSet = mutableListOf<Int>()
        appWidgetIds.forEach {
            if(dbWidgetId.get(it)==null){
                idsSet.add(it)
            }
        }
        Logger2.log(logTag,StringDecoder.decode("")+refreshCategory+StringDecoder.decode("")+idsSet.asSequence().map { it.toString() }.joinToString(StringDecoder.decode("")))
        val item  = ItemRecord(
                category = refreshCategory
        )
        val createTime = System.currentTimeMillis()
        idsSet.forEach {
            val w = AppWidgetOptions(it, item.rowId,createTime)
            listenDesktopAppWidget(context,manager,w.widgetId)
            val adapter: BaseWidgetAdapter = SimpleWidgetAdapter(it,item)
            adapter.onAttach()
            adapter.bindWidget(context,manager,w,item)
            adapter.onDetach()
        }
    }

    fun getDeviceStatus(): WallpaperSettings {
        return getDeviceStatusMonitor().snapshotState()
    }

    /**
     * 接收广播并分发
     * @param context Context
     * @param intent Intent
     */
    fun onReceive(context: Context, intent: Intent) {
        val appWidgetId = intent.getIntExtra(StringDecoder.decode(""), 0)
        val handler: BaseWidgetAdapter = handlers[appWidgetId] ?: return
        handler.receiveIntent(context, intent)
    }

    fun onAppLaunch(context: Context) {
        startServices(context)
    }

    fun reloadWidgets(context: Context) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<AppWidgetOptions>>() {
            override fun onSuccess(result: List<AppWidgetOptions>?) {
                if (result == null) return
                val appWidgetManager: AppWidgetManager = AppWidgetManager.getInstance(context)
                result.forEach {
                    if (handlers[it.widgetId] == null) return@forEach
                    updateAppWidget(context, appWidgetManager, it.widgetId)
                }
            }

            override fun doInBackground(): List<AppWidgetOptions> {
                val naturalSettingTypes = listOf(
                        WidgetType.Super_QuasiObject_46.code,
                        WidgetType.Super_Gossip_46.code)
                return AppWidgetDatabase.getInstance()
                        .widgetDao.queryByIds(
                                AppWidgetDatabase.getInstance().settingsDao
                                        .findByIds(naturalSettingTypes).map { it.rowId })
            }

            override fun onFail(t: Throwable?) {

            }

            override fun onCancel() {

            }

        })
    }

    fun onDisabled(context: Context) {
    }

    fun isEnabled(): Boolean = true

    data class ErrorListener(
        val liveData: LiveData<AppWidgetOptions>,
        val observer: Observer<AppWidgetOptions>
    ) {
        fun removeObserver() {
            liveData.removeObserver(observer)
        }

        fun observeForever() {
            liveData.observeForever(observer)
        }
    }

}
