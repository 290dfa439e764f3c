/*
 * Sends one kind of event report. report passes its JSON and listener to buildAndSend, which
 * builds an EventBuilder with a URL from getUrl and the fixed event name, then passes it to
 * sendFlaggedRequest.
 */
package unnamed

import org.json.JSONObject

class BaseEventReporterImpl : BaseEventReporter() {

    private val eventName = StringDecoder.decode("AlBFXh5VVkVUREUCVlBDcFZiUF1CVGFYRkM=")

    override val prefix: String
        get() = StringDecoder.decode("AlhbWV5CVUVUGlNfWFFQWFpTHEJSQ1tYVlI=")

    private fun buildAndSend(
        path: String,
        json: JSONObject?,
        listener: ApiCallbacks.JsonResponseListener,
        flagged: Boolean = false
    ) {
        val builder = ApiCallbacks.EventBuilder()
        builder.setUrl(getUrl(path))
            .setParams(json ?: JSONObject())
        builder.setListener(listener)
        sendFlaggedRequest(builder, flagged)
    }

    fun report(json: JSONObject, listener: ApiCallbacks.JsonResponseListener) {
        buildAndSend(eventName, json, listener)
    }
}
