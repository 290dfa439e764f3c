package com.dalritro.pipi.wallpaper.base

import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationManager
import android.app.Service
import android.content.Context
import android.content.Intent
import android.os.Binder
import android.os.Build
import android.os.IBinder
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import unnamed.StringDecoder
import java.util.Timer
import java.util.TimerTask

class MyForegroundService : Service() {

    private val timer: Timer by lazy {
        Timer()
    }

    private var channelId = StringDecoder.decode("") + System.currentTimeMillis()

    override fun onCreate() {
        Tag.infoTag(StringDecoder.decode(""))
        super.onCreate()
        running = true
        showForegroundNotification()
        startTimer()
    }


    // Logs a heartbeat every ten seconds
    private fun startTimer() {
        timer.schedule(object : TimerTask() {
            override fun run() {
                Tag.infoTag(StringDecoder.decode(""))
            }
        }, 0, 10 * 1000)
    }

    private fun showForegroundNotification() {
        Tag.infoTag(StringDecoder.decode(""))
        val notificationManager =
            getSystemService(StringDecoder.decode("")) as NotificationManager

        val notificationBuilder = Notification.Builder(this)
            .setContentTitle(getString(R.string.app_name))
            .setContentText(StringDecoder.decode(""))
            .setSmallIcon(R.mipmap.icon)

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            notificationManager.createNotificationChannel(
                NotificationChannel(
                    channelId,
                    resources.getString(R.string.app_name),
                    NotificationManager.IMPORTANCE_HIGH
                )
            )
            notificationBuilder.setChannelId(channelId)
        }
        val notification = notificationBuilder.build()
        startForeground(
            11003,
            notification
        )
    }

    override fun onBind(intent: Intent?): IBinder {
        return LocalBinder()
    }

    class LocalBinder : Binder()

    companion object {
        private var running = false

        fun isRunning(): Boolean {
            return running
        }

        fun start(context: Context) {
            if (isRunning()) {
                return
            }
            val intent = Intent(context, MyForegroundService::class.java)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                context.startForegroundService(intent)
            } else {
                context.startService(intent)
            }

        }

        fun setRunning(value: Boolean) {
            running = value
        }

        /** Puts another of the app's services in the foreground with the same notification. */
        val controller = Controller()
    }

    class Controller {
        fun attach(service: Service) {
            val channelId = "foreground_" + service.javaClass.simpleName
            val builder = Notification.Builder(service)
                .setContentTitle(service.getString(R.string.app_name))
                .setContentText(StringDecoder.decode(""))
                .setSmallIcon(R.mipmap.icon)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                val manager = service.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
                manager.createNotificationChannel(
                    NotificationChannel(channelId, service.getString(R.string.app_name), NotificationManager.IMPORTANCE_HIGH)
                )
                builder.setChannelId(channelId)
            }
            service.startForeground(11003, builder.build())
        }

        fun attachService(service: Service) = attach(service)

        fun start(service: Service) = attach(service)
    }
}
