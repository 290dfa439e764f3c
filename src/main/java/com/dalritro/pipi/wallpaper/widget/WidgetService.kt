package com.dalritro.pipi.wallpaper.widget

import android.app.Service
import android.content.Intent
import android.os.Binder
import android.os.IBinder
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import java.util.Timer
import kotlin.concurrent.timerTask
import unnamed.StringDecoder

class WidgetService : Service() {

    class WidgetBinder : Binder()

    var binder: WidgetBinder? = null
    var counter = 0
    private val timerHolder = lazy { Timer() }
    private val timer get() = timerHolder.value

    private fun startTimer() {
        timer.schedule(timerTask {
            Tag.log(
                StringDecoder.decode(""),
                StringDecoder.decode("")
            )
            Tag.infoTag(counter.toString())
            counter++
        }, 0, 1000)
    }

    private fun startForegroundNotification() {
        MyForegroundService.controller.start(this)
    }

    override fun onBind(intent: Intent?): IBinder? {
        binder = WidgetBinder()
        return binder
    }

    override fun onCreate() {
        Tag.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        super.onCreate()
        startForegroundNotification()
        startTimer()
    }

    override fun onDestroy() {
        super.onDestroy()
        stopForeground(true)
        timer.cancel()
        Tag.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        Tag.log(
            StringDecoder.decode(""),
            StringDecoder.decode("")
        )
        return super.onStartCommand(intent, flags, startId)
    }
}
