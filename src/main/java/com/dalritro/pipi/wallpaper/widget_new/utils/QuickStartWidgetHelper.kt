package com.dalritro.pipi.wallpaper.widget_new.utils

import android.content.Context
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartAppBean
import com.dalritro.pipi.wallpaper.widget_new.bean.QuickStartGridConfig
import unnamed.ItemRecord
import unnamed.WidgetHelper

/**
 * 快捷启动小组件的公共数据：预置的常用应用，以及宫格的列数与图标大小
 */
object QuickStartWidgetHelper {

    /**
     * This order is the default bar's slot order, so WEI_XIN fills the first slot.
     */
    private val defaultBarApps = listOf(AppEnum.WEI_XIN, AppEnum.WANG_YI_YUN_YIN_YUE, AppEnum.WEI_BO, AppEnum.KUAI_SHOU)

    private fun beanOf(app: AppEnum) = QuickStartAppBean(appPackName = app.appPackage, appName = app.appName, resId = app.resId)

    /** 快捷启动条默认的应用 */
    fun getDefaultBarAppList(): ArrayList<QuickStartAppBean> = ArrayList(defaultBarApps.map { beanOf(it) })

    /** 快捷启动条里预置了图标的应用 */
    fun getDefaultBarWidgetList(): ArrayList<QuickStartAppBean> = getDefaultBarAppList()

    /** 全部预置的应用 */
    fun getAllAppBeans(): ArrayList<QuickStartAppBean> = ArrayList(AppEnum.values().map { beanOf(it) })

    /** 宫格默认的列数 */
    fun getTypeCode(widget: ItemRecord): Int = QuickStartGridConfig.createDefault(widget.itemCode).iconColumnNum.curNum

    /** 按小组件宽度与列数算出每个图标格子的边长（像素） */
    fun calculateIconSize(context: Context, widget: ItemRecord, columns: Int): Int {
        val width = WidgetHelper.getWidgetSizeFor(context, widget)[0]
        // Non-positive columns return the full width instead of dividing by zero. For example,
        // width 600 with 4 columns gives 150; integer division drops any remainder.
        return if (columns <= 0) width else width / columns
    }
}
