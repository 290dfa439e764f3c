package unnamed

import com.dalritro.pipi.wallpaper.base.AppManager

/**
 * 会员状态变化（如支付成功）后重新拉取用户与会员信息
 */
object VipStateHelper {

    @JvmStatic
    fun onVipChanged() {
        // Same refresh as UserSession.refresh; nothing here tracks the VIP state itself.
        AppManager.refreshUserInfo()
    }
}
