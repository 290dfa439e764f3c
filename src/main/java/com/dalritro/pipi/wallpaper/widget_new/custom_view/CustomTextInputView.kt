package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.Editable
import android.text.InputFilter
import android.text.TextWatcher
import android.util.AttributeSet
import android.widget.EditText
import android.widget.LinearLayout
import android.widget.TextView
import com.dalritro.pipi.wallpaper.widget_new.widget_view.EditConfig

/**
 * 自定义文字输入：标题与输入框，输入长度不超过配置的 maximum，输入变化时写回配置并通知
 */
class CustomTextInputView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : LinearLayout(context, attrs) {

    fun interface OnCustomTextListener {
        fun onCustomTextChanged(text: EditConfig.CustomText)
    }

    private var listener: OnCustomTextListener? = null
    private var config: EditConfig.CustomText? = null
    private var applying = false
    private val tvTitle = TextView(context)
    private val etText = EditText(context).apply { setSingleLine() }

    init {
        orientation = VERTICAL
        addView(tvTitle)
        addView(etText, LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT))
        etText.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                // With no config bound, edits are neither stored nor reported.
                val current = config ?: return
                // Set while setCustomText loads a value, so that load is not written back or
                // reported.
                if (applying) return
                current.text = s?.toString() ?: ""
                listener?.onCustomTextChanged(current)
            }
        })
    }

    fun setCustomText(config: EditConfig.CustomText) {
        this.config = config
        tvTitle.text = config.title
        applying = true
        // Filters also apply to setText. A stored text longer than maximum is shown cut (e.g.
        // first 10 chars). The config keeps the full text because applying is set.
        etText.filters = arrayOf(InputFilter.LengthFilter(config.maximum))
        etText.setText(config.text)
        applying = false
    }

    fun setListener(listener: OnCustomTextListener?) {
        this.listener = listener
    }
}
