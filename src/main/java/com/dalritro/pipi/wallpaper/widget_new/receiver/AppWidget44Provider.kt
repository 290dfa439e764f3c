package com.dalritro.pipi.wallpaper.widget_new.receiver

import android.app.PendingIntent
import android.content.Context
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.act.AppWidgetSelectAct
import unnamed.StringDecoder

class AppWidget44Provider : BaseAppWidgetProvider() {
    override fun createClickIntent(context: Context, appWidgetId: Int): PendingIntent {
        return PendingIntent.getActivity(
                context,
                 appWidgetId + 1000,
                AppWidgetSelectAct.newIntent(
                context,
                 appWidgetId,
                StringDecoder.decode("QVBHUFQ=")
            ), PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    override val layoutId: Int
        get() = R.layout.new_widget_default_4_4

    override val rootViewId: Int
        get() = com.seltarel.hhxq.R.id.rootView
}
