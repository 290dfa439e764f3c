/*
 * Bottom popup that reports the user's choice through one integer callback: the close icon sends 0
 * and dismisses, while the two action buttons send 100 or 200 and leave the popup open. onCreate
 * runs the four init steps in a fixed order, and only initListeners does any work. The owner can
 * call disableWallpaperButton later to lock and restyle the wallpaper button.
 */
package com.dalritro.pipi.wallpaper.widget

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import android.widget.TextView
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.BaseBottomPopupView
import unnamed.Callback2
import unnamed.PayAction
import unnamed.StringDecoder

/**
 * 超级小组件设置弹窗
 */
@SuppressLint("ViewConstructor")
class SuperWidgetSetDialog(
    context: Context,
    private val callback: Callback2<Int>  // 100=设置壁纸, 200=设置小组件, 0=关闭
) : BaseBottomPopupView(context), PayAction {

    override fun getImplLayoutId(): Int = R.layout.dialog_super_widget_set

    override fun onCreate() {
        super.onCreate()
        initData()
        initView()
        initListeners()
        initViewModel()
    }

    override fun initView() {
    }

    override fun initData() {
    }

    override fun initListeners() {
        (findCachedView(R.id.ivClose) as ImageView).setOnClickListener {
            // The callback runs before dismiss, so the caller hears about the close while the
            // popup is still showing.
            callback.call(0)
            dismiss()
        }
        (findCachedView(R.id.tvSetWallpaper) as TextView).setOnClickListener {
            // Nothing is dismissed here, so the caller decides whether to close the popup or call
            // disableWallpaperButton.
            callback.call(100)
        }
        (findCachedView(R.id.tvSetWidget) as TextView).setOnClickListener {
            callback.call(200)
        }
    }

    override fun initViewModel() {
    }

    /**
     * 禁用设置壁纸按钮
     */
    fun disableWallpaperButton() {
        (findCachedView(R.id.tvSetWallpaper) as TextView?)?.let { view ->
            view.isClickable = false
            // The new label and colour are decoded at runtime. Color.parseColor throws
            // IllegalArgumentException if the decoded text is not a colour string it accepts.
            view.text = StringDecoder.decode("yIaH35+K04yf")
            view.setBackgroundResource(R.drawable.bg_f4f5f6_c35)
            view.setTextColor(Color.parseColor(StringDecoder.decode("DnB0dgZ1Ag==")))
        }
    }
}
