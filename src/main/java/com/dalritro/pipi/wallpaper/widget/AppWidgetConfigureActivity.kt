package com.dalritro.pipi.wallpaper.widget

import android.app.Activity
import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Bundle
import android.view.View
import android.widget.EditText
import com.dalritro.pipi.wallpaper.databinding.AppWidget1ConfigureBinding
import unnamed.StringDecoder

/**
 * The configuration screen for the [AppWidget]1 AppWidget.
 */

class AppWidgetConfigureActivity : Activity() {
    private var appWidgetId = AppWidgetManager.INVALID_APPWIDGET_ID
    private lateinit var editText: EditText
    private var binding: AppWidget1ConfigureBinding? = null
    public override fun onCreate(icicle: Bundle?) {
        super.onCreate(icicle)

        // Set the result to CANCELED.  This will cause the widget host to cancel
        // out of the widget placement if the user presses the back button.
        setResult(RESULT_CANCELED)
    }

    private val clickListener: View.OnClickListener = View.OnClickListener {
        finishWithResult(this, it)
    }

    private fun finishWithResult(activity: AppWidgetConfigureActivity, view: View) {
        val widgetText = activity.editText.text.toString()

        val appWidgetManager = AppWidgetManager.getInstance(activity)

        // Make sure we pass back the original appWidgetId
        val resultValue = Intent().apply {
            putExtra(StringDecoder.decode(""), appWidgetId)
        }
        setResult(RESULT_OK, resultValue)
        activity.finish()
    }
}
