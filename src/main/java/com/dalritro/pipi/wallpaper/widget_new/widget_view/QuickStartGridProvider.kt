/*
 * Drives the quick-start app grid widget. It keeps a mutable config, parsed from the widget data
 * or defaulted per itemCode, and shows the apps in a RecyclerView grid. Edit-panel events
 * (background, alpha, corner, column count, photo, app replacement) update both that config and
 * the adapter. The adapter's selectedPosition is the shared cursor: grid clicks set it, and photo
 * and app edits write to that slot. attachToView must run first, because it creates the adapter;
 * before that, the adapter-based edits do nothing. getJsonConfig writes the current grid back into
 * the config.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.adapter.QuickStartGridListAdapter
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.IconColumnNumBean
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import unnamed.AppSelectCallback
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.ViewAlphaHelper
import unnamed.WidgetData
import unnamed.WidgetHelper

/**
 * 快速启动方格 Widget (22/42/44) 的业务逻辑提供者。
 * 包括适配器管理、动态列数调整、全部应用列表维护、点击回调及持久化。
 */
class QuickStartGridProvider(widget: WidgetData) : BaseEditProvider(widget) {

    /**
     * Stays null until setupRecyclerView runs, so every null-safe use of it does nothing before
     * attachToView.
     */
    private var adapter: QuickStartGridListAdapter? = null

    // 解析或生成默认配置
    private var config = widgetData.parseConfig(QuickStartGridConfig::class.java)
        ?: QuickStartGridConfig.createDefault(widgetData.itemCode)

    // 初始化默认应用列表
    private var defaultApps: ArrayList<QuickStartAppBean> = buildAppList()

    /**
     * Set by either setter below and called with the tapped app on each grid click.
     */
    private var callback: AppSelectCallback? = null

    /**
     * 构建应用列表（合并数据库存储与默认预置配置）。
     */
    private fun buildAppList(): ArrayList<QuickStartAppBean> {
        // Parses the stored config again instead of reading the config field; when nothing is
        // stored, the list holds only the defaults.
        val stored = widgetData.parseConfig(QuickStartGridConfig::class.java)?.appList
        val list = ArrayList<QuickStartAppBean>()
        // Package names seen in the stored list. Stored [A, B] plus defaults [B, C, D] gives [A,
        // B, C, D], with stored entries first.
        val storedSet = HashSet<String>()
        // These are the defaults for the same itemCode, so they match the widget size.
        val items = QuickStartGridConfig.createDefault(widgetData.itemCode).appList

        // 注入已存储项
        stored?.forEach {
            list.add(it.toBean())
            storedSet.add(it.appPackName)
        }

        // 注入默认的推荐格子
        items.forEach { item ->
            if (!storedSet.contains(item.appPackName)) {
                list.add(item.toBean())
            }
        }
        return list
    }

    /**
     * 获取全量的可选应用数据列表。
     */
    override fun loadPresetApps(): ArrayList<QuickStartAppBean> {
        // Returns the full selectable list from the helper, not defaultApps.
        return QuickStartWidgetHelper.getAllAppBeans()
    }

    /**
     * setupRecyclerView must come first because it creates the adapter; the saved background and
     * alpha are then reapplied from the config.
     */
    override fun attachToView(context: Context) {
        setupRecyclerView(context)
        updateBackgroundColor(config.backgroundColor)
        onAlphaChanged(config.alpha)
    }

    /**
     * 初始化应用展示网格的 RecyclerView。
     */
    private fun setupRecyclerView(context: Context) {
        val rv = widgetView.findViewById<RecyclerView>(R.id.rcvList)
        // The span count equals the configured column count.
        rv.layoutManager = GridLayoutManager(context, config.iconColumnNum.curNum)

        adapter = QuickStartGridListAdapter(context, widgetData).apply {
            // 详情场景下允许选中
            if (scene == WidgetProviderScene.WIDGET_DETAIL) selectionEnabled = true
            // widgetSize receives the column count.
            widgetSize = config.iconColumnNum.curNum
            cornerRadius = config.iconCorner.corner
        }
        rv.adapter = adapter
        // Starts with defaultApps cut to the cell count for this size and column count.
        adapter?.setNewData(getTrimmedDefaultApps())

        // The lambda's adapter parameter shadows the field, so the field is reached through
        // this.adapter. A full refresh redraws both the old and the new selected cell before the
        // callback fires.
        adapter?.setOnItemClickListener { adapter, _, position ->
            val currentApp = (adapter.data[position]) as QuickStartAppBean
            this.adapter?.selectedPosition = position
            this.adapter?.notifyDataSetChanged()
            callback?.onAppSelected(currentApp)
        }
    }

