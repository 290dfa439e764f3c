package com.dalritro.pipi.wallpaper.widget

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.EventTracker
import unnamed.StringDecoder

/**
 * 接收添加小组件后的广播，按请求码上报
 */
class AddWidgetReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val EXTRA_REQUEST_CODE = StringDecoder.decode("")

    }

    private fun trackRequest(code: AddWidgetRequestCode) {
        EventTracker.track(
            StringDecoder.decode(""),
            EventTracker.createEvent(
                pageName = StringDecoder.decode("")
                , position = StringDecoder.decode("")
                , buttonName = StringDecoder.decode("")
                , funName = StringDecoder.decode("")
                , funParam = code.des
            )
        )
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        val requestCode = intent?.getIntExtra(EXTRA_REQUEST_CODE, 0)
        Tag.infoTag(StringDecoder.decode("") + requestCode)

        when (requestCode) {
            AddWidgetRequestCode.PUSH.code -> {
                trackRequest(AddWidgetRequestCode.PUSH)
            }

            AddWidgetRequestCode.QUICK_ENTRY.code -> {
                trackRequest(AddWidgetRequestCode.QUICK_ENTRY)
            }

            AddWidgetRequestCode.WEEK.code -> {
                trackRequest(AddWidgetRequestCode.WEEK)
            }

            AddWidgetRequestCode.ICON.code -> {
                trackRequest(AddWidgetRequestCode.ICON)
            }

        }
    }
}
