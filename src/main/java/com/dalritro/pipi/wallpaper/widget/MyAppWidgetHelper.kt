package com.dalritro.pipi.wallpaper.widget

import android.app.Application
import android.app.PendingIntent
import android.bluetooth.BluetoothAdapter
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.Environment
import android.os.StatFs
import android.text.TextUtils
import android.text.format.Formatter
import android.widget.RemoteViews

import com.blankj.utilcode.util.DeviceUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.NetworkUtils
import com.blankj.utilcode.util.PhoneUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.base.expand.postToMain
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity

import java.io.File
import java.lang.ref.WeakReference
import java.util.Calendar
import java.util.TimeZone

import unnamed.LunarCalendar
import unnamed.StringDecoder
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetConfig

/**
 * 多变桌面小组件工具类
 */
object MyAppWidgetHelper {

    // 存储小部件ID的key
    private val prefKey = StringDecoder.decode("")

    private var contextReference: WeakReference<Context>? = null

    /**
     * 初始化持有的 Context
     */
    fun setApplication(application: Application) {
        // 重置引用，初始化 Application Context
        contextReference = WeakReference(application)
        resetContext()
    }

    fun setContextReference(contextReference: WeakReference<Context>?) {
        this.contextReference = contextReference
    }
    fun getContextReference(): WeakReference<Context>? {
        return contextReference
    }

    fun resetContext() {
        if (contextReference == null) {
        }
    }

    // 获取 SharedPreferences 中保存的小部件配置
    private fun loadWidgetConfig(): WidgetConfig {
        val prefs = SPUtils.getInstance()

        val json = prefs.getString(prefKey)
        return if (TextUtils.isEmpty(json)) {
            WidgetConfig()
        } else {
            GsonUtils.fromJson(json, WidgetConfig::class.java)
        }
    }

    /**
     * 判断移动网络 uasable: true 可以用 false 不可以用
     * @return
     */
    fun isMobileDataAvailable(): Boolean {
        return PhoneUtils.isSimCardReady() && NetworkUtils.getMobileDataEnabled()
    }

    /**
     * 本年剩余的天数
     */
    @get:JvmName("daysLeftInYearValue")
    val daysLeftInYear: Int
        get() = getDaysLeftInYear()

    /**
     * 获取本年剩余的天数
     * @return
     */
    fun getDaysLeftInYear(): Int {

        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
        // 获取当前的阳历和农历日期
        val solarYear = calendar.get(Calendar.YEAR)
        val solarMonth = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，所以加1
        val solarDay = calendar.get(Calendar.DAY_OF_MONTH)

        val lunarData =
            LunarCalendar.lunarFromSolar(solarYear, solarMonth, solarDay) // [农历年, 农历月, 农历日]
        val lunarYear = lunarData[0] // 农历年
        val lunarMonth = lunarData[1] // 农历月
        val lunarDay = lunarData[2] // 农历日

        // 计算本月剩余天数
        val daysInCurrentMonth = LunarCalendar.getDaysInMonth(lunarYear, lunarMonth)
        var remainingDays = daysInCurrentMonth - lunarDay // 当前月份剩余的天数

        // 计算本年剩余月份的天数
        for (month in lunarMonth + 1..12) {
            remainingDays += LunarCalendar.getDaysInMonth(
                lunarYear,
                month
            ) // 累加每个月的天数
        }

        return remainingDays
    }

    /**
     * 获取可用存储空间大小
     * @return
     */
    fun getAvailableStorageSize(): String? {
        try {
            val path: File = Environment.getExternalStorageDirectory() // 获取外部存储目录
            val stat: StatFs = StatFs(path.path) // 获取文件系统的状态

            // 获取块的大小
            val blockSize = stat.blockSizeLong

            // 获取可用块数
            val availableBlocks = stat.availableBlocksLong

            // 计算可用空间（字节）
            val availableSize: Long = blockSize * availableBlocks

            // 将字节格式化为可读的大小
            val context = getContextReference()!!.get()!!
            return Formatter.formatFileSize(context, availableSize)
        } catch (e: java.lang.Exception) {
            return ""
        }
    }

    /**
     * 获取存储空间使用率 %
     * @return 0 失败
     */
    fun getStorageUsedPercent(): Int {
        try {
            val path: File = Environment.getExternalStorageDirectory() // 获取外部存储目录
            val stat: StatFs = StatFs(path.path) // 获取文件系统的状态

            val blockSize: Long = stat.blockSizeLong // 获取块的大小（字节）
            val totalBlocks: Long = stat.blockCountLong // 获取总块数
            val availableBlocks: Long = stat.availableBlocksLong // 获取可用块数

            val total = totalBlocks.toDouble()

            // 计算已使用块数的比率并转换为百分比
            return ((total - availableBlocks) / total * 100).toInt()
        } catch (e: java.lang.Exception) {
            return 0
        }
    }

