/*
 * Drives the detail screen for a charging theme. It holds the chosen ChargeAnimBean, and when the
 * user applies it, it either applies the theme directly or first shows a set dialog that offers an
 * ad or a VIP unlock. Every unlocking path ends in checkOverlayAndApply, which makes sure the
 * draw-over-other-apps permission is granted before applyThemeNow runs. applyThemeNow stores the
 * bean, sets the charging sound, and caches or sets the background image. setCurrentBean must be
 * called first; until then onApplyClicked does nothing.
 */
package com.dalritro.pipi.wallpaper.charge_theme.detail

import android.app.Activity
import android.app.WallpaperManager
import android.content.Context
import android.text.TextUtils

import androidx.lifecycle.ViewModel

import com.blankj.utilcode.util.PermissionUtils
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean
import com.dalritro.pipi.wallpaper.charge_theme.dialog_set.ChargeThemeSetDialog
import com.dalritro.pipi.wallpaper.charge_theme.dialog_set.SetType
import com.dalritro.pipi.wallpaper.detail.elment.RequestFloatPermissionDialog
import com.dalritro.pipi.wallpaper.sound.SoundSettingHelper
import com.dalritro.pipi.wallpaper.sound.enums.SoundType
import com.dalritro.pipi.wallpaper.sound.wp.SoundWpService
import com.dalritro.pipi.wallpaper.vip.dialog.NewOpenVipDialog

import unnamed.AdController
import unnamed.AdListener3
import unnamed.AppInitManager
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.SoundCallback
import unnamed.StringDecoder
import unnamed.VipCallback

class ChargeThemeDetailVM : ViewModel() {

    /**
     * Null until setCurrentBean runs. The apply paths read it at the moment they run rather than
     * capturing it earlier.
     */
    private var currentBean: ChargeAnimBean? = null
    /**
     * Set together with currentBean, so it is non-null whenever currentBean is. onApplyClicked
     * relies on this for the non-null assertion it passes to openVipDialog.
     */
    private var eventHelper: EventHelper? = null

    /**
     * Reports an event under the same group and action type as reportClickEvent but with a
     * different content type. If no theme is set, the title is sent as an empty string.
     */
    fun reportEvent(action: String, buttonTapType: String) {
        EventTracker2.report(
            StringDecoder.decode("TllURVZdWlZuQ1lIXFA="),
            EventTracker2.newEvent(
                actionType = StringDecoder.decode("yLSw0KWB0ImK3pO1"),
                contentType = StringDecoder.decode("yLSw0KWB0ImK3pO12ZuJ1oma1I2O1oem"),
                contentId = action,
                buttonTapType = buttonTapType,
                resourceTitle = currentBean?.themeTitle ?: ""
            )
        )
    }

    /**
     * 设置当前主题
     */
    fun setCurrentBean(bean: ChargeAnimBean) {
        currentBean = bean
        eventHelper = EventHelper()
    }

    /**
     * 用户点击应用按钮
     */
    fun onApplyClicked(activity: Activity) {
        // Without a theme, the click is ignored and not even reported.
        val bean = currentBean ?: return
        reportClickEvent(StringDecoder.decode("ypq+0ryH3J+P0IyD"), StringDecoder.decode("yrOM0raP"))
        // The gate is skipped when AppManager.shouldShowAgreement() is true or vipFeatures is 0.
        // For example, a bean with vipFeatures 2 and no agreement falls through to the readiness
        // check.
        if (AppManager.shouldShowAgreement() || bean.vipFeatures == 0) {
            checkOverlayAndApply(activity)
            return
        }
        if (AppInitManager.isReady()) {
            checkOverlayAndApply(activity)
            return
        }
        // Reports that the set dialog is being shown, with an empty content id.
        reportEvent("", StringDecoder.decode("y6qo0rS9"))
        ChargeThemeSetDialog.show(
            activity = activity,
            isAlreadyUnlocked = false,
            callback = { type ->
                when (type) {
                    // The theme is applied only when onAdReward fires, not when the ad merely
                    // closes.
                    SetType.watchAd -> {
                        reportEvent(
                            StringDecoder.decode("yq2+0oiL0aC70rSg2YGO2ZqK1oyZ"),
                            StringDecoder.decode("yrOM0raP")
                        )
                        showMotivationalAd(activity)
                    }
                    SetType.vipUnlock -> {
                        reportEvent(
                            StringDecoder.decode("e3hl35aX3aWw0bit16m+1YyP2JOv"),
                            StringDecoder.decode("yrOM0raP")
                        )
                        // Only close type 1, which openVipDialog sends from onSuccess, goes on to
                        // apply. Close 2, cancel 3 and failure 4 leave the theme unapplied.
                        openVipDialog(activity, eventHelper!!) { closeType ->
                            if (closeType == 1) {
                                checkOverlayAndApply(activity)
                            }
                        }
                    }
                    // Cancelling only reports an event. Any other set type is ignored.
                    SetType.cancel -> {
                        reportEvent(
                            StringDecoder.decode("yLSG3qaZ"),
                            StringDecoder.decode("yrOM0raP")
                        )
                    }
                    else -> {}
                }
            }
        )
    }

