package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Builds event properties and hands events to the analytics SDK (SensorsData).
 * Builders collect the given values, non-null ones only, into a JSONObject; senders take the event
 * name (first text argument) and its properties (a JSONObject argument, or the other values).
 */
object EventTracker {

    /**
     * Lets Java callers use EventTracker.getInstance() as well as the static methods.
     */
    @JvmStatic
    val instance: EventTracker
        get() = this

    /**
     * Null values are left out, so a key appears only when its argument was given, e.g.
     * buildProps(pageId = 3) gives {"pageId":3}. A JSONObject argument is nested under its key,
     * not merged.
     */
    private fun props(values: List<Pair<String, Any?>>): JSONObject {
        val json = JSONObject()
        for ((key, value) in values) {
            if (value != null) json.put(key, value)
        }
        return json
    }

    /**
     * Arguments are read in order. The first JSONObject becomes the properties and the first
     * String becomes the event name. Every other non-null value is added to the properties under
     * its parameter name. E.g. trackEvent("open", json) and trackEvent(json, "open") both send
     * "open" with json.
     */
    private fun dispatch(values: List<Pair<String, Any?>>) {
        var event: String? = null
        var properties: JSONObject? = null
        val rest = ArrayList<Pair<String, Any?>>()
        for ((key, value) in values) {
            when {
                value == null -> {}
                value is JSONObject && properties == null -> properties = value
                value is String && event == null -> event = value
                else -> rest.add(key to value)
            }
        }
        val json = properties ?: JSONObject()
        // Extra values go into the passed JSONObject itself, so the caller's object changes and a
        // clashing key is overwritten.
        for ((key, value) in rest) json.put(key, value)
        // If the first String is empty, or there is none, nothing is sent, even when a later
        // String is present.
        if (event.isNullOrEmpty()) return
        SensorsDataAPI.sharedInstance().track(event, json)
    }

    @JvmStatic
    fun track(arg1: Any? = null, arg2: Any? = null, channelId: Any? = null, goodsId: Any? = null, eventCode: Any? = null, adActionCode: Any? = null) {
        // A later String, such as channelId, is not the event name; it becomes a property named
        // after its parameter.
        dispatch(listOf("arg1" to arg1, "arg2" to arg2, "channelId" to channelId, "goodsId" to goodsId, "eventCode" to eventCode, "adActionCode" to adActionCode))
    }

    @JvmStatic
    fun buildParams(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, action: Any? = null, recomType: Any? = null, actionType: Any? = null, page: Any? = null, module: Any? = null, element: Any? = null, content: Any? = null, label: Any? = null, widgetCode: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "arg6" to arg6, "action" to action, "recomType" to recomType, "actionType" to actionType, "page" to page, "module" to module, "element" to element, "content" to content, "label" to label, "widgetCode" to widgetCode))

    @JvmStatic
    fun createEvent(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, action: Any? = null, extra: Any? = null, content: Any? = null, pageInfo: Any? = null, actionValue: Any? = null, pageName: Any? = null, position: Any? = null, buttonName: Any? = null, funName: Any? = null, funParam: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "action" to action, "extra" to extra, "content" to content, "pageInfo" to pageInfo, "actionValue" to actionValue, "pageName" to pageName, "position" to position, "buttonName" to buttonName, "funName" to funName, "funParam" to funParam))

    @JvmStatic
    fun trackEvent(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun buildEvent(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, action: Any? = null, categoryName: Any? = null, source: Any? = null, contentType: Any? = null, contentId: Any? = null, objectKey: Any? = null, objectState: Any? = null, typeId: Any? = null, pageViewFlag: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "arg6" to arg6, "action" to action, "categoryName" to categoryName, "source" to source, "contentType" to contentType, "contentId" to contentId, "objectKey" to objectKey, "objectState" to objectState, "typeId" to typeId, "pageViewFlag" to pageViewFlag))

    @JvmStatic
    fun buildEventParams(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, status: Any? = null, videoId: Any? = null, sourceTypes: Any? = null, configIds: Any? = null, sourceId: Any? = null, elementName: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "arg6" to arg6, "status" to status, "videoId" to videoId, "sourceTypes" to sourceTypes, "configIds" to configIds, "sourceId" to sourceId, "elementName" to elementName))

    @JvmStatic
    fun buildProps(pageId: Any? = null, moduleName: Any? = null, contentText: Any? = null, actionId: Any? = null): JSONObject = props(listOf("pageId" to pageId, "moduleName" to moduleName, "contentText" to contentText, "actionId" to actionId))

    @JvmStatic
    fun report(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun eventCostBehavior(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun createParams(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, opObject: Any? = null, opType: Any? = null, pageBehavior: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "opObject" to opObject, "opType" to opType, "pageBehavior" to pageBehavior))

    @JvmStatic
    fun onEvent(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun event(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, activityState: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "activityState" to activityState))

}
