/*
 * Provides the base for a wooden fish widget preview: subclasses supply the layout, and this class
 * counts taps, animates, plays sounds and applies colours. Manual taps on the background play the
 * selected sound and then share the counting and animation path with timer ticks from the auto
 * tapper. The autoClickEnabled flag, set by setAutoClick, decides whether lifecycle resume and
 * stop events restart or halt that timer. onStartApply pushes a pair of configs through the
 * colour, auto-click and sound setters in one pass.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view.woodenfish

import android.content.Context
import android.graphics.Color
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.annotation.IdRes
import androidx.annotation.LayoutRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.OnLifecycleEvent

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WoodenFishTappingAct
import com.dalritro.pipi.wallpaper.widget_new.bean.WoodenFishConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

import unnamed.BackgroundColorHelper
import unnamed.DelayedTask
import unnamed.SoundPlayer
import unnamed.StringDecoder
import unnamed.TextColorApplier

/**
 * 木鱼小部件预览基类：声音播放、计数、自动点击与外观参数应用；布局由子类提供
 *
 * 启用自动点击时监听生命周期：RESUME 时重新启动，STOP 时停止
 */
abstract class WoodenFishPreview @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyle: Int = -1) : ConstraintLayout(context, attrs, defStyle) {
  /**
   * Only found views are stored, so a missing id is looked up again on each call.
   */
  private val viewCache = mutableMapOf<Int, View>()
  private val woodenFishPlayer by lazy { SoundPlayer() }
  private var selectedSound: WoodenFishSound = WoodenFishSound.Crisp
  private var displayedText: String = StringDecoder.decode("yLuq0o+DHwA=")
  private var tapCount: Int = 0
  /**
   * Each tick counts and animates a tap without calling the sound player.
   */
  private val autoTapper = DelayedTask(object : DelayedTask.Callback2 {
    override fun onTick() {
      onWoodenFishTapped()
    }
  })
  private var autoClickEnabled = false

  private val ivEnlarge: ImageView by lazy { findViewById<ImageView>(R.id.ivEnlarge) }
  private val tvWoodenFishText: TextView by lazy { findViewById<TextView>(R.id.tvWoodenFishText) }
  private val tvTodayClick: TextView by lazy { findViewById<TextView>(R.id.tvTodayClick) }
  private val ivBg: ImageView by lazy { findViewById<ImageView>(com.seltarel.hhxq.R.id.ivBg) }
  private val flWoodenFish: FrameLayout by lazy { findViewById<FrameLayout>(com.seltarel.hhxq.R.id.flWoodenFish) }
  private val flWoodenFishText: FrameLayout by lazy { findViewById<FrameLayout>(com.seltarel.hhxq.R.id.flWoodenFishText) }

  @LayoutRes
  abstract fun getLayoutRes(): Int

  /**
   * The first successful lookup of an id is cached, and later calls return that same view until
   * clearCachedViews runs.
   */
  open fun findCachedView(@IdRes id: Int): View? = viewCache[id] ?: findViewById<View>(id)?.also { viewCache[id] = it }

  open fun clearCachedViews() { viewCache.clear() }

  init {
    // Inflation must come before any lazy view below is read, since those lookups run findViewById
    // on first access; getLayoutRes runs during construction, so subclass implementations cannot
    // rely on their own initialized fields.
    LayoutInflater.from(context).inflate(getLayoutRes(), this)
    ivEnlarge.setOnClickListener { openTappingScreen(context) }

    // Without a FragmentActivity context no observer is added, so the timer is never paused on
    // stop and the player is not released here.
    if (context is FragmentActivity) {
      context.lifecycle.addObserver(object : LifecycleObserver {
        @OnLifecycleEvent(Lifecycle.Event.ON_RESUME)
        fun onResume(owner: LifecycleOwner) {
          if (autoClickEnabled) {
            restartAutoTap()
          }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_STOP)
        fun onStop(owner: LifecycleOwner) {
          if (autoClickEnabled) {
            stopAutoTap()
          }
        }

        @OnLifecycleEvent(Lifecycle.Event.ON_DESTROY)
        fun onDestroy(owner: LifecycleOwner) {
          // Unlike resume and stop, destroy ignores the flag and always halts the timer and
          // releases the player.
          stopAutoTap()
          woodenFishPlayer.release()
        }
      })
    }
  }

