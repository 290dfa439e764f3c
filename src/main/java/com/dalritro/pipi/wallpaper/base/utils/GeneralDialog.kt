package com.dalritro.pipi.wallpaper.base.utils

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Typeface
import android.view.View
import android.widget.TextView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseCenterPopupView

/**
 * 通用的确认弹窗：标题、内容、左右两个按钮；mode 指明哪个按钮为主按钮（加粗）
 */
@SuppressLint("ViewConstructor")
class GeneralDialog(context: Context) : BaseCenterPopupView(context) {

    /**
     * Stored and compared by name(), not as an enum.
     */
    enum class Mode {
        LEFT,
        RIGHT
    }

    interface ClickListener {
        fun leftClick()
        fun rightClick()
    }

    private var title = ""
    private var content = ""
    /**
     * Any mode string other than "LEFT" makes the right button bold.
     */
    private var mode = Mode.RIGHT.name
    private var listener: ClickListener? = null

    /**
     * Values are read only in onCreate. Setters called after the popup is created do not update
     * the views.
     */
    fun setTitle(title: String): GeneralDialog = apply { this.title = title }

    fun setContent(content: String): GeneralDialog = apply { this.content = content }

    fun setMode(mode: String): GeneralDialog = apply { this.mode = mode }

    fun setListener(listener: ClickListener): GeneralDialog = apply { this.listener = listener }

    fun convert_type_title(title: String): GeneralDialog = setTitle(title)

    fun set_first_note(content: String): GeneralDialog = setContent(content)

    fun convert_type_1_cancel_listener(callback: DialogCallback): GeneralDialog = setListener(callback)

    /** A listener by what the two buttons do: the left one cancels, the right one confirms. */
    abstract class DialogCallback : ClickListener {
        abstract fun clearWallpaper()
        abstract fun onCancel()
        override fun leftClick() = onCancel()
        override fun rightClick() = clearWallpaper()
    }

    override fun getMaxWidth(): Int {
        // The dialog is at most 64dp narrower than the screen.
        return ScreenUtils.getScreenWidth() - ConvertUtils.dp2px(64f)
    }

    override fun getImplLayoutId(): Int = R.layout.layout_custom_dialog

    override fun onCreate() {
        super.onCreate()
        findViewById<TextView>(R.id.tvTitle).text = title
        // An empty content hides the message line instead of showing a blank one.
        if (content.isEmpty()) findViewById<TextView>(R.id.tvMessage).visibility = View.GONE
        else findViewById<TextView>(R.id.tvMessage).text = content

        val left = findViewById<TextView>(R.id.tvCancel)
        val right = findViewById<TextView>(R.id.tvExit)
        (if (mode == Mode.LEFT.name) left else right).setTypeface(null, Typeface.BOLD)
        left.setOnClickListener {
            // The listener runs before dismiss. A null listener means the button only closes the
            // dialog.
            listener?.leftClick()
            dismiss()
        }
        right.setOnClickListener {
            listener?.rightClick()
            dismiss()
        }
    }
}
