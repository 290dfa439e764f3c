package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.util.Log
import android.util.Size
import android.widget.ImageView
import android.widget.TextClock
import com.blankj.utilcode.util.FileUtils
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartApp4DbBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartBarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_enum.WidgetProviderScene
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.custom_view.QuickStartAppBar
import com.dalritro.pipi.wallpaper.widget_new.utils.QuickStartWidgetHelper
import java.io.File
import java.io.FileOutputStream
import kotlin.properties.Delegates
import unnamed.BackgroundColorHelper
import unnamed.BaseEditProvider
import unnamed.EditListener
import unnamed.EventTracker2
import unnamed.ImageCacheUtils
import unnamed.ItemRecord
import unnamed.StringDecoder
import unnamed.TextColorApplier
import unnamed.ViewAlphaHelper

class QuickStartBarEditProvider(gr: ItemRecord) : BaseEditProvider(gr) {

    private val config = QuickStartBarConfig.fromItemCode(itemRecord.itemCode)
    private val configLazy: QuickStartBarConfig by lazy {
        itemRecord.parseConfig(QuickStartBarConfig::class.java) ?: QuickStartBarConfig.fromItemCode(itemRecord.itemCode)
    }

    private val appBars = mutableListOf<QuickStartAppBar>()

    private var selectedBarId: Int by Delegates.observable(R.id.appBar1) { _, oldValue, newValue ->
        appBars.forEach {
            it.isSelected = it.id == newValue
        }
        getSelectedAppBean()?.let {
            editListener?.onAppSelected(it)
        }
    }

    var editListener: EditListener? = null

    override fun bindEditListener(listener: EditListener) {
        editListener = listener
    }

    // ---- 序列化 ----

    override fun serializeConfig(): String {
        val list = mutableListOf<QuickStartApp4DbBean>()
        appBars.forEach {
            val bean = it.quickStartAppBean ?: return@forEach
            val dbBean = QuickStartApp4DbBean(
                appPackName = bean.appPackName,
                appName = bean.appName,
                fileUrl = bean.fileUrl
            )
            list.add(dbBean)
        }
        getLazyConfig().barItems = list
        return GsonUtils.toJson(getLazyConfig())
    }

    // ---- App 列表 ----

    override fun getAppBeans(): ArrayList<QuickStartAppBean> {
        return QuickStartWidgetHelper.getDefaultBarAppList()
    }

    // ---- 操作面板 ----

    override fun buildEditConfigs(): List<EditConfig> {
        val selectedBean = getSelectedAppBean()
        return when {
            itemRecord.itemCode == WidgetType.Quick_Start_Bar_12.code ||
                    itemRecord.itemCode == WidgetType.Quick_Start_Bar_21.code -> {
                listOf(
                    EditConfig.AppSelect(selectedBean),
                    EditConfig.PhotoSelect()
                )
            }
            itemRecord.itemCode == WidgetType.Quick_Start_Bar_42.code -> {
                listOf(
                    EditConfig.AppSelect(selectedBean),
                    EditConfig.PhotoSelect(),
                    EditConfig.BackgroundColor(getLazyConfig().backgroundColor),
                    EditConfig.Alpha(getLazyConfig().alpha)
                )
            }
            else -> {
                listOf(
                    EditConfig.AppSelect(selectedBean),
                    EditConfig.PhotoSelect(),
                    EditConfig.BackgroundColor(getLazyConfig().backgroundColor),
                    EditConfig.Alpha(getLazyConfig().alpha),
                    EditConfig.TextColor(getLazyConfig().textColor)
                )
            }
        }
    }

    // ---- 布局 ----

