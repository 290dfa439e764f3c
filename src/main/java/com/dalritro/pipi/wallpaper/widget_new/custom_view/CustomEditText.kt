/*
 * An EditText that reports its whole text to a listener 300 ms after the user stops editing, while
 * text set through setText(String) schedules no report.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatEditText

class CustomEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatEditText(context, attrs) {

    interface OnTextChangeListener {
        fun onTextChange(text: String)
    }

    private var listener: OnTextChangeListener? = null
    /**
     * True only while setText(String) is inside super.setText, which runs the watcher
     * synchronously.
     */
    private var suppressCallback: Boolean = false

    private val debounceRunnable = Runnable {
        notifyTextChanged()
    }

    init {
        addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: Editable?) {
                if (s == null) return
                if (suppressCallback) return
                // Cancelling the pending post restarts the wait: edits 100 ms apart giving "a",
                // "ab", "abc" produce one report of "abc" 300 ms after the last.
                removeCallbacks(debounceRunnable)
                postDelayed(debounceRunnable, 300L)
            }
        })
    }

    private fun notifyTextChanged() {
        // Reads the text as it is when the delay ends, not the Editable the watcher received.
        val value = text?.toString() ?: return
        listener?.onTextChange(value)
    }

    fun setOnTextChangeListener(listener: OnTextChangeListener) {
        this.listener = listener
    }

    fun setText(text: String) {
        suppressCallback = true
        super.setText(text)
        suppressCallback = false
    }
}
