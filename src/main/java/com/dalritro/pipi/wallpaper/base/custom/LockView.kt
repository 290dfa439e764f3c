/*
 * A lock-screen overlay that the user drags upward to dismiss. It inflates layout_lock_view, loads
 * the wallpaper's videoImg into imgBg, and moves its content with scrollTo. On move, onTouchEvent
 * follows the finger. On release past dismissThreshold, it animates up by the measured height,
 * turns off touch and calls dismissCallback with 1; otherwise it springs back to 0. The animation
 * runs on a lazily created Scroller, which computeScroll polls each frame.
 */
package com.dalritro.pipi.wallpaper.base.custom

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.Scroller
import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.base.constants.Tag
import com.dalritro.pipi.wallpaper.home.bean.WallPaperBean
import unnamed.Callback2
import unnamed.ImageLoader3
import unnamed.StringDecoder

class LockView @JvmOverloads constructor(
    context: Context?, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val scrollerLazy = lazy {
        Scroller(context)
    }
    /**
     * Upward scroll in pixels beyond which a release dismisses the view.
     */
    private var dismissThreshold = 350
    /**
     * Taken from the height MeasureSpec and used as the scroll target that moves the content fully
     * off the top.
     */
    private var measuredHeight = 0
    /**
     * Cleared after a dismiss, so later touches return false and are not consumed.
     */
    private var touchEnabled = true
    private var downY = 0f
    private var currentY = 0f
    var dismissCallback: Callback2<Int>? = null

    init {
        // 加载布局
        val view = LayoutInflater.from(context).inflate(R.layout.layout_lock_view, this, false)
        addView(view)
    }

    private fun smoothScrollTo(destX: Int, destY: Int) {
        // Scroller.startScroll takes distances from the start point, so the target is turned into
        // deltas from the current scroll.
        val dx = destX - scrollX
        val dy = destY - scrollY
        startScroll2(dx, dy)
    }

    private fun loadBackground(layoutLockView: LockView, videoImg: String?) {
        ImageLoader3.with(layoutLockView.context)
            .load(videoImg)
            .into(layoutLockView.findViewById<ImageView>(R.id.imgBg))
    }

    private fun startScroll2(dx: Int, dy: Int) {
        Tag.infoTag(
            StringDecoder.decode("y7iS35C40oqr0ruFERVEUkZbXV1uCw==") + scrollY +
                StringDecoder.decode("Ddipt9mStdaWjNSnmdKttU3cjIXfhrDWk4wLFA==") + dy + " "
        )

        val scroller = mScroller
        // The horizontal start is always 0; only the vertical position animates.
        scroller.startScroll(0, scrollY, dx, dy)
        invalidate()
    }

    private val mScroller: Scroller
        get() = scrollerLazy.value

    override fun computeScroll() {
        super.computeScroll()
        val scroller = mScroller
        // Returns true while the animation runs, and invalidate makes computeScroll run again on
        // the next frame until it ends.
        if (scroller.computeScrollOffset()) {
            scrollTo(scroller.currX, scroller.currY)
            invalidate()
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        measuredHeight = MeasureSpec.getSize(heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {

        if (!touchEnabled) return false

        when (event.action) {
            MotionEvent.ACTION_DOWN -> {
                downY = event.y
            }

            MotionEvent.ACTION_MOVE -> {
                currentY = event.y
                val dy = currentY - downY

                // A downward drag while already at the top is consumed but ignored, so the content
                // cannot be pulled below its resting place.
                if (dy >= 0 && scrollY <= 0) {
                    return true
                }

                // Scroll follows the finger inversely: a drag up of 400 px gives dy = -400 and
                // scrollY = 400.
                scrollTo(0, (-1 * dy).toInt())

            }

            MotionEvent.ACTION_UP -> {
                // With the default threshold of 350, the 400 px drag above dismisses on release,
                // while a 300 px drag springs back.
                if (scrollY > dismissThreshold) {
                    smoothScrollTo(0, measuredHeight)
                    touchEnabled = false
                    dismissCallback?.call(1)
                } else {
                    smoothScrollTo(0, 0)
                }
                invalidate()
            }
        }
        return true
    }

    fun setDismissListener(callback: Callback2<Int>?) {
        dismissCallback = callback
    }

    fun setWallPaperBean(wallPaperBean: WallPaperBean) {
        val videoImg = wallPaperBean.videoImg
        // post defers the image load to imgBg's message queue rather than running it during this
        // call.
        findViewById<View>(R.id.imgBg).post {
            loadBackground(this, videoImg)
        }
    }
}
