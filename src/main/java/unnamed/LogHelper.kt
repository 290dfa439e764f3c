package unnamed

import org.json.JSONObject
import java.util.concurrent.ConcurrentHashMap

/**
 * Logs a message under a tag (see [Logger2]). An instance also keeps a small record of the paths
 * the ad code went through (path -> type), which can be read back as a snapshot or filled from JSON.
 */
class LogHelper {

    private val records = ConcurrentHashMap<String, String>()

    fun record(path: String?, type: Int) {
        // A null path is dropped; a repeated path keeps only its latest type.
        if (path != null) records[path] = type.toString()
    }

    /**
     * A copy, so callers never see later records or change these.
     */
    fun snapshot(): Map<String, String> = HashMap(records)

    fun applyJson(config: JSONObject?) {
        if (config == null) return
        val keys = config.keys()
        while (keys.hasNext()) {
            val key = keys.next()
            // JSON entries overwrite recorded ones under the same key; optString turns any value
            // into text.
            records[key] = config.optString(key)
        }
    }

    /** Something has been recorded. */
    fun isReady(): Boolean = records.isNotEmpty()

    fun info(message: String?) = Logger2.log(TAG, message)

    fun debug(header: String?, content: String?) = Logger2.log(header, content)

    companion object {
        private const val TAG = "LogHelper"

        @JvmStatic
        fun log(tag: String?, msg: String?) = Logger2.log(tag, msg)
    }
}
