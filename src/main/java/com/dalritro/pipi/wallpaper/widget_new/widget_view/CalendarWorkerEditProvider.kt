/*
 * Edits a worker calendar widget preview whose only editable option is text color, stored in a
 * WorkerCalendarConfig parsed from the item record or taken from defaults. render resets the views
 * through CalendarWorkerViewLogic, fills either the 22 layout or the 42 week view depending on the
 * item code, and then applies the stored text color. Background color edits are accepted and have
 * no effect, and serialize returns the edited config as JSON.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.WorkerCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarWorkerViewLogic
import unnamed.BaseEditProvider
import unnamed.ItemRecord

class CalendarWorkerEditProvider(appWidgetPo: ItemRecord) : BaseEditProvider(appWidgetPo) {

    /**
     * A separate default instance, read only to supply the fallback text color.
     */
    private var defaultConfig = WorkerCalendarConfig.defaultConfig()
    private val configLazy = lazy {
        itemRecord.parseConfig(WorkerCalendarConfig::class.java)
            ?: WorkerCalendarConfig.defaultConfig()
    }
    private val config by configLazy
    private val viewLogic = CalendarWorkerViewLogic()

    override fun serialize(): String {
        return GsonUtils.toJson(config)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
    }

    override fun updateTextColor(bean: ColorBean) {
        // The config is set before drawing, so the saved JSON keeps the choice whatever the view
        // logic does.
        config.textColor = bean
        viewLogic.updateTextColor(rootView, itemRecord, config.textColor, defaultConfig.textColor)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun render(context: Context) {
        viewLogic.resetViews(rootView)
        // An item code that matches neither type gets only the reset and the text color, while
        // getLayoutRes still inflates the 22 preview for it.
        if (itemRecord.itemCode == WidgetType.Calendar_Worker_22.code) {
            viewLogic.updateViewLayout(
                context,
                rootView
            )
        } else if (itemRecord.itemCode == WidgetType.Calendar_Worker_42.code) {
            viewLogic.updateWeekView(
                context,
                rootView
            )
        }
        // Applied after the content is filled in, so the color reaches the views set up above.
        updateTextColor(config.textColor)
    }

    override fun getLayoutRes(gender: String): Int {
        return when (itemRecord.itemCode) {
            WidgetType.Calendar_Worker_42.code -> R.layout.view_widget_worker_calendar_42
            else                               -> R.layout.layout_widget_worker_calendar_22_preview
        }
    }
}
