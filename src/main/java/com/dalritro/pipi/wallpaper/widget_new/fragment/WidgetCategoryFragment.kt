package com.dalritro.pipi.wallpaper.widget_new.fragment

import androidx.recyclerview.widget.GridLayoutManager
import com.scwang.smartrefresh.layout.header.ClassicsHeader
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.AppManager
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.desktop.DesktopIslandMainActivity
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget.bean.WidgetListDto
import com.dalritro.pipi.wallpaper.widget_new.act.AirpodsMainAct
import com.dalritro.pipi.wallpaper.widget_new.act.SuperWidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.adapter.WidgetCategoryListAdapter
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import kotlinx.android.synthetic.main.fragment_widget_category.*
import unnamed.DtoListener
import unnamed.EventTracker2
import unnamed.StringDecoder
import unnamed.WidgetPresenter

class WidgetCategoryFragment : BaseFragment(), DtoListener {

    private val adapter by lazy { WidgetCategoryListAdapter() }

    private val itemExposureOnScrollListener = object : ItemExposureOnScrollListener<String>() {

        override fun onItemExposed(position: Int, data: String) {
            if (position >= 0 && position < adapter.data.size) {
                val item = adapter.data[position]
                val tags = ArrayList<String>()

                // 处理vip状态
                when (item.vipStatus) {
                    1 -> tags.add(StringDecoder.decode(""))
                    2 -> tags.add(StringDecoder.decode(""))
                }

                // 处理标签
                when (item.label) {
                    StringDecoder.decode("") -> tags.add(StringDecoder.decode(""))
                    StringDecoder.decode("") -> tags.add(StringDecoder.decode(""))
                }

                EventTracker2.trackEvent(
                    StringDecoder.decode(""),
                    EventTracker2.createEvent(
                        eventAddress = StringDecoder.decode(""),
                        eventType = StringDecoder.decode(""),
                        belongModule = StringDecoder.decode(""),
                        action = StringDecoder.decode(""),
                        tag = tags.joinToString(StringDecoder.decode("")),
                        widgetCode = item.widgetCode ?: ""
                    )
                )
            }
        }

        override fun getItemForPosition(position: Int): Pair<Boolean, String?> {
            return if (position >= 0 && position < adapter.data.size) {
                val widgetCode = adapter.data[position].widgetCode ?: ""
                Pair(widgetCode != StringDecoder.decode(""), widgetCode)
            } else {
                Pair(false, null)
            }
        }

        override fun getExposureLimit(): Int {
            return adapter.data.size
        }
    }

    private val presenter by lazy {
        WidgetPresenter().apply {
            setOnDtoListener(this@WidgetCategoryFragment)
        }
    }

    var categoryCode = ""
    var superWidgetMode = false
    var superWidgetPreview = false
    var pendingWidgetId = -1
    var selectedWidgetCode = ""

    override fun getLayoutId(): Int {
        return R.layout.fragment_widget_category
    }

    override fun initView() {
        super.initView()
        // 设置下拉刷新
        srlWidget.setRefreshHeader(ClassicsHeader(requireContext()))

        // 配置RecyclerView
        rvWidget.layoutManager = GridLayoutManager(requireContext(), 6).apply {
            spanSizeLookup = object : GridLayoutManager.SpanSizeLookup() {
                override fun getSpanSize(position: Int): Int {
                    if (position >= adapter.data.size) {
                        return 0
                    }
                    val item = adapter.data[position] as? WidgetInfoBean ?: return 0
                    return when {
                        item.isDesktopIsland() || item.isAirpods() -> 3
                        item.wide == 2 && item.height == 2 -> 2
                        item.wide == 1 && item.height == 2 -> 2
                        item.wide == 2 && item.height == 1 -> 2
                        item.wide == 4 && item.height == 2 -> 4
                        item.wide == 4 && item.height == 4 -> 3
                        item.wide == 3 && item.height == 6 -> 3
                        else -> 6
                    }
                }
            }
        }
        rvWidget.adapter = adapter
    }

