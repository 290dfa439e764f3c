package com.dalritro.pipi.wallpaper.widget_new.fragment

import android.content.Intent
import android.os.Handler
import android.os.Looper
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseFragment
import com.dalritro.pipi.wallpaper.base.dialog.CustomDialog
import com.dalritro.pipi.wallpaper.launcher.MyLauncherActivity
import com.dalritro.pipi.wallpaper.main.MainActivity
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.act.WidgetDetailAct
import com.dalritro.pipi.wallpaper.widget_new.adapter.MyWidgetAdapter
import com.dalritro.pipi.wallpaper.widget_new.utils.ItemExposureOnScrollListener
import kotlinx.android.synthetic.main.layout_fragment_my_widget.*
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import unnamed.Callback2
import unnamed.CourseDialogLauncher
import unnamed.DialogFactory
import unnamed.EventTracker2
import unnamed.ItemRecord
import unnamed.ListListener
import unnamed.RatioSizes
import unnamed.SizeSpec
import unnamed.StringDecoder
import unnamed.WidgetEvent
import unnamed.WidgetHelper
import unnamed.WidgetPresenter

/**
 * 我的小组件列表
 */
class MyWidgetFragment : BaseFragment(), ListListener {

    /**
     * 来源位置
     */
    var sourcePage = StringDecoder.decode("")

    /**
     * 当前模式：PICK_MODE表示如果用户点击了就直接添加，MY_MODE表示只能查看和删除、安装
     */
    private var mode = MY_MODE

    override fun onPageSelected(position: Int) {

    }

    private val presenter by lazy {
        WidgetPresenter().also {
            it.setOnListListener(this)
        }

    }
    private val adapter by lazy { MyWidgetAdapter(sourcePage) }

    private val mainHandler: Handler by lazy { Handler(Looper.getMainLooper()) }
    private val pinOverTimeRunnable: Runnable by lazy {
        Runnable {
            if (mode == MY_MODE) {
                CourseDialogLauncher.showWidget(requireContext())
            }
        }
    }

    override fun getLayoutId(): Int {
        return R.layout.layout_fragment_my_widget
    }

    override fun initRecyclerView() {
        super.initRecyclerView()
        rvWidget.layoutManager = LinearLayoutManager(context, RecyclerView.VERTICAL, false)
        rvWidget.adapter = adapter
    }

