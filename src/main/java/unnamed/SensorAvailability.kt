package unnamed

import android.hardware.Sensor
import android.hardware.SensorManager

/** Which tilt sensor the device has: the rotation vector is preferred, the accelerometer is the fallback. */
class SensorAvailability(private val sensorManager: SensorManager?) {

    /**
     * A null sensor manager counts as no sensor, so both checks return false.
     */
    fun hasPreferredSensor(): Boolean = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) != null

    fun hasFallbackSensor(): Boolean = sensorManager?.getDefaultSensor(Sensor.TYPE_ACCELEROMETER) != null
}