    override fun getEditConfigs(): List<EditConfig> {
        // The 44 size omits the column-count option; the other sizes include it in the same order.
        val isFixedFour = widgetData.itemCode == WidgetType.Quick_Start_Grid_44.code
        // Becomes an empty string when no cell is selected.
        val currentUrl = getSelectedApp()?.fileUrl ?: ""

        return if (isFixedFour) {
            listOf(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.PhotoSelect(currentUrl),
                EditConfig.Alpha(config.alpha),
                config.iconCorner,
                EditConfig.AppSelect(getSelectedApp())
            )
        } else {
            listOf(
                EditConfig.BackgroundColor(config.backgroundColor),
                EditConfig.PhotoSelect(currentUrl),
                EditConfig.Alpha(config.alpha),
                EditConfig.IconColumnNum(config.iconColumnNum),
                config.iconCorner,
                EditConfig.AppSelect(getSelectedApp())
            )
        }
    }

    override fun updateBackgroundColor(color: BackgroundColorChoose) {
        config.backgroundColor = color
        // If applyColor calls the trailing lambda, the background falls back to plain white.
        val imgBgView = widgetView.findViewById<ImageView>(com.seltarel.hhxq.R.id.imgBg)
        BackgroundColorHelper.applyColor(widgetView.context, imgBgView, color) {
            imgBgView.setBackgroundColor(Color.WHITE)
        }
    }

