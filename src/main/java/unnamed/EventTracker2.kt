package unnamed

import com.sensorsdata.analytics.android.sdk.SensorsDataAPI
import org.json.JSONObject

/**
 * Builds event properties and hands events to the analytics SDK (SensorsData).
 * Builders collect the given values, non-null ones only, into a JSONObject; senders take the event
 * name (first text argument) and its properties (a JSONObject argument, or the other values).
 */
object EventTracker2 {

    /**
     * Lets Java callers use EventTracker2.getInstance() as well as the static methods.
     */
    @JvmStatic
    val instance: EventTracker2
        get() = this

    /**
     * Null values are left out, so only given arguments become keys. A JSONObject argument is
     * stored nested under its key, not merged, e.g. build(arg1 = json) gives {"arg1":{...}}.
     */
    private fun props(values: List<Pair<String, Any?>>): JSONObject {
        val json = JSONObject()
        for ((key, value) in values) {
            if (value != null) json.put(key, value)
        }
        return json
    }

    /**
     * Arguments are read in order. The first JSONObject is the properties and the first String the
     * event name. Every other non-null value is added to the properties under its parameter name.
     * E.g. send("open", json) and send(json, "open") both send "open" with json.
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
        // Extra values are put into the caller's JSONObject itself, so it is changed after the
        // call and a clashing key is overwritten.
        for ((key, value) in rest) json.put(key, value)
        // If the first String is empty, or there is none, nothing is sent, even when a later
        // String is present.
        if (event.isNullOrEmpty()) return
        SensorsDataAPI.sharedInstance().track(event, json)
    }

    @JvmStatic
    fun track(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, fromPage: Any? = null, payType: Any? = null, pkgId: Any? = null, name: Any? = null, parameters: Any? = null, eventCode: Any? = null, event: Any? = null) {
        // Neither event nor eventCode is special: a String there names the event only when arg1 to
        // arg5, fromPage, payType, pkgId, name and parameters hold no String. Otherwise it becomes
        // a property. E.g. track(event = "pay", payType = 2) sends "pay" with {"payType":2}.
        dispatch(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "fromPage" to fromPage, "payType" to payType, "pkgId" to pkgId, "name" to name, "parameters" to parameters, "eventCode" to eventCode, "event" to event))
    }

    /**
     * Keys are the parameter names exactly as written, so renaming a parameter renames the key
     * sent. eventName and event_name, pageName and page_name, widgetCode and widget_code are
     * separate keys. The first argument's key is btnID, not arg1.
     */
    @JvmStatic
    fun buildEvent(btnID: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, arg7: Any? = null, arg8: Any? = null, arg9: Any? = null, arg10: Any? = null, arg11: Any? = null, arg12: Any? = null, arg13: Any? = null, action: Any? = null, content: Any? = null, eventName: Any? = null, eventPage: Any? = null, eventElement: Any? = null, eventType: Any? = null, spacing1: Any? = null, pageId: Any? = null, topic: Any? = null, pageParam: Any? = null, elementId: Any? = null, pageType: Any? = null, titleValue: Any? = null, state: Any? = null, id: Any? = null, module: Any? = null, page: Any? = null, controlName: Any? = null, type: Any? = null, url: Any? = null, cateName: Any? = null, channelInfo: Any? = null, childFragment: Any? = null, classify: Any? = null, event_trigger: Any? = null, page_see: Any? = null, event_name: Any? = null, page_name: Any? = null, objectName: Any? = null, KEY_DATA: Any? = null, label: Any? = null, value: Any? = null, text: Any? = null, actionType: Any? = null, objectId: Any? = null, objectState: Any? = null, totalCount: Any? = null, progress: Any? = null, note: Any? = null, contentId: Any? = null, component4: Any? = null, component8: Any? = null, extra: Any? = null, execId: Any? = null, vipType: Any? = null, extraAction1: Any? = null, vipState: Any? = null, elements: Any? = null, tabName: Any? = null, resourceId: Any? = null, subModuleDescription: Any? = null, moduleDescription: Any? = null, elementName: Any? = null, fromName: Any? = null, operationPageName: Any? = null, pageModelId: Any? = null, resourceName: Any? = null, categoryName: Any? = null, eventFromPage: Any? = null, eventState: Any? = null, fromPage: Any? = null, title: Any? = null, subtitle: Any? = null, ad_source: Any? = null, widget_code: Any? = null, eventCc: Any? = null, eventAdv: Any? = null, eventCd: Any? = null, eventStays: Any? = null, eventCg: Any? = null, eventNj: Any? = null, eventCf: Any? = null, response: Any? = null, picNum: Any? = null, picPlace: Any? = null, border: Any? = null, name: Any? = null, widgetCode: Any? = null, entry: Any? = null, clickUnit: Any? = null, operateDetail: Any? = null, status: Any? = null, unlockWay: Any? = null, managerWidgetId: Any? = null, sceneWidgetId: Any? = null, pageSource: Any? = null, itemCode: Any? = null, defaultApp: Any? = null, selectedApp: Any? = null, fileName: Any? = null, widgetId: Any? = null, param_265: Any? = null, param_385: Any? = null, iconCorner: Any? = null, iconColumnNum: Any? = null, event: Any? = null, from: Any? = null, position: Any? = null, resultText: Any? = null, eventId: Any? = null, bizType: Any? = null, ev: Any? = null, eventActionCode: Any? = null, goodsName: Any? = null, paramValue: Any? = null, ck_module: Any? = null, click_id: Any? = null, click_name: Any? = null, params1: Any? = null, params5: Any? = null, pageName: Any? = null, actionName: Any? = null, valueRaw: Any? = null, extraParam: Any? = null, curUI: Any? = null): JSONObject = props(listOf("btnID" to btnID, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "arg6" to arg6, "arg7" to arg7, "arg8" to arg8, "arg9" to arg9, "arg10" to arg10, "arg11" to arg11, "arg12" to arg12, "arg13" to arg13, "action" to action, "content" to content, "eventName" to eventName, "eventPage" to eventPage, "eventElement" to eventElement, "eventType" to eventType, "spacing1" to spacing1, "pageId" to pageId, "topic" to topic, "pageParam" to pageParam, "elementId" to elementId, "pageType" to pageType, "titleValue" to titleValue, "state" to state, "id" to id, "module" to module, "page" to page, "controlName" to controlName, "type" to type, "url" to url, "cateName" to cateName, "channelInfo" to channelInfo, "childFragment" to childFragment, "classify" to classify, "event_trigger" to event_trigger, "page_see" to page_see, "event_name" to event_name, "page_name" to page_name, "objectName" to objectName, "KEY_DATA" to KEY_DATA, "label" to label, "value" to value, "text" to text, "actionType" to actionType, "objectId" to objectId, "objectState" to objectState, "totalCount" to totalCount, "progress" to progress, "note" to note, "contentId" to contentId, "component4" to component4, "component8" to component8, "extra" to extra, "execId" to execId, "vipType" to vipType, "extraAction1" to extraAction1, "vipState" to vipState, "elements" to elements, "tabName" to tabName, "resourceId" to resourceId, "subModuleDescription" to subModuleDescription, "moduleDescription" to moduleDescription, "elementName" to elementName, "fromName" to fromName, "operationPageName" to operationPageName, "pageModelId" to pageModelId, "resourceName" to resourceName, "categoryName" to categoryName, "eventFromPage" to eventFromPage, "eventState" to eventState, "fromPage" to fromPage, "title" to title, "subtitle" to subtitle, "ad_source" to ad_source, "widget_code" to widget_code, "eventCc" to eventCc, "eventAdv" to eventAdv, "eventCd" to eventCd, "eventStays" to eventStays, "eventCg" to eventCg, "eventNj" to eventNj, "eventCf" to eventCf, "response" to response, "picNum" to picNum, "picPlace" to picPlace, "border" to border, "name" to name, "widgetCode" to widgetCode, "entry" to entry, "clickUnit" to clickUnit, "operateDetail" to operateDetail, "status" to status, "unlockWay" to unlockWay, "managerWidgetId" to managerWidgetId, "sceneWidgetId" to sceneWidgetId, "pageSource" to pageSource, "itemCode" to itemCode, "defaultApp" to defaultApp, "selectedApp" to selectedApp, "fileName" to fileName, "widgetId" to widgetId, "param_265" to param_265, "param_385" to param_385, "iconCorner" to iconCorner, "iconColumnNum" to iconColumnNum, "event" to event, "from" to from, "position" to position, "resultText" to resultText, "eventId" to eventId, "bizType" to bizType, "ev" to ev, "eventActionCode" to eventActionCode, "goodsName" to goodsName, "paramValue" to paramValue, "ck_module" to ck_module, "click_id" to click_id, "click_name" to click_name, "params1" to params1, "params5" to params5, "pageName" to pageName, "actionName" to actionName, "valueRaw" to valueRaw, "extraParam" to extraParam, "curUI" to curUI))