  private fun playCurrentSound() {
    woodenFishPlayer.play(context, selectedSound)
    recordTap()
  }

  /**
   * The counter lives only in this instance, starts at 0 and is raised by one for every manual tap
   * or timer tick.
   */
  private fun recordTap() {
    animateFishText()
    animateFishScale()
    tapCount += 1
    updateTodayClickText()
  }

  private fun onWoodenFishTapped() {
    recordTap()
  }

  private fun animateFishScale() {
    val scale = AnimationUtils.loadAnimation(context, R.anim.widget_creativity_wooden_fish_scale)
    flWoodenFish.startAnimation(scale)
  }

  private fun animateFishText() {
    val textAnim = AnimationUtils.loadAnimation(context, R.anim.widget_creativity_wooden_fish_text)
    flWoodenFishText.startAnimation(textAnim)
  }

  private fun updateTodayClickText() {
    tvTodayClick.text = StringDecoder.decode("yYq/0pWd242r") + "$tapCount" + "\u6b21"
  }
  private fun openTappingScreen(context: Context) {
    // Falls back to an empty code when no current widget detail is available.
    val widgetCode = WidgetDetailAct.getCurrentCode()?.currentWidgetCode ?: ""
    WoodenFishTappingAct.launch(context, widgetCode, selectedSound.soundName, displayedText)
  }


  private fun stopAutoTap() { autoTapper.stop() }

  /**
   * Stopping first means every start, whether from setAutoClick(true) or a later resume, is
   * preceded by a stop.
   */
  private fun restartAutoTap() {
    stopAutoTap()
    autoTapper.start()
  }

  fun setText(text: String) {
    displayedText = text
    tvWoodenFishText.text = text
  }

  /**
   * Enabling removes the background click listener, so taps do nothing while the timer runs;
   * disabling makes a background tap play a sound and count.
   */
  fun setAutoClick(enabled: Boolean) {
    if (enabled) {
      restartAutoTap()
      ivBg.setOnClickListener(null)
    } else {
      stopAutoTap()
      ivBg.setOnClickListener { playCurrentSound() }
    }
    // Stored last, so lifecycle callbacks follow whichever value was passed most recently.
    autoClickEnabled = enabled
  }

  fun selectSound(soundName: String, playPreview: Boolean = true) {
    // An unknown name leaves the current sound unchanged; choosing the current sound again returns
    // early without a preview.
    val target = WoodenFishSound.values().firstOrNull { it.soundName == soundName } ?: return
    if (target == selectedSound) return
    if (playPreview) {
      // The preview plays directly and does not go through recordTap, so the counter is untouched.
      woodenFishPlayer.play(context, target)
    }
    selectedSound = target
  }

  fun applyTextColors(textColor: ColorBean, clickColor: ColorBean) {
    // The lambda that applies clickColor is passed to TextColorApplier, which decides when to run
    // it.
    TextColorApplier.applyColor(tvWoodenFishText, textColor) { tvWoodenFishText.setTextColor(clickColor.color) }
    TextColorApplier.applyColor(tvTodayClick, textColor) { tvTodayClick.setTextColor(clickColor.color) }
  }

  fun applyBackgroundColors(backgroundColor: BackgroundColorChoose, buttonColor: BackgroundColorChoose) {
    // Color.parseColor throws IllegalArgumentException if buttonColor.color cannot be parsed once
    // the lambda runs.
    BackgroundColorHelper.applyColor(context, ivBg, backgroundColor) { ivBg.setBackgroundColor(Color.parseColor(buttonColor.color)) }
  }

  fun onStartApply(oldConfig: WoodenFishConfig, newConfig: WoodenFishConfig) {
    // Text and background colours, auto-click and sound come from oldConfig, while the click
    // colour and button background come from newConfig.
    val finalTextColor = oldConfig.textColor
    val finalClickColor = newConfig.textColor
    val finalBg = oldConfig.backgroundColor
    val finalBtnBg = newConfig.backgroundColor
    applyTextColors(finalTextColor, finalClickColor)
    applyBackgroundColors(finalBg, finalBtnBg)
    // Refreshes the label with the current count, which reads 0 before any tap.
    updateTodayClickText()
    val finalAuto = oldConfig.autoClick
    setAutoClick(finalAuto.auto)
    val finalSound = oldConfig.sound
    // Passing false switches the sound silently.
    selectSound(finalSound.soundName, false)
  }
}
