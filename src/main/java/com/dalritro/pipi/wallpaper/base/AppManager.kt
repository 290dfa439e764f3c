package com.dalritro.pipi.wallpaper.base

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.appconfig.VideoRingtoneConfig
import com.dalritro.pipi.wallpaper.base.bean.DevicesUserInfo
import com.dalritro.pipi.wallpaper.base.bean.MainTabBean
import org.json.JSONObject
import unnamed.DialogFactory
import unnamed.Document

/***
 *  应用的全局状态：登录用户、设备用户信息（会员、性别、首日）、应用模式与配置，以及全局加载框。
 *  会员状态只取自服务端下发的设备用户信息；没有下发时一律视为非会员。
 */
object AppManager {

    /**
     * Lets Java callers reach the object through AppManager.getInstance().
     */
    @JvmStatic
    val instance: AppManager
        get() = this

    /** 刷新用户信息的结果回调 */
    interface Callback {
        fun onResult(code: Int)
    }

    /** 应用模式 */
    private const val MODE_IAA = 1
    private const val MODE_IAP = 2
    private const val MODE_FREE = 3

    /** 登录的用户 */
    @get:JvmName("userInfoValue")
    @set:JvmName("userInfoValue")
    var userInfo: Document? = null

    /** 服务端下发的设备用户信息 */
    @get:JvmName("devicesUserInfoValue")
    @set:JvmName("devicesUserInfoValue")
    var devicesUserInfo: DevicesUserInfo? = null

    private var mainTab = MainTabBean()
    private var videoRingtoneConfig = VideoRingtoneConfig()

    /** 审核模式：不展示会员与付费相关的内容 */
    private var auditMode = false
    /**
     * modeStatus 0 is both its start value and what resetAppMode sets. It matches none of the
     * MODE_ constants, so isIaaMode, isIapMode and isFreeMode are all false.
     */
    private var modeStatus = 0
    private var primaryCode = 0
    private var secondaryCode = 0
    /**
     * Changed only by syncAbGroup(); false until that is called.
     */
    private var abGroupEnabled = false
    private var featureUnlocked = false
    private var userMaterial = ""
    private var agreementAccepted = false
    private var launchCount = 0

    private var vipAgreementUrl = ""
    private var autoPayAgreementUrl = ""
    private var renewAgreementUrl = ""
    private var disclaimerUrl = ""

    private var loadingDialog: LoadingDialog? = null

    // ==== 用户 ====

    fun getUserInfo(): Document? = userInfo

    fun peekUserInfo(): Document? = userInfo

    fun setUserInfo(document: Document?) {
        userInfo = document
    }

    fun hasUserInfo(): Boolean = userInfo != null

    fun isLogin(): Boolean = hasUserInfo()

    fun getDevicesUserInfo(): DevicesUserInfo? = devicesUserInfo

    /** 0 未设置 1 女 2 男 */
    @get:JvmName("userSexValue")
    val userSex: Int
        get() = devicesUserInfo?.sex ?: 0

    fun getUserSex(): Int = userSex

    /** 是否为首日访问的用户，1 是 0 否 */
    @get:JvmName("firstDayFlagValue")
    val firstDayFlag: Int
        get() = if (isFirstDayUser()) 1 else 0

    fun getFirstDayFlag(): Int = firstDayFlag

    /**
     * With no device user info the user counts as first-day, so firstDayFlag reports 1.
     */
    fun isFirstDayUser(): Boolean = devicesUserInfo?.firstDay ?: true

    fun getUserLevel(): Int = devicesUserInfo?.userLevel ?: 0

    fun getUserGroup(): Int = devicesUserInfo?.prdId ?: 0

    /**
     * 重新取用户信息：本工程里没有用户服务，信息保持不变，回调照常通知
     */
    fun refreshUserInfo(callback: Callback? = null) {
        // Always reports code 0 at once, on the calling thread; nothing is fetched and no field
        // changes.
        callback?.onResult(0)
    }

    fun loadUserMaterial() = refreshUserInfo()

    /** 用户素材偏好，用于首页跳转 */
    fun getUserMaterial(): String = userMaterial

    // ==== 会员 ====

    fun hasVipType(type: Int): Boolean =
        devicesUserInfo?.wallpaperVipDto?.wallpaperVipList?.any { it.vipType == type } == true

    /**
     * True for any non-empty vip list, whatever the types; null info or a null list gives false.
     */
    fun hasVipType(): Boolean = !devicesUserInfo?.wallpaperVipDto?.wallpaperVipList.isNullOrEmpty()

    fun hasVipTypeOne(): Boolean = hasVipType(1)

    fun hasVipTypeTwo(): Boolean = hasVipType(2)

    fun hasVipTypeThree(): Boolean = hasVipType(3)

    /**
     * Either vip == 1 or any vip list entry makes the user a member; with no device user info the
     * user is never a member.
     */
    fun isVip(): Boolean = devicesUserInfo?.vip == 1 || hasVipType()

    /** 是否展示开通会员的引导 */
    fun shouldShowVipGuide(): Boolean = !auditMode && devicesUserInfo?.popVipWindows == 1

    /**
     * Audit mode hides the promotion even from non-members.
     */
    fun shouldShowPromotion(): Boolean = !auditMode && !isVip()

    fun getVipAgreementUrl(): String = vipAgreementUrl

    fun getAutoPayAgreementUrl(): String = autoPayAgreementUrl

    fun getRenewAgreementUrl(): String = renewAgreementUrl

    fun getDisclaimerUrl(): String = disclaimerUrl

    // ==== 模式与配置 ====

