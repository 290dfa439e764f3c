/*
 * Runs a settings screen whose switches read and write flags held by WallPaperModuleHelper,
 * ChargeManager and AccessibilityPermission. onResume copies the stored flags and the alpha
 * progress into the views after layout, and the listeners set in initListeners write user changes
 * back. Turning a SelectTextView option off goes through a HintDialog, and only a callback result
 * of 1 clears it, while turning one on applies at once. The progress field is shared by the drag
 * bar callback, onResume and onPause, which persists it.
 */
package com.dalritro.pipi.wallpaper.decorate

import android.app.WallpaperManager
import android.view.View
import android.widget.CheckBox
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.base.custom.DragProgressBar
import com.dalritro.pipi.wallpaper.base.custom.HintDialog
import com.dalritro.pipi.wallpaper.base.custom.SelectTextView
import com.dalritro.pipi.wallpaper.base.utils.GeneralDialog
import com.dalritro.pipi.wallpaper.charge.ChargeManager
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import unnamed.AccessibilityPermission
import unnamed.AppInitManager
import unnamed.Callback2
import unnamed.ChannelInfo
import unnamed.DialogFactory
import unnamed.StringDecoder

class AppSwitchActivity : BaseActivity() {
    /**
     * Alpha value on a 0 to 100 scale. It stays 50 until the posted block in onResume loads the
     * stored value.
     */
    private var progress = 50

    override fun getLayoutId(): Int {
        return R.layout.activity_app_switch
    }

    // 壁纸声音推荐
    private fun updateWallpaperVoice(isOpen: Boolean) {
        if (isOpen) {//开
            findViewById<TextView>(R.id.tvWallVoiceInfo).text = StringDecoder.decode("y6280pKE0pmQ0o2i")
            findViewById<View>(R.id.vBg1).setBackgroundResource(R.drawable.bg_e9fafa_circle)
            // A checked box disables the set tip, so the stored flag is the inverse of the switch.
            // onResume reads it back negated to match.
            WallPaperModuleHelper.setSetTipEnabled(false)
        } else {//关
            findViewById<TextView>(R.id.tvWallVoiceInfo).text = StringDecoder.decode("y6aV0pKE0pmQ0o2i")
            findViewById<View>(R.id.vBg1).setBackgroundResource(R.drawable.bg_f6f7f9_circle)
            WallPaperModuleHelper.setSetTipEnabled(true)
        }
    }

    // 充电声音推荐
    private fun updateChargeVoice(isOpen: Boolean) {
        if (isOpen) {//开
            findViewById<TextView>(R.id.tvChargeVoice).text = StringDecoder.decode("y6280pKE0pmQ0o2i")
            findViewById<View>(R.id.vBg2).setBackgroundResource(R.drawable.bg_e9fafa_circle)
            // Turning on calls enableChargeAnim, but turning off calls disableVideoCharge.
            // onResume restores this box from isVideoEnabled.
            ChargeManager.enableChargeAnim()
        } else {//关
            findViewById<TextView>(R.id.tvChargeVoice).text = StringDecoder.decode("y6aV0pKE0pmQ0o2i")
            findViewById<View>(R.id.vBg2).setBackgroundResource(R.drawable.bg_f6f7f9_circle)
            ChargeManager.disableVideoCharge()
        }
    }

    override fun onResume() {
        super.onResume()
        // Posting to the root view runs the sync on a later pass of the main loop, after the views
        // have been attached, rather than inside onResume itself.
        findViewById<ConstraintLayout>(R.id.clRoot).post {
            val voiceStatus = !WallPaperModuleHelper.isSetTipEnabled()//true：开启，false：关闭
            //调整壁纸推荐声音按钮状态
            findViewById<CheckBox>(R.id.cbWallpaperVoice).isChecked = voiceStatus
            // Called directly because assigning isChecked fires the change listener only when the
            // value actually changes. The label and background must still match the stored state.
            updateWallpaperVoice(voiceStatus)
            //调整充电声音按钮状态
            val voice = ChargeManager.isVideoEnabled()
            findViewById<CheckBox>(R.id.cbChargeVoice).isChecked = voice
            updateChargeVoice(voice)
            //充电动画
            findViewById<SelectTextView>(R.id.cbCharge).isCheck = ChargeManager.isAnimEnabled()
            findViewById<SelectTextView>(R.id.cbWx).isCheck = AccessibilityPermission.isWxEnabled()
            findViewById<SelectTextView>(R.id.cbQq).isCheck = AccessibilityPermission.isQqEnabled()
            progress = AccessibilityPermission.getAlphaProgress()
            // The integer percent becomes a fraction for the bar, for example 50 becomes 0.5. The
            // division is done in floating point after toFloat.
            findViewById<DragProgressBar>(R.id.dragProgress).progress = progress.toFloat() / 100
        }
    }


    override fun onPause() {
        super.onPause()
        // Persists whatever value the drag callback or onResume last wrote, so a change made while
        // the screen is visible survives pausing.
        AccessibilityPermission.saveAlphaProgress(progress)
    }

