/*
 * Opens the image picker when tapped and passes the first selected path to the registered
 * listener. The picker is asked for one image at the current aspectRatio. Because the ratio is
 * read at click time, updateAspectRatio affects the next pick.
 */
package com.dalritro.pipi.wallpaper.widget_new.custom_view

import android.content.Context
import android.util.AttributeSet
import android.util.Size
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.dalritro.pipi.wallpaper.R
import unnamed.WidgetHelper

class PhotoSelectView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ConstraintLayout(context, attrs) {
    private var listener: OnPhotoSelectedListener? = null
    fun setListener(listener: OnPhotoSelectedListener?) { this.listener = listener }
    var aspectRatio: Size = Size(1, 1) // 宽高比

    init {
        // 加载当前布局的 XML 文件
        LayoutInflater.from(context).inflate(R.layout.widget_detail_quick_start_photo_select, this)
        // 点击事件处理
        setOnClickListener {
            openPicker(context, this@PhotoSelectView, it)
        }
    }

    private fun openPicker(context: Context, selectView: PhotoSelectView, clickedView: View) {
        // Asks for a single image, passing the ratio's width and height as floats. For example,
        // Size(16, 9) is sent as 16f and 9f.
        WidgetHelper.selectImages(
            context,
            1,
            selectView.aspectRatio.width.toFloat(),
            selectView.aspectRatio.height.toFloat(),
            object : WidgetHelper.PathsCallback {
                override fun onPathsSelected(paths: List<String>) {
                    // 处理选中的图片路径
                    if (paths.isNotEmpty()) {
                        selectView.listener?.onPhotoSelected(paths[0])
                    }
                }
            })
    }

    /**
     * A null ratio is ignored and the previous one is kept; the default is 1:1.
     */
    fun updateAspectRatio(ratio: Size?) {
        if (ratio == null) {
            return
        }
        aspectRatio = ratio // 更新宽高比
    }

    interface OnPhotoSelectedListener {
        fun onPhotoSelected(uri: String)
    }

    private val cachedViews = mutableMapOf<Int, View?>()

    /**
     * Same id-to-view cache as the other views: only non-null lookups are stored, and the cast is
     * unchecked.
     */
    private fun <T : View?> findViewCached(id: Int): T {
        var tag = cachedViews.get(id)
        if (tag == null) {
            tag = this.findViewById<View?>(id)
            if (tag != null) {
                cachedViews[id] = tag
            }
        }
        return tag as T
    }

    fun clearCachedViews() {
        cachedViews.clear()
    }

}