    /** 官方壁纸（自然界）模式是否开启 */
    @get:JvmName("naturalStatusOn")
    val isNaturalStatusOn: Boolean
        get() = mainTab.naturalStatus

    fun isNaturalStatusOn(): Boolean = isNaturalStatusOn

    /**
     * shouldShowAgreement is just auditMode, so this needs both the natural mode and audit mode.
     */
    fun isNaturalTabEligible(): Boolean = isNaturalStatusOn && shouldShowAgreement()

    fun shouldShowAgreement(): Boolean = auditMode

    fun isAppShowAgreement(): Boolean = shouldShowAgreement()

    fun isAuditMode(): Boolean = auditMode

    fun markAgreementAccepted() {
        agreementAccepted = true
    }

    fun getStoredModeStatus(): Int = modeStatus

    fun isIaaMode(): Boolean = modeStatus == MODE_IAA

    fun isIapMode(): Boolean = modeStatus == MODE_IAP

    fun isFreeMode(): Boolean = modeStatus == MODE_FREE

    fun isFeatureUnlocked(): Boolean = featureUnlocked

    fun matchesPrimaryCode(code: Int): Boolean = primaryCode == code

    fun matchesSecondaryCode(code: Int): Boolean = secondaryCode == code

    fun isAbGroupEnabled(): Boolean = abGroupEnabled

    /** 重新取应用模式：没有配置服务，模式保持不变 */
    fun appMode(): Int = modeStatus

    /**
     * appMode only reads modeStatus, so this leaves all state unchanged.
     */
    fun refreshAppMode() {
        appMode()
    }

    fun resetAppMode() {
        modeStatus = 0
    }

    fun syncAbGroup() {
        // Enabled when either code is non-zero. Example: primaryCode 0 and secondaryCode 5 gives
        // true; both 0 gives false.
        abGroupEnabled = primaryCode != 0 || secondaryCode != 0
    }

    fun getVideoRingtoneConfig(): VideoRingtoneConfig = videoRingtoneConfig

    fun recordLaunchCount() {
        // Counted in memory only, so it starts again from 0 in each process.
        launchCount++
    }

    /** 接口请求头里上报的用户信息 */
    fun buildReportJson(): JSONObject = JSONObject().apply {
        // The keys are fixed. sex is 0 and firstDay is 1 when no device user info has been set.
        put("userLevel", getUserLevel())
        put("userGroup", getUserGroup())
        put("sex", userSex)
        put("firstDay", firstDayFlag)
        put("launchCount", launchCount)
    }

    // ==== 全局加载框 ====

    /**
     * 在 activity（缺省为栈顶页面）上显示加载框，text 为提示文字；type 不为 0 时按返回键不能关闭
     */
    fun showProgressDialog(text: String = "", type: Int = 0, activity: Activity? = null) {
        // With no activity given and an empty page stack, no dialog is shown.
        val host = activity ?: BaseActivity.getTopActivity() ?: return
        // A finishing page is not given a new dialog.
        if (host.isFinishing) return
        // Only one loading dialog is kept, so the previous one is closed before the new one
        // replaces it.
        loadingDialog?.dismiss()
        val dialog = LoadingDialog(host, text)
        loadingDialog = dialog
        // type 0 lets Back close the dialog. Any other value keeps it up until
        // dismissProgressDialog is called.
        DialogFactory.DialogBuilder(host)
            .dismissOnBackPressed(type == 0)
            .dismissOnTouchOutside(false)
            .asCustom(dialog)
            .show()
    }

    /** 关闭加载框；给了 activity 时只关闭显示在它上面的 */
    fun dismissProgressDialog(activity: Activity? = null) {
        val dialog = loadingDialog ?: return
        // A page that does not host the dialog leaves it open, so one page closing cannot hide
        // another page's loading.
        if (activity != null && dialog.activity != activity) return
        dialog.dismiss()
        // Cleared, so a later dismiss does nothing and the page is not held.
        loadingDialog = null
    }

    /**
     * Each of these names only shows the loading dialog, with the same arguments.
     */
    fun showLoading(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun showPrivacyDialog(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun showPrivacyDialog(activity: Activity) = showProgressDialog(activity = activity)
    fun requestUserMaterial(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun checkAgreement(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun showAgreement(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun collectSource(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun track(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun showMessage(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun recordEvent(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun trackEvent(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun trackAd(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun recordAction(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun openPage(text: String = "", type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    /**
     * Unlike the no-argument syncAbGroup() and refreshUserInfo(callback), these overloads only
     * show the loading dialog.
     */
    fun syncAbGroup(text: String, type: Int = 0, activity: Activity? = null) = showProgressDialog(text, type, activity)
    fun refreshUserInfo(text: String = "", type: Int = 0, activity: Activity?) = showProgressDialog(text, type, activity)

    /**
     * Each of these names only closes the loading dialog, whichever page shows it.
     */
    fun hideProgressDialog() = dismissProgressDialog()
    fun hideLoading() = dismissProgressDialog()
    fun hidePrivacyDialog() = dismissProgressDialog()
    fun refreshConfig() = dismissProgressDialog()
    fun refreshState() = dismissProgressDialog()
    fun onAdClosed() = dismissProgressDialog()
    fun resetAdFlag() = dismissProgressDialog()
    fun mainTabBean() = dismissProgressDialog()
    /**
     * With an activity given, this closes the dialog only if it is shown on that page.
     */
    fun returnToMain(activity: Activity? = null) = dismissProgressDialog(activity)
    fun exitApp() = dismissProgressDialog()
}
