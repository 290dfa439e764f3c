/*
 * Edits a student calendar widget preview whose editable options are gender and text color, kept
 * in a StudentCalendarConfig parsed from the item record or taken from defaults. Drawing is handed
 * to CalendarStudentViewLogic: render has it collect text views first, then draw the background
 * and texts, and finally applies the text color. Background color edits are accepted and have no
 * effect.
 */
package com.dalritro.pipi.wallpaper.widget_new.widget_view

import android.content.Context
import com.blankj.utilcode.util.GsonUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.widget_new.WidgetType
import com.dalritro.pipi.wallpaper.widget_new.bean.StudentCalendarConfig
import com.dalritro.pipi.wallpaper.widget_new.custom_view.BackgroundColorChoose
import com.dalritro.pipi.wallpaper.widget_new.custom_view.ColorBean
import com.dalritro.pipi.wallpaper.widget_new.widget_view.view_logic.CalendarStudentViewLogic
import unnamed.BaseEditProvider
import unnamed.ItemRecord

class CalendarStudentEditProvider(appWidgetPo: ItemRecord) : BaseEditProvider(appWidgetPo) {

    /**
     * A separate default instance, read only to supply the fallback text color.
     */
    private var defaultConfig = StudentCalendarConfig.defaultConfig()
    private val configLazy = lazy {
        itemRecord.parseConfig(StudentCalendarConfig::class.java)
            ?: StudentCalendarConfig.defaultConfig()
    }
    private val config by configLazy
    private val viewLogic = CalendarStudentViewLogic()

    override fun serialize(): String {
        return GsonUtils.toJson(config)
    }

    override fun updateBackgroundColor(choose: BackgroundColorChoose) {
    }

    /**
     * Gender is stored in config before the redraw, so updateBackground reads the new value.
     */
    override fun setGender(gender: Int) {
        super.setGender(gender)
        config.gender = gender
        viewLogic.updateBackground(
            rootView.context,
            rootView,
            config,
            itemRecord
        )
    }

    override fun updateTextColor(bean: ColorBean) {
        config.textColor = bean
        viewLogic.updateTextColor(rootView, bean, defaultConfig.textColor)
    }

    override fun getEditConfigs(): List<EditConfig> {
        return listOf(
            EditConfig.StudentGender(config.gender),
            EditConfig.TextColor(config.textColor)
        )
    }

    override fun render(context: Context) {
        // Must run before updateTextColor below, which recolors the views gathered here.
        viewLogic.collectTextViews(rootView)
        viewLogic.updateBackground(
            context,
            rootView,
            config,
            itemRecord
        )
        viewLogic.updateTexts(rootView, itemRecord)
        // Runs last so the color also reaches the texts that updateTexts has just set.
        updateTextColor(config.textColor)
    }

    override fun getLayoutRes(gender: String): Int {
        // Every item code other than Calender_Student_42 gets the 22 preview layout, and gender is
        // not used.
        return when (itemRecord.itemCode) {
            WidgetType.Calender_Student_42.code -> R.layout.layout_widget_student_calendar_42_preview
            else                                -> R.layout.layout_widget_student_calendar_22_preview
        }
    }
}
