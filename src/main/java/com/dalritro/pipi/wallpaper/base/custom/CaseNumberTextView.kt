package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import unnamed.StringDecoder

/**
 * @description：点击后启动外部链接的TextView <p>
 */
class CaseNumberTextView : AppCompatTextView {
    constructor(context: Context) : super(context) {
        setOnClickListener(null)
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        setOnClickListener(null)
    }

    // 忽略外部传入的监听，点击始终打开链接
    override fun setOnClickListener(l: OnClickListener?) {
        super.setOnClickListener {
            openLink()
        }
    }

    private fun openLink() {
        val uri = Uri.parse(StringDecoder.decode(""))
        val intent = Intent(StringDecoder.decode(""), uri)
        context.startActivity(intent)
    }
}
