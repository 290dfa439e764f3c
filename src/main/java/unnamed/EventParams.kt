package unnamed

import org.json.JSONObject

/**
 * 一次上报事件的参数：内容、设备、版本或渠道，以及分类与用户信息
 */
class EventParams(val contentId: String, val deviceId: String, val appInfo: String) {

    /**
     * These default to empty strings, so toJson always writes all six keys.
     */
    private var categoryCode = ""
    private var firstDayFlag = ""
    private var userSex = ""

    fun setCategoryCode(code: String) {
        categoryCode = code
    }

    fun setFirstDayFlag(flag: String) {
        firstDayFlag = flag
    }

    fun setUserSex(sex: String) {
        userSex = sex
    }

    fun toJson(): JSONObject = JSONObject()
        .put("contentId", contentId)
        .put("deviceId", deviceId)
        .put("appInfo", appInfo)
        .put("categoryCode", categoryCode)
        .put("firstDayFlag", firstDayFlag)
        .put("userSex", userSex)
}