    /**
     * The Chinese parameter names are sent as keys unchanged. Callers passing by position must
     * follow this order; arg1 to arg9 come first.
     */
    @JvmStatic
    fun buildParams(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, arg7: Any? = null, arg8: Any? = null, arg9: Any? = null, page: Any? = null, block: Any? = null, isInfinitPlay: Any? = null, friend: Any? = null, contentId: Any? = null, userSex: Any? = null, popLabel: Any? = null, buttonClick: Any? = null, pageTitle: Any? = null, ckModule: Any? = null, actionType: Any? = null, type: Any? = null, state: Any? = null, title: Any? = null, code: Any? = null, order_id: Any? = null, page_id: Any? = null, module: Any? = null, action_param: Any? = null, action_remark: Any? = null, object_state: Any? = null, activity_enter: Any? = null, stopType: Any? = null, videoId: Any? = null, sourceTypes: Any? = null, configIds: Any? = null, duration: Any? = null, stopAction: Any? = null, action: Any? = null, `页面名`: Any? = null, `页面标题`: Any? = null, `按钮标题`: Any? = null, `素材id`: Any? = null, `按钮名`: Any? = null, eventValue: Any? = null, source: Any? = null, grp: Any? = null, utilViewSource: Any? = null, exmotionTypeSource: Any? = null, actionValue: Any? = null, strategyGroupNameValue: Any? = null, region: Any? = null, mkey: Any? = null, pos: Any? = null, fromPage: Any? = null, execId: Any? = null, item: Any? = null, name: Any? = null, itemId: Any? = null, create_style_id: Any? = null, modular_name: Any? = null, pageName: Any? = null, clickContent: Any? = null, from: Any? = null, vipState: Any? = null, pf: Any? = null, pm: Any? = null, pn: Any? = null, pl: Any? = null, pa: Any? = null, ps: Any? = null, pb: Any? = null, pc: Any? = null, label: Any? = null, ext: Any? = null, ext2: Any? = null, page_style: Any? = null, content: Any? = null, styleId: Any? = null, favorite: Any? = null, widgetTag: Any? = null, category: Any? = null, photoLimit: Any? = null, photoNumber: Any? = null, border: Any? = null, itemCode: Any? = null, rotateInterval: Any? = null, size: Any? = null, pageInfo: Any? = null, wallpaperId: Any? = null, eventPage: Any? = null, eventHitPoint: Any? = null, eventClause: Any? = null, eventItem: Any? = null, eventName: Any? = null, eventId: Any? = null, payType: Any? = null, payScene: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "arg6" to arg6, "arg7" to arg7, "arg8" to arg8, "arg9" to arg9, "page" to page, "block" to block, "isInfinitPlay" to isInfinitPlay, "friend" to friend, "contentId" to contentId, "userSex" to userSex, "popLabel" to popLabel, "buttonClick" to buttonClick, "pageTitle" to pageTitle, "ckModule" to ckModule, "actionType" to actionType, "type" to type, "state" to state, "title" to title, "code" to code, "order_id" to order_id, "page_id" to page_id, "module" to module, "action_param" to action_param, "action_remark" to action_remark, "object_state" to object_state, "activity_enter" to activity_enter, "stopType" to stopType, "videoId" to videoId, "sourceTypes" to sourceTypes, "configIds" to configIds, "duration" to duration, "stopAction" to stopAction, "action" to action, "页面名" to `页面名`, "页面标题" to `页面标题`, "按钮标题" to `按钮标题`, "素材id" to `素材id`, "按钮名" to `按钮名`, "eventValue" to eventValue, "source" to source, "grp" to grp, "utilViewSource" to utilViewSource, "exmotionTypeSource" to exmotionTypeSource, "actionValue" to actionValue, "strategyGroupNameValue" to strategyGroupNameValue, "region" to region, "mkey" to mkey, "pos" to pos, "fromPage" to fromPage, "execId" to execId, "item" to item, "name" to name, "itemId" to itemId, "create_style_id" to create_style_id, "modular_name" to modular_name, "pageName" to pageName, "clickContent" to clickContent, "from" to from, "vipState" to vipState, "pf" to pf, "pm" to pm, "pn" to pn, "pl" to pl, "pa" to pa, "ps" to ps, "pb" to pb, "pc" to pc, "label" to label, "ext" to ext, "ext2" to ext2, "page_style" to page_style, "content" to content, "styleId" to styleId, "favorite" to favorite, "widgetTag" to widgetTag, "category" to category, "photoLimit" to photoLimit, "photoNumber" to photoNumber, "border" to border, "itemCode" to itemCode, "rotateInterval" to rotateInterval, "size" to size, "pageInfo" to pageInfo, "wallpaperId" to wallpaperId, "eventPage" to eventPage, "eventHitPoint" to eventHitPoint, "eventClause" to eventClause, "eventItem" to eventItem, "eventName" to eventName, "eventId" to eventId, "payType" to payType, "payScene" to payScene))

    @JvmStatic
    fun trackEvent(arg1: Any? = null, arg2: Any? = null, nameSpace: Any? = null, data: Any? = null) {
        // A JSONObject in data becomes the properties only when arg1 and arg2 are not JSONObjects.
        // The nameSpace String names the event only when neither arg1 nor arg2 is a String.
        dispatch(listOf("arg1" to arg1, "arg2" to arg2, "nameSpace" to nameSpace, "data" to data))
    }

    /**
     * Like every builder here, this only builds the object; nothing is sent until it reaches a
     * sender.
     */
    @JvmStatic
    fun createEvent(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, arg7: Any? = null, arg8: Any? = null, arg9: Any? = null, arg10: Any? = null, arg11: Any? = null, arg12: Any? = null, arg13: Any? = null, section: Any? = null, module: Any? = null, event: Any? = null, type: Any? = null, objectId: Any? = null, activityEnter: Any? = null, orderId: Any? = null, action: Any? = null, originTab: Any? = null, function: Any? = null, zz: Any? = null, view: Any? = null, content: Any? = null, cid: Any? = null, eventType: Any? = null, state: Any? = null, page: Any? = null, pageSort: Any? = null, boardName: Any? = null, innerCategory: Any? = null, elText: Any? = null, value: Any? = null, pageCode: Any? = null, widgetCode: Any? = null, category: Any? = null, label: Any? = null, actionScreen: Any? = null, fromWidgetNameText: Any? = null, fromWidgetElementIdText: Any? = null, eventAddress: Any? = null, belongModule: Any? = null, tag: Any? = null, fromPage: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "arg6" to arg6, "arg7" to arg7, "arg8" to arg8, "arg9" to arg9, "arg10" to arg10, "arg11" to arg11, "arg12" to arg12, "arg13" to arg13, "section" to section, "module" to module, "event" to event, "type" to type, "objectId" to objectId, "activityEnter" to activityEnter, "orderId" to orderId, "action" to action, "originTab" to originTab, "function" to function, "zz" to zz, "view" to view, "content" to content, "cid" to cid, "eventType" to eventType, "state" to state, "page" to page, "pageSort" to pageSort, "boardName" to boardName, "innerCategory" to innerCategory, "elText" to elText, "value" to value, "pageCode" to pageCode, "widgetCode" to widgetCode, "category" to category, "label" to label, "actionScreen" to actionScreen, "fromWidgetNameText" to fromWidgetNameText, "fromWidgetElementIdText" to fromWidgetElementIdText, "eventAddress" to eventAddress, "belongModule" to belongModule, "tag" to tag, "fromPage" to fromPage))

    @JvmStatic
    fun report(arg1: Any? = null, arg2: Any? = null, eventName: Any? = null, eventData: Any? = null) {
        // E.g. report(eventName = "x", eventData = json) sends "x" with json. report("y",
        // eventName = "x") sends "y" with {"eventName":"x"}.
        dispatch(listOf("arg1" to arg1, "arg2" to arg2, "eventName" to eventName, "eventData" to eventData))
    }

    @JvmStatic
    fun reportEvent(arg1: Any? = null, arg2: Any? = null, pageId: Any? = null, data: Any? = null) {
        // A String pageId is taken as the event name when arg1 and arg2 hold no String. Otherwise
        // it is sent as the pageId property.
        dispatch(listOf("arg1" to arg1, "arg2" to arg2, "pageId" to pageId, "data" to data))
    }

    @JvmStatic
    fun createEventParams(pager: Any? = null, element: Any? = null, paramValue: Any? = null, action: Any? = null, bizData: Any? = null, themeId: Any? = null, subjectId: Any? = null, eventFlag: Any? = null, imageId: Any? = null, position: Any? = null): JSONObject = props(listOf("pager" to pager, "element" to element, "paramValue" to paramValue, "action" to action, "bizData" to bizData, "themeId" to themeId, "subjectId" to subjectId, "eventFlag" to eventFlag, "imageId" to imageId, "position" to position))

    @JvmStatic
    fun newEvent(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, actionType: Any? = null, contentType: Any? = null, contentId: Any? = null, buttonTapType: Any? = null, resourceTitle: Any? = null, widgetCode: Any? = null, configName: Any? = null, unlockWay: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "actionType" to actionType, "contentType" to contentType, "contentId" to contentId, "buttonTapType" to buttonTapType, "resourceTitle" to resourceTitle, "widgetCode" to widgetCode, "configName" to configName, "unlockWay" to unlockWay))

    /**
     * Keys are name, trigger, action and content; this builds properties only, even though name
     * suggests an event.
     */
    @JvmStatic
    fun event(name: Any? = null, trigger: Any? = null, action: Any? = null, content: Any? = null): JSONObject = props(listOf("name" to name, "trigger" to trigger, "action" to action, "content" to content))

    /**
     * Builds a fresh object keyed arg1 to arg7; a JSONObject argument is nested under its key, not
     * copied field by field.
     */
    @JvmStatic
    fun copy(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, arg7: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "arg6" to arg6, "arg7" to arg7))

    @JvmStatic
    fun send(arg1: Any? = null, arg2: Any? = null) {
        // The same dispatch as logEvent, onEvent, sendEvent, trackClickEvent, uMengEvent and
        // eventTracker: all six take two arguments and behave alike.
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun buildEventParams(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, item_name: Any? = null, ext_id: Any? = null, widgetEventOpName: Any? = null, unitU: Any? = null, declutterName: Any? = null, type: Any? = null, widgetCode: Any? = null, globalPage: Any? = null, photoLimits: Any? = null, photoCounts: Any? = null, borderName: Any? = null, interval: Any? = null, source: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "item_name" to item_name, "ext_id" to ext_id, "widgetEventOpName" to widgetEventOpName, "unitU" to unitU, "declutterName" to declutterName, "type" to type, "widgetCode" to widgetCode, "globalPage" to globalPage, "photoLimits" to photoLimits, "photoCounts" to photoCounts, "borderName" to borderName, "interval" to interval, "source" to source))

    @JvmStatic
    fun createParams(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, page: Any? = null, module: Any? = null, state: Any? = null, extra: Any? = null, action: Any? = null, actionType: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "page" to page, "module" to module, "state" to state, "extra" to extra, "action" to action, "actionType" to actionType))

    @JvmStatic
    fun action(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, actionType: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "actionType" to actionType))

    @JvmStatic
    fun onEvent(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun createExtInfo(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, module: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "module" to module))

    /**
     * Keys keep their snake_case spelling, e.g. page_id and jump_type.
     */
    @JvmStatic
    fun getParams(page_id: Any? = null, page_name: Any? = null, page_module_no: Any? = null, page_module_name: Any? = null, element_no: Any? = null, source: Any? = null, jump_type: Any? = null): JSONObject = props(listOf("page_id" to page_id, "page_name" to page_name, "page_module_no" to page_module_no, "page_module_name" to page_module_name, "element_no" to element_no, "source" to source, "jump_type" to jump_type))

    @JvmStatic
    fun build(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4))

    @JvmStatic
    fun logEvent(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun trackClickEvent(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun uMengEvent(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    /**
     * explicitEventName is only a property here; it names no event unless passed to a sender as
     * its first String.
     */
    @JvmStatic
    fun buildUMengEventExtInfo(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, explicitEventName: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "explicitEventName" to explicitEventName))

    @JvmStatic
    fun createEventData(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, widgetCode: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "widgetCode" to widgetCode))

    /**
     * Builds only; pass the result to a sender as its JSONObject argument to send it.
     */
    @JvmStatic
    fun genWidgetCommonProperties(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, arg5: Any? = null, arg6: Any? = null, pageName: Any? = null, content: Any? = null, itemCode: Any? = null, style: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "arg5" to arg5, "arg6" to arg6, "pageName" to pageName, "content" to content, "itemCode" to itemCode, "style" to style))

    @JvmStatic
    fun newPageView(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null, remark: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4, "remark" to remark))

    @JvmStatic
    fun sendEvent(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

    @JvmStatic
    fun netParam(arg1: Any? = null, arg2: Any? = null, arg3: Any? = null, arg4: Any? = null): JSONObject = props(listOf("arg1" to arg1, "arg2" to arg2, "arg3" to arg3, "arg4" to arg4))

    @JvmStatic
    fun eventTracker(arg1: Any? = null, arg2: Any? = null) {
        dispatch(listOf("arg1" to arg1, "arg2" to arg2))
    }

}