    override fun onPhotoChanged(url: String) {
        adapter?.let {
            try {
                // The new photo goes to the selected cell. An index the list does not hold throws,
                // and the exception is caught and printed, so the data stays unchanged.
                val index = it.selectedPosition
                it.data[index].fileUrl = url
                it.notifyItemChanged(index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onAlphaChanged(alpha: Int) {
        // The base class handles alpha first; then the value is stored so getJsonConfig persists
        // it.
        super.onAlphaChanged(alpha)
        config.alpha = alpha
        widgetView.findViewById<ImageView>(com.seltarel.hhxq.R.id.imgBg)?.let {
            ViewAlphaHelper.applyAlpha(it, alpha)
        }
    }

    override fun updateAppItem(appBean: QuickStartAppBean) {
        adapter?.let {
            try {
                val index = it.selectedPosition
                // Replaces the whole bean in the selected slot, with the same exception handling
                // as onPhotoChanged.
                it.data[index] = appBean
                it.notifyItemChanged(index)
            } catch (e: Exception) {
                e.printStackTrace()
            }
        }
    }

    override fun onIconCornerChanged(corner: EditConfig.IconCorner) {
        config.iconCorner = corner
        adapter?.cornerRadius = corner.corner
        // Every cell uses the corner radius, so the whole grid is refreshed.
        adapter?.notifyDataSetChanged()
    }

    override fun onIconColumnNumChanged(bean: IconColumnNumBean) {
        // Stored before getAppCountForLayout runs, because that method reads the new column count
        // from config.
        config.iconColumnNum = bean
        // 同步修改外部容器的 LayoutManager 数目
        widgetView.findViewById<RecyclerView>(R.id.rcvList).layoutManager = 
            GridLayoutManager(widgetView.context, bean.curNum)
        adapter?.widgetSize = bean.curNum

        // For example, a 22 widget switched to 3 columns needs 9 cells.
        val requiredCount = getAppCountForLayout()
        val currentApps = ArrayList<QuickStartAppBean>()
        val existingPkgs = HashSet<String>()

        // 尽量保留当前列中的已有内容
        adapter?.data?.forEach {
            currentApps.add(it)
            existingPkgs.add(it.appPackName)
        }

        // 不足处按各尺寸的预设方图补齐
        defaultApps.forEach { app ->
            if (!existingPkgs.contains(app.appPackName)) {
                currentApps.add(app)
            }
        }

        // Cuts the merged list to exactly the required count.
        adapter?.setNewData(ArrayList(currentApps.subList(0, requiredCount)))
        adapter?.notifyDataSetChanged()
    }

    /**
     * 为快速方格计算适当填充格数的底层数据。
     */
    private fun getTrimmedDefaultApps(): ArrayList<QuickStartAppBean> {
        // Takes the first getAppCountForLayout() defaults, which come from the stored list first.
        return ArrayList(defaultApps.subList(0, getAppCountForLayout()))
    }

    /**
     * 根据小组件尺寸类型与配置的列数推断应展示的元素数量矩阵格。
     */
    private fun getAppCountForLayout(): Int {
        // Cell count by size and column count: 22 gives 9 or 16 for 3 or 4 columns, 42 gives 10 or
        // 18 for 5 or 6, and 44 gives 25 for 5; every other case gives 4.
        val cols = config.iconColumnNum.curNum
        return when (widgetData.itemCode) {
            WidgetType.Quick_Start_Grid_22.code -> when (cols) {
                3 -> 9
                4 -> 16
                else -> 4
            }

            WidgetType.Quick_Start_Grid_42.code -> when (cols) {
                5 -> 10
                6 -> 18
                else -> 4
            }

            WidgetType.Quick_Start_Grid_44.code -> if (cols == 5) 25 else 4
            else -> 4
        }
    }

    private fun getSelectedApp(): QuickStartAppBean? {
        val data = adapter?.data
        val position = adapter?.selectedPosition
        // A negative position means no selection and returns null. An out-of-range position
        // returns null through getOrNull. With no adapter, data?. short-circuits before position!!
        // is evaluated.
        position?.let { if (it < 0) return null }
        return data?.getOrNull(position!!)
    }

    fun saveIconOnSaveMyWidget() {
        adapter?.let { itAdapter ->
            // 保存图标到本地
            itAdapter.data.forEach {
                // Writes an icon file for every cell currently shown.
                WidgetHelper.saveAppIconToFile(widgetView.context, it)
            }
        }

        // Joins the names of all selectable apps with a decoded separator.
        val action_name = QuickStartWidgetHelper.getAllAppBeans()
            .joinToString(StringDecoder.decode("wo25")) { it.appName }

        // Besides the decoded constants, the parameters include all app names, the shown app
        // names, the names of cells with a custom fileUrl, the corner, the column count and the
        // widget code.
        val params = EventTracker2.buildEvent(
            StringDecoder.decode("xYew0IuT04q104qb"),
            StringDecoder.decode("yoqx04qC3ZCE3qyP"),
            StringDecoder.decode("yI6e0byD0aGe0ruF1o6z1Y+CcGFn"),
            action_name,
            adapter?.data?.map { it.appName }?.joinToString(StringDecoder.decode("wo25")) ?: "",
            adapter?.data?.filter { !it.fileUrl.isNullOrEmpty() }?.map { it.appName }
                ?.joinToString(StringDecoder.decode("wo25")) ?: "",
            iconCorner = config.iconCorner.corner.toString(),
            iconColumnNum = config.iconColumnNum.curNum.toString(),
            widgetCode = widgetData.itemCode
        )

        // Sends the built parameters under a decoded event name.
        EventTracker2.trackEvent(StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="), params)
    }

    override fun getJsonConfig(): String {
        val apps = ArrayList<QuickStartApp4DbBean>()
        // Converts the shown cells to DB beans. With no adapter, an empty list replaces appList.
        adapter?.data?.forEach { apps.add(it.toDbBean()) }
        config.appList = apps
        return GsonUtils.toJson(config)
    }

    /**
     * Both setters write the same field; bindAppSelectCallback also accepts null, which clears it.
     */
    override fun setAppSelectCallback(cb: AppSelectCallback) {
        this.callback = cb
    }

    fun bindAppSelectCallback(cb: AppSelectCallback?) {
        this.callback = cb
    }

    fun getAppSelectCallback(): AppSelectCallback? {
        return callback
    }

    override fun getLayoutResId(itemCode: String): Int {
        return when (itemCode) {
            // Any itemCode other than 44 or 42 uses the 22 layout.
            WidgetType.Quick_Start_Grid_44.code -> R.layout.view_widget_quick_start_grid_44_layer1
            WidgetType.Quick_Start_Grid_42.code -> R.layout.view_widget_quick_start_grid_42_layer1
            else -> R.layout.view_widget_quick_start_grid_22_layer1
        }
    }
}
