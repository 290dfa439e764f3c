/*
 * Shows a centred popup with a four-step guide whose texts are filled in when the popup is
 * created. Some text runs use one parsed colour and the rest are black. Each of the two buttons
 * records a tracked event tagged with the recordSource and widgetCode given to the constructor,
 * then closes the popup. The check button also opens a course dialog before closing.
 */
package com.dalritro.pipi.wallpaper.widget_new.dialog

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.blankj.utilcode.util.SpanUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView
import unnamed.CourseDialogLauncher
import unnamed.EventTracker2
import unnamed.StringDecoder

/**
 * 超级小组件教程
 *
 */
@SuppressLint("ViewConstructor")
class SuperWidgetGuideDialog(context: Context, private val recordSource: String, private val widgetCode: String) : BaseCenterPopupView(context) {

    override fun getImplLayoutId(): Int {
        return R.layout.dialog_super_widget_guide
    }

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvStep1).text = StringDecoder.decode("xKSK0b290rmn37Go1Lq717iz17y41L2505a93amT")
        // SpanUtils colours the run appended just before each setForegroundColor, and create()
        // puts the built text on the bound TextView.
        SpanUtils.with(findViewById<TextView>(R.id.tvStep2))
                .append(StringDecoder.decode("xLG80bqd"))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("DgcDAQcCAg==")))
                .append(StringDecoder.decode("z7Gp0YaP0buR0oGi1o6z1Y+C07Gq"))
                .setForegroundColor(Color.BLACK)
                .create()

        // The app name comes from resources, wrapped in curly quotes, and is shown in black after
        // the coloured prefix.
        SpanUtils.with(findViewById<TextView>(R.id.tvStep3))
            .append(StringDecoder.decode("xLG80bqd"))
            .setForegroundColor(Color.parseColor(StringDecoder.decode("DgcDAQcCAg==")))
            .append("“${context.getString(R.string.app_name)}”")
            .setForegroundColor(Color.BLACK)
            .create()

        // This step has three runs coloured in turn: accent colour, black, then accent colour
        // again.
        SpanUtils.with(findViewById<TextView>(R.id.tvStep4))
                .append(StringDecoder.decode("xLG80bqd0rmn3qSS17m+17+i1Luf"))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("DgcDAQcCAg==")))
                .append(StringDecoder.decode("z7Gp34ex04uW0Iqp1Y6B07Sp"))
                .setForegroundColor(Color.BLACK)
                .append(StringDecoder.decode("y4aO0ruU0bmB0ZCh2KiV1YyZ"))
                .setForegroundColor(Color.parseColor(StringDecoder.decode("DgcDAQcCAg==")))
                .create()
        findViewById<TextView>(R.id.tvClose).setOnClickListener {
            // This event differs from the check button's only in its fourth buildEvent argument.
            EventTracker2.trackEvent(StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="), EventTracker2.buildEvent(StringDecoder.decode("xYew0IuT04q104qb"),StringDecoder.decode("y7mk0Kuw04q104qb"),StringDecoder.decode("y4aO0ruU3Ie00IuK1o6z1Y+C1I2O1oem"),StringDecoder.decode("yLSG3qaZ"),
                ad_source = recordSource, widget_code = widgetCode))
            dismiss()
        }
        findViewById<TextView>(R.id.tvCheck).setOnClickListener {
            EventTracker2.trackEvent(StringDecoder.decode("XkRFUkNrQ1hVUFRZQg=="), EventTracker2.buildEvent(StringDecoder.decode("xYew0IuT04q104qb"),StringDecoder.decode("y7mk0Kuw04q104qb"),StringDecoder.decode("y4aO0ruU3Ie00IuK1o6z1Y+C1I2O1oem"),StringDecoder.decode("y66Q0K2/3J6X0Iqr16Cu1py/"),
                ad_source = recordSource, widget_code = widgetCode))
            // The course dialog is opened with this popup's context before dismiss runs.
            CourseDialogLauncher.showAssorted(context)
            dismiss()
        }
    }

    override fun getMaxWidth(): Int {
        // The width leaves 24dp on each side; for example, a 1080px screen at density 3 gives 1080
        // − 144 = 936px.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(48f)
    }
}
