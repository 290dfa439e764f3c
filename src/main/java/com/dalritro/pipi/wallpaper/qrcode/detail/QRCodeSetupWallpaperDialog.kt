/*
 * Bottom popup that applies an already saved image file as the lock screen, home screen or both.
 * Each button first reports a tracking event, then setWallpaper shows the progress overlay and
 * calls WallPaperModuleHelper.setStaticWallpaper in lifecycleScope on the main dispatcher. The
 * outcome and chosen type are written to fields before dismiss(), and onDismiss reads them to
 * either post a RefreshEvent or report that nothing was set. Every tracking call sends
 * qrCodeWpBean.id, which is the only use of the bean here.
 */
package com.dalritro.pipi.wallpaper.qrcode.detail

import android.content.Context
import android.os.Build
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.lifecycle.lifecycleScope
import com.blankj.utilcode.util.RomUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.SetupStaticWallpaperDialog
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.qrcode.list.bean.QRCodeWpBean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.greenrobot.eventbus.EventBus
import unnamed.CoroutineHelper
import unnamed.Dialogs
import unnamed.EventTracker2
import unnamed.RefreshEvent
import unnamed.StringDecoder

/**
 * savedFilePath is passed unchanged to setStaticWallpaper, so it must point to an image already
 * written to storage before the dialog is shown.
 */