    /**
     * 获取农历 月+日
     * @return
     */
    @get:JvmName("lunarDateTextValue")
    val lunarDateText: String
        get() = getLunarDateText()

    fun getLunarDateText(): String {

        val calendar = Calendar.getInstance()
        calendar.timeZone = TimeZone.getTimeZone(StringDecoder.decode(""))
        // 获取当前的阳历和农历日期
        val solarYear = calendar.get(Calendar.YEAR)
        val solarMonth = calendar.get(Calendar.MONTH) + 1 // 月份从0开始，所以加1
        val solarDay = calendar.get(Calendar.DAY_OF_MONTH)

        val lunarData =
            LunarCalendar.lunarFromSolar(solarYear, solarMonth, solarDay) // [农历年, 农历月, 农历日]

        val lunarMonth = lunarData[1] // 农历月
        val lunarDay = lunarData[2] // 农历日

        val lunarMonthName =
            LunarCalendar.getMonthName(lunarMonth, false) // 是否润月可以根据你的逻辑处理
        val lunarDayName = LunarCalendar.getDayName(lunarDay) // 获取农历日名称

        return StringDecoder.decode("") + lunarMonthName + lunarDayName
    }

    /**
     * 判断蓝牙是否开启
     * @return
     */
    fun isBluetoothEnabled(): Boolean {
        return BluetoothAdapter.getDefaultAdapter().isEnabled
    }

    /**
     * 获取电池电量 0-100%
     * @return 0失败
     */
    fun getBatteryLevel(): Int {
        var batteryLevel = 0
        if (null == contextReference) {
            return batteryLevel
        }
        val batteryIntent: Intent? = getContextReference()?.get()?.registerReceiver(
            null,
            IntentFilter(StringDecoder.decode(""))
        )

        val level: Int = batteryIntent?.getIntExtra(StringDecoder.decode(""), 0) ?: 0
        val scale: Int = batteryIntent?.getIntExtra(StringDecoder.decode(""), 100) ?: 100

        batteryLevel = (level * 100 / scale) // 计算电量百分比

        return batteryLevel
    }

    /**
     * 判断 wifi 是否开启
     * @return
     */
    fun isWifiEnabled(): Boolean {
        return NetworkUtils.getWifiEnabled()
    }

    /**
     * 获取手机型号
     * @return
     */
    fun getDeviceModel(): String {
        return DeviceUtils.getModel()
    }

    /**
     * 将 Widget ID 添加到 SharedPreferences 中保存的列表
     */
    fun addWidgetId(widgetId: Int) {
        val config = loadWidgetConfig()
        val widgetIds = config.widgetIds
        widgetIds.add(widgetId)
        // 将更新后的列表保存到 SharedPreferences
        SPUtils.getInstance().put(prefKey, GsonUtils.toJson(config))
    }

    /**
     * 移除对应的 Widget ID
     */
    fun removeWidgetId(widgetId: Int) {
        val config = loadWidgetConfig()
        val widgetIds = config.widgetIds
        widgetIds.remove(widgetId)
        SPUtils.getInstance().put(prefKey, GsonUtils.toJson(config))
    }

    /**
     *  定时更新所有小部件
     */
    fun updateAppWidgetByTimer() {
        postToMain {
            val context = getContextReference()?.get() ?: return@postToMain

            Tag.infoTag(StringDecoder.decode(""))
            for (id in 1..8) {
                updateAppWidget(context, id)
            }
        }
    }

    /**
     * 更新小部件视图
     */
    fun updateAppWidget(context: Context, id: Int) {
        when (id) {
            1 -> {
                AppWidget1.updateWidget(context)
            }
            2 -> {
                AppWidget2.updateWidget(context)
            }
            3 -> {
                AppWidget3.updateWidget(context)
            }
            4 -> {
                AppWidget4.updateWidget(context)
            }
            5 -> {
                AppWidget5.updateWidget(context)
            }
            6 -> {
                AppWidget6.updateWidget(context)
            }
            7 -> {
                AppWidget7.updateWidget(context)
            }
            8 -> {
                AppWidget8.updateWidget(context)
            }
        }
    }

    /**
     * 绑定点击事件
     */
    fun bindClickIntent(
        context: Context,
        widgetId: Int,
        sharePreferenceKey: String,
        requestCode: Int,
        rv: RemoteViews,
        layId: Int
    ) {
        val intent = Intent(context, MyLauncherActivity::class.java)
        intent.putExtra(StringDecoder.decode(""), widgetId)
        intent.putExtra(StringDecoder.decode(""), sharePreferenceKey)
        val pendingIntent: PendingIntent = PendingIntent.getActivity(
            context, requestCode, intent, PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
        rv.setOnClickPendingIntent(layId, pendingIntent)
    }
}
