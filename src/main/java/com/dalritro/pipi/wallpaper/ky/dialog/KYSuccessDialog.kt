/*
 * Shows a popup confirming a successful activation, with a day count and a styled info line.
 * onCreate writes dayNum into tvNum and builds tvInfo from three decoded text segments. The middle
 * segment has its own colour and a click handler that opens customer service through the held
 * activity. Closing works as in the other result popups: both buttons dismiss, and onDismiss
 * invokes closeCallback.
 */
package com.dalritro.pipi.wallpaper.ky.dialog

import android.app.Activity
import android.graphics.Color
import android.text.style.ClickableSpan
import android.view.View
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import com.dalritro.pipi.wallpaper.base.LinkType
import kotlinx.android.synthetic.main.dialog_ky_success.view.*
import unnamed.CustomerServiceLauncher
import unnamed.StringDecoder

/**
 * 开通成功
 */
class KYSuccessDialog @JvmOverloads constructor(
    var activity: Activity,
    var closeCallback: () -> Unit
) :
    BaseCenterPopupView(activity) {

    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(80f)
    }

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_ky_success
    }

    /**
     * This value is read only once, in onCreate, so it must be set before the popup is created.
     * Changing it afterwards leaves tvNum unchanged.
     */
    var dayNum = 7

    override fun onCreate() {
        super.onCreate()
        tvNum.text = "$dayNum"
        // With SpanUtils, each setForegroundColor or setClickSpan call styles the segment appended
        // just before it. create() is what applies the last segment's styling to tvInfo.
        SpanUtils.with(tvInfo)
            .append(StringDecoder.decode("y4mc3pec0r6h0JWX3omt16iY152W1ZGr0Kap0ZGn1L2AxIqt35+Q0a2Z0oy+1Ly62ZqK1JWw1ZW70YqO06CZ3ou9yJe33q200qqF0byP2ZuJ1JCz17mh2a2006u40bGC1JKnyLuE04m/0b6g0Kup2KKZ2Jas3o272YKG0KuZ"))
			.setForegroundColor(Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
            .append(StringDecoder.decode("Dde9ptausBzUmZPLrbjStJHRvpIX"))
			.setForegroundColor(Color.parseColor(StringDecoder.decode("DgMNcwV3cg==")))
			.setClickSpan(object : ClickableSpan() {
				override fun onClick(widget: View) {
                    // The held activity, not a generic context, is passed to the launcher together
                    // with the link type.
                    CustomerServiceLauncher.启动客服中心(activity, LinkType.QQ_CUSTOMER_SERVICES)
				}
			})
            .append(StringDecoder.decode("xbCh0IKP0rmg04qB0rW1"))
			.setForegroundColor(Color.parseColor(StringDecoder.decode("DgkNDwkMDA==")))
			.create()
        imgClose.setOnClickListener { dismiss() }
        tvSure.setOnClickListener { dismiss() }

    }

    /**
     * Both buttons end up here through dismiss(), so closeCallback runs whichever one the user
     * tapped.
     */
    override fun onDismiss() {
        super.onDismiss()
        closeCallback()
    }
}
