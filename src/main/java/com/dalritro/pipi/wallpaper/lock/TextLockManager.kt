package com.dalritro.pipi.wallpaper.lock

import android.app.Activity
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.content.ServiceConnection
import android.os.Build
import android.os.IBinder
import android.provider.Settings
import android.text.TextUtils
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.decorate.DecorateAccessibilityService
import com.dalritro.pipi.wallpaper.decorate.PermissionForDecorateViewActivity
import com.dalritro.pipi.wallpaper.detail.DownloadHelper
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.lock.dialog.Permission4TextLockDialog
import com.dalritro.pipi.wallpaper.theme.AppInfoBean
import java.io.File
import java.lang.ref.WeakReference
import unnamed.ActivityProvider
import unnamed.AppPreferences
import unnamed.Callback2
import unnamed.DialogFactory
import unnamed.DownloadCallback
import unnamed.StringDecoder

object TextLockManager {
    private var binderReference: WeakReference<TextLockService.TextLockBinder>? = null
    private var minIntervalMillis: Long = 1000
    private var lastCheckTime: Long = 0
    private var cachedWallPaper: WallPaperBean? = null
    private var appInfoList: ArrayList<AppInfoBean>? = null
    private val wallPaperKey: String =
        StringDecoder.decode("")
    private val noticeShownKey: String =
        StringDecoder.decode("")
    private val unusedKey: String =
        StringDecoder.decode("")
    private val guideShownKey: String =
        StringDecoder.decode("")
    private val lockPathKey: String =
        StringDecoder.decode("")
    private val lockTextKey: String =
        StringDecoder.decode("")
    private val textKey: String =
        StringDecoder.decode("")
    private val lockedAppsKey: String =
        StringDecoder.decode("")
    private val textLockSetKey: String =
        StringDecoder.decode("")
    private val tipShownKey: String =
        StringDecoder.decode("")
    private var permissionCallback: PermissionCallback? = null

    private fun markTextLockSet() {
        val prefs = SPUtils.getInstance()
        prefs.put(TextLockManager.textLockSetKey, true)
    }

    // Shows the permission dialog unless both the overlay and the accessibility permission are granted
    private fun checkPermission(activity: Activity, call: (Int) -> Unit) {
        if (!canDrawOverlays() || !isAccessibilityServiceEnabled(activity)) {
            val dialog = Permission4TextLockDialog(activity, {
                if (it == 200) {
                    call.invoke(it)
                }
            })

            DialogFactory.DialogBuilder(activity)
                .setDialog(dialog)
                .show()
        } else {
            call.invoke(200)
        }
    }

    private fun saveCurrentAppList() {
        saveLockedPackages(getAppInfoList())
    }

    private fun isIntervalElapsed(): Boolean {
        return System.currentTimeMillis() - lastCheckTime > minIntervalMillis
    }

    interface PermissionCallback {
        fun onGranted()
        fun onFailed()
    }

    private fun getBinder(): TextLockService.TextLockBinder? {
        return binderReference?.get()
    }

    // Downloads the wallpaper first when it is not stored locally yet
    private fun ensureWallPaperDownloaded(
        activity: Activity,
        bean: WallPaperBean,
        function: (Int) -> Unit
    ) {
        val localWallpaperPath =
            WallPaperModuleHelper.getLocalWallpaperPath(activity, bean)
        val file = File(localWallpaperPath)

        if (file.exists()) {
            function.invoke(200)
        } else {
            AppManager.track(StringDecoder.decode(""), activity = activity)
            DownloadHelper.download(activity, bean, object : DownloadCallback<WallPaperBean> {
                override fun onPrepare() {
                    AppManager.dismissProgressDialog(activity)
                }

                override fun onProgress(current: Int, total: Int) {}

                override fun onSuccess(result: WallPaperBean) {
                    AppManager.dismissProgressDialog(activity)
                    if (activity.isDestroyed) {
                        return
                    }
                    val localWallpaperPath =
                        WallPaperModuleHelper.getLocalWallpaperPath(activity, bean)
                    val file = File(localWallpaperPath)
                    if (file.exists()) {
                        function.invoke(200)
                    }
                }
            })
        }
    }

    private fun saveLockPath(price: String) {
        AppPreferences.getPrefs().put(lockPathKey, price)
    }

    fun markNoticeShown() {
        val prefs = SPUtils.getInstance()
        prefs.put(noticeShownKey, true)
    }