    override fun initListeners() {
        super.initListeners()
        findViewById<ImageView>(R.id.imgBack).setOnClickListener { finish() }
        // 壁纸推荐声音
        findViewById<CheckBox>(R.id.cbWallpaperVoice).setOnCheckedChangeListener { _, isChecked ->
            updateWallpaperVoice(isChecked)
        }
        // 充电声音
        findViewById<CheckBox>(R.id.cbChargeVoice).setOnCheckedChangeListener { _, isChecked ->
            updateChargeVoice(isChecked)
        }
        // 充电动画
        findViewById<SelectTextView>(R.id.cbCharge).setOnClickListener {
            // When the option is already on, it stays set until the dialog calls back with 1. Any
            // other result leaves both the view and ChargeManager unchanged.
            if (findViewById<SelectTextView>(R.id.cbCharge).isCheck) {
                val builder = DialogFactory.DialogBuilder(this)
                // The second HintDialog argument differs per toggle: 0 here, 1 for cbWx and 2 for
                // cbQq.
                builder.setDialog(HintDialog(this, 0, object : Callback2<Int> {
                    override fun call(result: Int) {
                        if (result == 1) {
                            findViewById<SelectTextView>(R.id.cbCharge).isCheck = false
                            ChargeManager.setVideoEnabled(false)
                        }
                    }
                }))
                builder.buildDialog()
            } else {
                findViewById<SelectTextView>(R.id.cbCharge).isCheck = true
                ChargeManager.setVideoEnabled(true)
            }
        }
        // 取消当前壁纸设置----------------------------------------------------------------------------------
        findViewById<TextView>(R.id.btWallpaper).setOnClickListener {
            val builder = DialogFactory.DialogBuilder(this)
            // A confirmation dialog. The wallpaper is cleared only from its clearWallpaper
            // callback.
            builder.setDialog(
                GeneralDialog(this)
                    .convert_type_title(StringDecoder.decode("y76l0JWO"))
                    .set_first_note(
                        StringDecoder.decode(
                            "y6ma0qGS05Cf0p+317SV1JC51oKM1pau0JSw046JDg=="
                        )
                    )
                    .convert_type_1_cancel_listener(object :
                        GeneralDialog.DialogCallback() {
                        override fun clearWallpaper() {
                            // Clears the wallpaper through the platform WallpaperManager, then
                            // shows a toast. onCancel does nothing.
                            WallpaperManager.getInstance(this@AppSwitchActivity).clear()
                            ToastUtils.showShort(
                                StringDecoder.decode(
                                    "yIaH0bCW0ZW80IKW1o6o1Je11ouP"
                                )
                            )
                        }

                        override fun onCancel() {}
                    }))
            builder.buildDialog()
        }

        // 拆的微信--------------------------------------------------------------------------------------
        findViewById<SelectTextView>(R.id.cbWx).setOnClickListener {
            // Same confirm-to-disable flow as cbCharge, but the flag is written to
            // AccessibilityPermission instead.
            if (findViewById<SelectTextView>(R.id.cbWx).isCheck) {
                val builder = DialogFactory.DialogBuilder(this)
                builder.setDialog(HintDialog(this, 1, object : Callback2<Int> {
                    override fun call(result: Int) {
                        if (result == 1) {
                            findViewById<SelectTextView>(R.id.cbWx).isCheck = false
                            AccessibilityPermission.setWxEnabled(false)
                        }
                    }
                }))
                builder.buildDialog()
            } else {
                findViewById<SelectTextView>(R.id.cbWx).isCheck = true
                AccessibilityPermission.setWxEnabled(true)
            }
        }
        // 拆的QQ--------------------------------------------------------------------------------------
        findViewById<SelectTextView>(R.id.cbQq).setOnClickListener {
            if (findViewById<SelectTextView>(R.id.cbQq).isCheck) {
                val builder = DialogFactory.DialogBuilder(this)
                builder.setDialog(HintDialog(this, 2, object : Callback2<Int> {
                    override fun call(result: Int) {
                        if (result == 1) {
                            findViewById<SelectTextView>(R.id.cbQq).isCheck = false
                            AccessibilityPermission.setQqEnabled(false)
                        }
                    }
                }))
                builder.buildDialog()
            } else {
                // This branch is reached only when isCheck is false, so negating it sets it to
                // true, the same result as the cbWx branch.
                findViewById<SelectTextView>(R.id.cbQq).isCheck = !findViewById<SelectTextView>(R.id.cbQq).isCheck
                AccessibilityPermission.setQqEnabled(true)
            }
        }

        findViewById<DragProgressBar>(R.id.dragProgress).setProgressCallBack(object :
            DragProgressBar.ProgressListener {
            override fun onProgressChanged(progress: Int) {
                // Qualified with this@AppSwitchActivity because the callback parameter shadows the
                // field.
                this@AppSwitchActivity.progress = progress
                // For example, a progress of 35 shows as "35%".
                val percentage = "$progress%"
                // The label is set through runOnUiThread. That call runs the update at once on the
                // main thread and posts it from any other thread.
                runOnUiThread {
                    findViewById<TextView>(R.id.tvAlphaNum).text = percentage
                }
            }
        })

        // The cl3 section is hidden only when both the channel check and the readiness check are
        // true. Otherwise it stays as laid out.
        val isLimited = ChannelInfo.isLimitedChannel() && AppInitManager.isReady()
        if (isLimited) {
            findViewById<ConstraintLayout>(R.id.cl3).visibility = View.GONE
        }
    }

    /**
     * Adds nothing beyond the base initData. All view state is loaded in onResume instead.
     */
    override fun initData() {
        super.initData()
    }
}
