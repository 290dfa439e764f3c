package unnamed

import android.content.Context
import android.graphics.Color
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.airbnb.lottie.LottieAnimationView
import com.dalritro.pipi.wallpaper.charge.ChargeAnimType
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import java.lang.ref.WeakReference

/**
 * 充电主题（[com.dalritro.pipi.wallpaper.charge_theme.ChargeAnimBean]）的动画：背景图、lottie 动画和电量文字
 */
class LottieChargeOverlay : ChargeOverlay {
    private var rootViewRef: WeakReference<ViewGroup>? = null
    private var lottieView: LottieAnimationView? = null
    private var levelView: TextView? = null

    override fun getStyleType() = ChargeAnimType.LOTTIE

    override fun createView(context: Context): ViewGroup {
        val root = FrameLayout(context)
        root.setBackgroundColor(Color.BLACK)
        val match = FrameLayout.LayoutParams.MATCH_PARENT
        val background = ImageView(context)
        background.scaleType = ImageView.ScaleType.CENTER_CROP
        root.addView(background, FrameLayout.LayoutParams(match, match))
        val lottie = LottieAnimationView(context)
        root.addView(lottie, FrameLayout.LayoutParams(match, match))
        val level = TextView(context)
        level.setTextColor(Color.WHITE)
        level.textSize = 40f
        root.addView(level, FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT,
                FrameLayout.LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        lottieView = lottie
        levelView = level
        rootViewRef = WeakReference(root)
        ChargeManager.loadChargeAnimBean()?.bgUrl?.takeIf { it.isNotEmpty() }?.let {
            ImageLoader3.with(context).load(it).into(background)
        }
        ChargeManager.loadChargeAnimBean()?.lottieJsonUrl?.takeIf { it.isNotEmpty() }?.let {
            LottieLoader.load(context, it).addListener { composition -> lottieView?.setComposition(composition) }
        }
        updateBattery(ChargeManager.getBatteryPercent())
        lottie.playAnimation()
        return root
    }

    override fun onContextAttached(context: Context) {
        lottieView?.playAnimation()
    }

    override fun onPause() {
        lottieView?.pauseAnimation()
    }

    override fun stop() {
        lottieView?.cancelAnimation()
    }

    override fun updateBattery(level: Int) {
        levelView?.text = "$level%"
    }

    override fun getRootView(): ViewGroup? = rootViewRef?.get()

    override fun release() {
        lottieView?.cancelAnimation()
        lottieView = null
        levelView = null
        rootViewRef?.clear()
        rootViewRef = null
    }
}
