package com.dalritro.pipi.wallpaper.widget_new.utils.airpods

import android.bluetooth.BluetoothDevice
import android.content.Context
import android.content.Intent
import android.graphics.PixelFormat
import android.os.Build
import android.provider.Settings
import android.view.WindowManager
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.widget_new.AirpodsService
import com.dalritro.pipi.wallpaper.widget_new.bean.AirpodsConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.airpods.AirpodsPopView

/**
 * 耳机弹窗：保存用户选的弹窗样式与耳机名；蓝牙耳机连上时，在有悬浮窗权限的前提下弹出耳机卡片。
 */
class AirpodsManager private constructor() {

    companion object {
        private const val CONFIG_KEY = "airpods_config"

        /**
         * All three accessors return the same lazily built instance. The JvmName keeps the
         * property getter from clashing with getLazyInstance on the JVM.
         */
        @get:JvmName("lazyInstanceValue")
        val lazyInstance: AirpodsManager by lazy { AirpodsManager() }

        @JvmStatic
        fun getLazyInstance(): AirpodsManager = lazyInstance

        @JvmStatic
        fun getInstance(): AirpodsManager = lazyInstance
    }

    private var popView: AirpodsPopView? = null

    private val context: Context get() = MainApplication.instance

    fun loadConfig(): AirpodsConfig {
        val json = SPUtils.getInstance().getString(CONFIG_KEY)
        // A missing, empty or unparsable JSON all give a default config.
        if (json.isNullOrEmpty()) return AirpodsConfig()
        return GsonUtils.fromJson(json, AirpodsConfig::class.java) ?: AirpodsConfig()
    }

    fun saveConfig(config: AirpodsConfig) {
        SPUtils.getInstance().put(CONFIG_KEY, GsonUtils.toJson(config))
        // Saving also starts the service, but only when the new config has a style code.
        restoreService()
    }

    /**
     * A config counts as saved only when its widgetCode is non-empty.
     */
    fun isConfigSaved(): Boolean = loadConfig().widgetCode.isNotEmpty()

    /** 关闭耳机弹窗：清掉保存的样式 */
    fun reset() {
        SPUtils.getInstance().remove(CONFIG_KEY)
        dismissPop()
        context.stopService(Intent(context, AirpodsService::class.java))
    }

    /** 设置过弹窗时，启动监听蓝牙连接的服务 */
    fun restoreService() {
        if (!isConfigSaved()) return
        // startService can throw when the app is not allowed to start a service from the
        // background. The failure is only logged.
        try {
            context.startService(Intent(context, AirpodsService::class.java))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 蓝牙状态变化后回到初始状态：收起还开着的弹窗 */
    fun init() {
        dismissPop()
    }

    /** 蓝牙设备连上时弹出耳机卡片 */
    fun onBluetoothDeviceConnected(device: BluetoothDevice) {
        val config = loadConfig()
        if (config.widgetCode.isEmpty()) return
        // Without overlay permission on API 23 and above, nothing is shown. Earlier versions need
        // no runtime grant.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !Settings.canDrawOverlays(context)) return
        // Any earlier card is dismissed first, so at most one is attached.
        dismissPop()
        val windowManager = context.getSystemService(Context.WINDOW_SERVICE) as? WindowManager ?: return
        val view = AirpodsPopView(context).apply {
            setStatusText(config.widgetCode)
            setPodsName(config.customName)
            setPodsState(100, true)
        }
        view.onDismissListener = object : AirpodsPopView.OnDismissListener {
            override fun onDismiss() {
                // popView is cleared only if it still refers to this card, so a late dismiss of an
                // old card does not drop a newer one. Failures from removeView are ignored.
                if (popView === view) popView = null
                runCatching { windowManager.removeView(view) }
            }
        }
        // From API 26, overlays must use TYPE_APPLICATION_OVERLAY; older versions use TYPE_PHONE.
        val type = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
        else
            @Suppress("DEPRECATION") WindowManager.LayoutParams.TYPE_PHONE
        // Full-screen and translucent, but not focusable, so key input stays with the app
        // underneath.
        val params = WindowManager.LayoutParams(
            WindowManager.LayoutParams.MATCH_PARENT,
            WindowManager.LayoutParams.MATCH_PARENT,
            type,
            WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE,
            PixelFormat.TRANSLUCENT
        )
        // popView is set only after addView succeeds, so a failed add leaves no reference behind.
        runCatching {
            windowManager.addView(view, params)
            popView = view
            view.showWithAnimation()
        }
    }

    private fun dismissPop() {
        popView?.dismiss(true)
        popView = null
    }
}
