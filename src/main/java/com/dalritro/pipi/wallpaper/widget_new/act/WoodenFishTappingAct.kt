package com.dalritro.pipi.wallpaper.widget_new.act

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.util.TypedValue
import android.view.Gravity
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import android.view.animation.AnimationUtils
import android.widget.FrameLayout
import android.widget.ImageView

import androidx.appcompat.widget.AppCompatTextView
import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.expand.getDimensionPixelSize2
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.utils.WoodenFishSound

import unnamed.EventTracker2
import unnamed.SoundPlayer
import unnamed.StringDecoder

/**
 * 创意电子木鱼 敲木鱼页
 */
class WoodenFishTappingAct : BaseActivity() {

    private var tapCount = 0
    private val soundPlayer = SoundPlayer()
    private var type = TYPE_LAUNCH
    private var widgetCode = ""

    private var sound = WoodenFishSound.Crisp
    private var text = StringDecoder.decode("")

    companion object {
        @JvmField
        val TYPE_LAUNCH = StringDecoder.decode("")
        @JvmField
        val TYPE_CREATE_INTENT = StringDecoder.decode("")

        @JvmField
        val EXTRA_TYPE = StringDecoder.decode("")
        @JvmField
        val EXTRA_CODE = StringDecoder.decode("")
        @JvmField
        val EXTRA_SOUND_NAME = StringDecoder.decode("")
        @JvmField
        val EXTRA_TEXT = StringDecoder.decode("")

        fun createIntent(context: Context, code:String, soundName: String, text: String): Intent {
            val intent = Intent(context, WoodenFishTappingAct::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_CREATE_INTENT)
            intent.putExtra(EXTRA_CODE, code)
            intent.putExtra(EXTRA_SOUND_NAME, soundName)
            intent.putExtra(EXTRA_TEXT, text)
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            return intent
        }

        fun launch(context: Context, code: String, soundName: String, text: String) {
            val intent = Intent(context, WoodenFishTappingAct::class.java)
            intent.putExtra(EXTRA_TYPE, TYPE_LAUNCH)
            intent.putExtra(EXTRA_CODE, code)
            intent.putExtra(EXTRA_SOUND_NAME, soundName)
            intent.putExtra(EXTRA_TEXT, text)
            context.startActivity(intent)
        }
    }

    private fun showFloatingText() {
        // 敲击时的飘字效果
        val tv = AppCompatTextView(this)
        val layoutParams = FrameLayout.LayoutParams(
            FrameLayout.LayoutParams.WRAP_CONTENT,
            FrameLayout.LayoutParams.WRAP_CONTENT
        )
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.BOTTOM
        tv.layoutParams = layoutParams
        tv.text = text
        tv.setTextColor(Color.parseColor(StringDecoder.decode("")))
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 26F)

        findViewById<FrameLayout>(R.id.flWoodenFishText).addView(tv)

        val firstAnimator = ObjectAnimator.ofFloat(
            tv,
            StringDecoder.decode(""),
            0F,
            -1.0F * findViewById<FrameLayout>(R.id.flWoodenFishText).height
        )
        val secondAnimator = ObjectAnimator.ofFloat(
            tv,
            StringDecoder.decode(""),
            1F, 0F
        )

        val set = AnimatorSet()
        set.duration = 300
        set.startDelay = 150
        set.interpolator = AccelerateDecelerateInterpolator()
        set.playTogether(firstAnimator, secondAnimator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                findViewById<FrameLayout>(R.id.flWoodenFishText).removeView(tv)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        set.start()
    }

    private fun applyTheme() {
        if (widgetCode == WidgetType.Creativity_WoodenFish2_22.code || widgetCode ==  WidgetType.Creativity_WoodenFish2_42.code){
            findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<ImageView>(R.id.ivWoodenFish).setImageResource(R.mipmap.img_widget_wooden_fish2_22_1)
        }else{
            findViewById<ConstraintLayout>(R.id.container).setBackgroundColor(Color.parseColor(StringDecoder.decode("")))
            findViewById<ImageView>(R.id.ivWoodenFish).setImageResource(R.mipmap.img_widget_wooden_fish_22_1)
        }
    }

    private fun showWaves() {
        // 敲击时的波纹效果

        val view = View(this)
        view.setBackgroundResource(R.drawable.bg_woodenfish_tapping_waves)
        val size = getDimensionPixelSize2(R.dimen.pipi_dp_460)
        val layoutParams =
            FrameLayout.LayoutParams(size, size)
        layoutParams.gravity = Gravity.CENTER_HORIZONTAL or Gravity.CENTER_VERTICAL
        view.layoutParams = layoutParams
        findViewById<FrameLayout>(R.id.flWavesContainer).addView(view)

        val firstAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(""),
            0F,
            1F
        )
        val secondAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(""),
            0F,
            1F
        )
        val thirdAnimator = ObjectAnimator.ofFloat(
            view,
            StringDecoder.decode(""),
            1F,
            0F
        )

        val set = AnimatorSet()
        set.duration = 300
        set.interpolator = AccelerateDecelerateInterpolator()
        set.playTogether(firstAnimator, secondAnimator, thirdAnimator)
        set.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                findViewById<FrameLayout>(R.id.flWavesContainer).removeView(view)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }
        })
        set.start()
    }

    private fun parseIntent(intent: Intent) {
        val type = intent.getStringExtra(EXTRA_TYPE) ?: ""
        val code = intent.getStringExtra(EXTRA_CODE) ?: ""
        val soundName = intent.getStringExtra(EXTRA_SOUND_NAME) ?: ""
        val text = intent.getStringExtra(EXTRA_TEXT) ?: ""
        this.type = type
        this.widgetCode = code
        this.sound = WoodenFishSound.values().firstOrNull { it.soundName == soundName } ?: WoodenFishSound.Crisp
        this.text = text
        applyTheme()
    }

    override fun getLayoutId(): Int {
        return R.layout.activity_woodenfish_tapping
    }

    override fun onDestroy() {
        EventTracker2.send(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                page = StringDecoder.decode(""),
                event = StringDecoder.decode(""),
                state = tapCount.toString(),
                from = when {
                    type == TYPE_LAUNCH -> StringDecoder.decode("")
                    type == TYPE_CREATE_INTENT -> StringDecoder.decode("")
                    else -> ""
                },
                widgetCode = widgetCode
            )
        )
        super.onDestroy()
    }

    override fun bindClickListeners() {
        super.bindClickListeners()
        findViewById<ImageView>(R.id.ivClose).setOnClickListener {
            finish()
        }
        findViewById<FrameLayout>(R.id.flWoodenFish).setOnClickListener {
            soundPlayer.play(this, sound)
            val scaleAnimation = AnimationUtils.loadAnimation(this, R.anim.widget_creativity_wooden_fish_scale)
            findViewById<FrameLayout>(R.id.flWoodenFish).startAnimation(scaleAnimation)
            showWaves()
            showFloatingText()
            tapCount++
        }
    }

    override fun initData() {
        val intent = intent
        parseIntent(intent)

        EventTracker2.send(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                page = StringDecoder.decode(""),
                event = StringDecoder.decode(""),
                state = StringDecoder.decode(""),
                from = when {
                    type == TYPE_LAUNCH -> StringDecoder.decode("")
                    type == TYPE_CREATE_INTENT -> StringDecoder.decode("")
                    else -> ""
                },
                widgetCode = widgetCode
            )
        )
    }
}
