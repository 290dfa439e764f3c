package com.dalritro.pipi.wallpaper.main.give.ui

import android.animation.Animator
import android.animation.ValueAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.animation.LinearInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.annotation.AttrRes

import com.dalritro.pipi.wallpaper.R
import com.dalritro.pipi.wallpaper.main.give.bean.UserInfo

import unnamed.ImageLoader3
import unnamed.ImageOptions2
import unnamed.StringDecoder

class BarrageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    @AttrRes defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    private val viewCache: MutableMap<Int, View> = mutableMapOf()
    private val userInfos = ArrayList<UserInfo>()

    private fun addBarrageItem(positon: Int) {
        if (userInfos.size <= 0) return
        val tempPositon = if (positon >= userInfos.size) 0 else positon
        val itemView = createItemView(tempPositon)
        addView(
            itemView,
            RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT,
                context.resources.getDimensionPixelOffset(R.dimen.pipi_dp_32)
            )
        )

        itemView.x = width.toFloat()
        startMoveAnimation(itemView, itemView.x, -width.toFloat() + 200)
    }

    private fun startMoveAnimation(view: View, startX: Float, endX: Float) {
        var hasAddNext = true
        val animator = ValueAnimator.ofFloat(startX, endX)
        animator.addUpdateListener {
            view.x = it.animatedValue as Float
            if ((view.x <= (width.toFloat() / 3)) && childCount <= 2 && hasAddNext) {
                hasAddNext = false
                addBarrageItem(view.tag as Int + 1)
            }
        }
        animator.addListener(object : Animator.AnimatorListener {
            override fun onAnimationStart(animation: Animator?) {
            }

            override fun onAnimationEnd(animation: Animator?) {
                removeView(view)
            }

            override fun onAnimationCancel(animation: Animator?) {
            }

            override fun onAnimationRepeat(animation: Animator?) {
            }

        })
        animator.interpolator = LinearInterpolator()
        animator.duration = 10 * 1000
        animator.start()
    }

    fun setData(userInfos: ArrayList<UserInfo>) {
        this.userInfos.addAll(userInfos)
        addBarrageItem(0)
    }

    fun createItemView(positon: Int): View {
        val contentView = LayoutInflater.from(context).inflate(R.layout.layout_barrage_item, null)
        val url = userInfos[positon].iconUrl
        ImageLoader3.with(
            this.context
        ).load(url).options(ImageOptions2().build())
            .into(contentView.findViewById<ImageView>(R.id.userInfoIcon))
        var userName = userInfos[positon].userName
        if (userName.length > 5) {
            userName = userName.substring(0, 5)
        }
        contentView.findViewById<TextView>(R.id.userName).text =
            userName + StringDecoder.decode("")
        contentView.tag = positon
        return contentView
    }

    fun clearAll() {
        userInfos.clear()
        clearAnimation()
        removeAllViews()
    }

    fun clearViewCache() {
        viewCache.clear()
    }

    fun findCachedView(id: Int): View? {
        return viewCache.getOrPut(id) { findViewById(id) ?: return null }
    }
}
