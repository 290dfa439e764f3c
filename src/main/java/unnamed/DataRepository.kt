package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.detail.model.SetSuccessRecommendTabBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import org.json.JSONObject

/**
 * 设置成功页的推荐数据：推荐 tab 列表，和某个 tab 下的推荐内容。
 * 请求失败或解析不出时回调 null。
 */
class DataRepository {

    /** 推荐 tab，[optionType] 区分设置的是动态壁纸、文字锁屏、装饰壁纸还是桌面主题 */
    fun fetchTabs(optionType: String, callback: (List<SetSuccessRecommendTabBean>?) -> Unit) {
        val params = JSONObject()
        params.put("optionType", optionType)
        send("recommend/tabs", params, { callback(parseList(it, SetSuccessRecommendTabBean::class.java)) }, { callback(null) })
    }

    /** tab [source] 下与 [execId] 相关的推荐，[location] 是设置成功的场景 */
    fun getRecommendList(execId: String?, source: String, location: String, callback: (List<BaseBean>?) -> Unit) {
        // A null execId is sent as an empty string rather than left out of the parameters.
        val params = JSONObject()
        params.put("execId", execId ?: "")
        params.put("source", source)
        params.put("location", location)
        send("recommend/list", params, { callback(parseList(it, WallPaperBean::class.java)) }, { callback(null) })
    }

    /**
     * Returns null for a null response, a missing or empty list field, or text that does not
     * parse. "[]" still gives an empty list, not null.
     */
    private fun <T> parseList(response: JSONObject?, clazz: Class<T>): List<T>? {
        val text = response?.optString(StringDecoder.decode("SVBBVg==")) ?: return null
        if (text.isEmpty()) return null
        return try {
            GsonUtils.fromJson<ArrayList<T>>(text, GsonUtils.getListType(clazz))
        } catch (e: Exception) {
            null
        }
    }

    /**
     * The failure's response body is dropped, so a request failure reaches the caller as the same
     * null as a parse failure.
     */
    private fun send(path: String, params: JSONObject, onSuccess: (JSONObject?) -> Unit, onFailure: () -> Unit) {
        ApiRequestSender().sendRequest(params, path, object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {
                onSuccess(response)
            }

            override fun onFailure(response: JSONObject?) {
                onFailure()
            }
        })
    }
}
