package unnamed

import android.content.Context
import android.hardware.Sensor
import android.hardware.SensorEvent
import android.hardware.SensorManager
import com.dalritro.pipi.wallpaper.gravity.core3.pixel4d.sensors.MySensorEventListener

/** Follows the device's tilt with the rotation vector sensor: [pitch] and [roll] in radians. */
class PreferredSensorListener(private val sensorManager: SensorManager?, private val context: Context) :
    MySensorEventListener() {

    /**
     * Reused on every event, so no arrays are allocated per reading.
     */
    private val rotation = FloatArray(9)
    private val orientation = FloatArray(3)

    @Volatile
    var pitch = 0f
        private set

    @Volatile
    var roll = 0f
        private set

    override fun register() {
        // Without a sensor manager or a rotation vector sensor nothing is registered, and pitch
        // and roll stay 0.
        val sensor = sensorManager?.getDefaultSensor(Sensor.TYPE_ROTATION_VECTOR) ?: return
        sensorManager.registerListener(this, sensor, SensorManager.SENSOR_DELAY_GAME)
    }

    override fun unregister() {
        sensorManager?.unregisterListener(this)
    }

    override fun onSensorChanged(event: SensorEvent) {
        SensorManager.getRotationMatrixFromVector(rotation, event.values)
        SensorManager.getOrientation(rotation, orientation)
        // getOrientation fills azimuth, pitch and roll in that order, all in radians; azimuth is
        // not kept.
        pitch = orientation[1]
        roll = orientation[2]
    }

    override fun onAccuracyChanged(sensor: Sensor?, accuracy: Int) {}
}
