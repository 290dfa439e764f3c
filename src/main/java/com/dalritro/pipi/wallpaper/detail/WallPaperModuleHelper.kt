package com.dalritro.pipi.wallpaper.detail

import android.app.Activity
import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.os.Build
import androidx.fragment.app.FragmentActivity
import com.blankj.utilcode.util.SPUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.SetSuccessScene
import com.dalritro.pipi.wallpaper.base.WallpaperEnumType
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.base.bean.PageTag
import com.dalritro.pipi.wallpaper.core.VideoWallpaperService
import com.dalritro.pipi.wallpaper.detail.elment.SetSuccessRecommendDialog
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.lxj.xpopup.core.BasePopupView
import java.io.File
import java.lang.ref.WeakReference
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.ConfirmCallback
import unnamed.DialogFactory
import unnamed.DownloadCallback
import unnamed.PageNavigator
import unnamed.ResultCallback2

/**
 * 壁纸模块的公共操作：本地路径、下载并设置壁纸、设置成功后的处理、统计上报和若干本地开关
 */
object WallPaperModuleHelper {

    /**
     * Gives Java callers an instance-style accessor; it returns the object itself.
     */
    @JvmStatic
    val instance: WallPaperModuleHelper
        get() = this

    /** 当前显示的会员引导弹框，开通会员后关闭它 */
    @JvmField
    var popupViewRef: WeakReference<out BasePopupView>? = null

    /** 当前位于前台的详情页会话 */
    private var currentSession = ""

    /** 看完广告后是否要继续下载设置 */
    private var detain = false

    private val setTipKey = "video_wallpaper_muted"
    private val launchCountKey = "detail_launch_count"
    private val setCountKey = "set_count_"

    private fun appContext(): Context = MainApplication.instance

    // ==================== 路径 ====================

    private fun cacheRoot(context: Context): File = context.externalCacheDir ?: context.cacheDir

    val tempDirPath: String
        get() = dirPath(File(cacheRoot(appContext()), "temp"))

    val appCachePath: String
        get() = dirPath(File(cacheRoot(appContext()), "app"))

    val pictureCachePath: String
        get() = dirPath(File(cacheRoot(appContext()), "picture"))

    /**
     * Creates the directory if needed. The trailing separator lets callers append a file name
     * directly.
     */
    private fun dirPath(dir: File): String {
        dir.mkdirs()
        return dir.absolutePath + File.separator
    }

    @JvmStatic
    fun getPreviewCachePath(): String = dirPath(File(cacheRoot(appContext()), "preview"))

    @JvmStatic
    fun getCacheRootPath(context: Context): String = cacheRoot(context).absolutePath

    /** 下载的壁纸所在目录 */
    @JvmStatic
    fun getLocalDirPath(context: Context): String = dirPath(File(context.filesDir, "wallpaper"))

    /** 壁纸下载后的本地文件；本地制作的壁纸直接用它的路径 */
    @JvmStatic
    fun getLocalWallpaperPath(context: Context, bean: WallPaperBean): String {
        // For user-made wallpapers with a stored path, that path is returned unchanged.
        val local = bean.localPathBean?.path
        if (bean.userMakeWallpaper && !local.isNullOrEmpty()) return local
        val suffix = if (!bean.videoUrl.isNullOrEmpty()) ".mp4" else ".jpg"
        // Example: id 42 with a videoUrl gives "<filesDir>/wallpaper/42.mp4".
        return getLocalDirPath(context) + bean.id + suffix
    }

    @JvmStatic
    fun getWallpaperFilePath(context: Context, bean: WallPaperBean): String = getLocalWallpaperPath(context, bean)

    @JvmStatic
    fun getVideoCachePath(context: Context, bean: Any?): String = dirPath(File(cacheRoot(context), "video"))

    // ==================== 本地开关与计数 ====================

    /** 视频壁纸静音 */
    @JvmStatic
    fun setSetTipEnabled(enabled: Boolean) {
        // The stored key is "video_wallpaper_muted". updateVolume lets a running video wallpaper
        // apply the change.
        SPUtils.getInstance().put(setTipKey, enabled)
        VideoWallpaperService.updateVolume()
    }

