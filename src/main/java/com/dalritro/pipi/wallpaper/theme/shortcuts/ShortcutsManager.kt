package com.dalritro.pipi.wallpaper.theme.shortcuts

import android.annotation.SuppressLint
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.pm.ShortcutInfo
import android.content.pm.ShortcutManager
import android.graphics.drawable.Icon
import android.os.Build
import android.os.Handler
import android.os.Looper
import android.os.Message
import android.text.TextUtils

import androidx.core.content.pm.ShortcutInfoCompat
import androidx.core.content.pm.ShortcutManagerCompat
import androidx.core.graphics.drawable.IconCompat

import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import com.dalritro.pipi.wallpaper.theme.NullIcon4ThemeAct

import java.lang.ref.WeakReference
import java.util.Collections

import org.greenrobot.eventbus.EventBus

import unnamed.ShortcutsDoneEvent
import unnamed.StringDecoder

object ShortcutsManager {

    private var PIN_SHORTCUT_ACTION = StringDecoder.decode("")

    private var LAUNCH_KEY = StringDecoder.decode("")

    private val pendingBeans = Collections.synchronizedList(mutableListOf<AppInfoBean>())
    private var handler: Handler = object : Handler(Looper.getMainLooper()) {
        override fun handleMessage(msg: Message) {
            super.handleMessage(msg)
            this@ShortcutsManager.showDeliveryToast()
        }
    }
    // Listens for the callback broadcast sent once a pin request has been handled
    private val filterLazy = lazy {
        IntentFilter(PIN_SHORTCUT_ACTION)
    }

    fun setLaunchKey(key: String) {
        LAUNCH_KEY = key
    }

    fun getLaunchKey(): String {
        return LAUNCH_KEY
    }

    fun registerReceiver(context: Context) {
        contextReference = WeakReference(context)
        context.registerReceiver(receiver, filter)
    }

    fun unregisterReceiver(context: Context) {
        context.unregisterReceiver(receiver)
        contextReference = null
    }
    inline private val filter: IntentFilter
        get() = filterLazy.value
    private var contextReference: WeakReference<Context>? = null