    override fun bindListeners() {
        adapter.addChildClickViewIds(R.id.tvInstallation, R.id.ivDelete, R.id.tvWatchMore)
        adapter.setOnItemClickListener { adapter, view, position ->
            onWidgetItemClick(this, adapter, view, position)
        }
        adapter.setOnItemChildClickListener { adapter, view, position ->
            onWidgetChildClick(this, adapter, view, position)
        }
        tvGoToAdd.setOnClickListener {
            onAddClick(this, it)
        }

        if (mode == PICK_MODE) {
            //只有选择模式才需要监听滚动
            rvWidget.addOnScrollListener(object : ItemExposureOnScrollListener<Int>() {
                override fun onItemExposed(position: Int, rowId: Int) {
                    exposeItem(position, rowId)
                }

                override fun getExposureLimit(): Int {
                    return adapter.data.size
                }

                override fun getItemForPosition(position: Int): Pair<Boolean, Int?> {
                    if (position < 0 || position >= adapter.data.size) {
                        return Pair(false, null)
                    }
                    val record = adapter.data[position] as ItemRecord
                    //特殊项不计入曝光
                    if (record.itemCode == StringDecoder.decode("")) return Pair(false, null)
                    return Pair(true, record.rowId)
                }

                private fun exposeItem(position: Int, rowId: Int) {
                    if (position < 0 || position >= adapter.data.size) {
                        return
                    }
                    val record = adapter.data[position] as ItemRecord

                    EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                        eventAdv = StringDecoder.decode(""),
                        eventCd = StringDecoder.decode(""),
                        eventStays = StringDecoder.decode(""),
                        eventCg = RatioSizes.getRatioLabel(sourcePage),
                        eventNj = record.itemCode))


                }
            })
        }
    }

    override fun registerEvents() {
        EventBus.getDefault().register(this)
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        mainHandler.removeCallbacks(pinOverTimeRunnable)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: WidgetEvent) {
        mainHandler.removeCallbacks(pinOverTimeRunnable)
    }

    /**
     * 查询数据
     */
    override fun loadWidgets() {
        if (mode == PICK_MODE) {
            presenter.searchWidgets(sourcePage)
        } else {
            presenter.queryWidgetsByName(sourcePage)
        }

    }


    override fun setWidgets(list: ArrayList<ItemRecord>) {
        if (mode == PICK_MODE) {
            //追加一个特殊项
            list.add(ItemRecord(code = StringDecoder.decode(""), name = StringDecoder.decode("")))
        }
        //填充空视图
        if (list.isNullOrEmpty()) {
            llEmpty.visibility = View.VISIBLE
            rvWidget.visibility = View.GONE
        } else {
            llEmpty.visibility = View.GONE
            rvWidget.visibility = View.VISIBLE
        }
        adapter.setList(list)
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun onMessageEvent(event: SizeSpec) {
        if (RatioSizes.matchesRatio(event, sourcePage)) {
            loadWidgets()
        }
    }

    /**
     * 切换至选择模式
     */
    fun switchToPickMode() {
        mode = PICK_MODE
        adapter.setActionsHidden(true)
    }

    /**
     * 待添加的小组件id
     */
    private var pendingWidgetId = 0

    /**
     * 设置PendingWidgetId
     */
    fun setPendingWidgetId(pendingWidgetId: Int) {
        this.pendingWidgetId = pendingWidgetId
    }

    fun getPendingWidgetId(): Int {
        return pendingWidgetId
    }

    private fun startIntentAndFinish() {
        val intent = Intent(StringDecoder.decode(""))
        intent.flags = Intent.FLAG_ACTIVITY_NEW_TASK
        intent.addCategory(StringDecoder.decode(""))
        startActivity(intent)
        requireActivity().finish()
    }


    companion object {
        @JvmField
        val PICK_MODE = StringDecoder.decode("")

        @JvmField
        val MY_MODE = StringDecoder.decode("")

        /**
         * 点击列表项
         */

        private fun onWidgetItemClick(fragment: MyWidgetFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val list = adapter.data
            if (fragment.mode == PICK_MODE && fragment.pendingWidgetId != 0) {
                if (position >= list.size) return
                val widget = list[position] as? ItemRecord ?: return

                EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                    eventAdv = StringDecoder.decode(""),
                    eventCd = StringDecoder.decode(""),
                    eventStays = StringDecoder.decode(""),
                    eventCg = RatioSizes.getRatioLabel(fragment.sourcePage),
                    eventNj = widget.itemCode))

                NewAppWidgetManager.addWidget(fragment.requireContext(), widget, fragment.pendingWidgetId)
                fragment.startIntentAndFinish()
            } else if (fragment.mode == MY_MODE) {
                if (position >= list.size) return
                val widget = list[position] as? ItemRecord ?: return

                EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                    eventAdv = StringDecoder.decode(""),
                    eventCd = StringDecoder.decode(""),
                    eventStays = StringDecoder.decode(""),
                    eventNj = widget.itemCode))
                WidgetDetailAct.startForWidget(fragment.requireContext(), widget)
            }
        }

        private fun onWidgetChildClick(fragment: MyWidgetFragment, adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
            val list = adapter.data
            val widget = list[position] as? ItemRecord ?: return
            when (view.id) {
                R.id.tvInstallation -> {
                    //只有MY_MODE才有
                    if (fragment.mode == MY_MODE) {
                        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                            eventAdv = StringDecoder.decode(""),
                            eventCd = StringDecoder.decode(""),
                            eventStays = StringDecoder.decode(""),
                            eventCf = widget.itemName,
                            eventNj = widget.itemCode))

                        if (WidgetHelper.canRequestPinWidget()) {
                            NewAppWidgetManager.requestPinWidget(fragment.requireContext(), widget)
                            //超时后仍未收到 WidgetEvent 则执行 pinOverTimeRunnable
                            fragment.mainHandler.postDelayed(fragment.pinOverTimeRunnable, 5000)
                        } else {
                            CourseDialogLauncher.showWidget(fragment.requireContext())
                        }
                    }
                }
                R.id.ivDelete -> {
                    //是MY_MODE
                    if (fragment.mode == MY_MODE) {
                        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                            eventAdv = StringDecoder.decode(""),
                            eventCd = StringDecoder.decode(""),
                            eventStays = StringDecoder.decode(""),
                            eventCf = widget.itemName,
                            eventNj = widget.itemCode))

                        val tendDialog = DialogFactory.DialogBuilder(fragment.requireContext())
                        tendDialog.setDialog(CustomDialog(
                            fragment.requireActivity(),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            StringDecoder.decode(""),
                            object : Callback2<Int> {
                                override fun call(result: Int) {
                                    if (result == 0) {
                                        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                                            eventAdv = StringDecoder.decode(""),
                                            eventCd = StringDecoder.decode(""),
                                            eventStays = StringDecoder.decode(""),
                                            eventCf = widget.itemName,
                                            eventNj = widget.itemCode))

                                        fragment.presenter.queryWidgets(widget, fragment.sourcePage)
                                    } else {
                                        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                                            eventAdv = StringDecoder.decode(""),
                                            eventCd = StringDecoder.decode(""),
                                            eventStays = StringDecoder.decode(""),
                                            eventCf = widget.itemName,
                                            eventNj = widget.itemCode))
                                    }
                                }
                            }
                        )).show()
                    }
                }
                R.id.tvWatchMore -> {
                    if (fragment.mode == PICK_MODE) {
                        EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                            eventAdv = StringDecoder.decode(""),
                            eventCd = StringDecoder.decode(""),
                            eventStays = StringDecoder.decode("")))

                        if (MainActivity.isAlive()) {
                            val intent = Intent(fragment.requireContext(), MainActivity::class.java)
                            intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
                            fragment.startActivity(intent)
                        } else {
                            fragment.startActivity(Intent(fragment.requireContext(), MyLauncherActivity::class.java).also { it.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK) })
                        }
                    }
                }
            }
        }

        /**
         * 点击 tvGoToAdd
         */
        private fun onAddClick(fragment: MyWidgetFragment, view: View) {
            if (fragment.mode == MY_MODE) {

                EventTracker2.track(StringDecoder.decode(""), EventTracker2.buildEvent(eventCc = StringDecoder.decode(""),
                    eventAdv = StringDecoder.decode(""),
                    eventCd = StringDecoder.decode(""),
                    eventStays = StringDecoder.decode(""),
                    eventCg = RatioSizes.getRatioLabel(fragment.sourcePage)))
            }
            fragment.requireActivity().onBackPressed()
        }

    }
}
