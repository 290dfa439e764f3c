/*
 * Spaces items of a horizontal RecyclerView so that the first item can sit centered at the start
 * and the last item centered at the end. The outer gap is half the screen width minus half an item
 * width, and the item width depends on the record's category. Each gap is computed lazily on first
 * use. Inner sides get a fixed 20dp, applied as layout margins rather than through outRect.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.graphics.Rect
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.blankj.utilcode.util.ConvertUtils
import com.blankj.utilcode.util.ScreenUtils
import com.dalritro.pipi.wallpaper.R
import unnamed.ItemRecord
import unnamed.StringDecoder

class WidgetDetailListHorizontalDecoration(var context: Context, startPo: ItemRecord, endPo: ItemRecord): RecyclerView.ItemDecoration(){
    //两边的距离
    private val startDis by lazy { distanceOf(startPo) }
    private val endDis by lazy { distanceOf(endPo) }
    private var spacing = ConvertUtils.dp2px(20f)


    /**
     * Example: on a 1080px screen with a 140dp item at density 3 (420px), the gap is 540 - 210 =
     * 330px. The two encoded categories use the 305dp width instead.
     */
    private infix fun distanceOf(item: ItemRecord): Int {
        val (halfScreen, halfItem) = if (item.category == StringDecoder.decode("QFRRXkRZ") || item.category == StringDecoder.decode("QVBHUFQ=")) {
            ScreenUtils.getScreenWidth() / 2 to
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_305) / 2
        } else {
            ScreenUtils.getScreenWidth() / 2 to
                    context.resources.getDimensionPixelSize(R.dimen.pipi_dp_140) / 2
        }
        return halfScreen - halfItem
    }

    override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
        var index = parent.getChildAdapterPosition(view)
        val layoutParams = view.layoutParams as RecyclerView.LayoutParams
        // With a single item, index 0 is matched first, so that item gets startDis on the left but
        // only spacing on the right.
        val maxCount = parent.adapter!!.itemCount - 1
        //第一条数据的左边距是 左侧填充
        if(index == 0) {
            layoutParams.setMargins(startDis, 0, spacing, 0)
        }
        //最后一条数据的右边距是右测填充
        else if(index == maxCount){
            layoutParams.setMargins(spacing, 0, endDis, 0)
        } else {
            layoutParams.setMargins(spacing, 0, spacing, 0)
        }
        view.layoutParams = layoutParams
        super.getItemOffsets(outRect, view, parent, state)
    }
}
