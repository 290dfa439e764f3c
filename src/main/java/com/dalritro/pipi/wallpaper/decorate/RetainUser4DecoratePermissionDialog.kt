package com.dalritro.pipi.wallpaper.decorate

import android.content.Context
import android.view.Gravity
import android.widget.Button
import android.widget.LinearLayout
import com.lxj.xpopup.core.CenterPopupView

/**
 * 装饰权限页的挽留弹窗：继续开启、查看教程或退出
 */
class RetainUser4DecoratePermissionDialog(
    context: Context,
    private val onEvent: (EventType) -> Unit
) : CenterPopupView(context) {

    /** 用户的选择 */
    enum class EventType {
        CONTINUE,
        COURSE,
        BACK
    }

    override fun onCreate() {
        super.onCreate()
        // Buttons are stacked top to bottom in the order they are added below.
        val content = LinearLayout(context)
        content.orientation = LinearLayout.VERTICAL
        content.gravity = Gravity.CENTER
        addButton(content, "Continue", EventType.CONTINUE)
        addButton(content, "View the guide", EventType.COURSE)
        addButton(content, "Leave", EventType.BACK)
        addView(content)
    }

    private fun addButton(parent: LinearLayout, text: String, type: EventType) {
        val button = Button(context)
        button.text = text
        button.setOnClickListener {
            // The popup is dismissed before the caller's handler runs, so whatever the handler
            // opens is not covered by this dialog.
            dismiss()
            onEvent(type)
        }
        parent.addView(button)
    }
}