    fun setTextLock(
        context: Activity?,
        bean: WallPaperBean?,
        setSuccessfulCallBack: () -> Unit = {}
    ) {
        if (context == null) return
        if (bean == null) return
        checkPermission(context) {
            Tag.logWithTag(StringDecoder.decode(""))
            ensureWallPaperDownloaded(context, bean) {
                Tag.logWithTag(
                    StringDecoder.decode("")
                )
                openTextLockFunction(context, bean, setSuccessfulCallBack)
            }
        }
    }

    fun openTextLockSettings(context: Context) {
        context.startActivity(Intent(StringDecoder.decode("")))
    }

    private fun bindLockService(context: Context) {
        val intent = Intent(context, TextLockService::class.java)
        context.bindService(intent, serviceConnection, Context.BIND_AUTO_CREATE)
    }

    private fun saveLockText(content: String) {
        AppPreferences.getPrefs().put(lockTextKey, content)
    }

    fun setAppInfoList(list: ArrayList<AppInfoBean>?) {
        this.appInfoList = list
    }

    fun openTextLockFunction(
        activity: Activity,
        bean: WallPaperBean,
        function: () -> Unit = {}
    ) {
        markNoticeShown()
        cachedWallPaper = bean
        val jsonBean = GsonUtils.toJson(bean)
        SPUtils.getInstance().put(wallPaperKey, jsonBean)

        bindLockService(activity)
        WallPaperModuleHelper.setSuccessAction(
            activity,
            SetSuccessScene.TEXT_LOCK,
            bean,
            ActivityProvider.getPageTag(activity)
        )
        saveCurrentAppList()
        markTextLockSet()
        function.invoke()
    }

    fun requestOverlayPermission(context: Context, callback: Callback2<Int>) {
        permissionCallback = object : PermissionCallback {
            override fun onGranted() {
                callback.call(1)
            }

            override fun onFailed() {
                callback.call(0)
            }
        }
        context.startActivity(
            Intent(
                context,
                PermissionForDecorateViewActivity::class.java
            )
        )
    }

    fun refreshLockService() {
        getBinder()?.hide()
    }

    fun saveLockContent(content: String) {
        val prefs = SPUtils.getInstance()
        prefs.put(TextLockManager.textKey, content)
    }

    fun grantPendingCallback() {
        permissionCallback?.onGranted()
        permissionCallback = null
    }

    fun failPendingCallback() {
        permissionCallback?.onFailed()
        permissionCallback = null
    }

    fun resetGuideShown() {
        val prefs = SPUtils.getInstance()
        prefs.put(guideShownKey, false)
    }

    fun updateLastCheckTime() {
        lastCheckTime = System.currentTimeMillis()
    }

    fun canDrawOverlays(): Boolean =
        Build.VERSION.SDK_INT < 23 || PermissionUtils.isGrantedDrawOverlays()

    fun onAppChanged(packageName: String) {
        if (!TextLockManager.isNoticeShown()) return
        if (getLockedPackages().contains(packageName)) {
            notifyLockServiceIfDue()
        } else {
            refreshLockService()
        }
    }

    fun getLockedPackages(): List<String> {
        val prefs = SPUtils.getInstance()
        val stringJson =
            prefs.getString(
                TextLockManager.lockedAppsKey,
                StringDecoder.decode("")
            )
        return GsonUtils.fromJson<List<String>>(
            stringJson,
            GsonUtils.getListType(String::class.java)
        )
    }

    fun getPageTitle(str: String?): String {
        return when (str) {
            PageTag.TEXT_LOCK_LIST_VIEW.info -> {
                StringDecoder.decode("")
            }
            PageTag.VIDEO_COMMUNITY.info -> {
                StringDecoder.decode("")
            }
            else -> {
                StringDecoder.decode("")
            }
        }
    }

    fun getTextLockContent(): String {
        return SPUtils.getInstance().getString(
            TextLockManager.textKey,
            StringDecoder.decode("")
        )
    }

    fun getAppInfoList(): ArrayList<AppInfoBean>? = appInfoList

    // Throttled by minIntervalMillis since the last recorded check
    fun notifyLockServiceIfDue() {
        if (getWallPaperBean() == null || !isIntervalElapsed()) return
        getBinder()?.show()
    }

    fun getLockText(): String {
        return AppPreferences.getPrefs().getString(lockTextKey, "")
    }

