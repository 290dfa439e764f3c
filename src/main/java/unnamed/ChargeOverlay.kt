package unnamed

import android.content.Context
import android.view.ViewGroup
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType

/**
 * 充电时盖在屏幕上的动画视图
 */
interface ChargeOverlay {
    fun getStyleType(): ChargeAnimType

    fun createView(context: Context): ViewGroup

    fun onContextAttached(context: Context)

    fun onPause()

    /** 停止播放 */
    fun stop() {
        // By default stopping is the same as pausing; an overlay that must do more overrides stop.
        onPause()
    }

    fun updateBattery(level: Int)

    fun getRootView(): ViewGroup?

    fun release()
}
