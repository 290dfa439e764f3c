package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.search.bean.SearchGuessParentBean
import org.json.JSONObject

/**
 * 搜索：请求猜你想搜的关键词交给搜索页，按关键词分页搜索壁纸交给结果列表
 */
class SearchListPresenter {

    private var guessView: SearchGuessView? = null
    private var resultView: SearchResultView? = null

    fun attachView(view: SearchGuessView) {
        guessView = view
    }

    fun attach(view: SearchResultView) {
        resultView = view
    }

    fun requestGuessData() {
        // A new sender for each request, with an empty JSON body.
        ApiRequestSender().sendRequest(JSONObject(), CMD_GUESS, object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(json: JSONObject?) {
                // A null answer binds null, the same as a failure, so the view has one empty case.
                guessView?.bindGuessData(json?.let { GsonUtils.fromJson(it.toString(), SearchGuessParentBean::class.java) })
            }

            override fun onFailure(json: JSONObject?) {
                guessView?.bindGuessData(null)
            }
        })
    }

    fun search(keyword: String, page: Int, pageSize: Int, listMode: Int) {
        val params = JSONObject()
            .put("keyword", keyword)
            .put("page", page)
            .put("pageSize", pageSize)
            .put("listMode", listMode)
        ApiRequestSender().sendRequest(params, CMD_SEARCH, object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(json: JSONObject?) {
                // A missing or empty list field gives an empty list, not an error.
                val list: ArrayList<WallPaperBean>? = json?.optString("list")?.takeIf { it.isNotEmpty() }?.let {
                    GsonUtils.fromJson(it, GsonUtils.getListType(WallPaperBean::class.java))
                }
                // Older searches are not dropped; each result carries the keyword it answers.
                resultView?.onWallpapersLoaded(list ?: arrayListOf(), keyword)
            }

            override fun onFailure(json: JSONObject?) {
                // -1 when the failure has no body or no code field.
                resultView?.onLoadError(json?.optInt("code", -1) ?: -1)
            }
        })
    }

    companion object {
        private const val CMD_GUESS = "search/guess"
        private const val CMD_SEARCH = "search/list"
    }
}