    fun saveLockConfig(detailName: String, detailContent: String) {
        saveLockPath(detailName)
        saveLockText(detailContent)
    }

    fun restoreLockService(context: Context) {
        if (!isNoticeShown()) {
            return
        }
        markNoticeShown()
        bindLockService(context)
    }

    fun isTipShown(): Boolean = SPUtils.getInstance().getBoolean(
        TextLockManager.tipShownKey,
        false
    )

    fun markGuideShown() {
        val prefs = SPUtils.getInstance()
        prefs.put(guideShownKey, true)
    }

    fun getLockPath(): String {
        return AppPreferences.getPrefs().getString(lockPathKey, "")
    }

    fun isTextLockSet(): Boolean {
        return SPUtils.getInstance()
            .getBoolean(TextLockManager.textLockSetKey, false)
    }

    // Falls back to the wallpaper stored as JSON when nothing is cached in memory
    fun getWallPaperBean(): WallPaperBean? {
        if (cachedWallPaper != null) {
            return cachedWallPaper
        }
        val prefs = SPUtils.getInstance()
        val stringJson =
            prefs.getString(TextLockManager.wallPaperKey)
        if (!TextUtils.isEmpty(stringJson)) {
            try {
                val bean =
                    GsonUtils.fromJson<WallPaperBean>(
                        stringJson,
                        WallPaperBean::class.java
                    )
                cachedWallPaper = bean
                return bean
            } catch (t: Exception) {
                return null
            }
        } else {
            return null
        }
    }

    fun markTipShown() {
        val prefs = SPUtils.getInstance()
        prefs.put(TextLockManager.tipShownKey, true)
    }

    fun setBinderReference(reference: WeakReference<TextLockService.TextLockBinder>?) {
        binderReference = reference
    }

    fun getBinderReference(): WeakReference<TextLockService.TextLockBinder>? = binderReference

    fun saveLockedPackages(appInfoList: ArrayList<AppInfoBean>?) {
        val packageList = mutableListOf<String>()
        if (appInfoList != null) {
            for (it in appInfoList) {
                packageList.add(it.packageName)
            }
        }
        val stringJson = GsonUtils.toJson(packageList)
        SPUtils.getInstance().put(TextLockManager.lockedAppsKey, stringJson)
    }

    fun isNoticeShown(): Boolean = SPUtils.getInstance().getBoolean(
        TextLockManager.noticeShownKey,
        false
    )

    fun resetNoticeShown() {
        val prefs = SPUtils.getInstance()
        prefs.put(noticeShownKey, false)
    }

    // Looks for DecorateAccessibilityService among the enabled accessibility services
    fun isAccessibilityServiceEnabled(context: Context): Boolean {
        val mContext = context
        val accessibilityService =
            "${mContext.packageName}/${DecorateAccessibilityService::class.java.canonicalName}"
        var accessibilityEnabled = 0

        try {
            accessibilityEnabled = Settings.Secure.getInt(
                mContext.applicationContext.contentResolver,
                StringDecoder.decode("")
            )
        } catch (ignore: Settings.SettingNotFoundException) {
        }

        val colonSplitter = TextUtils.SimpleStringSplitter(':')
        if (accessibilityEnabled == 1) {
            val settingValue = Settings.Secure.getString(
                mContext.applicationContext.contentResolver,
                StringDecoder.decode("")
            )

            if (settingValue != null) {
                colonSplitter.setString(settingValue)
                while (colonSplitter.hasNext()) {
                    val componentName = colonSplitter.next()
                    if (componentName.contains(accessibilityService, ignoreCase = true)) {
                        return true
                    }
                }
            }
        }
        return false
    }

    fun setMinIntervalMillis(ms: Long) {
        minIntervalMillis = when {
            ms >= 1000 -> ms
            else -> 1000
        }
    }

    private val serviceConnection = object : ServiceConnection {
        override fun onServiceConnected(name: ComponentName, service: IBinder) {
            Tag.logWithTag(
                StringDecoder.decode("")
            )
            setBinderReference(
                WeakReference(service as TextLockService.TextLockBinder)
            )
        }

        override fun onServiceDisconnected(name: ComponentName) {
            Tag.logWithTag(
                StringDecoder.decode("")
            )
        }
    }

    fun isGuideShown(): Boolean = SPUtils.getInstance().getBoolean(
        TextLockManager.guideShownKey,
        false
    )
}
