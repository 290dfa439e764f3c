package unnamed

import com.airbnb.lottie.LottieComposition
import org.json.JSONObject

/** A Lottie animation as parsed from its JSON: size, frame range and frame rate. */
class AnimComposition private constructor(val json: JSONObject) : LottieComposition() {

    /**
     * Each access reads the JSON again; a missing key gives 0.
     */
    val width: Int get() = json.optInt("w")
    val height: Int get() = json.optInt("h")
    /**
     * In Lottie JSON, ip and op are the first and last frame and fr is frames per second.
     */
    val startFrame: Float get() = json.optDouble("ip", 0.0).toFloat()
    val endFrame: Float get() = json.optDouble("op", 0.0).toFloat()
    val frameRate: Float get() = json.optDouble("fr", 0.0).toFloat()

    companion object {
        @JvmStatic
        fun fromJson(json: String): AnimComposition = AnimComposition(JSONObject(json))
    }
}
