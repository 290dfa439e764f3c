package com.dalritro.pipi.wallpaper.widget

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.ServiceDataManager
import unnamed.StringDecoder.decode

/**
 * @des Widget小部件服务
 */
class WidgetDataService : Service() {

    inner class LocalBinder : Binder()

    var binder: LocalBinder? = null

    private val dataManager = ServiceDataManager()

    override fun onBind(intent: Intent?): IBinder? {
        binder = LocalBinder()
        return binder
    }

    override fun onCreate() {
        super.onCreate()
        Tag.infoTag(decode("yLmu0oqO0YG+0Iqp1Y6B16GE17yZ1rag0Ked0qi81L2Q"))
        dataManager.start()
    }

    override fun onDestroy() {
        super.onDestroy()
        dataManager.stop()
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }
}
