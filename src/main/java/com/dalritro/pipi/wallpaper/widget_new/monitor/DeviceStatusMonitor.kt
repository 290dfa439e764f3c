package com.dalritro.pipi.wallpaper.widget_new.monitor

import android.bluetooth.BluetoothAdapter
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.database.ContentObserver
import android.net.wifi.WifiManager
import android.os.BatteryManager
import android.os.Handler
import android.os.Looper
import android.provider.Settings
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.util.Log
import com.dalritro.pipi.wallpaper.MainApplication
import org.greenrobot.eventbus.EventBus
import unnamed.DeviceStatusEvent
import unnamed.StringDecoder
import unnamed.WallpaperSettings

/**
 * 监听设备状态变化，将变化的动作合并后延迟 500ms 通过 EventBus 发送。
 */
class DeviceStatusMonitor {

    companion object {
        @JvmField
        val ACTION_MOBILE_DATA = StringDecoder.decode("")
        @JvmField
        val ACTION_BATTERY_LEVEL = StringDecoder.decode("")
        @JvmField
        val ACTION_BRIGHTNESS = StringDecoder.decode("")
        @JvmField
        val ACTION_WIFI = StringDecoder.decode("")
        @JvmField
        val ACTION_DATA_CONNECTED = StringDecoder.decode("")
        @JvmField
        val ACTION_BLUETOOTH = StringDecoder.decode("")
        @JvmField
        val ACTION_CONNECTIVITY = StringDecoder.decode("")
        @JvmField
        val ACTION_NETWORK = StringDecoder.decode("")
        @JvmField
        val ACTION_REFRESH = StringDecoder.decode("")
    }
    // 状态对象
    private var state = WallpaperSettings()

    private val pendingActions: HashSet<String> = HashSet()

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val dispatchRunnable: Runnable by lazy {
        Runnable {
            val batch = ArrayList(pendingActions)
            pendingActions.clear()
            EventBus.getDefault().post(DeviceStatusEvent(actions = batch))
        }
    }

    fun postUpdate(action: String) {
        pendingActions.add(action)
        mainHandler.removeCallbacks(dispatchRunnable)
        mainHandler.postDelayed(dispatchRunnable, 500L)
    }

    /**
     * 返回当前状态的副本
     */
    fun snapshotState(): WallpaperSettings = state.copy()

    fun notifyRefresh() {
        postUpdate(action = ACTION_REFRESH)
    }

