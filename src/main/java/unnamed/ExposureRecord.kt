package unnamed

import org.json.JSONObject

/**
 * 一次内容曝光：内容、类型、场景，以及分类与用户分组
 */
class ExposureRecord(val contentId: String, val type: String, val scene: String) {

    private var categoryId = ""
    private var userGroup = ""
    private var userLevel = ""
    /**
     * Taken when the record is built, not when it is reported.
     */
    val time: Long = System.currentTimeMillis()

    fun setCategoryId(id: String) {
        categoryId = id
    }

    fun setUserGroup(group: String) {
        userGroup = group
    }

    fun setUserLevel(level: String) {
        userLevel = level
    }

    /**
     * Fields never set are sent as empty strings rather than being left out.
     */
    fun toJson(): JSONObject = JSONObject()
        .put("contentId", contentId)
        .put("type", type)
        .put("scene", scene)
        .put("categoryId", categoryId)
        .put("userGroup", userGroup)
        .put("userLevel", userLevel)
        .put("time", time)
}