    private val receiverLazy = lazy {
        object : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                handler.removeCallbacksAndMessages(null)
                if (!dispatchNextBean()) {
                    ToastUtils.showShort(StringDecoder.decode(""))
                    EventBus.getDefault().post(ShortcutsDoneEvent())
                }
            }
        }
    }
    inline private val receiver get() = receiverLazy.value

    fun dispatchNextBean(): Boolean {
        val context =
            contextReference?.get() ?: return false
        if (pendingBeans.size <= 0) return false
        val bean = pendingBeans[0]
        pendingBeans.removeAt(0)
        addPinnedShortcut(context, bean)
        return true
    }

    fun setBeans(beans: List<AppInfoBean>) {
        pendingBeans.clear()
        pendingBeans.addAll(beans)
        scheduleDispatch()
    }

    fun submitBean(bean: AppInfoBean) {
        pendingBeans.clear()
        pendingBeans.add(bean)
        scheduleDispatch()
    }

    fun getInstalledApps(context: Context): List<AppInfoBean> {
        val beans = mutableListOf<AppInfoBean>()
        val packageManager = context.packageManager
        val packages = packageManager.getInstalledPackages(0)
        for (packageInfo in packages) {
            if (packageInfo.applicationInfo.flags and ApplicationInfo.FLAG_SYSTEM != 0
                && packageManager.getLaunchIntentForPackage(packageInfo.applicationInfo.packageName) == null
            ) {
                // 系统应用，且无法直接启动，这里就不筛选
                continue
            }
            val packageInfo2 =
                packageManager.getPackageInfo(
                    packageInfo.applicationInfo.packageName,
                    PackageManager.GET_PERMISSIONS
                )

            var result =
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O) packageInfo2.requestedPermissions?.any {
                    ShortcutsManager.getLaunchKey() == it
                } ?: false
                else true


            if (result) {
                beans.add(
                    AppInfoBean(
                        packageManager.getApplicationLabel(packageInfo.applicationInfo)
                            .toString(),
                        packageInfo.applicationInfo.packageName,
                        icon = packageInfo.applicationInfo.loadIcon(packageManager)
                    )
                )
            }
        }
        return beans
    }

    private fun addPinnedShortcut(context: Context, bean: AppInfoBean) {
        val pkgCls = getLauncherActivity(context, bean.packageName)
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val shortcutManager = context.getSystemService(ShortcutManager::class.java)!!
            if (shortcutManager.isRequestPinShortcutSupported) {
                // 创建快捷方式的intent
                val shortcutInfo = Intent(context, ShortcutsTransitAct::class.java).apply {
                    action = StringDecoder.decode("")
                    addCategory(StringDecoder.decode(""))
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(StringDecoder.decode(""), bean.packageName)
                    putExtra(StringDecoder.decode(""), pkgCls)
                }

                val builder = ShortcutInfo.Builder(context, bean.themeId.toString() + bean.packageName)
                    .setShortLabel(bean.label.toString())
                if (!RomUtils.isVivo()) {
                    builder.setActivity(ComponentName(context, NullIcon4ThemeAct::class.java))
                }

                val pinShortcutInfo = builder.setIcon(Icon.createWithBitmap(ConvertUtils.drawable2Bitmap(bean.icon)))
                    .setIntent(shortcutInfo).build()

                shortcutManager.requestPinShortcut(
                    pinShortcutInfo, PendingIntent.getBroadcast(
                        context,
                        1000, Intent(PIN_SHORTCUT_ACTION), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                    ).intentSender
                )
            }
        } else {
            //判断桌面是否支持快捷方式
            if (ShortcutManagerCompat.isRequestPinShortcutSupported(context)) {
                //定义快捷方式跳转的页面
                val shortcutInfo = Intent().apply {
                    action = StringDecoder.decode("")
                    setClassName(bean.packageName, pkgCls)
                    addCategory(StringDecoder.decode(""))
                    flags = Intent.FLAG_ACTIVITY_NEW_TASK
                    putExtra(StringDecoder.decode(""), false)
                }

                val builder = ShortcutInfoCompat.Builder(context, bean.themeId.toString() + bean.packageName)
                    .setShortLabel(" ${bean.label} ")
                builder.setActivity(ComponentName(context, NullIcon4ThemeAct::class.java))

                val pinShortcutInfo = builder
                    .setIcon(IconCompat.createWithBitmap(ConvertUtils.drawable2Bitmap(bean.icon)))
                    .setIntent(shortcutInfo)
                    .build()

                //当添加快捷方式的确认弹框弹出来时，将被回调
                val shortcutCallbackIntent = Intent(PIN_SHORTCUT_ACTION)
                val successCallback = PendingIntent.getBroadcast(
                    context,
                    1000,
                    shortcutCallbackIntent,
                    PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
                )
                try {
                    ShortcutManagerCompat.requestPinShortcut(
                        context,
                        pinShortcutInfo,
                        successCallback.intentSender
                    )
                } catch (e: Exception) {
                    // 添加失败........怎么整？
                }
            }
        }
    }


	private fun scheduleDispatch() {
        if (!dispatchNextBean()) {
			ToastUtils.showShort(StringDecoder.decode(""))
            EventBus.getDefault().post(ShortcutsDoneEvent())
        } else {
            // xx ms 内 未收到广播回调，便结束
            handler.removeCallbacksAndMessages(null)
            handler.sendEmptyMessageDelayed(H_TIMEOUT, WAITING_CALLBACK_TIME_ON_HANDLER)
        }
    }

	private val H_TIMEOUT = 1 shl 12
    private val WAITING_CALLBACK_TIME_ON_HANDLER = 1500L

    private fun showDeliveryToast() {
        val context =
            contextReference?.get() ?: return
        ToastUtils.showShort(
            StringDecoder.decode("")
        )
    }

    @SuppressLint("WrongConstant")
    fun getLauncherActivity(context: Context, pkg: String): String {
        var activity = ""
        try {
            val pm = context.packageManager
            val queryIntent = Intent()
            queryIntent.action = StringDecoder.decode("")
			queryIntent.addCategory(StringDecoder.decode(""))
            val apps = pm.queryIntentActivities(queryIntent, PackageManager.GET_ACTIVITIES)
            apps.forEach {
                if (TextUtils.equals(it.activityInfo.packageName, pkg)) {
                    activity = it.activityInfo.name
                }
            }
        } catch (e: Exception) {
        }
        return activity
    }

}
