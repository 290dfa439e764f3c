/*
 * Runs a multi-step reset of the text lock pattern. A step counter moves from 0 to 1 to 2, and
 * each change is reported through goToStep. The lock view starts in text-input mode. Confirming
 * the forget-password dialog switches it to line drawing. After that, the lock view's state
 * callbacks drive the rest of the flow: a finished first drawing moves to step 2, and a finished
 * second drawing shows a toast and leaves the screen.
 */
package com.dalritro.pipi.wallpaper.lock

import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseActivity
import com.dalritro.pipi.wallpaper.lock.dialog.PwdForgetDialog
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewMode
import com.dalritro.pipi.wallpaper.textlock.widget.LockViewState
import com.dalritro.pipi.wallpaper.textlock.widget.TextLockerView
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.StringDecoder

class TextLockResetAct : BaseActivity() {

    override fun getLayoutId(): Int {
        return R.layout.activity_text_lock_reset
    }

    /**
     * Current step of the reset: 0 at launch, 1 after the dialog confirms, 2 after the first
     * drawing is finished. getStepHint maps only these three values to a label.
     */
    var step = 0

    override fun initData() {
        super.initData()

        // Drawing stays off until the dialog confirms, because the mode becomes DRAW_LINE only
        // inside that dialog's callback.
        findViewById<TextLockerView>(R.id.textLockView).mode = LockViewMode.INPUT_TEXT
    }

    override fun onStart() {
        super.onStart()

        // onStart runs every time the screen becomes visible again, so the current step is
        // reported again without changing it.
        goToStep(step)
    }

    override fun initEvent() {
        super.initEvent()

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            onBackPressed()
        }
        findViewById<TextView>(R.id.tvNextSet).setOnClickListener {
            // This block runs only when the dialog passes back 1 (see showPwdForgetDialog).
            // Cancelling the dialog leaves the step at 0.
            showPwdForgetDialog() {
                goToStep(1)
                EventTracker2.reportEvent(
                    StringDecoder.decode("WlBZW0FVRFRD"),
                    EventTracker2.buildEvent(
                        StringDecoder.decode("yJK00IuMBR8B"),
                        StringDecoder.decode("xZ+L0Iya3aWw0oCi16Ow15W82JCC1ZW/3ZCS3aCw1KyPy5C9"),
                        StringDecoder.decode("yoqt0rmC0aqP0ZCl"),
                        StringDecoder.decode("xbaf0ruc3JaX0r68")
                    )
                )
                findViewById<TextLockerView>(R.id.textLockView).mode = LockViewMode.DRAW_LINE
                findViewById<TextView>(R.id.tvHintInfo).text = StringDecoder.decode("xZ6C0Iqs0bmH35aO2KG21K+K15C/")
                // The button stops responding to taps, so the dialog cannot be reopened once
                // drawing has started.
                findViewById<TextView>(R.id.tvNextSet).isClickable = false
            }
        }
        // Reacts to four lock view states. Every other state falls into the empty else branch and
        // is ignored.
        findViewById<TextLockerView>(R.id.textLockView).lockViewStateChangeListener = {
            when (it) {
                LockViewState.FINISH_DRAW_LINE_FOR_SECOND -> {
                    // 重设成功，返回
                    EventTracker2.reportEvent(
                        StringDecoder.decode("WlBZW0FVRFRD"),
                        EventTracker2.buildEvent(
                            StringDecoder.decode("yJK00IuMBR8B"),
                            StringDecoder.decode("xZ+L0Iya3aWw0oCi16Ow15W82JCC1ZW/3ZCS3aCw1KyPy5C9"),
                            StringDecoder.decode("yoqt0rmC0rmh0ruy"),
                            StringDecoder.decode("xbaf0ruc3JaX0r68")
                        )
                    )
                    ToastUtils.showShort(StringDecoder.decode("xZ+L0Iya0rmh0ruy"))
                    onBackPressed()
                }
                // Only the step changes here; the lock view keeps its mode, and the hint text is
                // not updated.
                LockViewState.FINISH_DRAW_LINE_FOR_FIRST -> goToStep(2)
                LockViewState.ERROR_DRAW_LINE_FOR_SECOND -> {
                    // 重设密码错误
                    EventTracker2.reportEvent(
                        StringDecoder.decode("WlBZW0FVRFRD"),
                        EventTracker2.buildEvent(
                            StringDecoder.decode("yJK00IuMBR8B"),
                            StringDecoder.decode("xZ+L0Iya3aWw0oCi16Ow15W82JCC1ZW/3ZCS3aCw1KyPy5C9"),
                            StringDecoder.decode("yLe40Z2V04qp0rmb2KGu2Zub"),
                            StringDecoder.decode("xbaf0ruc3JaX0r68")
                        )
                    )
                    // Both the hint text and its colour are replaced. Neither is restored later,
                    // because the success branch closes the screen instead.
                    findViewById<TextView>(R.id.tvHintInfo).text = StringDecoder.decode("yYm704m+0p2Q0Iq11L2B1K+K15C/1ZW80Ke924i92ZiGyLe40Z2V04qp0rmb")
                    findViewById<TextView>(R.id.tvHintInfo).setTextColor(Color.parseColor(StringDecoder.decode("DndzBAcHAg==")))
                }
                LockViewState.CLICK_TEXT_CELL -> {
                    // 点击文字格
                    EventTracker2.reportEvent(
                        StringDecoder.decode("WlBZW0FVRFRD"),
                        EventTracker2.buildEvent(
                            StringDecoder.decode("yJK00IuMBR8B"),
                            StringDecoder.decode("xZ+L0Iya3aWw0oCi16Ow15W82JCC1ZW/3ZCS3aCw1KyPy5C9"),
                            StringDecoder.decode("yrOM0raP0qe20ZCl"),
                            StringDecoder.decode("yrOM0raP")
                        )
                    )
                }
                else -> {}
            }
        }
    }

    /**
     * step is assigned before the report so that getStepHint reads the new value. For example,
     * goToStep(2) sets step to 2 and sends the label from the third branch.
     */
    private fun goToStep(newStep: Int) {
        step = newStep

        EventTracker2.reportEvent(
            StringDecoder.decode("WlBZW0FVRFRD"),
            EventTracker2.buildEvent(
                StringDecoder.decode("yJK00IuMBR8B"),
                StringDecoder.decode("xZ+L0Iya3aWw0oCi16Ow15W82JCC1ZW/3ZCS3aCw1KyPy5C9"),
                null,
                StringDecoder.decode("y6qo0rS9"),
                getStepHint()
            )
        )
    }

    private fun getStepHint(): String {
        // Any step outside 0 to 2 yields an empty label.
        return when (step) {
            0 -> StringDecoder.decode("xbaf0p+u0Ii40aeq15S/")
            1 -> StringDecoder.decode("yoqt0rmC0aqP0ZCl")
            2 -> StringDecoder.decode("yLe40Z2V04qp0rmb1K6J15W8")
            else -> ""
        }
    }

    /**
     * Wraps PwdForgetDialog in a DialogFactory builder and shows it. callBack fires only when the
     * dialog's result equals 1, and every other result is dropped.
     */
    private fun showPwdForgetDialog(callBack: () -> Unit) {
        DialogFactory.DialogBuilder(this)
            .setCustomView(
                PwdForgetDialog(this) {
                    if (it == 1) {
                        callBack()
                    }
                }
            )
            .show()
    }

    companion object {
        /**
         * Launches the screen with no extras, so each new instance starts at step 0.
         */
        fun start(context: Context) {
            context.startActivity(Intent(context, TextLockResetAct::class.java))
        }
    }
}
