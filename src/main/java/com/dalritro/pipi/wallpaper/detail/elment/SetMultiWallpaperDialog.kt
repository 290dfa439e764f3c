/*
 * Shows a bottom popup where the user picks a voice flag (yes or no) and a mode (1 or 2), then
 * passes both to the caller's callback when they confirm. The fields voice and mode hold the
 * current choices. Each option handler logs a tracking event, then calls updateVoiceUi or
 * updateModeUi, which store the value and restyle the pair so one option looks selected. onCreate
 * paints the starting state from the fields before it attaches listeners, and onShow logs a
 * display event. Confirming saves the inverted voice flag and fires the callback; closing does
 * neither.
 */
package com.dalritro.pipi.wallpaper.detail.elment

import android.content.Context
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper

import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 底部弹框：选择语音（是/否）与设置模式（clSingle/clMulti），再点“设置”回调 callBack(voice, mode)。
 *
 * - 选中项使用 bg_white_c12_s1_common 背景 + bg_common_button 字色；未选中项使用 bg_white_c12_s1_f4f5f6 背景 + 黑字。
 * - voice：false=否，true=是
 * - mode：1=single，2=multi
 */
class SetMultiWallpaperDialog(
    mContext: Context,
    // callBack：点击“设置”时返回 (voice, mode)
    var callBack: (voice: Boolean, mode: Int) -> Unit
) : BaseBottomPopupView(mContext) {

    // voice：初值取 WallPaperModuleHelper 保存状态的反值
    var voice = !WallPaperModuleHelper.isSetTipEnabled()
    // mode：1=single，2=multi
    var mode: Int = 1

    /**
     * 绑定各按钮的点击事件，需在 onCreate() 中布局加载后调用。
     */
    private fun setClickListeners() {
        // imgClose：关闭按钮
        findViewById<ImageView>(R.id.imgClose).setOnClickListener { onCloseClicked(it) }
        // clVoiceYes/clVoiceNo：语音是/否
        findViewById<ConstraintLayout>(R.id.clVoiceYes).setOnClickListener { onVoiceYesClicked(it) }
        findViewById<ConstraintLayout>(R.id.clVoiceNo).setOnClickListener { onVoiceNoClicked(it) }
        // clSingle/clMulti：模式选择
        findViewById<ConstraintLayout>(R.id.clSingle).setOnClickListener { onSingleClicked(it) }
        findViewById<ConstraintLayout>(R.id.clMulti).setOnClickListener { onMultiClicked(it) }
        // tvSet：确认设置
        findViewById<TextView>(R.id.tvSet).setOnClickListener { onSetClicked(it) }
    }

    /**
     * Handles the "no" voice option: logs a click, then clears voice through updateVoiceUi so the
     * field and the styling change together.
     */
    private fun onVoiceNoClicked(view: View?) {
        // Every track call in this class passes the same event name and the same first two params;
        // the remaining params tell the buttons apart.
        EventTracker.track(
            StringDecoder.decode("TERBWG5XXFBfUFQ="),
            EventTracker.buildParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZ+L0Iya3Lab0ruF17iV1Je11ouP1JGI0p2m"),
                StringDecoder.decode("yJKF3q6H0pmQ0o2i"),
                StringDecoder.decode("yrOM0raP"),
                StringDecoder.decode("y6aV0pKE")
            )
        )

        updateVoiceUi(false)
    }

    // 更新语音选项的 UI 状态（选中态背景 + 文字颜色）
    private fun updateVoiceUi(b: Boolean) {
        // The field is written first because the branch below reads voice, not the parameter;
        // passing the current value, as onCreate does, only repaints.
        this@SetMultiWallpaperDialog.voice = b

        // Each branch restyles all four views, so a highlight left by an earlier choice is always
        // overwritten.
        if (voice) {
            findViewById<ConstraintLayout>(R.id.clVoiceYes).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvVoiceYes).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clVoiceNo).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvVoiceNo).setTextColor(context.resources.getColor(R.color.black))
        } else {
            findViewById<ConstraintLayout>(R.id.clVoiceYes).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvVoiceYes).setTextColor(context.resources.getColor(R.color.black))
            findViewById<ConstraintLayout>(R.id.clVoiceNo).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvVoiceNo).setTextColor(context.resources.getColor(R.color.bg_common_button))
        }
    }

    /**
     * Order here is dismiss, then save, then callback, so the callback receives the choices as
     * they stood at the click.
     */
    private fun onSetClicked(view: View?) {
        // Same params as the voice handlers minus the last one.
        EventTracker.track(
            StringDecoder.decode("TERBWG5XXFBfUFQ="),
            EventTracker.buildParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZ+L0Iya3Lab0ruF17iV1Je11ouP1JGI0p2m"),
                StringDecoder.decode("xZ+L0Iya0ZKw0IuV"),
                StringDecoder.decode("yrOM0raP")
            )
        )

        // 关闭弹窗
        dismiss()

        // 保存 voice 的反值
        WallPaperModuleHelper.setSetTipEnabled(!voice)

        // 把 voice/mode 回传给调用方
        callBack.invoke(voice, mode)
    }

    /**
     * Closing only dismisses, so neither the voice flag nor the mode is saved and callBack is
     * never invoked.
     */
    private fun onCloseClicked(view: View?) {
        dismiss()
    }

    /**
     * Mirrors onVoiceNoClicked; only the last tracking param differs, and voice becomes true.
     */
    private fun onVoiceYesClicked(view: View?) {
        EventTracker.track(
            StringDecoder.decode("TERBWG5XXFBfUFQ="),
            EventTracker.buildParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZ+L0Iya3Lab0ruF17iV1Je11ouP1JGI0p2m"),
                StringDecoder.decode("yJKF3q6H0pmQ0o2i"),
                StringDecoder.decode("yrOM0raP"),
                StringDecoder.decode("y6280pKE")
            )
        )

        updateVoiceUi(true)
    }

    /**
     * Logs the mode click, then selects mode 1.
     */
    private fun onSingleClicked(view: View?) {
        EventTracker.track(
            StringDecoder.decode("TERBWG5XXFBfUFQ="),
            EventTracker.buildParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZ+L0Iya3Lab0ruF17iV1Je11ouP1JGI0p2m"),
                StringDecoder.decode("xLG80bqd0Yul0KWF1r+B17S1"),
                StringDecoder.decode("yrOM0raP"),
                StringDecoder.decode("yYqw0oug06WZ356I1Ja21o6M")
            )
        )

        updateModeUi(1)
    }

    // 更新模式选项的 UI 状态（mode：1=single, 2=multi）
    private fun updateModeUi(i: Int) {
        // Any value other than 1 falls into the else branch; for example, updateModeUi(3) would
        // store 3 yet highlight clMulti. The handlers only pass 1 or 2.
        this@SetMultiWallpaperDialog.mode = i

        if (mode == 1) {
            findViewById<ConstraintLayout>(R.id.clSingle).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvSingle).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clMulti).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvMulti).setTextColor(context.resources.getColor(R.color.black))
        } else {
            findViewById<ConstraintLayout>(R.id.clMulti).setBackgroundResource(R.drawable.bg_white_c12_s1_common)
            findViewById<TextView>(R.id.tvMulti).setTextColor(context.resources.getColor(R.color.bg_common_button))
            findViewById<ConstraintLayout>(R.id.clSingle).setBackgroundResource(R.drawable.bg_white_c12_s1_f4f5f6)
            findViewById<TextView>(R.id.tvSingle).setTextColor(context.resources.getColor(R.color.black))
        }
    }

    /**
     * Logs the mode click with its own last param, then selects mode 2.
     */
    private fun onMultiClicked(view: View?) {
        EventTracker.track(
            StringDecoder.decode("TERBWG5XXFBfUFQ="),
            EventTracker.buildParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZ+L0Iya3Lab0ruF17iV1Je11ouP1JGI0p2m"),
                StringDecoder.decode("xLG80bqd0Yul0KWF1r+B17S1"),
                StringDecoder.decode("yrOM0raP"),
                StringDecoder.decode("yLuV0rSR3Lab0ruF17iV1Lyj2ZCf")
            )
        )

        updateModeUi(2)
    }

    /**
     * Every R.id looked up in this class is expected to exist in this layout.
     */
    override fun getImplLayoutId(): Int {
        // 对应 res/layout/dialog_set_multi_wallaper.xml
        return R.layout.dialog_set_multi_wallaper
    }

    /**
     * super.onCreate() runs before any findViewById here, matching the rule that views are looked
     * up only after the layout loads.
     */
    override fun onCreate() {
        super.onCreate()
        // 默认选中：由 voice/mode 初值决定一次 UI
        updateVoiceUi(voice)
        // Both calls read the current fields, so a caller who sets voice or mode on the instance
        // before onCreate runs sees that choice highlighted. Mode is never restored from storage,
        // so without that it always starts at 1.
        updateModeUi(mode)
        // Listeners are attached after the first paint, so no click can reach the handlers before
        // the views show the starting state.
        setClickListeners()

    }

    /**
     * Fires each time the popup is shown, not once per instance.
     */
    override fun onShow() {
        super.onShow()
        // Unlike the click events, this call passes a named action argument instead of extra
        // positional params.
        EventTracker.track(
            StringDecoder.decode("TERBWG5XXFBfUFQ="),
            EventTracker.buildParams(
                StringDecoder.decode("xbaf0ruc0ryT0pKs1o+PABoE"),
                StringDecoder.decode("xZ+L0Iya3Lab0ruF17iV1Je11ouP1JGI0p2m"),
                action = StringDecoder.decode("y6qo0rS9")
            )
        )
    }

}
