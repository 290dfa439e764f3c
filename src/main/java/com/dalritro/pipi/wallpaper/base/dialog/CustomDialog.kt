/*
 * Centered popup with a title, an optional message and two buttons. Each button reports through
 * the same callback and then closes the popup. Views are filled in onCreate from the constructor
 * values, and an empty button label keeps the layout's own text.
 */
package com.dalritro.pipi.wallpaper.base.dialog

import android.annotation.SuppressLint
import android.app.Activity
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.Callback2

/**
 * @description : 弹窗
 */
@SuppressLint("ViewConstructor")
class CustomDialog(
    activity: Activity,

    private val title: String,
    private val message: String,

    private val cancelText: String = "",
    private val exitText: String = "",
    private val callback: Callback2<Int>
) :
    BaseCenterPopupView(activity) {
    /**
     * Leaves 32dp free on each side of the screen.
     */
    override fun getMaxWidth(): Int {
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun onCreate() {
        super.onCreate()

        findViewById<TextView>(R.id.tvTitle).text = title
        // An empty message hides its view instead of leaving a blank line.
        if (message.isEmpty()) findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
        else findViewById<TextView>(R.id.tvMessage).text = message

        if (cancelText.isNotEmpty()) findViewById<TextView>(R.id.tvCancel).text = cancelText
        findViewById<TextView>(R.id.tvCancel).setOnClickListener{
            // Cancel reports 1 and exit reports 0, and the callback runs before the popup is
            // dismissed.
            callback.call(1)
            dismiss()
        }

        if (exitText.isNotEmpty()) findViewById<TextView>(R.id.tvExit).text = exitText
        findViewById<TextView>(R.id.tvExit).setOnClickListener{
            callback.call(0)
            dismiss()
        }

    }

    override fun getImplLayoutId(): Int {
        return R.layout.layout_custom_dialog
    }

}
