package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener
import kotlin.math.atan2
import kotlin.math.sqrt

/** Follows the device's tilt with the accelerometer when there is no rotation vector sensor: [pitch] and [roll] in radians. */
class FallbackSensorListener(private val sensorManager: SensorManager?, private val context: Context) :
    MySensorEventListener() {

    @Volatile
    var pitch = 0f
        private set

    @Volatile
    var roll = 0f
        private set

    /**
     * Without a sensor manager or accelerometer nothing registers, and pitch and roll stay 0.
     */
    override fun register() {
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun unregister() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        // Lying flat, the values are about (0, 0, 9.81), giving pitch 0 and roll 0. Tipped onto
        // its bottom edge with y = 9.81, pitch is -π/2.
        val (x, y, z) = Triple(event.values[0], event.values[1], event.values[2])
        // Pitch and roll are written one after the other, so a reader may see one from a newer
        // event.
        pitch = atan2(-y, sqrt(x * x + z * z))
        roll = atan2(x, z)
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
