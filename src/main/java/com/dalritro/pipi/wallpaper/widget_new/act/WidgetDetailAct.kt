package com.dalritro.pipi.wallpaper.widget_new.act

import android.appwidget.AppWidgetManager
import android.content.Context
import android.content.Intent
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget.bean.WidgetInfoBean
import com.dalritro.pipi.wallpaper.widget_new.NewAppWidgetManager
import com.dalritro.pipi.wallpaper.widget_new.custom_view.WidgetDetailConfigLayout
import unnamed.ImageLoader3
import unnamed.ItemRecord
import unnamed.WidgetViewFactory
import java.lang.ref.WeakReference

/**
 * 小组件详情页：展示一个小组件（目录里的或桌面上已有的）的实时预览与它的编辑面板，点击后把编辑好的小组件添加到桌面。
 * 打开期间，编辑面板与埋点经 companion 里的当前状态取到本页与正在编辑的小组件编号。
 */
class WidgetDetailAct : BaseWidgetActivity() {

    /** 当前详情页的状态：本页的引用、正在编辑的小组件编号与解锁方式（付费解锁时填写） */
    class State(activity: WidgetDetailAct, var currentWidgetCode: String, var unlockWay: String) {
        /**
         * The JvmName stops this getter from clashing with getWeakActRef() below on the JVM. The
         * weak reference keeps the companion from holding a destroyed page alive.
         */
        @get:JvmName("weakActRefValue")
        val weakActRef: WeakReference<WidgetDetailAct> = WeakReference(activity)

        fun getWeakActRef(): WeakReference<WidgetDetailAct> = weakActRef

        val activityRef: WeakReference<WidgetDetailAct> get() = weakActRef
        val reference: WeakReference<WidgetDetailAct> get() = weakActRef
        /**
         * Empty once the page has been collected.
         */
        val sourceName: String get() = weakActRef.get()?.widgetSource ?: ""
        val currentWidget: String get() = currentWidgetCode
    }

    companion object {
        /**
         * Only one state exists at a time. Opening another detail page replaces it.
         */
        private var state: State? = null

        /**
         * The renamed getter avoids a JVM clash with the static getPendingState().
         */
        @get:JvmName("pendingStateValue")
        val pendingState: State? get() = state
        val currentSession: State? get() = state
        /**
         * The renamed getter avoids a JVM clash with the static getHolder().
         */
        @get:JvmName("holderValue")
        val holder: State? get() = state
        val currentWidgetState: State? get() = state
        val currentHolder: State? get() = state

        @JvmStatic
        fun getPendingState(): State? = state
        @JvmStatic
        fun getHolder(): State? = state
        @JvmStatic
        fun currentHolder(): State? = state
        @JvmStatic
        fun getCurrentCode(): State? = state

        fun buildIntent(context: Context, appWidgetId: Int, widgetInfo: ItemRecord?): Intent =
            Intent(context, WidgetDetailAct::class.java).apply {
                // Identifies the desktop widget being edited.
                putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, appWidgetId)
                // A null widgetInfo gives empty code and name extras.
                putExtra(typeExtraKey, widgetInfo?.itemCode ?: "")
                putExtra(nameExtraKey, widgetInfo?.name ?: "")
                // A non-Activity context needs NEW_TASK to start an activity.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }

        /** 打开小组件 widgetCode 的详情；sourceCode 为从哪个小组件跳过来的 */
        fun startWithCodes(context: Context, widgetCode: String, sourceCode: String) {
            context.startActivity(Intent(context, WidgetDetailAct::class.java).apply {
                putExtra(typeExtraKey, widgetCode)
                // No name or preview URL extra is set, so both read as empty on the page.
                putExtra(sourceExtraKey, sourceCode)
                // A non-Activity context needs NEW_TASK to start an activity.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /** 打开目录里的小组件；source 为来源 */
        fun startWithBean(context: Context, source: String, bean: WidgetInfoBean) {
            context.startActivity(Intent(context, WidgetDetailAct::class.java).apply {
                putExtra(typeExtraKey, bean.widgetCode ?: "")
                putExtra(nameExtraKey, bean.widgetName ?: "")
                putExtra(sourceExtraKey, source)
                putExtra(previewUrlExtraKey, bean.widgetThumbUrl ?: "")
                // A non-Activity context needs NEW_TASK to start an activity.
                if (context !is android.app.Activity) addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            })
        }

        /** 打开桌面上已有的小组件 */
        fun startForWidget(context: Context, widget: ItemRecord) {
            context.startActivity(buildIntent(context, widget.id, widget))
        }
    }

    private var previewUrl = ""

    /** 正在编辑的小组件：编辑面板把改动写进它的配置 */
    private val record by lazy { ItemRecord(code = widgetKey, name = widgetName, category = widgetKey) }

    override fun getLayoutId(): Int = R.layout.activity_widget_detail_edit

    override fun registerEventBus() {
        super.registerEventBus()
        // A missing extra gives an empty URL, and then no preview image is loaded.
        previewUrl = intent.getStringExtra(previewUrlExtraKey) ?: ""
        // This replaces any earlier page's state. unlockWay starts empty until a paid unlock fills
        // it.
        state = State(this, widgetKey, "")
    }

    override fun initViews() {
        super.initViews()
        findViewById<View>(R.id.llBackTitle)?.setOnClickListener { finish() }
        findViewById<TextView>(R.id.tvTitle)?.text = widgetName
        findViewById<ImageView>(R.id.imgWidget)?.let {
            if (previewUrl.isNotEmpty()) ImageLoader3.with(this).load(previewUrl).into(it)
        }
        findViewById<View>(R.id.tvSetWidget)?.setOnClickListener { addToDesktop() }
        // 有编辑的小组件：预览放进页面，编辑面板按它的可编辑项建起来；没有的不显示编辑面板
        val panel = findViewById<WidgetDetailConfigLayout>(R.id.configLayout)
        val provider = WidgetViewFactory.createEditProvider(record)
        if (provider == null) {
            panel.visibility = View.GONE
        } else {
            provider.attach(this, findViewById(R.id.flPreview))
            provider.prepare(this)
            panel.attachProvider(provider)
        }
    }

    /** 把编辑面板的改动存进小组件的配置，再请求把小组件添加到桌面 */
    private fun addToDesktop() {
        // The configs are saved before pinning, so the widget is added with the edited settings.
        findViewById<WidgetDetailConfigLayout>(R.id.configLayout).submitConfigs()
        NewAppWidgetManager.requestPinWidget(this, record)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The state is cleared only if it still belongs to this page. A newer page keeps its own
        // state.
        if (state?.weakActRef?.get() === this) state = null
    }

    /** 正在编辑的小组件编号 */
    fun getCodeOf(): String = widgetKey
    fun getWidgetCodeOf(): String = widgetKey
    fun resolveWidgetCode(): String = widgetKey
    fun getWidgetCodeText(): String = widgetKey
    fun pageCode(): String = widgetKey

    /** 埋点用的解锁标签 */
    fun getPendingLabel(): String = state?.unlockWay ?: ""

    /** 从哪里进入本页 */
    fun getSourceName(): String = widgetSource
    fun getEventSource(): String = widgetSource
    fun reportTag(): String = widgetSource
    fun getPageStyle(): String = widgetSource
    fun wallpaperTypeRecentlyClicked(): String = widgetSource
}
