/*
 * Centered popup showing the given title and message with a single tvKnow button; a click
 * dismisses the popup, then calls callback(true), and no path passes false.
 */
package com.dalritro.pipi.wallpaper.base.utils.permission

import android.content.Context
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

class Before2RequestPermissionDialog(mContext: Context, val title:String = "", val message:String = "", var callback: (Boolean) -> Unit) :
    BaseCenterPopupView(mContext) {
    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvKnow).setOnClickListener {
            dismiss()
            callback(true)
        }
        findViewById<TextView>(R.id.tvTitle).text = title
        findViewById<TextView>(R.id.tvInfo).text = message
    }

    override fun getMaxWidth(): Int {
        // Width is the screen minus 72 dp, e.g. 1080 px at 3x density gives 1080 − 216 = 864 px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(72f)
    }

    override fun getImplLayoutId(): Int = R.layout.dialog_before_to_request_permission
}