    override fun getPreviewLayoutRes(code: String): Int {
        return when (code) {
            WidgetType.Quick_Start_Bar_12.code ->
                R.layout.view_widget_quick_start_bar_12_1_preview
            WidgetType.Quick_Start_Bar_21.code ->
                R.layout.view_widget_quick_start_bar_21_1_preview
            WidgetType.Quick_Start_Bar_42.code ->
                R.layout.view_widget_quick_start_bar_42_1
            WidgetType.Quick_Start_Bar_44.code ->
                R.layout.layout_widget_quick_start_bar_44_1_preview
            else ->
                R.layout.layout_widget_quick_start_bar_22_1_preview
        }
    }

    override fun getPreviewSize(): Size {
        return if ((contentView.findViewById<QuickStartAppBar>(selectedBarId)).direction == 0) {
            Size(3, 4)
        } else {
            Size(4, 3)
        }
    }

    // ---- 初始化 ----

    override fun initBars(context: Context) {
        updateBackgroundColor(getLazyConfig().backgroundColor)

        val appBar1 = contentView.findViewById<QuickStartAppBar>(R.id.appBar1)
        val appBar2 = contentView.findViewById<QuickStartAppBar?>(R.id.appBar2)
        val appBar3 = contentView.findViewById<QuickStartAppBar?>(R.id.appBar3)
        val appBar4 = contentView.findViewById<QuickStartAppBar?>(R.id.appBar4)

        val defaultWidgetList = QuickStartWidgetHelper.getDefaultBarWidgetList()

        getLazyConfig().barItems.forEachIndexed { index, bean ->
            val defaultBean = defaultWidgetList.find { it.appPackName == bean.appPackName }
            val file = bean.getPath()
            val bitmap = if (FileUtils.isFileExists(file)) BitmapFactory.decodeFile(file) else null

            val quickStartAppBean = QuickStartAppBean(
                appPackName = bean.appPackName,
                appName = bean.appName,
                bitmap = bitmap,
                fileUrl = bean.fileUrl,
                resId = defaultBean?.resId ?: 0,
                verticalResId = defaultBean?.verticalResId ?: 0,
                horizontalResId = defaultBean?.horizontalResId ?: 0
            )

            when (index) {
                0 -> appBar1?.setQuickStartAppBean(quickStartAppBean)
                1 -> appBar2?.setQuickStartAppBean(quickStartAppBean)
                2 -> appBar3?.setQuickStartAppBean(quickStartAppBean)
                3 -> appBar4?.setQuickStartAppBean(quickStartAppBean)
            }
        }


        // 添加到列表以便后续管理
        appBar1?.let { appBars.add(it) }
        appBar2?.let { appBars.add(it) }
        appBar3?.let { appBars.add(it) }
        appBar4?.let { appBars.add(it) }

        // 设置点击事件
        appBar1?.setOnClickListener { selectedBarId = it.id }
        appBar2?.setOnClickListener { selectedBarId = it.id }
        appBar3?.setOnClickListener { selectedBarId = it.id }
        appBar4?.setOnClickListener { selectedBarId = it.id }

        // 设置默认选中
        if (scene == WidgetProviderScene.WIDGET_DETAIL) {
            selectedBarId = R.id.appBar1
        }
    }

    // ---- 编辑器 ----

    override fun applyAppBean(bean: QuickStartAppBean) {
        super.applyAppBean(bean)
        val appBar = contentView.findViewById<QuickStartAppBar>(selectedBarId) ?: return
        val widgetList = QuickStartWidgetHelper.getDefaultBarWidgetList()
        val result = widgetList.find { it.appPackName == bean.appPackName }
        val oldBean = appBar.quickStartAppBean
        if (result != null) {
            bean.resId = result.resId
            bean.horizontalResId = result.horizontalResId
            bean.verticalResId = result.verticalResId
        }
        bean.fileUrl = oldBean?.fileUrl ?: ""
        appBar.setQuickStartAppBean(bean)
    }

