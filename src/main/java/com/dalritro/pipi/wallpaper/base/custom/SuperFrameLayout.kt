/*
 * A FrameLayout that, on each touch it dispatches, asks its parent not to intercept the gesture.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

/**
 * @description 点击事件拦截
 **/
class SuperFrameLayout @JvmOverloads constructor(context: Context,attr: AttributeSet?= null)
    :FrameLayout(context, attr){

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {
        // Called before the event goes to children, so parents and their ancestors cannot take
        // over the gesture partway.
        this.parent.requestDisallowInterceptTouchEvent(true)
        return super.dispatchTouchEvent(ev)
    }
}
