package unnamed

import com.blankj.utilcode.util.Utils

/**
 * Weather icons and texts of the weather widgets: the weather service's code (skycon, comfort level)
 * names the drawable, large or small; 0 (no image) when the app holds none for the code.
 */
object IconResolver {

    /**
     * For example, "CLEAR_DAY" looks up ic_weather_large_clear_day.
     */
    fun getLargeIcon(skycon: String): Int = resolve("ic_weather_large_", skycon)

    fun getSmallIcon(code: String): Int = resolve("ic_weather_small_", code)

    /** The service's description of the weather, or its code when it sends none. */
    fun getSkyconDescription(skycon: String, skyconDes: String): String = skyconDes.ifEmpty { skycon }

    private fun resolve(prefix: String, code: String): Int {
        // An empty code gives 0 without a lookup.
        if (code.isEmpty()) return 0
        val context = Utils.getApp()
        // getIdentifier returns 0 when there is no such drawable. Kotlin's lowercase() does not
        // depend on the device locale.
        return context.resources.getIdentifier(prefix + code.lowercase(), "drawable", context.packageName)
    }
}
