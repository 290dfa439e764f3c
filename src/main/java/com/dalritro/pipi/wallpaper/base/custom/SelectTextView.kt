/*
 * Shows a text view that acts as a switch by swapping between two background resources according
 * to its checked state.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet

import androidx.appcompat.widget.AppCompatTextView

import com.dalritro.pipi.wallpaper.R

class SelectTextView @JvmOverloads constructor(context: Context,attrs: AttributeSet?= null,): AppCompatTextView(context,attrs) {
    var openRes:Int = R.mipmap.ic_common_switch_open
    var closeRes:Int = R.mipmap.ic_common_switch_close

    /**
     * init writes this field directly, so no background is applied at construction. A background
     * is only set once isCheck is assigned.
     */
    private var checked = false
    /**
     * Changing openRes or closeRes takes effect only on the next isCheck assignment.
     */
    var isCheck:Boolean
        get() = checked
        set(checked) {
            this.checked = checked
            if (checked) {
                setBackgroundResource(openRes)
            } else {
                setBackgroundResource(closeRes)
            }
        }

    init {
        val typeArray = context.obtainStyledAttributes(attrs, R.styleable.SelectTextView)
        // Reads attributes by styleable index, falling back to the default switch images and to
        // unchecked.
        openRes = typeArray.getResourceId(2,R.mipmap.ic_common_switch_open)
        closeRes = typeArray.getResourceId(1,R.mipmap.ic_common_switch_close)
        checked = typeArray.getBoolean(0,false)
        typeArray.recycle()
    }
}