    @JvmStatic
    fun isSetTipEnabled(): Boolean = SPUtils.getInstance().getBoolean(setTipKey, false)

    @JvmStatic
    fun setPopupViewRef(ref: WeakReference<out BasePopupView>?) {
        popupViewRef = ref
    }

    @JvmStatic
    fun getPopupViewRef(): WeakReference<out BasePopupView>? = popupViewRef

    @JvmStatic
    fun getPopupReference(): WeakReference<out BasePopupView>? = popupViewRef

    /** 详情页进入前台时记下它的会话，事件只交给这个会话处理 */
    @JvmStatic
    fun addViewer(session: String) {
        // The last caller wins; only one session is current at a time.
        currentSession = session
    }

    @JvmStatic
    fun getCachePath(): String = currentSession

    @JvmStatic
    fun isDetain(): Boolean = detain

    @JvmStatic
    fun setDetain(value: Boolean) {
        detain = value
    }

    @JvmStatic
    fun incrementLaunchCount() {
        SPUtils.getInstance().put(launchCountKey, getLaunchCount() + 1)
    }

    @JvmStatic
    fun getLaunchCount(): Int = SPUtils.getInstance().getInt(launchCountKey, 0)

    /**
     * The key is the prefix plus the enum name, for example "set_count_AllWallpaper".
     */
    @JvmStatic
    fun getSetCount(type: WallpaperEnumType): Int = SPUtils.getInstance().getInt(setCountKey + type.name, 0)

    @JvmStatic
    fun addSetCount(count: Int) {
        addSetCount(WallpaperEnumType.AllWallpaper, count)
    }

    private fun addSetCount(type: WallpaperEnumType, count: Int) {
        // Clamped at zero. A stored 0 plus -1 stays 0.
        SPUtils.getInstance().put(setCountKey + type.name, maxOf(0, getSetCount(type) + count))
    }

    @JvmStatic
    fun decrementSetCount() {
        addSetCount(WallpaperEnumType.AllWallpaper, -1)
    }

    // ==================== 统计上报 ====================