    override fun setSelectedFileUrl(url: String) {
        val appBar = contentView.findViewById<QuickStartAppBar>(selectedBarId) ?: return
        appBar.quickStartAppBean?.let {
            it.fileUrl = url
            appBar.setQuickStartAppBean(it)
        }
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
        val ivBg = contentView.findViewById<ImageView?>(com.seltarel.hhxq.R.id.ivBg) ?: return
        getLazyConfig().backgroundColor = choose
        BackgroundColorHelper.applyBackgroundColor(
            context = contentView.context,
            imageView = ivBg,
            color = choose
        ) {
            ivBg.setBackgroundColor(Color.parseColor(config.backgroundColor.color))
        }
    }

    override fun updateTextColor(bean: ColorBean) {
        getLazyConfig().textColor = bean

        // 42/12/21 型号不设置 TextClock 文字颜色
        if (itemRecord.itemCode == WidgetType.Quick_Start_Bar_42.code ||
            itemRecord.itemCode == WidgetType.Quick_Start_Bar_12.code ||
            itemRecord.itemCode == WidgetType.Quick_Start_Bar_21.code) {
            return
        }

        contentView.findViewById<TextClock?>(R.id.textClock1)?.let {
            TextColorApplier.applyTo(it, bean) {
                it.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
        contentView.findViewById<TextClock?>(R.id.textClock2)?.let {
            TextColorApplier.applyTo(it, bean) {
                it.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
        contentView.findViewById<TextClock?>(R.id.textClock3)?.let {
            TextColorApplier.applyTo(it, bean) {
                it.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
        contentView.findViewById<TextClock?>(R.id.textClock4)?.let {
            TextColorApplier.applyTo(it, bean) {
                it.setTextColor(Color.parseColor(StringDecoder.decode("")))
            }
        }
    }

    override fun applyAlpha(alpha: Int) {
        super.applyAlpha(alpha)
        getLazyConfig().alpha = alpha
        contentView.findViewById<ImageView?>(com.seltarel.hhxq.R.id.ivBg)?.let {
            ViewAlphaHelper.applyAlpha(it, alpha)
        }
    }

    fun saveWidget() {
        appBars.forEach {
            val bean = it.quickStartAppBean ?: return@forEach
            saveBarIcon(bean)
        }
        // 埋点上报
        val defaultAppStr = QuickStartWidgetHelper.getDefaultBarAppList()
            .joinToString(StringDecoder.decode("")) { bean -> bean.appName }
        val selectedAppStr = appBars.map { it.quickStartAppBean?.appName }
            .joinToString(StringDecoder.decode(""))
        val fileNameStr = appBars.filter {
            val bean = it.quickStartAppBean
            bean != null && !bean.fileUrl.isNullOrEmpty()
        }.map { it.quickStartAppBean?.appName }.joinToString(StringDecoder.decode(""))
        EventTracker2.track(
            StringDecoder.decode(""),
            EventTracker2.buildEvent(
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                StringDecoder.decode(""),
                defaultApp = defaultAppStr,
                selectedApp = selectedAppStr,
                fileName = fileNameStr,
                widgetId = itemRecord.itemCode
            )
        )
    }

    // ---- 辅助方法 ----

    private fun getSelectedAppBean(): QuickStartAppBean? {
        val appBar = contentView.findViewById<QuickStartAppBar>(selectedBarId)
        return appBar?.quickStartAppBean
    }

    private fun getLazyConfig(): QuickStartBarConfig {
        return configLazy
    }

    private fun saveBarIcon(bean: QuickStartAppBean) {
        val bitmap = bean.bitmap ?: return
        val targetPath = ImageCacheUtils.cacheFilePath(
            contentView.context,
            bean.appPackName.replace(StringDecoder.decode(""), StringDecoder.decode(""))
        )
        if (FileUtils.isFileExists(targetPath)) {
            FileUtils.delete(targetPath)
        }
        if (FileUtils.createOrExistsFile(targetPath)) {
            val file = File(targetPath)
            FileOutputStream(file).use { out ->
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out)
            }
        } else {
            Log.d(StringDecoder.decode(""), StringDecoder.decode("") + targetPath)
        }
    }
}
