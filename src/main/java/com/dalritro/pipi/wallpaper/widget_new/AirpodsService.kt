package com.dalritro.pipi.wallpaper.widget_new

import android.app.Application
import android.app.Service
import android.bluetooth.BluetoothDevice
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.IBinder

import com.dalritro.pipi.wallpaper.MainApplication
import com.dalritro.pipi.wallpaper.base.MyForegroundService
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsManager

import unnamed.StringDecoder

/**
 * AirPod们的蓝牙连接服务，通过该服务处理{@link BluetoothConnectReceiver}的广播意图
 */
class AirpodsService : Service() {
    private val receiver = BluetoothConnectReceiver()
    override fun onCreate() {
        super.onCreate()
        MyForegroundService.controller.attach(this)
        //注册
        val application: Application = MainApplication.currentApp
        application.registerReceiver(receiver, IntentFilter().apply {
            addAction(StringDecoder.decode(""))
            addAction(StringDecoder.decode(""))
        })
        Tag.infoTag(StringDecoder.decode(""))
    }

    override fun onDestroy() {
        super.onDestroy()
        val application = MainApplication.currentApp
        application.unregisterReceiver(receiver)
        Tag.infoTag(StringDecoder.decode(""))
    }

    override fun onBind(intent: Intent?): IBinder? {
        return null
    }

    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int {
        return super.onStartCommand(intent, flags, startId)
    }

    /**
     * 用来监听蓝牙耳机的链接情况
     */
    inner class BluetoothConnectReceiver : BroadcastReceiver() {
        override fun onReceive(context: Context?, intent: Intent?) {
            if (intent == null) return
            when (intent.action) {
                StringDecoder.decode("") -> {
                    val device =
                        intent.getParcelableExtra<BluetoothDevice>(StringDecoder.decode("")) ?: return
                    AirpodsManager.lazyInstance.onBluetoothDeviceConnected(device)
                }
                StringDecoder.decode("") -> {
                    AirpodsManager.lazyInstance.init()
                }
            }
        }
    }
}
