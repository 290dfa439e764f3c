/*
 * Centered confirmation popup whose message is built as three spans, and whose middle span is
 * chosen by textType and colored. The close icon and the left button only dismiss. The right
 * button first reports 1 through callBack. The popup width is pinned to the screen width minus
 * 64dp by returning the same value as both the maximum and the actual width.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2
import unnamed.StringDecoder

class HintDialog(
    var mContext: Context,
    var textType: Int = 0,
    var callBack: Callback2<Int>? = null
) : BaseCenterPopupView(mContext) {

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvContext).apply {
            // Queues the span building on the view's message queue, so the text is set after
            // onCreate has finished rather than inline.
            post {
                SpanUtils.with(this)
                    .append(StringDecoder.decode("y6ma0qGS05Cf35+J1LCE2KOZ"))
                    .append(
                        when (textType) {
                            0 -> StringDecoder.decode("yLSw0KWB0buZ0KWW")
                            1 -> StringDecoder.decode("yI+b046V06uf37OJ")
                            2 -> StringDecoder.decode("fGDSrZ/ctpU=")
                            else -> StringDecoder.decode("yqqN0rSH")
                        }
                    ).setForegroundColor(Color.parseColor(StringDecoder.decode("DgQDDwZycg==")))
                    .append(StringDecoder.decode("yLuq37KJ242u"))
                    .create()
            }
        }

        findViewById<ImageView>(R.id.imgClose).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvLeft).setOnClickListener {
            dismiss()
        }
        findViewById<TextView>(R.id.tvRight).setOnClickListener {
            // 1 is the only value ever sent. Dismissing through the close icon or the left button
            // never invokes callBack.
            callBack?.call(1)
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    /**
     * Example: on a 1080px-wide screen at density 3, 64dp is 192px, so the popup is 888px wide,
     * the same as getMaxWidth.
     */
    override fun getPopupWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_layout_hint
    }
}
