package unnamed

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.theme.ThemeBean
import com.dalritro.pipi.wallpaper.theme.bean.ThemeTabBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetBean
import org.json.JSONObject

/**
 * 主题页的分类 tab：请求分类列表，交给绑定的页面展示
 */
class ThemePresenter {

    /**
     * Each slot holds one bound page; results go to whichever are bound, and to nothing when none
     * is.
     */
    private var themeView: ThemeView? = null
    private var iThemeView: IThemeView? = null
    private var widgetView: WidgetView? = null

    fun setView(view: ThemeView) {
        themeView = view
    }

    fun bindView(view: IThemeView) {
        iThemeView = view
    }

    fun attachView(view: IThemeView): ThemePresenter {
        bindView(view)
        return this
    }

    /** 请求分类 [code] 下第 [page] 页的主题，成功后把列表交给页面 */
    fun requestThemeList(page: Int, pageSize: Int, code: String) {
        // page and pageSize go as ints here, while requestWidgetList sends them as strings.
        val params = JSONObject()
        params.put("page", page)
        params.put("pageSize", pageSize)
        params.put("code", code)
        ApiRequestSender().sendRequest(params, "theme/list", object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {
                // A missing response or field yields an empty list, which is still handed to the
                // page.
                val text = response?.optString(StringDecoder.decode("SVBBVg==")) ?: ""
                val list: ArrayList<ThemeBean> = if (text.isEmpty()) ArrayList() else
                    GsonUtils.fromJson<ArrayList<ThemeBean>>(text, GsonUtils.getListType(ThemeBean::class.java)) ?: ArrayList()
                iThemeView?.execThemeListData(list)
            }

            override fun onFailure(response: JSONObject?) {
            }
        })
    }

    /** 请求主题分类，成功后把列表交给页面 */
    fun loadData() {
        ApiRequestSender().sendRequest(JSONObject(), "theme/tabs", object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {
                val text = response?.optString(StringDecoder.decode("SVBBVg==")) ?: ""
                // Unlike the list requests, an empty or missing payload shows no tabs at all.
                if (text.isEmpty()) return
                val list: ArrayList<ThemeTabBean> =
                    GsonUtils.fromJson<ArrayList<ThemeTabBean>>(text, GsonUtils.getListType(ThemeTabBean::class.java)) ?: return
                // Both bound views get the same list.
                themeView?.showTabs(list)
                iThemeView?.loadTabs(list)
            }

            override fun onFailure(response: JSONObject?) {
            }
        })
    }

    fun attachView(view: WidgetView) {
        widgetView = view
    }

    /** 请求某尺寸（列*行）的小组件列表的一页，交给绑定的页面；失败时交一个空页 */
    fun requestWidgetList(colNum: String, rowNum: String, page: String, pageSize: String) {
        // Size and paging go as strings, e.g. colNum "2" and rowNum "2" for a 2*2 widget.
        val params = JSONObject().apply {
            put("colNum", colNum)
            put("rowNum", rowNum)
            put("page", page)
            put("pageSize", pageSize)
        }
        ApiRequestSender().sendRequest(params, "widget/size_list", object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {
                val text = response?.optString(StringDecoder.decode("SVBBVg==")) ?: ""
                val list: ArrayList<WidgetBean> = if (text.isEmpty()) ArrayList() else
                    GsonUtils.fromJson<ArrayList<WidgetBean>>(text, GsonUtils.getListType(WidgetBean::class.java)) ?: ArrayList()
                widgetView?.onDataLoaded(list)
            }

            // A failure gives the same empty list as an empty payload.
            override fun onFailure(response: JSONObject?) {
                widgetView?.onDataLoaded(ArrayList())
            }
        })
    }
}
