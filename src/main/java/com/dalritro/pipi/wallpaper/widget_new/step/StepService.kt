package com.dalritro.pipi.wallpaper.widget_new.step

import android.app.Service
import android.content.Context
import android.content.Intent
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorEventListener
import android.hardware.SensorManager
import android.os.IBinder

/**
 * 计步服务：监听系统计步传感器，记下开机以来的累计步数，供计步小组件显示。
 * 没有计步传感器的设备上什么也不做。
 */
class StepService : Service(), SensorEventListener {

    companion object {
        /** 开机以来的累计步数；还没有读数时为 -1 */
        @Volatile
        @JvmStatic
        var sensorSteps: Long = -1
            private set
    }

    private var sensorManager: SensorManager? = null

    override fun onCreate() {
        super.onCreate()
        val manager = getSystemService(Context.SENSOR_SERVICE) as? SensorManager ?: return
        // Without the sensor, sensorManager stays null, nothing needs unregistering, and
        // sensorSteps stays -1.
        val sensor = manager.getDefaultSensor(Sensor.TYPE_STEP_COUNTER) ?: return
        sensorManager = manager
        manager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_NORMAL)
    }

    /**
     * START_STICKY asks the system to recreate the service after it is killed, so listening
     * resumes.
     */
    override fun onStartCommand(intent: Intent?, flags: Int, startId: Int): Int = START_STICKY

    override fun onSensorChanged(event: SensorEvent) {
        if (event.sensor.type == Sensor.TYPE_STEP_COUNTER && event.values.isNotEmpty()) {
            // The step counter reports the total since the last reboot as a float, stored here as
            // a whole count.
            sensorSteps = event.values[0].toLong()
        }
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}

    override fun onDestroy() {
        super.onDestroy()
        sensorManager?.unregisterListener(this)
        sensorManager = null
    }

    override fun onBind(intent: Intent?): IBinder? = null
}
