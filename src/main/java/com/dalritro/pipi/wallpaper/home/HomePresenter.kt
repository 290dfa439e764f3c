package com.dalritro.pipi.wallpaper.home

import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.avatar.AvatarBean
import com.dalritro.pipi.wallpaper.base.bean.BaseBean
import com.dalritro.pipi.wallpaper.home.bean.CategoryBean
import com.dalritro.pipi.wallpaper.home.bean.DayRecommendListBean
import com.dalritro.pipi.wallpaper.home.bean.GravityBean
import com.dalritro.pipi.wallpaper.home.bean.LandingBean
import com.dalritro.pipi.wallpaper.home.bean.MagicBean
import com.dalritro.pipi.wallpaper.home.bean.PopularRecommendBean
import com.dalritro.pipi.wallpaper.home.bean.TagGroupBean
import com.dalritro.pipi.wallpaper.home.bean.TopicWallPaperBean
import com.dalritro.pipi.wallpaper.home.bean.UserInfoBean
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import com.dalritro.pipi.wallpaper.touch_wallpaper.TouchWallpaperBean
import org.json.JSONObject
import unnamed.ApiCallbacks
import unnamed.ApiRequestSender
import unnamed.CategoryLoadListener
import unnamed.DayRecommendView
import unnamed.DecorateView
import unnamed.GravityView
import unnamed.HomeTabView
import unnamed.HotSubjectView
import unnamed.LandingListCallback
import unnamed.LandingPageView
import unnamed.MagicItemView
import unnamed.MagicView
import unnamed.MakeMagicView
import unnamed.PopularRecommendView
import unnamed.StatusListener
import unnamed.StringDecoder
import unnamed.TextLockView
import unnamed.TopicWallPaperListener
import unnamed.UserInfoCallback
import unnamed.WallPaperListCallback
import unnamed.WallPaperListView
import unnamed.WallpaperListCallback

/**
 * 首页及各列表页的数据请求：请求接口，解析结果后交给 view 或对应的监听
 */
class HomePresenter(@set:JvmName("assignView") var view: Any? = null) {

    /**
     * Where a request reads both, a non-null listener here wins over view. Requests that read only
     * a listener drop their result when it is null.
     */
    private var featuredListener: WallPaperListCallback? = null
    private var recommendListener: GravityView? = null
    private var landingListener: LandingListCallback? = null
    private var magicListener: MakeMagicView? = null
    private var userInfoListener: UserInfoCallback? = null
    private var topicListener: TopicWallPaperListener? = null
    private var dayRecommendListener: DayRecommendView? = null

    /**
     * attachView, setView, takeView and the assignView setter all just replace view. Each request
     * casts view to the interface it needs, and a view lacking that interface silently gets
     * nothing.
     */
    fun attachView(view: Any?) {
        this.view = view
    }

    /**
     * The property setter is renamed assignView because this function would clash with it on the
     * JVM.
     */
    fun setView(view: Any?) {
        this.view = view
    }

    fun takeView(view: Any?) {
        this.view = view
    }

    fun setFeaturedListener(listener: WallPaperListCallback?) {
        featuredListener = listener
    }

    fun assignRecommendListener(listener: GravityView?) {
        recommendListener = listener
    }

    fun setCallback(listener: LandingListCallback?) {
        landingListener = listener
    }

    fun assignLandingListener(listener: LandingListCallback?) {
        landingListener = listener
    }

    fun setMagicListener(listener: MakeMagicView?) {
        magicListener = listener
    }

    fun assignUserInfoListener(listener: UserInfoCallback?) {
        userInfoListener = listener
    }

    fun assignTopicListener(listener: TopicWallPaperListener?) {
        topicListener = listener
    }

    fun assignDayRecommendListener(listener: DayRecommendView?) {
        dayRecommendListener = listener
    }

    /** 把结果中的列表解析成壁纸等实体：头像列表的类型解析成头像，触摸壁纸列表的解析成触摸壁纸 */
    fun parseBeanArray(response: JSONObject?, type: String = ""): ArrayList<BaseBean> {
        val list = ArrayList<BaseBean>()
        // An unknown or empty type falls back to WallPaperBean.
        list.addAll(parseList(response, when (type) {
            StringDecoder.decode("Gg==") -> AvatarBean::class.java
            StringDecoder.decode("Gw==") -> TouchWallpaperBean::class.java
            else -> WallPaperBean::class.java
        }))
        return list
    }