    /**
     * 检查悬浮窗权限
     */
    private fun checkOverlayAndApply(context: Context) {
        // When the permission is missing, the theme is applied only after the user confirms the
        // explanation dialog and the system grant succeeds.
        if (!PermissionUtils.isGrantedDrawOverlays()) {
            DialogFactory.DialogBuilder(context)
                .setDialog(RequestFloatPermissionDialog(
                    context,
                    object : RequestFloatPermissionDialog.RequestFloatPermissionDialogCallback {
                        override fun onConfirm() {
                            PermissionUtils.requestDrawOverlays(object : PermissionUtils.SimpleCallback {
                                override fun onGranted() {
                                    // Reads currentBean when the grant arrives, so a theme set in
                                    // the meantime is the one that gets applied.
                                    currentBean?.let { applyThemeNow(context, it) }
                                }
                                override fun onDenied() {
                                    // On denial only a toast is shown, and the user has to tap
                                    // apply again.
                                    ToastUtils.showShort(StringDecoder.decode("xZ6C0o200aGe0bOB14CZ1p6j16y02LSh"))
                                }
                            })
                        }
                    }
                ))
                .show()
            return
        }
        currentBean?.let { applyThemeNow(context, it) }
    }

    /**
     * 应用主题（铃声 + 动态壁纸）
     */
    private fun applyThemeNow(context: Context, bean: ChargeAnimBean) {
        // Stored before the sound and image steps, so the bean is saved even when neither URL
        // exists.
        ChargeManager.setChargeAnimBean(bean)
        // A missing tone or missing URL becomes an empty string, which skips setting the sound.
        val toneUrl = bean.tone?.resourceUrl ?: ""
        if (toneUrl.isNotEmpty()) {
            SoundSettingHelper.setSoundByType(
                context,
                SoundType.charging,
                toneUrl,
                null,
                object : SoundCallback {
                    // The result is ignored, so a failed sound change still ends with the same
                    // event and toast below.
                    override fun onResult(success: Boolean, msg: String) {}
                }
            )
        }
        val bgUrl = bean.bgUrl
        if (!bgUrl.isNullOrEmpty()) {
            // If this app's SoundWpService is already the live wallpaper, the image is only cached
            // for it. Otherwise the image is cached and set as the wallpaper.
            if (isSoundWallpaperActive(context)) {
                SoundWpService.cacheImageToPrivateDir(context, bgUrl)
            } else {
                SoundWpService.cacheImageAndSetWallpaper(context, bgUrl)
            }
        }
        reportEvent(StringDecoder.decode("xZ+L0Iya0rmh0ruy"), StringDecoder.decode("xbaf0ruc3JaX0r68"))
        ToastUtils.showShort(StringDecoder.decode("xZ+L0Iya0rmh0ruy"))
    }

