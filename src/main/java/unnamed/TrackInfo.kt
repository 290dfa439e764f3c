package unnamed

import org.json.JSONObject

/** One tracked action on a content item: which item, on which page, from which source, and who the user is. */
class TrackInfo(val contentId: String, val pageId: String, val source: String) {
    /**
     * Empty until set; toJson always writes all five keys, empty or not.
     */
    var firstDayFlag: String = ""
    var userSex: String = ""

    fun toJson(): JSONObject = JSONObject()
        .put("contentId", contentId)
        .put("pageId", pageId)
        .put("source", source)
        .put("firstDayFlag", firstDayFlag)
        .put("userSex", userSex)
}