    /** 上报对壁纸的操作，actionType 为操作类型 */
    @JvmStatic
    fun reportAction(actionType: Int, wallpaperId: Int) {
        val params = JSONObject()
        params.put("actionType", actionType)
        params.put("wallpaperId", wallpaperId)
        // Fire-and-forget: both responses are ignored, and failures are not retried.
        ApiRequestSender().sendRequest(params, "wallpaper/action", object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {}

            override fun onFailure(response: JSONObject?) {}
        })
    }

    @JvmStatic
    fun jumpWallPaperListReturn(actionType: Int, wallpaperId: Int) = reportAction(actionType, wallpaperId)

    @JvmStatic
    fun openWallpaper(actionType: Int, wallpaperId: Int) = reportAction(actionType, wallpaperId)

    @JvmStatic
    fun uploadSetStats(actionType: Int, wallpaperId: Int) = reportAction(actionType, wallpaperId)

    @JvmStatic
    fun uploadSetSuccessStats(actionType: Int, wallpaperId: Int) = reportAction(actionType, wallpaperId)

    @JvmStatic
    fun recordModuleClick(actionType: Int, wallpaperId: Int) = reportAction(actionType, wallpaperId)

    @JvmStatic
    fun reportClick(actionType: Int, wallpaperId: Int) = reportAction(actionType, wallpaperId)

    @JvmStatic
    fun postWallpaperEvent(actionType: Int, wallpaperId: Int) = reportAction(actionType, wallpaperId)

    // ==================== 解锁 ====================

    private fun isUnlocked(helper: EventHelper): Boolean =
        AppManager.isVip() || (helper.bean?.getExecVipFeatures() ?: 0) == 0

    /** 会员或免费内容直接成功，否则回调失败，由调用方走看广告解锁 */
    @JvmStatic
    fun checkSetPermission(activity: Activity, helper: EventHelper, callback: ResultCallback2<Any?, Any?>) {
        if (isUnlocked(helper)) callback.onSuccess(null) else callback.onError(null)
    }

    /**
     * Both overloads erase to the same JVM signature, so this one needs its own JVM name.
     */
    @JvmStatic
    @JvmName("checkSetPermissionInt")
    fun checkSetPermission(activity: Activity, helper: EventHelper, callback: ResultCallback2<Int, Int>) {
        if (isUnlocked(helper)) callback.onSuccess(1) else callback.onError(0)
    }

    /** 看广告支持作者：确认后由调用方加载激励广告 */
    @JvmStatic
    fun showSupportAuthor(activity: Activity, helper: EventHelper, callback: ConfirmCallback) {
        // Confirms immediately without showing anything.
        callback.onConfirm()
    }

    /** 付费内容进入开通会员页；已解锁的直接成功 */
    @JvmStatic
    fun showUnlockDialog(activity: Activity, helper: EventHelper, callback: ResultCallback2<Int, Int>) {
        // The callback is only called when content is already unlocked. Otherwise the VIP page is
        // opened.
        if (isUnlocked(helper)) {
            callback.onSuccess(1)
        } else {
            PageNavigator.grantVip(activity, helper)
        }
    }

    @JvmStatic
    fun showSinglePay(activity: Activity, helper: EventHelper, success: ConfirmCallback) =
        showSinglePay(activity, helper) { success.onConfirm() }

    @JvmStatic
    fun showSinglePay(activity: Activity, helper: EventHelper, success: () -> Unit) {
        if (isUnlocked(helper)) {
            success.invoke()
        } else {
            PageNavigator.grantVip(activity, helper)
        }
    }

    // ==================== 设置壁纸 ====================

    @JvmStatic
    fun isVideoWallpaperActive(context: Context): Boolean {
        // wallpaperInfo is null while a static wallpaper is set.
        val info = WallpaperManager.getInstance(context).wallpaperInfo ?: return false
        // Matches both package and service class, so another app's live wallpaper does not count.
        return info.packageName == context.packageName && info.serviceName == VideoWallpaperService::class.java.name
    }

    /** 打开系统设置动态壁纸的页面，选中本应用的视频壁纸 */
    @JvmStatic
    fun startVideoWallpaper(context: Context) {
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(context, VideoWallpaperService::class.java))
        // A non-Activity context needs FLAG_ACTIVITY_NEW_TASK to start an activity.
        if (context !is Activity) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        // Caught because some devices have no activity handling ACTION_CHANGE_LIVE_WALLPAPER.
        try {
            context.startActivity(intent)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun startLiveWallpaper(context: Context) {
        if (isVideoWallpaperActive(context)) {
            VideoWallpaperService.updateVolume()
        } else {
            startVideoWallpaper(context)
        }
    }

    /** 视频设为动态壁纸，图片设为静态壁纸 */
    @JvmStatic
    fun setWallpaperByType(activity: Activity, wallpaperType: Int, bean: WallPaperBean) {
        val path = getLocalWallpaperPath(activity, bean)
        // A missing file returns silently with no callback or message.
        if (!File(path).exists()) return
        if (!bean.videoUrl.isNullOrEmpty()) {
            // The video path is stored before the picker opens, so the service plays it once
            // chosen.
            VideoWallpaperService.setVideoPath(activity, path)
            startLiveWallpaper(activity)
        } else if (setWallpaperByPath(activity, path)) {
            setSuccessAction(activity, SetSuccessScene.STATIC_WALLPAPER, bean, null)
        }
    }

    /** 下载后设置；wallpaperType 1 为动态 */
    @JvmStatic
    fun downloadAndSet(activity: Activity, bean: WallPaperBean, wallpaperType: Int, onDone: (() -> Unit)?) {
        DownloadHelper.download(activity, bean, object : DownloadCallback<WallPaperBean> {
            override fun onSuccess(result: WallPaperBean) {
                // Download results arrive later on the main thread, so a closing activity is
                // skipped.
                if (activity.isFinishing) return
                setWallpaperByType(activity, wallpaperType, result)
                onDone?.invoke()
            }

            override fun onError() {
                ToastUtils.showShort("Download failed")
            }
        })
    }

    @JvmStatic
    fun setWallpaperByPath(context: Context, path: String): Boolean {
        if (path.isEmpty() || !File(path).exists()) return false
        return try {
            // decodeFile returns null for unreadable or non-image files.
            val bitmap = BitmapFactory.decodeFile(path) ?: return false
            // setBitmap can throw, for example on an IO failure, which is reported as false.
            WallpaperManager.getInstance(context).setBitmap(bitmap)
            true
        } catch (e: Exception) {
            false
        }
    }

    /** 按类型设置到桌面、锁屏或两者 */
    @JvmStatic
    fun setStaticWallpaper(context: Context, path: String?, type: SetupStaticWallpaperDialog.StaticWallpaperType): Boolean {
        if (path.isNullOrEmpty() || !File(path).exists()) return false
        // Before API 24 there is no flags overload, so only the system wallpaper is set whatever
        // the type.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) return setWallpaperByPath(context, path)
        return try {
            val bitmap = BitmapFactory.decodeFile(path) ?: return false
            // A null crop uses the whole image. true allows the wallpaper to be backed up.
            WallpaperManager.getInstance(context).setBitmap(bitmap, null, true, type.flags)
            true
        } catch (e: Exception) {
            false
        }
    }

    @JvmStatic
    fun setWallpaperFromFile(activity: Activity, path: String?) {
        if (!path.isNullOrEmpty() && setWallpaperByPath(activity, path)) {
            showSetSuccess(activity, SetSuccessScene.STATIC_WALLPAPER, null, null)
        }
    }

    /** 本地制作的视频设为动态壁纸 */
    @JvmStatic
    fun setLocalMakeWallpaper(activity: Activity, path: String, requestCode: Int) {
        // Stored first so an already running service can switch to the new video.
        VideoWallpaperService.setVideoPath(activity, path)
        // When this app's wallpaper is already active, no picker is shown and no result arrives
        // for requestCode.
        if (isVideoWallpaperActive(activity)) {
            VideoWallpaperService.updateVolume()
            return
        }
        val intent = Intent(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER)
        intent.putExtra(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT, ComponentName(activity, VideoWallpaperService::class.java))
        try {
            // Started for result so the caller can match the outcome by requestCode.
            activity.startActivityForResult(intent, requestCode)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /** 设置成功：记次数、上报，再展示设置成功 */
    @JvmStatic
    @JvmOverloads
    fun setSuccessAction(activity: Activity, scene: SetSuccessScene, bean: WallPaperBean?, from: PageTag?, onDone: (() -> Unit)? = null) {
        // Every success adds one to AllWallpaper. Dynamic and couping scenes also add one to
        // VideoWallpaper.
        addSetCount(WallpaperEnumType.AllWallpaper, 1)
        if (scene == SetSuccessScene.DYNAMIC_WALLPAPER || scene == SetSuccessScene.COUPING_WALLPAPER) {
            addSetCount(WallpaperEnumType.VideoWallpaper, 1)
        }
        bean?.let { reportAction(4, it.id) }
        showSetSuccess(activity, scene, bean, from)
        onDone?.invoke()
    }

    /** 有壁纸时弹出设置成功推荐，否则提示设置成功 */
    @JvmStatic
    @JvmOverloads
    fun showSetSuccess(activity: Activity, scene: SetSuccessScene, bean: BaseBean? = null, from: PageTag? = null) {
        // No dialog or toast is shown for a finishing activity.
        if (activity.isFinishing) return
        // The recommendation dialog needs both a bean and a FragmentActivity. In every other case
        // a toast is shown.
        if (bean != null && activity is FragmentActivity) {
            DialogFactory.DialogBuilder(activity).setContent(SetSuccessRecommendDialog(activity, scene, bean)).show()
        } else {
            ToastUtils.showShort("Wallpaper set")
        }
    }

    // 会员提示只在没有任何会员时展示
    @JvmStatic
    fun shouldShowVipTip(): Boolean = !AppManager.isVip()
}
