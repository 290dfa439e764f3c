package unnamed

/**
 * 充电动画的展示设置：锁屏上显示、悬浮窗弹出，由用户在权限页打开后保存
 */
class ChargeConfig {
    /**
     * Both switches start off, so a fresh config never counts as granted in ChargeHelper.
     */
    private var lockScreenShowEnabled = false
    private var popupShowEnabled = false

    fun isLockScreenShowEnabled() = lockScreenShowEnabled

    fun setLockScreenShowEnabled(enabled: Boolean) {
        lockScreenShowEnabled = enabled
    }

    fun isPopupShowEnabled() = popupShowEnabled

    fun setPopupShowEnabled(enabled: Boolean) {
        popupShowEnabled = enabled
    }
}