    private fun <T> parseList(response: JSONObject?, clazz: Class<T>): ArrayList<T> {
        // optString turns a nested JSON array into its text, which Gson then parses. A null
        // response, a missing key or a null from Gson all give an empty list.
        val text = response?.optString(listKey) ?: ""
        if (text.isEmpty()) return ArrayList()
        return GsonUtils.fromJson<ArrayList<T>>(text, GsonUtils.getListType(clazz)) ?: ArrayList()
    }

    private fun <T> parseObject(response: JSONObject?, clazz: Class<T>): T? {
        val text = response?.optString(dataKey) ?: ""
        // A missing or empty value yields null, which callers treat as no data.
        if (text.isEmpty()) return null
        return GsonUtils.fromJson(text, clazz)
    }

    private fun pageParams(page: Int, pageSize: Int): JSONObject {
        val params = JSONObject()
        params.put("page", page)
        params.put("pageSize", pageSize)
        return params
    }

    /**
     * Failures are dropped unless onFailure is passed.
     */
    private fun send(path: String, params: JSONObject, onSuccess: (JSONObject?) -> Unit, onFailure: (JSONObject?) -> Unit = {}) {
        ApiRequestSender().sendRequest(params, path, object : ApiCallbacks.JsonResponseListener {
            override fun onSuccess(response: JSONObject?) {
                onSuccess.invoke(response)
            }

            override fun onFailure(response: JSONObject?) {
                onFailure.invoke(response)
            }
        })
    }

    /**
     * Returns -1 when the response is null or carries no code.
     */
    private fun errorCode(response: JSONObject?): Int = response?.optInt(codeKey, -1) ?: -1

    /** 分类列表，mediaType 区分壁纸、魔法、互动、头像等页面 */
    fun loadCategoryList(mediaType: Int) {
        val params = JSONObject()
        params.put("mediaType", mediaType)
        send("category/list", params, {
            (view as? CategoryLoadListener)?.onCategoriesLoaded(parseList(it, CategoryBean::class.java))
        }, { (view as? CategoryLoadListener)?.onLoadError(errorCode(it)) })
    }

    /** 重力壁纸列表 */
    fun requestGravityList(page: Int) {
        send("gravity/list", pageParams(page, pageSize), {
            (recommendListener ?: view as? GravityView)?.showList(parseList(it, GravityBean::class.java))
        }, {
            (recommendListener ?: view as? GravityView)?.showError(errorCode(it))
        })
    }

    fun loadRecommendList(page: Int) {
        requestGravityList(page)
    }

    fun requestTextLockList(page: Int) {
        send("text_lock/list", pageParams(page, pageSize), {
            (view as? TextLockView)?.performTextLockListData(parseList(it, WallPaperBean::class.java))
        }, {
            (view as? TextLockView)?.onTextLockListError(errorCode(it))
        })
    }

    /** 分类下的壁纸 */
    fun requestWallpapers(categoryId: Int, page: Int, pageSize: Int, pageMode: Int, categoryName: String?) {
        val params = pageParams(page, pageSize)
        params.put("categoryId", categoryId)
        params.put("pageMode", pageMode)
        params.put("categoryName", categoryName ?: "")
        send("wallpaper/list", params, {
            (view as? WallpaperListCallback)?.onWallpapersLoaded(parseList(it, WallPaperBean::class.java))
        }, {
            (view as? WallpaperListCallback)?.onLoadMore(errorCode(it))
        })
    }

    /** 装饰壁纸列表 */
    fun requestWallpapers(page: Int, pageSize: Int) {
        send("decorate/list", pageParams(page, pageSize), {
            (view as? DecorateView)?.onDataLoaded(parseList(it, WallPaperBean::class.java))
        }, {
            (view as? DecorateView)?.onLoadFailed(errorCode(it))
        })
    }

    fun getWallPapers(page: Int, pageSize: Int, type: Int) {
        val params = pageParams(page, pageSize)
        params.put("type", type)
        send("wallpaper/list_by_type", params, {
            (view as? WallPaperListView)?.showWallPapers(parseList(it, WallPaperBean::class.java))
        }, {
            (view as? WallPaperListView)?.onLoadFailed(errorCode(it))
        })
    }

    fun searchMagic(page: Int, code: String) {
        val params = pageParams(page, pageSize)
        params.put("code", code)
        send("magic/search", params, {
            // If view implements both MagicItemView and MagicView, both receive the same list.
            val list = parseList(it, MagicBean::class.java)
            (view as? MagicItemView)?.onMagicListLoaded(list)
            (view as? MagicView)?.showMagicList(list)
        }, {
            (view as? MagicItemView)?.onLoadError(errorCode(it))
            (view as? MagicView)?.showError(errorCode(it))
        })
    }