    private fun isSoundWallpaperActive(context: Context): Boolean {
        val wm = WallpaperManager.getInstance(context)
        // wallpaperInfo is null for a static wallpaper, which counts as not active.
        val info = wm?.wallpaperInfo ?: return false
        // Both the package and the service class must match, so another live wallpaper from this
        // package does not count.
        return TextUtils.equals(context.packageName, info.packageName)
                && TextUtils.equals(info.serviceName, SoundWpService::class.java.name)
    }

    /**
     * 激励广告流程
     */
    private fun showMotivationalAd(activity: Activity) {
        AppManager.trackAd(StringDecoder.decode("yLuV34yJ0Imc"), 1)
        AdController.Builder(
            StringDecoder.decode("GQUFBAg="),
            StringDecoder.decode("xZ+L0Iya0bS00KWY1ryO16G814631KeA3ZC33Zag"),
            AdType.MOTIVATIONAL
        )
            .withBypassChecks()
            .withListener(object : AdListener3() {
                // The reward reports an event and then runs the permission check and apply.
                override fun onAdReward(adController: AdController) {
                    EventTracker2.report(
                        StringDecoder.decode("TllURVZdWlZuQ1lIXFA="),
                        EventTracker2.newEvent(
                            StringDecoder.decode("yLSw0KWB0ImK3pO1"),
                            StringDecoder.decode("yLSw0KWB0ImK3pO114q31L6F2Zax2I+g"),
                            StringDecoder.decode("yLSG3qaZ"),
                            StringDecoder.decode("yrOM0raP"),
                            currentBean?.themeTitle ?: ""
                        )
                    )
                    checkOverlayAndApply(activity)
                }

                override fun onAdShown(adController: AdController) {
                    EventTracker2.report(
                        StringDecoder.decode("TllURVZdWlZuQ1lIXFA="),
                        EventTracker2.newEvent(
                            StringDecoder.decode("yLSw0KWB0ImK3pO1"),
                            StringDecoder.decode("yLSw0KWB0ImK3pO114q31L6F2Zax2I+g"),
                            "",
                            StringDecoder.decode("y6qo0rS9"),
                            currentBean?.themeTitle ?: ""
                        )
                    )
                }

                // Closing and failing both notify AppManager; only failure also shows a toast.
                override fun onAdClosed(adController: AdController) {
                    AppManager.onAdClosed()
                }

                override fun onAdFailed(adController: AdController) {
                    AppManager.onAdClosed()
                    ToastUtils.showShort(StringDecoder.decode("yIiK0qC+0buR34yQ1JGG2YCRHRHfnprWnbrUtK3YtrrZgqRL"))
                }
            })
            .build()
            .load(activity)
    }

    /**
     * 打开VIP弹窗
     */
    private fun openVipDialog(activity: Activity, eventHelper: EventHelper, callback: (Int) -> Unit) {
        // The wrapper dialog is made non-cancelable before the VIP content is attached.
        val dialog = DialogFactory.DialogBuilder(activity)
            .setCancelable(false)
        val vipBuilder = NewOpenVipDialog.Builder(activity)
        vipBuilder.setEventHelper(eventHelper)
        // Maps each VIP result to an int for the caller: success 1, close 2, cancel 3, failure 4.
        vipBuilder.setCallback(object : VipCallback {
            override fun onSuccess() = callback(1)
            override fun onCancel() = callback(3)
            override fun onFailure() = callback(4)
            override fun onClose() = callback(2)
        })
        dialog.setDialog(vipBuilder.build())
            .show()
    }

    /**
     * Same as reportEvent apart from the content type. onApplyClicked uses it for the initial tap.
     */
    fun reportClickEvent(action: String, buttonTapType: String) {
        EventTracker2.report(
            StringDecoder.decode("TllURVZdWlZuQ1lIXFA="),
            EventTracker2.newEvent(
                actionType = StringDecoder.decode("yLSw0KWB0ImK3pO1"),
                contentType = StringDecoder.decode("yoWV0ayk3J6X0bKo2JSC"),
                contentId = action,
                buttonTapType = buttonTapType,
                resourceTitle = currentBean?.themeTitle ?: ""
            )
        )
    }

}