    /**
     * 时间变化广播接收器
     */
    private val timeChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            when (intent.action) {
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                    -> {
                    postUpdate(action = ACTION_CONNECTIVITY)
                }

                StringDecoder.decode(""),
                    -> {
                    postUpdate(action = ACTION_NETWORK)
                }

            }
        }

        fun register(context: Context) {
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
                addAction(StringDecoder.decode(""))
            }
            context.registerReceiver(this, filter)
        }
    }

    /**
     * 电池电量变化广播接收器
     * - 监听电池电量变化，更新电量百分比状态
     */
    private val batteryChangeReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            if (intent.action == StringDecoder.decode("")) {
                // 计算电池电量百分比
                val level = intent.getIntExtra(StringDecoder.decode(""), 0)
                val scale = intent.getIntExtra(StringDecoder.decode(""), 0)
                val percentage = level * 100 / scale

                // 更新状态对象中的电量信息
                state.updateStorageInfo(percentage)

                // 触发电池事件
                postUpdate(action = ACTION_BATTERY_LEVEL)
            } else {
                Log.d(StringDecoder.decode(""), "${intent.action}") // 未知的 广播 子类型
            }
        }

        fun register(context: Context) {
            val batteryManager =
                context.getSystemService(StringDecoder.decode("")) as BatteryManager?
                    ?: throw NullPointerException(StringDecoder.decode(""))

            val batteryPercentage =
                batteryManager.getIntProperty(BatteryManager.BATTERY_PROPERTY_CAPACITY)
            state.updateStorageInfo(batteryPercentage)
            val filter = IntentFilter().apply {
                addAction(StringDecoder.decode(""))
            }
            context.registerReceiver(this, filter)
        }
    }

    /**
     * 屏幕亮度变化监听器
     * - 转换原始亮度值为百分比
     */
    private val brightnessObserver = object : ContentObserver(Handler(Looper.getMainLooper())) {
        // 最大亮度值（用于百分比计算）
        val brightnessMax: Int =
            MainApplication.currentApp.applicationContext.resources.getInteger(
                MainApplication.currentApp.applicationContext.resources.getIdentifier(
                    StringDecoder.decode(""),
                    StringDecoder.decode(""),
                    StringDecoder.decode("")
                )
            )

        /**
         * 读取当前屏幕亮度
         * @return 转换为百分比的亮度值
         */
        private fun readBrightness(): Int {
            return try {
                // 获取系统当前亮度原始值
                val brightnessRaw = Settings.System.getInt(
                    MainApplication.currentApp.contentResolver,
                    StringDecoder.decode("")
                )
                // 如果有最大亮度配置，转换为百分比
                if (brightnessMax > 0) (brightnessRaw.toFloat() / brightnessMax * 100).toInt()
                else brightnessRaw
            } catch (e: Exception) {
                e.printStackTrace()
                0 // 读取失败时返回0
            }
        }

        override fun onChange(selfChange: Boolean) {
            super.onChange(selfChange)
            // 亮度变化时更新状态并触发事件
            val brightnessPercent = readBrightness()
            state.setColumnCountLogged(brightnessPercent)
            postUpdate(action = ACTION_BRIGHTNESS)
        }

        fun register(context: Context) {
            // 立即读取当前亮度值
            val brightnessPercent = readBrightness()
            state.setColumnCountLogged(brightnessPercent)

            // 注册亮度变化监听
            context.contentResolver.registerContentObserver(
                Settings.System.getUriFor(StringDecoder.decode("")),
                true,
                this
            )
        }
    }


    /**
     * WiFi状态变化广播接收器
     * - 监听WiFi开启/关闭状态
     */
    private val wifiReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            context ?: return
            intent ?: return
            if (intent.action == StringDecoder.decode("")) {
                val wifiState = intent.getIntExtra(
                    StringDecoder.decode(""),
                    WifiManager.WIFI_STATE_DISABLED
                )

                // 处理WiFi状态变化（启用或禁用）
                val realChanged = when (wifiState) {
                    WifiManager.WIFI_STATE_DISABLED -> {
                        state.setAutoPlayLogged(false)
                        true
                    }

                    WifiManager.WIFI_STATE_ENABLED -> {
                        state.setAutoPlayLogged(true)
                        true
                    }

                    else -> false
                }

                // 只有状态实际变化时才触发事件
                if (realChanged) {
                    postUpdate(action = ACTION_WIFI)
                }
            }
        }

        /**
         * 注册WiFi状态变化监听
         */
        fun register(context: Context) {
            val wifiManager = context.applicationContext
                .getSystemService(StringDecoder.decode("")) as WifiManager?
                ?: throw NullPointerException(StringDecoder.decode(""))

            // 初始化当前WiFi状态
            val currentWifiState = wifiManager.isWifiEnabled
            state.setAutoPlayLogged(currentWifiState)

            // 注册WiFi状态变化广播
            val intentFilter = IntentFilter().apply {
                addAction(StringDecoder.decode(""))
            }
            context.registerReceiver(this, intentFilter)
        }
    }


    /**
     * 蓝牙状态变化广播接收器
     * - 监听蓝牙开启/关闭状态
     */
    private val bluetoothReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            intent ?: return
            if (intent.action == StringDecoder.decode("")) {
                val bluetoothState = intent.getIntExtra(
                    StringDecoder.decode(""),
                    BluetoothAdapter.ERROR
                )

                // 处理蓝牙状态变化（启用或禁用）
                val stateChanged = when (bluetoothState) {
                    BluetoothAdapter.STATE_ON -> {
                        state.setMutedLogged(true)
                        true
                    }

                    BluetoothAdapter.STATE_OFF -> {
                        state.setMutedLogged(false)
                        true
                    }

                    else -> false
                }

                // 只有状态实际变化时才触发事件
                if (stateChanged) {
                    postUpdate(action = ACTION_BLUETOOTH)
                }
            }
        }

        /**
         * 注册蓝牙状态变化监听
         */
        fun register(context: Context) {
            // 初始化当前蓝牙状态
            val currentBluetoothState = BluetoothAdapter.getDefaultAdapter()?.isEnabled ?: false
            state.setMutedLogged(currentBluetoothState)

            // 注册蓝牙状态变化广播
            val intentFilter = IntentFilter().apply {
                addAction(StringDecoder.decode(""))
            }
            context.registerReceiver(this, intentFilter)
        }

    }

    private fun listenMobileData(context: Context) {
        val telephonyManager =
            context.getSystemService(StringDecoder.decode("")) as TelephonyManager?
                ?: throw NullPointerException(StringDecoder.decode(""))

        // 通过反射调用 TelephonyManager 的方法读取状态
        val tempHasSim = try {
            val method = TelephonyManager::class.java.getDeclaredMethod(
                StringDecoder.decode(""))
            (method.invoke(telephonyManager) as? Boolean ?: false)
        } catch (e: Exception) {
            e.printStackTrace()
            false
        }
        state.setMobileDataConnected(tempHasSim)

        telephonyManager.listen(object : PhoneStateListener() {
            override fun onDataConnectionStateChanged(state: Int) {
                super.onDataConnectionStateChanged(state)

                when (state) {
                    TelephonyManager.DATA_CONNECTED,
                    TelephonyManager.DATA_DISCONNECTED,
                    -> {
                        val tempHasSim = try {
                            val method = TelephonyManager::class.java.getDeclaredMethod(
                                StringDecoder.decode(""))
                            (method.invoke(telephonyManager) as? Boolean ?: false)
                        } catch (e: Exception) {
                            e.printStackTrace()
                            false
                        }
                        this@DeviceStatusMonitor.state.setMobileDataConnected(tempHasSim)

                        if (tempHasSim) {
                            postUpdate(ACTION_DATA_CONNECTED)
                        }
                    }
                }
            }
        }, PhoneStateListener.LISTEN_DATA_CONNECTION_STATE)
    }

    /**
     * 注册各种系统监听器
     * - 注册时间变化监听
     * - 注册电池状态变化监听
     * - 注册屏幕亮度变化监听
     * - 注册WiFi状态变化监听
     * - 注册蓝牙状态变化监听
     * - 设置数据连接状态变化监听
     */
    fun register(context: Context) {
        timeChangeReceiver.register(context) // 注册时间变化监听
        batteryChangeReceiver.register(context) // 注册电池状态监听
        brightnessObserver.register(context) // 注册亮度变化监听
        wifiReceiver.register(context) // 注册WiFi状态监听
        bluetoothReceiver.register(context) // 注册蓝牙状态监听
        listenMobileData(context)
    }
}