class QRCodeSetupWallpaperDialog(
    val mContext: Context,
    val qrCodeWpBean: QRCodeWpBean,
    private val savedFilePath: String
) : BaseBottomPopupView(mContext) {

    interface WallpaperSetCallback {
        fun onWallpaperSet(isSet: Boolean, wallpaperType: SetupStaticWallpaperDialog.StaticWallpaperType)
    }

    /**
     * The progress overlay appears on every call, but the coroutine is launched only on API 24 (N)
     * and above.
     */
    private fun setWallpaper(wallpaperType: SetupStaticWallpaperDialog.StaticWallpaperType) {
        findViewById<RelativeLayout>(R.id.progress).visibility = View.VISIBLE
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            lifecycleScope.launch(Dispatchers.Main) {
                val isSet = WallPaperModuleHelper.setStaticWallpaper(context, savedFilePath, wallpaperType)
                // Stored before dismiss() so that onDismiss sees whether the set call succeeded.
                wallpaperSet = isSet
                CoroutineHelper.runScoped({ 
                    postHideProgress()
                    // Also assigned before dismiss(), because onDismiss uses the type to decide
                    // whether to post a refresh.
                    this@QRCodeSetupWallpaperDialog.wallpaperType = wallpaperType
                    dismiss()
                })
            }
        }
    }


    /**
     * Stays false until a setStaticWallpaper call returns true, so closing with the close button
     * or after a failed call both end in the not-set branch of onDismiss.
     */
    private var wallpaperSet = false
    /**
     * DESKTOP is only a starting value and is replaced once a set call finishes.
     */
    private var wallpaperType = SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP

    companion object {
        /**
         * Touching outside does not close this popup, so it closes only through the close button
         * or after a set call.
         */
        fun show(context: Context, qrCodeWpBean: QRCodeWpBean, savedFilePath: String) {
            Dialogs.DialogBuilder(context)
                .dismissOnTouchOutside(false)
                .asCustom(QRCodeSetupWallpaperDialog(context, qrCodeWpBean, savedFilePath))
                .show()
        }
    }

    /**
     * All events here use trackEvent with fixed decoded constants, varying only action and result;
     * the open event sends an empty action.
     */
    override fun onCreate() {
        // 埋点上报
        trackEvent("", StringDecoder.decode("y6qo0rS9"))
        
        // 初始化控件
        val close = findViewById<ImageView>(R.id.close)
        val lock = findViewById<ImageView>(R.id.lock)
        val desktop = findViewById<ImageView>(R.id.desktop)
        val allSetup = findViewById<ImageView>(R.id.allSetup)

        // 设置点击事件
        close.setOnClickListener { 
            dismiss() 
        }
        
        lock.setOnClickListener {
            // 埋点：点击锁屏按钮
            trackEvent(StringDecoder.decode("xZ+L04mO3aWw0oCi"), StringDecoder.decode("yrOM0raP"))
            
            // Lock screen and all-screens setting require API 24 (N); below that a toast is shown
            // and setWallpaper is not called.
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                ToastUtils.showShort(StringDecoder.decode("y7Od0Kuw04KK0Iqy1ry/16iY2Y6w1ZC/2ou90Iy816Oey72035+K04yf0rmd2KG21IW7"))
                return@setOnClickListener
            }
            setWallpaper(SetupStaticWallpaperDialog.StaticWallpaperType.LOCK)
        }
        
        desktop.setOnClickListener {
            // 埋点：点击桌面按钮
            trackEvent(StringDecoder.decode("xZ+L04mO0pC93qyP"), StringDecoder.decode("yrOM0raP"))
            
            setWallpaper(SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP)
        }
        
        allSetup.setOnClickListener {
            // 埋点：点击全部设置按钮
            trackEvent(StringDecoder.decode("yKG50aaC3J+P0IyD"), StringDecoder.decode("yrOM0raP"))
            
            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
                ToastUtils.showShort(StringDecoder.decode("y7Od0Kuw04KK0Iqy1ry/16iY2Y6w1ZC/2ou90Iy816Oey72035+K04yf0rmd2KG21IW7"))
                return@setOnClickListener
            }
            setWallpaper(SetupStaticWallpaperDialog.StaticWallpaperType.ALL)
        }
    }

    /**
     * The layout must contain the ids close, lock, desktop, allSetup and progress that are looked
     * up with findViewById.
     */
    override fun getImplLayoutId(): Int = R.layout.dialog_qr_code_setup_wallpaper

    private fun hideProgress() {
        val progress = findViewById<RelativeLayout>(R.id.progress)
        progress.visibility = View.GONE
    }

    /**
     * 延迟隐藏进度条
     */
    private fun postHideProgress() {
        // post queues the hide on this view's message queue, so it runs on the UI thread after the
        // current work finishes.
        this.post {
            this@QRCodeSetupWallpaperDialog.hideProgress()
        }
    }

    /**
     * 埋点上报方法
     * @param action 动作
     * @param result 结果
     */
    private fun trackEvent(action: String, result: String) {
        // 埋点：上报用户行为
        EventTracker2.track(
            StringDecoder.decode("XENqVF5QUQ=="),
            EventTracker2.buildParams(
                StringDecoder.decode("y6WD0Z2K05Gw0pKs1o+P"),
                StringDecoder.decode("xZ+L0Iya0ZKw0IuV1ImO1p6j"),
                action,
                result,
                null,
                qrCodeWpBean.id.toString()  // 壁纸ID
            )
        )
    }
    
    override fun onDismiss() {
        super.onDismiss()
        if (wallpaperSet) {
            // A refresh is always posted for DESKTOP; for LOCK or ALL it is skipped on Xiaomi
            // ROMs. For example, ALL on a Xiaomi device posts nothing.
            if (wallpaperType == SetupStaticWallpaperDialog.StaticWallpaperType.DESKTOP || !RomUtils.isXiaomi()) {
                EventBus.getDefault().post(RefreshEvent())
            }
        } else {
            // 埋点上报
            EventTracker2.track(
                StringDecoder.decode("XENqVF5QUQ=="),
                EventTracker2.buildParams(
                    StringDecoder.decode("y6WD0Z2K05Gw0pKs1o+P"),
                    StringDecoder.decode("xZ+L0Iya0ZWA34WIRVpWQkA="),
                    "",
                    StringDecoder.decode("y6qo0rS9"),
                    null,
                    qrCodeWpBean.id.toString()  // 壁纸ID
                )
            )
            // Shown whenever the popup closes without a successful set, including a plain close.
            ToastUtils.showShort(StringDecoder.decode("xZ+L0Iya0ZWA34WI"))
        }
    }
}