    /** 用户制作的魔法壁纸：先取其分组（列表再由 loadMagicList 分页取） */
    fun loadMagic() {
        // The group comes from a single-object reply, so a reply without data passes null to
        // showMagicBean.
        send("magic/mine", JSONObject(), {
            magicListener?.showMagicBean(parseObject(it, MagicBean::class.java))
        })
    }

    /** 用户制作的魔法壁纸列表的第 page 页 */
    fun loadMagicList(page: Int) {
        send("magic/mine_list", pageParams(page, pageSize), {
            // The list goes to magicListener only when view is not a MagicItemView. Failures reach
            // only view.
            val list = parseList(it, MagicBean::class.java)
            (view as? MagicItemView)?.onMagicListLoaded(list) ?: magicListener?.onMagicListLoaded(list)
        }, {
            (view as? MagicItemView)?.onLoadError(errorCode(it))
        })
    }

    /** 用户制作的落地壁纸：重新取其分组，交给 LandingPageView（它再按页取列表） */
    fun refresh() {
        send("landing/mine", JSONObject(), {
            // A reply without data is ignored; only request failures reach the landing listener.
            parseObject(it, LandingBean::class.java)?.let { bean -> (view as? LandingPageView)?.onLandingBeanChanged(bean) }
        }, {
            (landingListener ?: view as? LandingListCallback)?.onLoadError(errorCode(it))
        })
    }

    /** 用户制作的落地壁纸列表的第 page 页 */
    fun loadPage(page: Int) {
        send("landing/mine_list", pageParams(page, pageSize), {
            (landingListener ?: view as? LandingListCallback)?.onLandingListLoaded(parseList(it, LandingBean::class.java))
        }, {
            (landingListener ?: view as? LandingListCallback)?.onLoadError(errorCode(it))
        })
    }

    private fun loadFeatured(params: JSONObject) {
        // The callback keeps only WallPaperBean items, and any failure reports -1 instead of a
        // server code.
        send("wallpaper/featured", params, HomePresenterFeaturedCallback({ list ->
            featuredListener?.onWallpapersLoaded(ArrayList(list.filterIsInstance<WallPaperBean>()))
        }, this, { featuredListener?.onLoadError(-1) }))
    }

    private fun send(path: String, params: JSONObject, listener: ApiCallbacks.JsonResponseListener) {
        ApiRequestSender().sendRequest(params, path, listener)
    }

    fun loadFeaturedByCategory(id: Int) {
        // This always requests the first page of the category.
        val params = pageParams(1, pageSize)
        params.put("categoryId", id)
        loadFeatured(params)
    }

    fun loadFeaturedWallpapers(page: Int) {
        loadFeatured(pageParams(page, pageSize))
    }

    fun loadFeaturedPage(page: Int, pageSize: Int, type: Int) {
        val params = pageParams(page, pageSize)
        params.put("type", type)
        loadFeatured(params)
    }

    /** 作者的作品 */
    fun searchWallpapers(page: Int, authorName: String, type: Int) {
        val params = pageParams(page, pageSize)
        params.put("authorName", authorName)
        params.put("type", type)
        loadFeatured(params)
    }

    fun requestAuthorWallpapers(page: Int, authorName: String, type: Int) = searchWallpapers(page, authorName, type)

    fun requestLandingList(code: String, page: Int) {
        val params = pageParams(page, pageSize)
        params.put("code", code)
        send("landing/list", params, {
            val list = parseList(it, LandingBean::class.java)
            (landingListener ?: view as? LandingListCallback)?.onLandingListLoaded(list)
        }, {
            (landingListener ?: view as? LandingListCallback)?.onLoadError(errorCode(it))
        })
    }

    fun searchLanding(code: String, page: Int) {
        requestLandingList(code, page)
    }

    /** 按类型和分类筛选列表 */
    fun loadFilteredWallpapers(
        page: Int,
        pageSize: Int,
        type: String,
        code: String,
        onFiltered: () -> Unit,
        onSuccess: (ArrayList<BaseBean>) -> Unit
    ) {
        val params = pageParams(page, pageSize)
        params.put("type", type)
        params.put("code", code)
        send("wallpaper/filter", params, {
            // Parse failures are reported through onFiltered, the same way as a failed request.
            try {
                onSuccess.invoke(parseBeanArray(it, type))
            } catch (e: Exception) {
                onFiltered.invoke()
            }
        }, { onFiltered.invoke() })
    }

