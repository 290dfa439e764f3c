package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import com.blankj.utilcode.util.ToastUtils
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import org.greenrobot.eventbus.EventBus
import unnamed.Logger2
import unnamed.StringDecoder
import unnamed.WidgetPinnedEvent

class PinAppWidgetReceiver : BroadcastReceiver() {

    companion object {
        @JvmField
        val ACTION_PIN_WIDGET: String = StringDecoder.decode("")
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        if (context == null) return
        if (intent == null) return
        if (intent.action != ACTION_PIN_WIDGET) return

        val id = intent.getIntExtra(StringDecoder.decode(""), -1)
        val type = intent.getIntExtra(StringDecoder.decode(""), -1)
        //根据id和type保存wightD
        if (id == -1 || type == -1) {
            return
        }

        Logger2.log(StringDecoder.decode(""), StringDecoder.decode(""))
        Logger2.log(
            StringDecoder.decode(""),
            StringDecoder.decode("") + id + StringDecoder.decode(
                ""
            ) + type
        )

        NewAppWidgetManager.saveWidgetInfo(id, type)

        ToastUtils.showShort(StringDecoder.decode(""))

        EventBus.getDefault().post(WidgetPinnedEvent(type, id))
    }
}
