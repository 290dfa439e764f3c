package unnamed

import com.blankj.utilcode.util.SPUtils
import com.dalritro.pipi.wallpaper.widget_new.step.StepService
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Today's steps for the step widgets: the step service's count since boot, less the count at the first
 * reading of the day (kept in preferences; a reboot, which resets the sensor, starts a new baseline).
 */
object StepCounter {
    private const val KEY_DAY = "step_counter_day"
    private const val KEY_BASE = "step_counter_base"

    @JvmStatic
    fun getStepCount(): Int {
        val total = StepService.sensorSteps
        // A negative total counts as no steps.
        if (total < 0) return 0
        val sp = SPUtils.getInstance()
        // Locale.US keeps the day key in ASCII digits.
        val today = SimpleDateFormat("yyyyMMdd", Locale.US).format(Date())
        var base = sp.getLong(KEY_BASE, -1L)
        // A new baseline starts on a new day, on first use, or when the total falls below the
        // baseline, as after a reboot.
        if (sp.getString(KEY_DAY, "") != today || base < 0 || total < base) {
            base = total
            sp.put(KEY_DAY, today)
            sp.put(KEY_BASE, base)
        }
        // Example: base 12000 and total 15250 give 3250 steps today.
        return (total - base).toInt()
    }

    @JvmStatic
    fun getCurrentStepCount(): Int = getStepCount()
}
