package unnamed

import com.dalritro.pipi.wallpaper.charge.ChargeAnimType

/**
 * 充电动画的当前状态：是否开启、用哪种动画
 */
class ChargeState {
    /**
     * Starts disabled, with the Lottie animation as the default type.
     */
    private var chargeEnabled = false
    private var animType = ChargeAnimType.LOTTIE

    fun setChargeEnabled(enabled: Boolean) {
        chargeEnabled = enabled
    }

    fun isAnimEnabled() = chargeEnabled

    fun setAnimType(type: ChargeAnimType) {
        animType = type
    }

    fun getAnimType() = animType
}
