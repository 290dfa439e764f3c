package unnamed

import android.app.Activity
import com.blankj.utilcode.util.GsonUtils
import com.blankj.utilcode.util.ThreadUtils
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.EventHelper
import com.dalritro.pipi.wallpaper.base.ad.AdTag
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetBean
import com.dalritro.pipi.wallpaper.desktop.pet.IslandPetEnum
import com.dalritro.pipi.wallpaper.detail.WallPaperModuleHelper
import com.dalritro.pipi.wallpaper.widget.bean.WidgetDetailInfoDto
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoDto
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.db.AppWidgetDatabase
import com.dalritro.pipi.wallpaper.widget_new.utils.airpods.AirpodsStyleEnum
import org.json.JSONObject

/**
 * 小组件模块 Presenter，统一处理广告展示、接口请求和事件派发逻辑。
 */
class WidgetPresenter {

    @set:JvmName("assignPetListener") var petListener: PetListener? = null
    var widgetListener: WidgetListener? = null
    @set:JvmName("assignListListener") var listListener: ListListener? = null
    @set:JvmName("assignAirpodsListener") var airpodsListener: AirpodsListener? = null
    @set:JvmName("assignDtoListener") var dtoListener: DtoListener? = null
    @set:JvmName("assignDetailListener") var detailListener: DetailListener? = null
    private val sourceId = 109

    fun setOnDetailListener(listener: DetailListener) {
        detailListener = listener
    }

    fun setOnPetListener(listener: PetListener) {
        petListener = listener
    }

    fun setOnDtoListener(listener: DtoListener) {
        dtoListener = listener
    }

    fun setDtoListener(listener: DtoListener) = setOnDtoListener(listener)

    fun setOnAirpodsListener(listener: AirpodsListener) {
        airpodsListener = listener
    }

    fun setOnWidgetListener(listener: WidgetListener) {
        widgetListener = listener
    }

    fun setOnListListener(listener: ListListener) {
        listListener = listener
    }

    /**
     * 根据事件类型派发回调。
     */
    private fun routeEvent(type: Int) {
        when (type) {
            2 -> detailListener?.onEvent(type)
            3 -> petListener?.onEvent(type)
            4 -> airpodsListener?.onEvent(type)
            else -> widgetListener?.onEvent(type)
        }
    }

    fun showAd(
        activity: Activity,
        gr: ItemRecord? = null,
        bean: WidgetInfoBean?,
        type: Int
    ) {
        AppManager.showProgressDialog(StringDecoder.decode(""), 1, activity)
        AdController.Builder(if (type == 3) AdTag.AD_44025 else AdTag.AD_44029)
            .withBypassChecks()
            .withAdView(AdContainer())
            .withListener(object : AdListener3() {
                private var routed = false

                private fun routeOnce() {
                    if (!routed) {
                        routed = true
                        routeEvent(type)
                    }
                }

                override fun onAdShown(v: AdController) {
                    AppManager.dismissProgressDialog(activity)
                    routeOnce()
                }

                override fun onAdLoaded(v: AdController) {
                    AppManager.dismissProgressDialog(activity)
                }

                override fun onAdFailed(v: AdController) {
                    AppManager.dismissProgressDialog(activity)
                    routeEvent(type)
                }

                override fun onAdClosed(v: AdController) {
                    routeOnce()
                }
            })
            .build()
            .load(activity)
    }

    fun showAd(activity: Activity, widgetInfo: WidgetInfoBean?, level: Int) = showAd(activity, null, widgetInfo, level)

    private fun openWallpaperModule(
        activity: Activity,
        gr: ItemRecord?,
        bean: WidgetInfoBean?,
        helper: EventHelper,
        type: Int
    ) {
        WallPaperModuleHelper.showSupportAuthor(activity, helper, object : ConfirmCallback {
            override fun onConfirm() {
                showAd(activity, gr, bean, type)
            }
        })
    }

