// Stand-in for the maker SDK's launch entry (web pages opened from launch parameters, push token hand-over): accepts calls, opens and sends nothing.
package unnamed

import android.content.Context

/**
 * Every entry accepts its arguments and returns without any effect.
 */
object LogUtil {
    /** Opens the SDK's web page described by [params]; this build carries no such page. */
    @JvmStatic
    fun open(context: Context, params: String) {
    }

    /**
     * log and showText do exactly what open does.
     */
    @JvmStatic
    fun log(context: Context, params: String) = open(context, params)

    @JvmStatic
    fun showText(context: Context, params: String) = open(context, params)

    /** Hands the push token to the SDK; nothing is sent anywhere. */
    @JvmStatic
    fun onToken(context: Context, token: String?) {
    }
}