    /**
     * A six-argument call resolves to the overload above, since Kotlin prefers the overload that
     * needs no default.
     */
    fun loadFilteredWallpapers(
        page: Int,
        pageSize: Int,
        type: String,
        code: String,
        errorAction: () -> Unit,
        successAction: (ArrayList<BaseBean>) -> Unit,
        @Suppress("UNUSED_PARAMETER") tag: String = ""
    ) {
        loadFilteredWallpapers(page, pageSize, type, code, onFiltered = errorAction, onSuccess = successAction)
    }

    fun loadUserProfile() {
        send("user/info", JSONObject(), {
            // A reply without data and a failed request both show the unknown state with 0.
            parseObject(it, UserInfoBean::class.java)?.let { bean -> userInfoListener?.onUserInfoChanged(bean) }
                ?: userInfoListener?.showUnknownInfo(0)
        }, {
            userInfoListener?.showUnknownInfo(0)
        })
    }

    /** 话题及其壁纸 */
    fun loadTopic(tagId: Int, page: Int, pageSize: Int, type: Int) {
        val params = pageParams(page, pageSize)
        params.put("tagId", tagId)
        params.put("type", type)
        send("topic/detail", params, {
            // A reply without data notifies nothing.
            parseObject(it, TopicWallPaperBean::class.java)?.let { bean -> topicListener?.onTopicClicked(bean) }
        }, { topicListener?.onLoadError(errorCode(it)) })
    }

    /** 关注（1）或取消关注（2）话题 */
    fun loadUserStats(tagId: Int, actionType: Int) {
        val params = JSONObject()
        params.put("tagId", tagId)
        params.put("actionType", actionType)
        // view is told only after a successful change; failures are ignored.
        send("topic/follow", params, { (view as? StatusListener)?.notifyChanged() })
    }

    /** 意见反馈 */
    fun submitSuggest(text: String) {
        val params = JSONObject()
        params.put("content", text)
        send("suggest/submit", params, { HomePresenterSuggestSuccess(this).invoke() }, { (view as? StatusListener)?.onLoadError(errorCode(it)) })
    }

    fun loadHotSubjects(page: Int, pageSize: Int) {
        send("topic/hot_list", pageParams(page, pageSize), {
            (view as? HotSubjectView)?.onTagListLoaded(parseList(it, TagGroupBean::class.java))
        }, {
            (view as? HotSubjectView)?.onLoadError(errorCode(it))
        })
    }

    fun loadDayRecommendList(page: Int) {
        send("recommend/day", pageParams(page, pageSize), {
            val bean = parseObject(it, DayRecommendListBean::class.java)
            val listener = dayRecommendListener ?: view as? DayRecommendView
            // A reply without data is reported as an error, with the reply's own code or -1.
            if (bean != null) listener?.onDataLoaded(bean) else listener?.onLoadError(errorCode(it))
        }, {
            (dayRecommendListener ?: view as? DayRecommendView)?.onLoadError(errorCode(it))
        })
    }

    fun loadPopularRecommend() {
        send("recommend/popular", JSONObject(), {
            val bean = parseObject(it, PopularRecommendBean::class.java)
            val popularView = view as? PopularRecommendView
            // A reply without data counts as no recommendation, while a failed request shows the
            // empty state.
            if (bean != null) popularView?.onRecommendLoaded(bean) else popularView?.onNoRecommend()
        }, {
            (view as? PopularRecommendView)?.onEmptyState(errorCode(it))
        })
    }

    /** 首页分类 tab 的壁纸 */
    fun loadHomeItems(categoryId: Int, page: Int, pageSize: Int, mediaType: Int, categoryName: String?) {
        val params = pageParams(page, pageSize)
        params.put("categoryId", categoryId)
        params.put("mediaType", mediaType)
        params.put("categoryName", categoryName ?: "")
        send("home/list", params, {
            (view as? HomeTabView)?.performHomeTabListData(parseList(it, WallPaperBean::class.java))
        })
    }

    companion object {
        /**
         * Requests without their own pageSize parameter use this value. A parameter of that name
         * shadows it.
         */
        private const val pageSize = 20
        private val listKey = StringDecoder.decode("SVBBVg==")
        private val dataKey = StringDecoder.decode("SVBBVg==")
        private val codeKey = "code"
    }
}
