package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject

/**
 * The lists of the user's own page: wallpapers and gravity wallpapers the user has set, the user's
 * wallpaper lists and the subjects the user follows. Each request hands its page, or the error code,
 * to the view.
 */
class WallpaperListPresenter(private val view: BaseCallback) {

    /** A page of the gravity wallpapers the user has set, to [WallpaperListView3.onDataLoaded]. */
    fun loadData(page: Int, pageSize: Int) {
        // Every loader silently does nothing, and sends no request, when the view lacks the
        // interface it reports to.
        val v = view as? WallpaperListView3 ?: return
        // Same request as loadHasSetGravity; the two differ only in which view method gets the
        // list.
        send(CMD_HAS_SET_GRAVITY, pageParams(page, pageSize), {
            v.onDataLoaded(parseList(it, GravityBean::class.java))
        }, { v.onLoadFailed(it) })
    }

    /** The same list, to [WallpaperListView3.onGravityListLoaded]. */
    fun loadHasSetGravity(page: Int, pageSize: Int) {
        val v = view as? WallpaperListView3 ?: return
        send(CMD_HAS_SET_GRAVITY, pageParams(page, pageSize), {
            v.onGravityListLoaded(parseList(it, GravityBean::class.java))
        }, { v.onLoadFailed(it) })
    }

    /** A page of the wallpapers the user has set, of one display style. */
    fun loadHasSetWallpapers(page: Int, pageSize: Int, displayStyle: Int) {
        val v = view as? WallpaperListView ?: return
        // put returns the same JSONObject, so the type joins page and pageSize in one request
        // body.
        send(CMD_HAS_SET, pageParams(page, pageSize).put(KEY_TYPE, displayStyle), {
            v.onWallpapersLoaded(parseList(it, WallPaperBean::class.java))
        }, { v.onLoadFailed(it) })
    }

    /** A page of the subjects the user follows. */
    fun fetchPage(page: Int, pageSize: Int) {
        val v = view as? WallpaperListView ?: return
        send(CMD_ATTENTION_SUBJECT, pageParams(page, pageSize), {
            v.onSubjectsLoaded(parseList(it, TagGroupBean::class.java))
        }, { v.onLoadError(it) })
    }

    /** A page of one of the user's wallpaper lists ([listType]), of one media type ([sourceType]). */
    fun fetchList(page: Int, listType: String, pageSize: Int, sourceType: Int) {
        val v = view as? WallpaperListView2 ?: return
        send(CMD_MINE_LIST, pageParams(page, pageSize).put(KEY_LIST_TYPE, listType).put(KEY_TYPE, sourceType), {
            v.onDataLoaded(parseList(it, WallPaperBean::class.java))
        }, { v.onLoadFailed(it) })
    }

    /**
     * page and pageSize are sent as given, with no range check.
     */
    private fun pageParams(page: Int, pageSize: Int): JSONObject =
        JSONObject().put(KEY_PAGE, page).put(KEY_PAGE_SIZE, pageSize)

    private fun <T> parseList(response: JSONObject?, clazz: Class<T>): ArrayList<T> {
        // A null response, a missing "list" field or an empty one all give an empty list, not a
        // failure.
        val text = response?.optString(KEY_LIST) ?: ""
        if (text.isEmpty()) return ArrayList()
        // A body that does not parse into the list type also ends as an empty list.
        return GsonUtils.fromJson<ArrayList<T>>(text, GsonUtils.getListType(clazz)) ?: ArrayList()
    }

    private fun send(cmd: String, params: JSONObject, onSuccess: (JSONObject?) -> Unit, onFailure: (Int) -> Unit) {
        // Each request gets a new sender; nothing here cancels earlier requests.
        ApiRequestSender().sendRequest(params, cmd, object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) = onSuccess.invoke(response)

            // A failure with no response, or with no numeric "code", is reported as -1.
            override fun onFailure(response: JSONObject?) = onFailure.invoke(response?.optInt(KEY_CODE, -1) ?: -1)
        })
    }

    companion object {
        private const val CMD_HAS_SET = "user/has_set"
        private const val CMD_HAS_SET_GRAVITY = "user/has_set_gravity"
        private const val CMD_ATTENTION_SUBJECT = "user/attention_subject"
        private const val CMD_MINE_LIST = "user/wallpaper_list"
        private const val KEY_PAGE = "page"
        private const val KEY_PAGE_SIZE = "pageSize"
        private const val KEY_TYPE = "type"
        private const val KEY_LIST_TYPE = "listType"
        private const val KEY_LIST = "list"
        private const val KEY_CODE = "code"
    }
}
