package com.dalritro.pipi.wallpaper.make.dialog

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.ForegroundColorSpan
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.EventTracker2
import unnamed.StringDecoder

class MakeWallpaperSetUpDialog(
    val activity: Activity,
    private val type: SetUpDialogType,
    val callback: SetUpDialogCallback?,
    private val extraText: String = ""
) : BaseCenterPopupView(activity) {

    private var detailsText = StringDecoder.decode("")

    override fun getImplLayoutId(): Int {
        return R.layout.layout_dialog_make_setup
    }

    override fun bindContent() {
        super.bindContent()

        //  初始化内容
        if (type == SetUpDialogType.success) {
            detailsText += StringDecoder.decode("")
            EventTracker2.track(
                StringDecoder.decode(""),
                EventTracker2.createParams(
                    page = StringDecoder.decode(""),
                    module = StringDecoder.decode(""),
                    state = StringDecoder.decode(""),
                    extra = extraText
                )
            )
        } else {
            detailsText += StringDecoder.decode("")
            findViewById<ImageView>(R.id.makeDialogSetupLogo).setImageResource(R.mipmap.make_dialog_setup_failure_logo)
        }
        val builder = SpannableStringBuilder(detailsText)
        builder.setSpan(
            ForegroundColorSpan(Color.parseColor(StringDecoder.decode(""))),
            2,
            12,
            Spannable.SPAN_INCLUSIVE_INCLUSIVE
        )
        findViewById<TextView>(R.id.makeDialogSetupDetails).text = builder

        //  初始化点击事件
        findViewById<TextView>(R.id.makeDialogSetupSure).setOnClickListener {
            dismiss()
            callback?.onSure()
            if (type == SetUpDialogType.success) {
                EventTracker2.track(
                    StringDecoder.decode(""),
                    EventTracker2.createParams(
                        page = StringDecoder.decode(""),
                        module = StringDecoder.decode(""),
                        action = StringDecoder.decode(""),
                        state = StringDecoder.decode(""),
                        extra = extraText
                    )
                )
            }
        }

        findViewById<ImageView>(R.id.makeDialogSetupClose).setOnClickListener {
            dismiss()
            callback?.close()
        }
    }

    interface SetUpDialogCallback {
        fun close()
        fun onSure()
    }

}