    override fun initEvent() {
        super.initEvent()
        srlWidget.setOnRefreshListener {
            refreshWidgetList()
        }

        // 添加列表项点击事件
        adapter.setOnItemClickListener { quickAdapter, _, position ->
            if (position >= quickAdapter.data.size) {
                return@setOnItemClickListener
            }
            val item = quickAdapter.data[position] as? WidgetInfoBean ?: return@setOnItemClickListener

            // 该控件不响应点击
            if (item.widgetCode == StringDecoder.decode("")) {
                return@setOnItemClickListener
            }

            val tags = ArrayList<String>()

            // 处理vip状态
            when (item.vipStatus) {
                1 -> tags.add(StringDecoder.decode(""))
                2 -> tags.add(StringDecoder.decode(""))
            }

            // 处理标签
            when (item.label) {
                StringDecoder.decode("") -> tags.add(StringDecoder.decode(""))
                StringDecoder.decode("") -> tags.add(StringDecoder.decode(""))
            }

            EventTracker2.trackEvent(
                StringDecoder.decode(""),
                EventTracker2.createEvent(
                    eventAddress = StringDecoder.decode(""),
                    eventType = StringDecoder.decode(""),
                    belongModule = StringDecoder.decode(""),
                    action = StringDecoder.decode(""),
                    tag = tags.joinToString(StringDecoder.decode("")),
                    widgetCode = item.widgetCode ?: ""
                )
            )
            val widgetCode = item.widgetCode ?: ""
            when {
                (categoryCode == StringDecoder.decode("") || item.isSuperWidget()) -> {
                    // 按当前模式打开超级控件详情页
                    if (superWidgetMode) {
                        SuperWidgetDetailAct.startWithPosition(requireContext(), pendingWidgetId, widgetCode)
                    } else if (superWidgetPreview) {
                        SuperWidgetDetailAct.startWithCode(requireContext(), widgetCode)
                    } else {
                        SuperWidgetDetailAct.startWithSource(requireContext(), selectedWidgetCode, widgetCode)
                    }
                }
                (categoryCode == StringDecoder.decode("") || item.isDesktopIsland()) -> {
                    // 打开桌面岛主页
                    DesktopIslandMainActivity.startWithSource(requireContext(), selectedWidgetCode, widgetCode)
                }
                (categoryCode == StringDecoder.decode("") || item.isAirpods()) -> {
                    // 打开AirPods主页
                    AirpodsMainAct.startWithSource(requireContext(), selectedWidgetCode, widgetCode)
                }
                else -> {
                    // 其他控件打开普通详情页
                    WidgetDetailAct.startWithBean(requireContext(), selectedWidgetCode, item)
                }
            }
        }

        // 添加滚动监听器
        rvWidget.addOnScrollListener(itemExposureOnScrollListener)
    }

    private fun refreshWidgetList() {
        // 在刷新数据前清除已曝光的item记录
        itemExposureOnScrollListener.clearExposedItems()

        // 根据分类加载数据
        presenter.loadWidgetList(categoryCode)
    }

    override fun onWidgetListLoaded(widgetListDto: WidgetListDto) {
        srlWidget.finishRefresh()
        val widgets = widgetListDto.widgetInfoList?.firstOrNull { it.categoryCode == categoryCode }?.widgetList ?: emptyList()
        updateWidgetList(widgets)

        // 触发一次曝光检测
        itemExposureOnScrollListener.scheduleRefresh(rvWidget)
    }

    /**
     * 更新控件列表
     */
    fun updateWidgetList(widgets: List<WidgetInfoBean>) {
        val filteredWidgets = if (AppManager.shouldShowAgreement()) {
            // 需展示协议时，过滤掉该控件
            widgets.filter { it.widgetCode != StringDecoder.decode("") }
        } else {
            // 其他情况正常显示
            widgets
        }
        adapter.setList(ArrayList<WidgetInfoBean>().apply { addAll(filteredWidgets) })
    }

    override fun onError(code: Int) {
        srlWidget.finishRefresh(false)

    }

    /**
     * Fragment对用户可见时的回调
     */
    override fun onVisible() {
        super.onVisible()

        // 埋点上报
        EventTracker2.trackEvent(
            StringDecoder.decode(""),
            EventTracker2.createEvent(
                eventAddress = StringDecoder.decode(""),
                eventType = StringDecoder.decode(""),
                action = StringDecoder.decode(""),
                fromPage = selectedWidgetCode
            )
        )

        // 触发曝光检测
        if (view != null && rvWidget != null) {
            itemExposureOnScrollListener.scheduleRefresh(rvWidget)
        }
    }

    /**
     * 超级控件模式下，对应分类重新加载列表
     */
    override fun onResumeVisible() {
        super.onResumeVisible()
        if ((superWidgetPreview || superWidgetMode) && categoryCode == StringDecoder.decode("")) {
            refreshWidgetList()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    var categoryName = ""

    fun setWidgetList(widgets: List<WidgetInfoBean>) = updateWidgetList(widgets)
}
