package unnamed

import android.app.Activity
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.ad.AdManager
import com.dalritro.pipi.wallpaper.mine.elment.ConfirmAgreementDialog

/**
 * 应用的开关配置：隐私协议是否已同意、服务器配置是否已到、回到前台时是否展示全屏广告
 */
class ConfigManager private constructor() {

    /** 回到前台时是否展示全屏广告：广告可展示且不是会员 */
    fun isFullScreenAdEnabled(): Boolean = AdManager.canShowAd() && !AppManager.hasVipTypeOne()

    /** 还需展示隐私协议时，联网上报先暂停 */
    fun isDisabled(): Boolean = AppManager.shouldShowAgreement()

    /** 服务器的广告配置是否已拉取到 */
    fun isConfigLoaded(): Boolean = AdManager.adConfig != null

    /** 展示隐私协议，同意后记下并回调成功 */
    fun showPrivacyPage(activity: Activity, callback: LoginCallback2?) {
        // Only confirming the dialog records acceptance. It is recorded before the callback runs,
        // and still recorded when the callback is null.
        DialogFactory.DialogBuilder(activity)
            .withPopup(ConfirmAgreementDialog(activity) {
                AppManager.markAgreementAccepted()
                callback?.onSuccess()
            })
            .show()
    }

    companion object {
        /**
         * Created on first access. Kotlin's lazy is synchronized by default, so only one instance
         * is made.
         */
        @JvmStatic
        val instance: ConfigManager by lazy { ConfigManager() }
    }
}