    /**
     * 插入小组件配置并返回最新记录。
     */
    fun fetchWidgetAndNotify(gr: ItemRecord, type: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<ItemRecord?>() {
            override fun doInBackground(): ItemRecord? {
                val id = AppWidgetDatabase.getInstance().getSettingsDao().insert(gr)
                return AppWidgetDatabase.getInstance().getSettingsDao().queryByRowId(id.toInt())
            }

            override fun onSuccess(gr: ItemRecord?) {
                if (gr == null) {
                    return
                }
                widgetListener?.onWidgetFetched(gr, type)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /**
     * 查询详情记录；还没有存过的记录先存入再读回。
     */
    fun requestDetail(gr: ItemRecord) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<ItemRecord?>() {
            override fun doInBackground(): ItemRecord? {
                val dao = AppWidgetDatabase.getInstance().getSettingsDao()
                return dao.findByRecord(gr) ?: dao.queryByRowId(dao.insert(gr).toInt())
            }

            override fun onSuccess(gr: ItemRecord?) {
                if (gr == null) {
                    return
                }
                detailListener?.onDetailLoaded(gr)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /**
     * 处理小组件点击逻辑。
     */
    fun handleWidgetClick(
        activity: Activity,
        gr: ItemRecord? = null,
        bean: WidgetInfoBean? = null,
        type: Int
    ) {
        val vipStatus = gr?.vipStatus ?: (bean?.vipStatus ?: 2)
        val helper = if (type == 3) {
            EventHelper().apply {
                this.bean = bean
                actionType = 12
                fromPage = StringDecoder.decode("")
            }
        } else {
            EventHelper().apply {
                this.bean = gr ?: bean
                actionType = 13
                fromPage = StringDecoder.decode("")
            }
        }
        val appManager = AppManager
        if (appManager.hasVipTypeOne() || vipStatus == 2) {
            routeEvent(type)
            return
        }
        when (vipStatus) {
            0 -> {
                if (!NewAppWidgetManager.isEnabled()) {
                    openWallpaperModule(activity, gr, bean, helper, type)
                } else {
                    showAd(activity, gr, bean, type)
                }
            }
            1 -> {
                if (appManager.shouldShowVipGuide()) {
                    routeEvent(type)
                } else {
                    PageNavigator.navigate(activity, helper)
                }
            }
        }
    }

    /**
     * 从服务端拉取小组件列表并按名称筛选。
     */
    fun queryWidgetDetail(name: String) {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), 1)
        params.put(StringDecoder.decode(""), name)
        params.put(StringDecoder.decode(""), sourceId)
        ApiRequestSender().sendRequest02(params, object : ApiMessages.JsonResponseListener() {
            override fun onSuccess(response: JSONObject?) {
                val dto = response?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetDetailInfoDto::class.java
                    )
                }
                val widgets = dto?.widgetInfoList ?: return
                widgetListener?.onWidgetsLoaded(widgets)
            }

            override fun onFailure(response: JSONObject?) {
                widgetListener?.refresh()
            }
        })
    }

    /**
     * 根据关键词检索小组件并回调。
     */
    fun searchWidgets(name: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<ItemRecord>>() {
            override fun doInBackground(): List<ItemRecord> {
                return AppWidgetDatabase.getInstance().getSettingsDao().queryByName(name)
            }

            override fun onSuccess(list: List<ItemRecord>?) {
                if (list == null) {
                    return
                }
                listListener?.onListLoaded(ArrayList(list))
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /**
     * 根据 rowId 查询小组件详情。
     */
    fun loadWidgetById(rowId: Int) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<ItemRecord>() {
            override fun doInBackground(): ItemRecord {
                return AppWidgetDatabase.getInstance().getSettingsDao().findByRowId(rowId)
                    ?: error(StringDecoder.decode("") + rowId)
            }

            override fun onSuccess(gr: ItemRecord?) {
                if (gr == null) {
                    return
                }
                widgetListener?.onWidgetReady(gr)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {
                widgetListener?.error(0)
            }
        })
    }

    /**
     * 先处理指定记录，再根据名称查询小组件列表。
     */
    fun queryWidgets(gr: ItemRecord, name: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<ItemRecord>>() {
            override fun doInBackground(): List<ItemRecord> {
                AppWidgetDatabase.getInstance().getWidgetDao().updateTime(gr.rowId)
                return AppWidgetDatabase.getInstance().getSettingsDao().queryByName(name)
            }

            override fun onSuccess(list: List<ItemRecord>?) {
                if (list == null) {
                    return
                }
                listListener?.onListLoaded(ArrayList(list))
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /**
     * 根据名称查询小组件列表。
     */
    fun queryWidgetsByName(name: String) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<List<ItemRecord>>() {
            override fun doInBackground(): List<ItemRecord> {
                return AppWidgetDatabase.getInstance().getSettingsDao().queryByName(name)
            }

            override fun onSuccess(list: List<ItemRecord>?) {
                if (list == null) {
                    return
                }
                listListener?.onListLoaded(ArrayList(list))
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /**
     * 更新单个小组件配置并回调。
     */
    fun updateWidget(gr: ItemRecord) {
        ThreadUtils.executeByIo(object : ThreadUtils.Task<ItemRecord?>() {
            override fun doInBackground(): ItemRecord? {
                AppWidgetDatabase.getInstance().getSettingsDao().update(gr)
                return AppWidgetDatabase.getInstance().getSettingsDao().queryByRowId(gr.rowId)
            }

            override fun onSuccess(gr: ItemRecord?) {
                if (gr == null) {
                    return
                }
                widgetListener?.onWidgetFetched(gr, 0)
            }

            override fun onCancel() {}
            override fun onFail(t: Throwable?) {}
        })
    }

    /**
     * 获取 Airpods 相关小组件列表。
     */
    fun loadAirpodsWidgets() {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), StringDecoder.decode(""))
        params.put(StringDecoder.decode(""), sourceId)
        ApiRequestSender().sendRequest76(params, object : ApiMessages.JsonResponseListener() {
            override fun onSuccess(response: JSONObject?) {
                val dto = response?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetListDto::class.java
                    )
                }
                val airpodsWidgets = ArrayList<AirpodsWidgetBean>()
                val widgetInfoList: List<WidgetInfoDto> = dto?.widgetInfoList ?: emptyList()
                if (widgetInfoList.isNotEmpty()) {
                    val firstInfo = widgetInfoList[0]
                    firstInfo.widgetList?.forEach { w ->
                        // 根据 widgetCode 匹配 AirpodsStyleEnum 枚举
                        val airpodsStyle = AirpodsStyleEnum.values().firstOrNull {
                            it.widgetCode == w.widgetCode
                        }
                        // 只有匹配到有效样式才添加
                        if (airpodsStyle != null) {
                            airpodsWidgets.add(AirpodsWidgetBean(w, airpodsStyle))
                        }
                    }
                }
                airpodsListener?.onAirpodsLoaded(airpodsWidgets)
            }

            override fun onFailure(response: JSONObject?) {
                airpodsListener?.onLoadError(0)
            }
        })
    }

    /**
     * 获取灵动岛桌宠小组件列表。
     */
    fun loadIslandPets() {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), StringDecoder.decode(""))
        params.put(StringDecoder.decode(""), sourceId)
        ApiRequestSender().sendRequest76(params, object : ApiMessages.JsonResponseListener() {
            override fun onSuccess(response: JSONObject?) {
                val dto = response?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetListDto::class.java
                    )
                }
                val pets = ArrayList<IslandPetBean>()
                pets.add(0, IslandPetBean.createDefault())
                val widgetInfoList = dto?.widgetInfoList ?: emptyList()
                if (widgetInfoList.isNotEmpty()) {
                    val firstInfo = widgetInfoList[0]
                    firstInfo.widgetList?.forEach { w ->
                        val pet = IslandPetMapper.fromCode(w.widgetCode.orEmpty())
                        val bean = IslandPetBean()
                        bean.pet = pet
                        bean.widgetInfoBean = w
                        if (pet != IslandPetEnum.Null) {
                            pets.add(bean)
                        }
                    }
                }
                petListener?.onPetsLoaded(pets)
            }

            override fun onFailure(response: JSONObject?) {
                petListener?.refresh()
                val pets = ArrayList<IslandPetBean>()
                pets.add(0, IslandPetBean.createDefault())
                petListener?.onPetsLoaded(pets)
            }
        })
    }

    /**
     * 请求接口加载小组件列表并通过回调返回 DTO。
     */
    fun loadWidgetList(defaultSize: String = "") {
        val params = JSONObject()
        params.put(StringDecoder.decode(""), defaultSize)
        params.put(StringDecoder.decode(""), sourceId)
        ApiRequestSender().sendRequest76(params, object : ApiMessages.JsonResponseListener() {
            override fun onSuccess(response: JSONObject?) {
                val dto = response?.let {
                    GsonUtils.fromJson(
                        it.optString(StringDecoder.decode("")),
                        WidgetListDto::class.java
                    )
                }
                if (dto != null) {
                    dtoListener?.onDtoLoaded(dto)
                }
            }

            override fun onFailure(response: JSONObject?) {}
        })
    }

}
